package jp.solratro.slidingcat.classes.scene;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Collections;
import jp.solratro.nankarpg.classes.ItemAdapter;
import jp.solratro.nankarpg.classes.ItemUser;
import jp.solratro.nankarpg.classes.Monster;
import jp.solratro.nankarpg.classes.Player;
import jp.solratro.nankarpg.classes.UITextWatcher;
import jp.solratro.slidingcat.classes.Common;
import jp.solratro.slidingcat.classes.FPoint;
import jp.solratro.slidingcat.classes.TImage;
import jp.solratro.slidingcat.classes.gameobject.GameObject;

public class SceneTitle extends Scene
{
    private boolean cureTimerFlg;
    private int cureFrame;
    
    private ArrayList<GameObject> gameObjectArray;
    private int statusNumber;

    private FPoint topLocation;
    
    private int nowDamageFrame;

    private boolean nowDamageAnimation;

    private boolean rebirthFlg;

    ListView listView;
    
    EditText editText = null;
    
    private Player player;

    private Monster monster;

    private TImage nameTextImage;
    
    ItemAdapter itemAdapter;
    AdapterView tmpParent;
    
    /*
     * アイテム使用やその他のボタン処理中に
     * 選択されたアイテム
     */
    private ItemUser currentItemUser;

    @Override
    public int action()
    {
        /*
         * キュア処理
         */
        if (cureTimerFlg)
        {
            cureFrame++;
            // Cure is applied once every 50 frames while cureTimerFlg is set, and the counter
            // restarts at 0 each time.
            if (cureFrame >= 50)
            {
                cureFrame = 0;
                updateCure();
            }
        }
        
        if (nowDamageAnimation)
        {
            nowDamageFrame++;
            // The damage animation lasts 6 frames. After that, attack and magic buttons are
            // accepted again.
            if (nowDamageFrame >= 6)
            {
                nowDamageAnimation = false;
                nowDamageFrame = 0;
            }
        }

        // タッチ
        FPoint topLocation = this.topLocation;
        
        FPoint lTouchPos = new FPoint(0, 0);
        int lTouchState = Common.getTouchPos(lTouchPos);
        // Touch state 3 inside the box from x 20 to 100 and y 80 to 110 toggles name editing. The
        // first tap adds an EditText and the next tap closes it.
        if (3 == lTouchState && (20 <= lTouchPos.x && 100 >= lTouchPos.x) && (80 <= lTouchPos.y && 110 >= lTouchPos.y))
        {
            if (editText == null)
            {
                //画面UI上に貼り付ける。
                Common.getActivity().runOnUiThread(new Runnable() {
                    public void run()
                    {
                        editText = new EditText(Common.getContext());
                        editText.setInputType(InputType.TYPE_CLASS_TEXT);
                        editText.setSelection(0);
                        editText.setWidth(200);
                        editText.setHeight(120);
                        // gravityはEditText自身を水平方向の中心に配置する(これ以外にも指定することができる)
                        // topMarginで130だけ下に配置する。
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                        layoutParams.topMargin = 130;
                        editText.setLayoutParams(layoutParams);
                        // The watcher receives player and nameTextImage, so typed text goes to the
                        // player.
                        editText.addTextChangedListener(new UITextWatcher(player, nameTextImage));
                        Common.addView(editText);
                    }
                });
            }
            else
            {
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                //大きさを設定
                paint.setTextSize(17);
                //色を設定
                paint.setColor(Color.WHITE);

                // The name is rendered into a texture before the field is removed, so the title
                // shows the text entered last.
                nameTextImage = new TImage(Common.makeTextTexture(player.name, paint));
                Common.removeView(editText);
                editText = null;
            }
        }
        
        int size = gameObjectArray.size() - 1;
        // The loop walks the array from the end so that removing the current object does not shift
        // the indices of objects not yet visited.
        for (int k = size; k >= 0; k--)
        {
            GameObject gameObject = gameObjectArray.get(k);

            // A return value of 1 from update() means the object is finished, so it is dropped
            // from the array right away and skips the touch test for this frame.
            int returnValue = gameObject.update(null, topLocation);
            if (1 == returnValue)
            {
                gameObjectArray.remove(gameObject);
                continue;
            }

            if (0 != gameObject.touchCollision(topLocation))
            {
                // Each branch returns 0 once a button is hit, so at most one button is handled per
                // frame.
                int number = gameObject.getButtonNumber();

                if (1 == number)
                {
                    // Going to the next stair only works in statusNumber 1.
                    if (statusNumber == 1)
                    {
                        pushNextStair();
                        Log.d("pushNextStair after", "7");
                    }
                    return 0;
                }
                else if (5 == number)
                {
                    // Attacks are ignored while the 6-frame damage animation is running, so a new
                    // hit cannot start before the previous one ends.
                    if (statusNumber == 2 && !nowDamageAnimation)
                    {
                        attack(player.equipWeapon, false);
                    }
                    return 0;
                }
                else if (6 == number)
                {
                    if (statusNumber == 2 && !nowDamageAnimation)
                    {
                        if (player.equipMagic != null)
                        {
                            if (player.isUseMagic())
                            {
                                // MP is taken before the attack so that the label update below
                                // shows the cost.
                                player.mp -= player.equipMagic.getLossMpWeapon();
                                
                                attack(player.equipMagic, false);

                                updateMpLabel();
                            }
                            else
                            {
                                Common.showOneAlert("注意", "MPが足りません。", "OK");
                            }
                        }
                        else
                        {
                            Common.showOneAlert("注意", "魔法を装備していません。", "OK");
                        }
                    }
                    return 0;
                }
                else if (7 == number)
                {
                    // 逃亡
                    if (20 + (player.getAgi() / 5) > (int) (Math.random() * 100))
                    {
                        Common.showOneAlert("逃亡", "なんとか逃げ切った。", "OK");
                        
                        endBattle();

                        // A successful escape costs 20 stairs and returns the scene to
                        // statusNumber 1.
                        updateStairCount(-20);
                        updateStairLabel();

                        statusNumber = 1;
                    }
                    else
                    {
                        // On a failed escape the monster gets its turn. attack(null, true) plays
                        // that turn without a player weapon.
                        player.attackMonster(monster, null, null, null, true);
                        
                        attack(null, true);
                    }
                    return 0;
                }
                else if (3 == number)
                {
                    // While the item list is open, another press does not open a second list.
                    if (null != listView)
                    {
                        return 0;
                    }
                    
                    Common.getHandler().post(new Runnable() {
                        public void run()
                        {
                            listView = new ListView(Common.getActivity());

                            Button itemExitButton = new Button(Common.getActivity());

                            itemExitButton.setText("もどる");
                            itemExitButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v)
                                {
                                    Common.removeView(listView);
                                    // Setting listView to null lets the item button open the list
                                    // again.
                                    listView = null;
                                }
                            });
                            listView.addFooterView(itemExitButton);

                            itemAdapter = new ItemAdapter(Common.getContext(), player.itemUserArray, player);

                            listView.setAdapter(itemAdapter);
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
                            {
                                /**
                                 * アイテム選択画面でのアイテムを選択した時の処理
                                 */
                                @Override
                                public void onItemClick(final AdapterView parent, View view, final int position, final long id)
                                {
                                    tmpParent = parent;
                                    if (position == 0)
                                    {
                                        Common.removeView(listView);
                                        listView = null;
                                    }
                                    else if (position == 2)
                                    {
                                        // Sorting reorders itemUserArray in place. The adapter is
                                        // then told to refresh so the rows follow the new order.
                                        Collections.sort(player.itemUserArray);
                                        Handler handler = new Handler();
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run()
                                            {
                                                itemAdapter.notifyDataSetChanged();
                                                listView.invalidateViews();
                                            }
                                        });
                                    }
                                    else if (position != 1)
                                    {
                                        try
                                        {
                                            /*
                                             * 選択されたアイテムのインデックス番号
                                             */
                                            final int pos;
                                            pos = position;
                                            // Rows 0 to 2 of the list are fixed entries: row 0
                                            // closes the list, row 1 does nothing and row 2 sorts.
                                            // Items start at row 3, so the item index is position
                                            // minus 3. For example, position 5 selects
                                            // itemUserArray index 2.
                                            currentItemUser = player.itemUserArray.get(pos - 3);

                                            new Thread(new Runnable() {
                                                public void run()
                                                {
                                                    Common.getHandler().post(new Runnable() {
                                                        public void run()
                                                        {
                                                            Log.d("itemlist run", "0");

                                                            if (currentItemUser.isRebirthItem())
                                                            {
                                                                new Thread(new Runnable()
                                                                {
                                                                    public void run()
                                                                    {
                                                                        Common.getHandler().post(new Runnable()
                                                                        {
                                                                            @Override
                                                                            public void run()
                                                                            {
                                                                                // The first entry is the item description, which
                                                                                // sits at index 0 among the choices.
                                                                                final String[] listItem =
                                                                                {
                                                                                    currentItemUser.createItemAccountText(),
                                                                                    "500Fへ",
                                                                                    "1000Fへ",
                                                                                    "1600Fへ",
                                                                                    "やめる",
                                                                                    "捨てる"
                                                                                };

                                                                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Common.getActivity());
                                                                                alertDialogBuilder.setTitle("転生 Lvが100以上必要、Lv1になり指定階層へ");
                                                                                alertDialogBuilder.setItems(listItem, new DialogInterface.OnClickListener()
                                                                                {
                                                                                    @Override
                                                                                    public void onClick(DialogInterface dialog, int which)
                                                                                    {
                                                                                        // Rebirth and discarding through this dialog only
                                                                                        // happen when statusNumber is not 2, which is the
                                                                                        // state in which attacks are accepted.
                                                                                        if (statusNumber != 2)
                                                                                        {
                                                                                            if (player.isItemUser(currentItemUser))
                                                                                            {
                                                                                                // The indices follow listItem: 0 is the item
                                                                                                // description, 1 to 3 are the floors, 4 cancels and
                                                                                                // 5 discards.
                                                                                                if (which == 5)
                                                                                                {
                                                                                                    ListView parent = (ListView) tmpParent;

                                                                                                    ItemAdapter adapter = (ItemAdapter) itemAdapter;

                                                                                                    String item = adapter.getItem(pos);
                                                                                                    adapter.remove(item);

                                                                                                    // The adapter row at pos and the array entry at pos
                                                                                                    // - 3 are removed together so that the displayed
                                                                                                    // list and itemUserArray keep the same offset of 3.
                                                                                                    player.itemUserArray.remove(pos - 3);
                                                                                                }
                                                                                                else if (player.level >= 100 && which != 0 && which != 4)
                                                                                                {
                                                                                                    // floar stays 0 only if which is outside 1 to 3, and
                                                                                                    // the condition above already excludes 0 and 4.
                                                                                                    int floar = 0;
                                                                                                    if (which == 1) floar = 500;
                                                                                                    else if (which == 2) floar = 1000;
                                                                                                    else if (which == 3) floar = 1600;
                                                                                                    //転生処理
                                                                                                    player.addStairCount(-player.stairCount + floar);
                                                                                                    player.rebirth();
                                                                                                    updateLevelLabel();
                                                                                                    updateHpLabel();
                                                                                                    updateMpLabel();
                                                                                                    updateStairLabel();
                                                                                                    rebirthFlg = true;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                });

                                                                                final AlertDialog alertDialog = alertDialogBuilder.create();

                                                                                // 画面外をタッチしても解除されないように
                                                                                alertDialog.setCanceledOnTouchOutside(false);
                                                                                alertDialog.show();
                                                                            }
                                                                        });
                                                                    }
                                                                }).start();
                                                            }
                                                            else
                                                            {
                                                                String button1Text;
                                                                if (currentItemUser.isCureHpItem() ||
                                                                        currentItemUser.isCureMpItem() ||
                                                                        currentItemUser.isRestoreConditionItem())
                                                                    button1Text = new String("使う");
                                                                else
                                                                    button1Text = new String("装備");

                                                                Log.d("itemlist run", "1");
                                                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Common.getActivity());
                                                                Log.d("itemlist run", "1.1");
                                                                alertDialogBuilder.setTitle(currentItemUser.getName());
                                                                Log.d("itemlist run", "1.2");
                                                                alertDialogBuilder.setMessage(currentItemUser.createItemAccountText());
                                                                //アイテムの説明表示
                                                                Log.d("itemlist run", "1.5");

                                                                alertDialogBuilder.setPositiveButton(button1Text, new DialogInterface.OnClickListener()
                                                                {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which)
                                                                    {
                                                                        /**
                                                                         * 選択されたアイテムに基づきボタンの処理を続ける
                                                                         */
                                                                        Common.getHandler().post(new Runnable() {
                                                                            @Override
                                                                            public void run()
                                                                            {
                                                                                // Anything that is not a cure, restore or rebirth
                                                                                // item is treated as equipment. The other branch
                                                                                // consumes the item and removes its row.
                                                                                if (!currentItemUser.isCureHpItem() && !currentItemUser.isCureMpItem() && !currentItemUser.isRestoreConditionItem() && !currentItemUser.isRebirthItem())
                                                                                // 装備
                                                                                {
                                                                                    if (player.isItemUser(currentItemUser))
                                                                                    {
                                                                                        ItemUser equipWeapon, equipMagic, equipArmor, equipShield, equipAccessory;
                                                                                        equipWeapon = player.equipWeapon;
                                                                                        equipMagic = player.equipMagic;
                                                                                        equipArmor = player.equipArmor;
                                                                                        equipShield = player.equipShield;
                                                                                        equipAccessory = player.equipAccessory;

                                                                                        ItemUser equip = null;

                                                                                        if (currentItemUser.item.isWeapon())
                                                                                        {
                                                                                            equip = equipWeapon;
                                                                                        }
                                                                                        else if (currentItemUser.item.isMagic())
                                                                                        {
                                                                                            equip = equipMagic;
                                                                                        }
                                                                                        else if (currentItemUser.item.isArmor())
                                                                                        {
                                                                                            equip = equipArmor;
                                                                                        }
                                                                                        else if (currentItemUser.item.isShield())
                                                                                        {
                                                                                            equip = equipShield;
                                                                                        }
                                                                                        else if (currentItemUser.item.isAccessory())
                                                                                        {
                                                                                            equip = equipAccessory;
                                                                                        }

                                                                                        // Picking an item that is already equipped in its
                                                                                        // slot changes nothing.
                                                                                        if (equip != currentItemUser)
                                                                                        {
                                                                                            //装備するアイテムなどの表示をテキストとして設定
                                                                                            try
                                                                                            {
                                                                                                Log.d("equip", "0");

                                                                                                ListView parent = (ListView) tmpParent;

                                                                                                // indexOf gives -1 when nothing is equipped in that
                                                                                                // slot. equip is null in that case, so the old row's
                                                                                                // text is not changed.
                                                                                                int eIndex = player.itemUserArray.indexOf(equip);

                                                                                                Log.d("equip", "1");

                                                                                                // getChildAt only covers rows now on screen, so the
                                                                                                // list position (index + 3) is shifted by the first
                                                                                                // visible row. For example, eIndex 4 with first
                                                                                                // visible row 2 gives child 5. A row that is off
                                                                                                // screen gives null.
                                                                                                TextView tv = (TextView) parent.getChildAt(eIndex + 3 - parent.getFirstVisiblePosition());

                                                                                                if (tv == null)
                                                                                                {
                                                                                                    // When the row is off screen, the adapter builds a
                                                                                                    // detached view, so the setText below does not fail
                                                                                                    // on null.
                                                                                                    tv = (TextView) itemAdapter.getView((eIndex + 3), null, null);		//表示内にない時に
                                                                                                }

                                                                                                if (equip != null)
                                                                                                {
                                                                                                    tv.setText(equip.getName());
                                                                                                }

                                                                                                Log.d("equip", "2");

                                                                                                int cIndex = player.itemUserArray.indexOf(currentItemUser);

                                                                                                Log.d("equip", "3 cindex" + cIndex);

                                                                                                TextView tv2 = (TextView) parent.getChildAt(cIndex + 3 - parent.getFirstVisiblePosition());
                                                                                                if (tv2 == null)
                                                                                                {
                                                                                                    tv2 = (TextView) itemAdapter.getView((cIndex + 3), null, null);
                                                                                                }
                                                                                                Log.d("equip", "4");

                                                                                                if (tv2 == null)
                                                                                                    Log.d("equip", "nullだよ");
                                                                                                else
                                                                                                    Log.d("equip", "" + tv2.getText());
                                                                                                // The "E " prefix marks the row of the item that is
                                                                                                // now equipped.
                                                                                                tv2.setText("E " + currentItemUser.getName());
                                                                                                Log.d("equip", "5");
                                                                                                player.actionItem(currentItemUser);

                                                                                                // Changing equipment can lower the maximum HP or MP,
                                                                                                // so the current values are clamped to keep hp and
                                                                                                // mp at or below their maximums.
                                                                                                if (player.hp > player.getMaxHp())
                                                                                                {
                                                                                                    player.hp = player.getMaxHp();
                                                                                                }
                                                                                                if (player.mp > player.getMaxMp())
                                                                                                {
                                                                                                    player.mp = player.getMaxMp();
                                                                                                }
                                                                                                updateHpLabel();
                                                                                                updateMpLabel();
                                                                                            }
                                                                                            catch (Exception e)
                                                                                            {}
                                                                                        }
                                                                                    }
                                                                                }
                                                                                else
                                                                                {
                                                                                    if (player.isItemUser(currentItemUser))
                                                                                    {
                                                                                        ListView parent = (ListView) tmpParent;
                                                                                        ItemAdapter adapter = (ItemAdapter) itemAdapter;
                                                                                        String item = adapter.getItem(pos);
                                                                                        adapter.remove(item);

                                                                                        player.actionItem(currentItemUser);
                                                                                        updateHpLabel();
                                                                                        updateMpLabel();
                                                                                        updateStatusLabel();
                                                                                    }
                                                                                }
                                                                            }
                                                                        });
                                                                    }
                                                                });
                                                                alertDialogBuilder.setNeutralButton("やめる", new DialogInterface.OnClickListener()
                                                                {
                                                                    public void onClick(DialogInterface dialog, int which)
                                                                    {
                                                                    }
                                                                });

                                                                alertDialogBuilder.setNegativeButton("捨てる", new DialogInterface.OnClickListener()
                                                                {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which)
                                                                    {
                                                                        Common.getHandler().post(new Runnable() {
                                                                            @Override
                                                                            public void run()
                                                                            {
                                                                                if (player.isItemUser(currentItemUser))
                                                                                {
                                                                                    Log.d("discard", "2");
                                                                                    ListView parent = (ListView) tmpParent;
                                                                                    Log.d("discard", "3");
                                                                                    ItemAdapter adapter = (ItemAdapter) itemAdapter;
                                                                                    Log.d("discard", "4");
                                                                                    String item = adapter.getItem(pos);
                                                                                    Log.d("discard", "5");
                                                                                    adapter.remove(item);
                                                                                    Log.d("discard", "6");
                                                                                    // 装着されている場合は装着解除する。
                                                                                    Log.d("discard", "7");
                                                                                    // Equipment is matched by reference, so only the
                                                                                    // slot holding this exact ItemUser is cleared before
                                                                                    // it leaves the array.
                                                                                    if (currentItemUser == player.equipWeapon)
                                                                                    {
                                                                                        player.equipWeapon = null;
                                                                                    }
                                                                                    else if (currentItemUser == player.equipMagic)
                                                                                    {
                                                                                        player.equipMagic = null;
                                                                                    }
                                                                                    else if (currentItemUser == player.equipArmor)
                                                                                    {
                                                                                        player.equipArmor = null;
                                                                                    }
                                                                                    else if (currentItemUser == player.equipShield)
                                                                                    {
                                                                                        player.equipShield = null;
                                                                                    }
                                                                                    else if (currentItemUser == player.equipAccessory)
                                                                                    {
                                                                                        player.equipAccessory = null;
                                                                                    }
                                                                                    Log.d("discard", "8");
                                                                                    // The array index is pos - 3, matching the adapter
                                                                                    // row removed above, so both lists stay aligned.
                                                                                    player.itemUserArray.remove(pos - 3);
                                                                                }
                                                                            }
                                                                        });
                                                                    }
                                                                });

                                                                Log.d("itemlist run", "3");
                                                                alertDialogBuilder.setCancelable(true);
                                                                final AlertDialog alertDialog = alertDialogBuilder.create();

                                                                alertDialog.setCanceledOnTouchOutside(false);

                                                                alertDialog.show();
                                                            }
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
                                }
                            });

                            listView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                public void onItemSelected(AdapterView parent, View view, int position, long id) {
                                }

                                public void onNothingSelected(AdapterView parent) {
                                }
                            });

                            Common.addView(listView);
                        }
                    });
                    return 0;
                }
                else if (2 == number)
                {
                    if (statusNumber == 1)
                    {
                        // ステータス
                        String statusStr = "ちから " + player.getStr() +
                              "\nかしこさ " + player.getIntelli() +
                              "\nたいりょく " + player.getCon() +
                              "\nすばやさ " + player.getAgi() +
                              "\n経験値(" + player.exp + "/" + player.nextLevel + ")";
                        String skillStr = player.getAllSkillStr();
                        // getAllSkillStr may return null, and then no skill text is appended.
                        if (skillStr != null)
                        {
                            statusStr += skillStr;
                        }

                        Common.showOneAlert("ステータス",
                                statusStr,
                                "OK");
                        return 0;
                    }
                }
                else if (4 == number)
                {
                    if (statusNumber == 1)
                    {
                        String wStr;
                        // An empty slot is shown as 無し.
                        if (player.equipWeapon == null)
                        {
                            wStr = "無し";
                        }
                        else
                        {
                            wStr = player.equipWeapon.getName();
                        }
                        
                        String mStr;
                        if (player.equipMagic == null)
                        {
                            mStr = "無し";
                        }
                        else
                        {
                            mStr = player.equipMagic.getName();
                        }
                        
                        String aStr;
                        if (player.equipArmor == null)
                        {
                            aStr = "無し";
                        }
                        else
                        {
                            aStr = player.equipArmor.getName();
                        }
                        
                        String sStr;
                        if (player.equipShield == null)
                        {
                            sStr = "無し";
                        }
                        else
                        {
                            sStr = player.equipShield.getName();
                        }
                        
                        String acStr;
                        if (player.equipAccessory == null)
                        {
                            acStr = "無し";
                        }
                        else
                        {
                            acStr = player.equipAccessory.getName();
                        }

                        String equipStr = "武器 " + wStr +
                                "\n魔法 " + mStr +
                                "\n鎧 " + aStr +
                                "\n盾 " + sStr +
                                "\n装飾品 " + acStr;
                        
                        Common.showOneAlert("装備",
                                equipStr,
                                "OK");
                    }
                    return 0;
                }
            }
        }
        return 0;
    }
}
