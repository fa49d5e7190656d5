package jp.solratro.slidingcat.classes.scene;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import java.util.ArrayList;
import java.util.Iterator;

import jp.solratro.nankarpg.R;
import jp.solratro.nankarpg.classes.ItemArrayController;
import jp.solratro.nankarpg.classes.ItemUser;
import jp.solratro.nankarpg.classes.Monster;
import jp.solratro.nankarpg.classes.Player;
import jp.solratro.slidingcat.classes.Common;
import jp.solratro.slidingcat.classes.FPoint;
import jp.solratro.slidingcat.classes.SoundManager;
import jp.solratro.slidingcat.classes.TImage;
import jp.solratro.slidingcat.classes.gameobject.GameObject;
import jp.solratro.slidingcat.classes.gameobject.ImageObject;
import jp.solratro.slidingcat.classes.gameobject.ImageTextButton;

public class SceneTitle extends Scene
{
  private boolean nowDamageAnimation;
  private String nowDamageStr;
  SoundManager battleSound;
  SoundManager bossSound;
  private Player player;
  private int battleBeforeItemDrop;
  private String playerStatusStr;
  private String monsterStatusStr;
  private Monster monster;
  private int autoSaveNum;
  private ImageTextButton nextStairButton;
  private ImageTextButton statusButton;
  private ImageTextButton equipButton;
  private ImageTextButton attackButton;
  private ImageTextButton magicButton;
  private ImageTextButton escapeButton;
  private ItemArrayController itemArrayController;
  private ImageObject foreImage;
  private int statusNumber;
  private ArrayList<GameObject> gameObjectArray;
  private FPoint topLocation;
  private TImage nameTextImage;
  private String levelString;
  private String hpString;
  private String mpString;
  private String stairString;
  private boolean nowBoss;
  private int optionBonusDrop;
  private int egoBonusDrop;
  private ItemUser tmpItemUser;
  int monsterExp;
  SoundManager towerSound;
  private boolean cureTimerFlg;

  public void disp()
  {
    // Game objects are drawn first, so the status text drawn after them sits on top.
    for (Iterator iter = this.gameObjectArray.iterator(); iter.hasNext(); ) {
      GameObject go = (GameObject)iter.next();
      go.draw(this.topLocation);
    }

    if (this.statusNumber == 2)
    {
      Common.fillRect(null, 79.0F, 330.0F, 162.0F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F);
      // The bar width is scaled by the HP fraction. With hp 50 of maxHp 200, the width is 159 ×
      // 0.25 = 39.75. A negative hp would give a negative width. The cast to float avoids integer
      // division, which would give 0.
      Common.fillRect(null, 80.0F, 331.0F, 159.0F * ((float)this.monster.hp / this.monster.maxHp), 9.0F, 0.0F, 0.4F, 0.7F, 1.0F);
      FPoint posS = new FPoint(220.0F, 106.0F);
      Common.getFont().drawStringAt(posS, this.playerStatusStr);
      posS.x = (220.0F);
      posS.y = (151.0F);
      Common.getFont().drawStringAt(posS, this.monsterStatusStr);

      if (this.nowDamageAnimation) {
        FPoint posD = new FPoint(180.0F, 200.0F);
        Common.getFont().drawStringAtRight(posD, this.nowDamageStr);
      }

    }

    FPoint pos = new FPoint(20.0F, 80.0F);
    this.nameTextImage.renderAtPoint(pos, false);
    pos.x = (204.0F);
    pos.y = (73.0F);
    Common.getFont().drawStringAt(pos, this.levelString);
    pos.x = (20.0F);
    pos.y = (93.0F);
    Common.getFont().drawStringAt(pos, this.hpString);
    pos.x = (20.0F);
    pos.y = (114.0F);
    Common.getFont().drawStringAt(pos, this.mpString);
    pos.x = (34.0F);
    pos.y = (152.0F);
    Common.getFont().drawStringAt(pos, this.stairString);
  }

  private void pushNextStair()
  {
    Log.d("pushNextStair", "0 hpmp cure");
    this.autoSaveNum += 1;
    // An autosave runs every 50 floors climbed. A failed save is ignored, and the counter is still
    // reset, so it is not retried until 50 more floors.
    if (this.autoSaveNum >= 50) {
      try
      {
        saveData();
      }
      catch (Exception localException) {
      }
      this.autoSaveNum = 0;
    }
    updateStairCount(1);
    updateStairLabel();
    // randNum is a value from 0 to 99. Values 0 to 60 start a battle (61%), 61 to 80 give treasure
    // (20%), and 81 to 99 give the spring (19%).
    int randNum = (int)(100.0D * Math.random());
    this.nowBoss = false;

    // On these floors randNum is forced to 0, which always starts a battle and plays the boss
    // music.
    if ((this.player.stairCount == 100) || (this.player.stairCount == 300) || (this.player.stairCount == 500) || (this.player.stairCount == 666) || (this.player.stairCount == 700) || (this.player.stairCount == 1000) || (this.player.stairCount == 1200) || (this.player.stairCount == 1600) || (this.player.stairCount == 2000))
    {
      randNum = 0;
      this.nowBoss = true;
      Log.d("pushNextStair", "1");
    }

    if (60 >= randNum) {
      Log.d("pushNextStair", "2");
      this.egoBonusDrop = 0;
      this.optionBonusDrop = 0;

      // The drop bonus is recorded before the fight, so attack() can compare it with the value
      // read after the fight.
      this.battleBeforeItemDrop = this.player.getItemSpecialValue(10, false);
      this.towerSound.stopSound();
      if (this.nowBoss)
        this.bossSound.play();
      else {
        this.battleSound.play();
      }
      // Setting statusNumber to 2 switches disp() to draw the HP bar and status text. The monster
      // must be assigned before the next draw, because disp() reads monster.hp.
      this.cureTimerFlg = false;
      this.statusNumber = 2;
      Log.d("pushNextStair", "3");
      this.monster = new Monster(getMonsterNumber(this.player.stairCount));
      addEgoMonster(this.monster);
      this.foreImage.exchangeImage(this.monster.image);
      Log.d("pushNextStair", "4");
      this.attackButton.hiddenFlg = false;
      this.magicButton.hiddenFlg = false;
      this.escapeButton.hiddenFlg = false;
      this.nextStairButton.hiddenFlg = true;
      this.statusButton.hiddenFlg = true;
      this.equipButton.hiddenFlg = true;
      Log.d("pushNextStair", "5");

      // The special boss line appears only the first time a floor is reached, when stairCount
      // equals maxStairCount. This assumes updateStairCount has already raised maxStairCount for a
      // new floor.
      if ((this.player.maxStairCount == 500) && (this.player.stairCount == 500)) {
        String monsterNameText = new String(new StringBuilder(String.valueOf(this.monster.name)).append("「ようやく来たか。待ちくたびれたぞ！」").toString());
        Common.showOneAlert("敵と遭遇", monsterNameText, "OK");
      } else if ((this.player.maxStairCount == 700) && (this.player.stairCount == 700)) {
        String monsterNameText = new String(new StringBuilder(String.valueOf(this.monster.name)).append("「おめでとう！ここまで来たのは貴方が初めてです」").toString());
        Common.showOneAlert("敵と遭遇", monsterNameText, "OK");
      } else if ((this.player.maxStairCount == 1000) && (this.player.stairCount == 1000)) {
        String monsterNameText = new String(new StringBuilder(String.valueOf(this.monster.name)).append("「お前ならこの先もきっと…まずは私を倒せるか！」").toString());
        Common.showOneAlert("敵と遭遇", monsterNameText, "OK");
      } else if ((this.player.maxStairCount == 1200) && (this.player.stairCount == 1200)) {
        String monsterNameText = new String(new StringBuilder(String.valueOf(this.monster.name)).append("「もう少しだったのに…邪魔者め！」").toString());
        Common.showOneAlert("敵と遭遇", monsterNameText, "OK");
      } else if ((this.player.maxStairCount == 1600) && (this.player.stairCount == 1600)) {
        String monsterNameText = new String(new StringBuilder(String.valueOf(this.monster.name)).append("「ふふふ。ここから先は行かない方がいいと思うぞ」").toString());
        Common.showOneAlert("敵と遭遇", monsterNameText, "OK");
      } else if ((this.player.maxStairCount == 2000) && (this.player.stairCount == 2000)) {
        String monsterNameText = new String(new StringBuilder(String.valueOf(this.monster.name)).append("「貴様も天界が欲しいのか？まぁいい、すこし遊んでやるとしよう！」").toString());
        Common.showOneAlert("敵と遭遇", monsterNameText, "OK");
      }
      else {
        Log.d("pushNextStair", "5.1");
        String monsterNameText = new String(new StringBuilder(String.valueOf(this.monster.name)).append("が現れた！").toString());
        Log.d("pushNextStair", "5.2");
        Common.showOneAlert("敵と遭遇", monsterNameText, "OK");
        Log.d("pushNextStair", "5.3");
      }
    }
    else
    {
      TImage image;
      if (80 >= randNum) {
        Log.d("pushNextStair", "6");
        int[] t = new int[1];
        int[] num = new int[1];
        getItemNumber(this.player.stairCount, t, num);
        this.tmpItemUser = this.itemArrayController.setItemUser(t[0], num[0], 100, 0);
        addSpecialWithItemUser(this.tmpItemUser);
        Log.d("pushNextStair", "7");
        image = new TImage(R.drawable.treasure, 9728);
        this.foreImage.exchangeImage(image);
        Log.d("pushNextStair", "8");
        showTreasureAlert();
      } else {
        Log.d("pushNextStair", "9");
        Common.showOneAlert("魔法の泉を発見", "HP、MPが全回復した。", "OK");
        this.player.hp = this.player.getMaxHp();
        this.player.mp = this.player.getMaxMp();
        updateHpLabel();
        updateMpLabel();
      }
    }
  }

  public void attack(ItemUser attackItemUser, boolean playerAttackNonFlg)
  {
    try {
      int[] damage = new int[1];
      int[] hitNum = new int[1];

      boolean monsterDeadFlg = false;
      boolean playerDeadFlg = false;

      // When playerAttackNonFlg is true, the monster acts without the player attacking, so the
      // damage text is left unchanged.
      if (!playerAttackNonFlg) {
        monsterDeadFlg = this.player.attackMonster(this.monster, attackItemUser, damage, hitNum, false);
        // A damage value of 0 or more is a hit. The values -1, -2 and -3 mean a miss, a miss while
        // asleep and a miss while frozen. Any other negative value keeps the previous
        // nowDamageStr.
        if (damage[0] >= 0)
        {
          if (hitNum[0] < 2) {
            this.nowDamageStr = (""+damage[0]);
          } else {
            this.nowDamageStr = new StringBuilder(String.valueOf(hitNum[0])).append("HIT ").append(damage[0]).toString();
          }
        }
        else if (damage[0] == -1)
          this.nowDamageStr = "miss";
        else if (damage[0] == -2)
          this.nowDamageStr = "ねむりmiss";
        else if (damage[0] == -3) {
          this.nowDamageStr = "とうけつmiss";
        }
        this.nowDamageAnimation = true;
      }

      if (!monsterDeadFlg) {
        playerDeadFlg = this.monster.actionBattle(this.player);
      }

      updateHpLabel();
      updateMpLabel();
      updateStatusLabel();
      updateMonsterStatusLabel();

      // The HP checks are made after both sides have acted. A death caused by some other effect is
      // caught even when attackMonster or actionBattle returned false.
      if (this.player.hp <= 0) {
        playerDeadFlg = true;
      }
      if (this.monster.hp <= 0) {
        monsterDeadFlg = true;
      }
      String str;
      // A player death is checked before a monster death, so a turn in which both fall counts as a
      // defeat. Stairs drop by 50 and HP and MP are set to 1, not restored.
      if (playerDeadFlg) {
        this.statusNumber = 1;
        str = new String(new StringBuilder(String.valueOf(this.player.name)).append("はちからつきた").toString());
        Common.showOneAlert(str, "かなり下まで戻された。", "OK");
        this.player.hp = 1;
        this.player.mp = 1;
        updateStairCount(-50);
        updateStairLabel();
        updateHpLabel();
        updateMpLabel();
        endBattle();
      } else if (monsterDeadFlg)
      {
        int battleAfterItemDrop = this.player.getItemSpecialValue(10, false);
        int itemDropSpecialValue;
        if (battleAfterItemDrop >= this.battleBeforeItemDrop)
          itemDropSpecialValue = this.battleBeforeItemDrop;
        else
          itemDropSpecialValue = battleAfterItemDrop;
        // The drop bonus used is the smaller of the values read before and after the fight. A
        // bonus item gained or lost during the battle therefore never raises the odds. With
        // treasureOdds 500 and bonus 200, the chance is 700 in 10000, or 7%.
        if (this.monster.treasureOdds + itemDropSpecialValue > (int)(10000 * Math.random())) {
          this.tmpItemUser = this.itemArrayController.setItemUser(this.monster.treasureType, this.monster.treasureNumber, 100, 0);
        }
        else if (itemDropSpecialValue + 1000 > (int)(10000 * Math.random()))
        {
          int[] t = new int[1];
          int[] num = new int[1];
          getItemNumber(this.player.stairCount, t, num);
          this.tmpItemUser = this.itemArrayController.setItemUser(t[0], num[0], 100, 0);
        }
        // tmpItemUser is cleared nowhere in this method, so a value left from an earlier treasure
        // or battle would also pass this check.
        if (this.tmpItemUser != null) {
          TImage image = new TImage(R.drawable.treasure, 9728);
          this.foreImage.exchangeImage(image);
          addSpecialWithItemUser(this.tmpItemUser);
        }
        this.monsterExp = this.monster.exp;

        // addExp returns true when the player gains a level. The class picked in the list is
        // passed to levelUp as index 0 to 3, in the order of listItem.
        if (this.player.addExp(this.monsterExp)) {
          this.statusNumber = 3;
          updateLevelLabel();
          try
          {
            // The dialog is built on the handler's thread through post, because AlertDialog must
            // be created on the UI thread. The extra Thread only schedules that post, so the
            // fields read inside it are read when it runs, after endBattle() below.
            new Thread(new Runnable()
            {
              public void run()
              {
                Common.getHandler().post(new Runnable()
                {
                  public void run()
                  {
                    String str = new String(new StringBuilder("経験値").append(SceneTitle.this.monsterExp).append("をえた。").append("(").append(SceneTitle.this.player.exp).append("/").append(SceneTitle.this.player.nextLevel).append(")レベルアップ！").toString());

                    String[] listItem = { "戦士タイプ", "魔術師タイプ", "モンクタイプ", "シーフタイプ" };

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Common.getActivity());
                    alertDialogBuilder.setTitle(str);
                    alertDialogBuilder.setItems(listItem, new DialogInterface.OnClickListener() {
                      public void onClick(DialogInterface dialog, int which) {
                        SceneTitle.this.player.levelUp(which);
                        SceneTitle.this.updateLevelLabel();
                        SceneTitle.this.updateHpLabel();
                        SceneTitle.this.updateMpLabel();

                        if (SceneTitle.this.tmpItemUser != null)
                          SceneTitle.this.showTreasureAlert();
                        else {
                          SceneTitle.this.statusNumber = 1;
                        }
                      }
                    });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    // The level-up list has no buttons, so closing it by a touch outside would
                    // skip levelUp and leave statusNumber at 3.
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.show();
                  }
                });
              }
            }).start();
          }
          catch (Exception e)
          {
            Log.d("showAlertLevelUp", e.toString());
          }
        } else {
          // Any value other than 1 keeps the scene out of the idle state until the OK handler
          // below runs, so the next floor cannot be entered while the kill dialog is pending.
          this.statusNumber = 6;
          try
          {
            new Thread(new Runnable()
            {
              public void run()
              {
                Common.getHandler().post(new Runnable()
                {
                  public void run()
                  {
                    String str = new String(new StringBuilder("経験値").append(SceneTitle.this.monsterExp).append("をえた。").append("(").append(SceneTitle.this.player.exp).append("/").append(SceneTitle.this.player.nextLevel).append(")").toString());

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Common.getActivity());
                    alertDialogBuilder.setTitle("敵を倒した！");
                    alertDialogBuilder.setMessage(str);
                    alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                      public void onClick(DialogInterface dialog, int id) {
                        if (SceneTitle.this.tmpItemUser != null)
                          SceneTitle.this.showTreasureAlert();
                        else {
                          SceneTitle.this.statusNumber = 1;
                        }
                      }
                    });
                    alertDialogBuilder.setCancelable(true);
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.show();
                  }
                });
              }
            }).start();
          }
          catch (Exception e)
          {
            Log.d("showOneAlert", e.toString());
          }

        }

        endBattle();
      }
    } catch (Exception e) {
      Log.d("attack", e.toString());
    }
  }
}
