package jp.solratro.slidingcat.classes.scene;

import android.app.AlertDialog;
import android.content.Context;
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
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;

import jp.solratro.nankarpg.R;
import jp.solratro.nankarpg.classes.ItemAdapter;
import jp.solratro.nankarpg.classes.ItemArrayController;
import jp.solratro.nankarpg.classes.ItemUser;
import jp.solratro.nankarpg.classes.Monster;
import jp.solratro.nankarpg.classes.Player;
import jp.solratro.nankarpg.classes.SpecialOfItem;
import jp.solratro.nankarpg.classes.UITextWatcher;
import jp.solratro.slidingcat.classes.Common;
import jp.solratro.slidingcat.classes.DataInputStreamAddition;
import jp.solratro.slidingcat.classes.DataOutputStreamAddition;
import jp.solratro.slidingcat.classes.FPoint;
import jp.solratro.slidingcat.classes.SoundManager;
import jp.solratro.slidingcat.classes.TImage;
import jp.solratro.slidingcat.classes.gameobject.GameObject;
import jp.solratro.slidingcat.classes.gameobject.ImageObject;
import jp.solratro.slidingcat.classes.gameobject.ImageTextButton;

public class SceneTitle extends Scene{
      /**
       * Value returned by getSceneNumber for this scene.
       */
      public static final int SCENE_NUMBER_TITLE = 2;
     /**
      * Values of statusNumber. Next stair, status and equip act only in the tower state, and
      * attack and magic only in the battle state. The level-up, item and exp states mark a dialog
      * still waiting after a fight; none of them lets the player climb.
      */
     public static final int STATUS_NUMBER_TOWER = 1;
     public static final int STATUS_NUMBER_BATTLE = 2;
     public static final int STATUS_NUMBER_LEVEL_UP = 3;
     public static final int STATUS_NUMBER_ITEM = 4;
     public static final int STATUS_NUMBER_GET_ITEM = 5;
     public static final int STATUS_NUMBER_GET_EXP = 6;
     /**
      * Button numbers given to each ImageTextButton and read back through getButtonNumber in
      * action(); each one must stay distinct, or two buttons would trigger the same branch.
      */
     public static final int SCENE_TITLE_BUTTON_NUM_NEXT_STAIR = 1;
     public static final int SCENE_TITLE_BUTTON_NUM_STATUS = 2;
     public static final int SCENE_TITLE_BUTTON_NUM_ITEM = 3;
     public static final int SCENE_TITLE_BUTTON_NUM_EQUIP = 4;
     public static final int SCENE_TITLE_BUTTON_NUM_ATTACK = 5;
     public static final int SCENE_TITLE_BUTTON_NUM_MAGIC = 6;
     public static final int SCENE_TITLE_BUTTON_NUM_ESCAPE = 7;
     public static final int SCENE_TITLE_ACTION_RETURN_NUM_PLAY = 1;
    /**
     * The nine boss floors. pushNextStair forces a battle on each one, and getMonsterNumber
     * returns a fixed monster ID for each of these exact floors instead of a random roll.
     */
    public static final int STAIR_BOSS_ONE = 100;
    public static final int STAIR_BOSS_TWO = 300;
    public static final int STAIR_BOSS_THREE = 500;
    public static final int STAIR_BOSS_FOUR = 666;
    public static final int STAIR_BOSS_FIVE = 700;
    public static final int STAIR_BOSS_SIX = 1000;
    public static final int STAIR_BOSS_SEVEN = 1200;
    public static final int STAIR_BOSS_EIGHT = 1600;
    public static final int STAIR_BOSS_NINE = 2000;
     /**
      * Static, so it is shared by every instance. loadData sets it once a player exists, whether
      * read from either save file or newly made. While it is false, saveData writes nothing, so
      * the constructor's default player cannot replace a save on disk.
      */
     public static boolean loadFlg = false;
    /**
     * Player's item-drop-up special value taken when a battle starts. When the monster dies,
     * attack() compares it with the current value and uses the smaller of the two.
     */
    private int battleBeforeItemDrop;
    /*
     * アイテム使用やその他のボタン処理中に
     * 選択されたアイテム
     */
    private ItemUser currentItemUser;
    /**
     * Set by addEgoMonster and zeroed at each battle start and in endBattle.
     * addSpecialWithItemUser adds it to 30 in its ego roll out of 10000.
     */
    private int egoBonusDrop;// エゴが出る確率UP率
    /**
     * Adapter of the item list that is open, rebuilt each time the list opens; the dialog
     * callbacks use it to read and remove rows.
     */
    ItemAdapter itemAdapter;
    /**
     * Opponent of the current battle. It is set when pushNextStair starts a battle and nulled by
     * endBattle; disp reads its hp while statusNumber is the battle state.
     */
    private Monster monster;
    /**
     * Exp of the defeated monster, copied before endBattle nulls monster, so that the exp dialogs,
     * which are built later on the handler, can still show it.
     */
    int monsterExp;
    /**
     * Added to the player's option-drop special in the tier roll of addSpecialWithItemUser; it is
     * set and cleared at the same points as egoBonusDrop.
     */
    private int optionBonusDrop;// オプションドロップ率UP
    /**
     * Item waiting in a chest, from a floor chest or a monster drop. While it is non-null,
     * endBattle keeps the chest picture and the exp dialogs go on to showTreasureAlert, whose
     * buttons set it back to null.
     */
    private ItemUser tmpItemUser;
    /**
     * ListView passed to the last item click; the equip callback casts it back to find the visible
     * rows it relabels.
     */
    AdapterView tmpParent;
    /**
     * Set by the rebirth dialog. updateCure clears it and calls startOnBackground, because rebirth
     * moves the floor without going through updateStairCount.
     */
    private boolean rebirthFlg;//trueなら次の回復処理で背景を開始し直す
    /**
     * Set while a chest dialog is pending, so that a second call to showTreasureAlert does not
     * open another one; either dialog button clears it.
     */
    private boolean itemDialogFlg;//アイテムダイアログ用のフラグ
    /**
     * Offset passed to every object's update, touchCollision and draw; it is set to (0,0) in the
     * constructor and not reassigned in this class.
     */
    private FPoint topLocation;
    /**
     * Every on-screen object, in the order the constructor adds them. disp draws them from the
     * front of the list; action walks them from the back for updates and touches.
     */
    private ArrayList<GameObject> gameObjectArray;
    /**
     * Text field for editing the player's name, or null when closed. action opens and closes it on
     * taps in the name area.
     */
    EditText editText = null;
    /**
     * Holds one of the STATUS_NUMBER_* constants.
     */
    private int statusNumber;//画面の種類を示すステータスナンバー

     /**
      * Looped music tracks. Tower music plays outside battle, and battleSound or bossSound plays
      * during one, chosen by nowBoss; endBattle uses the same flag to stop the right one.
      */
     SoundManager towerSound;
     SoundManager battleSound;
     SoundManager bossSound;

    /**
     * Replaced by loadData with a player read from a save, or with a new one when no save exists.
     */
    private Player player;   
    /**
     * Turned off for the length of a battle so HP and MP do not regenerate mid-fight; endBattle
     * turns it back on.
     */
    private boolean cureTimerFlg;
	/**
	 * Counts calls to action; at 50 it resets to zero and updateCure runs.
	 */
	private int cureFrame = 0; // 回復までのカウンタ
    //ラベル
    private String levelString;
    /**
     * Label texts rebuilt by the update*Label methods and drawn by disp; they are null until the
     * first update, which loadData performs.
     */
    private String hpString;
    private String mpString;
    private String playerStatusStr;//プレイヤーの状態異常の表示
    private String stairString;//階
    private String monsterStatusStr;   
    /**
     * Text of the player's last hit, built in attack: the damage number, "NHIT d" for several
     * hits, or one of the miss texts. It is shown only while nowDamageAnimation is set.
     */
    private String nowDamageStr;
    /**
     * Texture of the player's name, drawn at (20,80). loadData creates it, and it is rebuilt from
     * player.name when the name editor closes.
     */
    private TImage nameTextImage;
    /**
     * Counts calls to action while the damage text is showing; at 6 the animation ends, and until
     * then attack and magic presses are refused.
     */
    private int nowDamageFrame;
    private boolean nowDamageAnimation;
    /**
     * Chooses boss music when a battle starts, and tells endBattle which track to stop.
     */
    private boolean nowBoss;//ボス階か否か
    /**
     * The open item list, or null. The item button does nothing while it is set.
     */
    ListView listView;
    /**
     * Counts next-stair presses; pushNextStair saves and resets it when it reaches 50.
     */
    private int autoSaveNum;
    /**
     * Passed to the Player reader when loading and used to create every dropped or chest item.
     */
    private ItemArrayController itemArrayController;
    /**
     * The tower buttons (next stair, status, equip) and the battle buttons (attack, magic, escape)
     * share three screen spots; pushNextStair and endBattle swap which set is hidden.
     */
    private ImageTextButton nextStairButton;
    private ImageTextButton statusButton;
    private ImageTextButton equipButton;
    private ImageTextButton attackButton;
	private ImageTextButton magicButton;
	private ImageTextButton escapeButton;
    /**
     * Floor background; startOnBackground and updateStairCount swap its texture at the floor
     * thresholds.
     */
    private ImageObject backgroundImage;
    /**
     * Center picture: the monster during a battle, a chest while tmpItemUser is waiting, and
     * cleared otherwise.
     */
    private ImageObject foreImage;
    
    public SceneTitle(int sceneNum) {
		super(sceneNum);
		// Font tint and scale are set on the shared Common font before any label is drawn.
		Common.getFont().setColorFilterRed(1.0f, 1.0f, 1.0f, 1.0f);
		Common.getFont().setScale(0.8f);
		this.rebirthFlg = false;
		this.itemDialogFlg = false;
		this.topLocation = new FPoint(0, 0);
		this.gameObjectArray = new ArrayList<GameObject>();
		// Starts in the tower state with tower music playing.
		this.statusNumber = STATUS_NUMBER_TOWER;
	    // The three tracks are created once here and afterwards only played or stopped; soundClear
	    // releases them.
	    towerSound = new SoundManager("castle06", true);
	    battleSound = new SoundManager("battle01", true);
	    bossSound = new SoundManager("battle06", true);	    
		towerSound.play();
		this.player = new Player();  
		// Regeneration counting runs from the start, before any battle.
		this.cureTimerFlg = true;
		this.cureFrame = 0;  
		this.playerStatusStr = "";
		this.monsterStatusStr = "";
		this.listView = null;
		this.autoSaveNum = 0;		
		this.itemArrayController = new ItemArrayController();
		
		//ボタン (フィルタ 9729:線形, 9728:最近傍)
		//次の階へ
		nextStairButton = new ImageTextButton(R.drawable.buttonrpg_ss,
								 "次の階へ",
				 				 80,
				 				 402,
				 					0,
				 					1.0f,
				 					1.0f,
				 				GL10.GL_LINEAR,
				 				SCENE_TITLE_BUTTON_NUM_NEXT_STAIR);
		// Button spots: x 80 and 240 are the two columns and y 402 and 454 the two rows. The three
		// battle buttons below reuse the spots of next stair, status and equip.
		gameObjectArray.add(nextStairButton);
		//ステータス
		statusButton = new ImageTextButton(R.drawable.buttonrpg_ss,
								 "ステータス",
				 				 240,
				 				 402,
				 					0,
				 					1.0f,
				 					1.0f,
				 				GL10.GL_LINEAR,
				 				SCENE_TITLE_BUTTON_NUM_STATUS);
		gameObjectArray.add(statusButton);
		//アイテム
		gameObjectArray.add(new ImageTextButton(R.drawable.buttonrpg_ss,
				 "アイテム",
 				 80,
 				 454,
 					0,
 					1.0f,
 					1.0f,
 				GL10.GL_LINEAR,
 				SCENE_TITLE_BUTTON_NUM_ITEM));
		//装備
		equipButton = new ImageTextButton(R.drawable.buttonrpg_ss,
								 "装備",
				 				 240,
				 				 454,
				 					0,
				 					1.0f,
				 					1.0f,
				 				GL10.GL_LINEAR,
				 				SCENE_TITLE_BUTTON_NUM_EQUIP);
		gameObjectArray.add(equipButton);
		//攻撃
		attackButton = new ImageTextButton(R.drawable.buttonrpg_ss,
								 "こうげき",
				 				 80,
				 				 402,
				 					0,
				 					1.0f,
				 					1.0f,
				 				GL10.GL_LINEAR,
				 				SCENE_TITLE_BUTTON_NUM_ATTACK);
		// Battle buttons start hidden; pushNextStair shows them and hides the tower buttons on the
		// same spots.
		attackButton.hiddenFlg = true;
		gameObjectArray.add(attackButton);
		//魔法
		magicButton = new ImageTextButton(R.drawable.buttonrpg_ss,
								 "まほう",
				 				 240,
				 				 402,
				 					0,
				 					1.0f,
				 					1.0f,
				 				GL10.GL_LINEAR,
				 				SCENE_TITLE_BUTTON_NUM_MAGIC);
		// Magic sits on the status button's spot, at (240,402).
		magicButton.hiddenFlg = true;
		gameObjectArray.add(magicButton);
		//にげる
		escapeButton = new ImageTextButton(R.drawable.buttonrpg_ss,
								 "にげる",
				 				 240,
				 				 454,
				 					0,
				 					1.0f,
				 					1.0f,
				 				GL10.GL_LINEAR,
				 				SCENE_TITLE_BUTTON_NUM_ESCAPE);
		// Escape sits on the equip button's spot, at (240,454).
		escapeButton.hiddenFlg = true;
		gameObjectArray.add(escapeButton);
		//ウインドウ
		gameObjectArray.add(new ImageObject(R.drawable.menu_window, 0, 71, GL10.GL_NEAREST));
		//背景
		backgroundImage = new ImageObject(R.drawable.hall1,
				0,
				151,
				GL10.GL_LINEAR);
		// Kept in a field so that the floor logic can swap its texture later.
		gameObjectArray.add(backgroundImage);


		//階数の表示
		gameObjectArray.add(new ImageObject(R.drawable.stairlabel,
				8,
				156,
				GL10.GL_LINEAR));
		//最前
		foreImage = new ImageObject(160, 264, true);
		// Added last, so disp's loop draws it after every other object and action's backward loop
		// checks it first.
		gameObjectArray.add(foreImage);
		
    }

    	//自身のデータをファイルに書き込む
    public void saveData()
    {	
    	// Locks on the activity object, the same lock loadData takes, so a save and a load never
    	// run interleaved.
    	synchronized (Common.getActivity()) {
	    	// Nothing is written until loadData has produced a player.
	    	if(SceneTitle.loadFlg)
	    	{
	    	   	try {    		
	    		    // sav.dat in the app's private files directory is the main save, and
	    		    // savtmp.dat receives the same data as a copy.
	    		    String path = (Common.getContext().getFilesDir().getAbsolutePath()) + 
	    		                  "/" +
	    		                  "sav.dat";
	    		    File file = new File(path);
	    		    // A missing sav.dat skips the comparison and allows the write.
	    		    boolean result = file.exists();
	    		    // Starts true; only an existing save that reached a higher floor turns it off.
	    		    boolean playerAutoSaveFlg = true;
	    		    if(result)
	    		    {
	    		    	//保存済みデータの最高到達階の方が高い場合は上書きしない
	    			    DataInputStreamAddition dis = new DataInputStreamAddition(Common.getContext().openFileInput("sav.dat"));
	    			    //バージョン
	    			    dis.readIntForSave();
	    			    //日付
	    			    dis.readLongForSave();
	    			    // Reads the whole saved player only to compare maxStairCount.
	    			    Player autoSavePlayer = new Player(dis, itemArrayController);
	    			    dis.close();
	    			   	// A save that reached further is kept. Example: saved maximum 1200 and
	    			   	// current maximum 900 leave both files untouched.
	    			   	if (autoSavePlayer.maxStairCount > player.maxStairCount) {
								playerAutoSaveFlg = false;
						}
	    		    }

	    		    if(playerAutoSaveFlg)
	    		    {
	    		    	if(statusNumber == STATUS_NUMBER_BATTLE)
	    		    	{
	    		    		// A save taken mid-battle records the floor before the current one, so
	    		    		// loading starts the player one floor back instead of inside the
	    		    		// fight. The live player's stairCount is put back after both writes.
	    		    		this.player.stairCount--;
	    		    	}

	        		    //バージョンは変更可能の為直書き
	    		    	DataOutputStreamAddition dos = new DataOutputStreamAddition(Common.getContext().openFileOutput("sav.dat", Context.MODE_PRIVATE));
	    		    	// Version 1 is the only value written, and loadData reads it without using
	    		    	// it.
	    		    	dos.writeInt(1);
	
	    		    	// Save time in milliseconds; loadData turns the gap to the current time
	    		    	// into offline HP and MP recovery.
	    		    	long currentTime = System.currentTimeMillis();
	    		    	dos.writeLong(currentTime);    		    		
	    		    	this.player.writeFile(dos);
	    		    	dos.close();

	    		    	//補助セーブにも同じデータを書き込む
	    		    	DataOutputStreamAddition dos1 = new DataOutputStreamAddition(Common.getContext().openFileOutput("savtmp.dat", Context.MODE_PRIVATE));
	    		    	dos1.writeInt(1);
	
	    		    	currentTime = System.currentTimeMillis();
	    		    	dos1.writeLong(currentTime);    		    		
	    		    	this.player.writeFile(dos1);
	    		    	dos1.close();
	    		    	// Restores the floor taken away above so the running game keeps its floor.
	    		    	if(statusNumber == STATUS_NUMBER_BATTLE)
	    		    	{
	    		    		this.player.stairCount++;
	    		    	}
	    		    }
	    	    	} catch (Exception e) 
	    	    	{
	    	    		// Any exception on the normal path ends up here, including one from
	    	    		// reading a damaged sav.dat. This path deletes and rewrites the files
	    	    		// without the floor comparison.
	    	    		Log.d("saveData Exception", e.toString());

	    	    		try
	    	    		{
	            		    String path = (Common.getContext().getFilesDir().getAbsolutePath()) + 
	            		                  "/" +
	            		                  "sav.dat";
	            		    File file = new File(path);
	            		    boolean result = file.exists();
	        		    	// sav.dat is rewritten only if it existed and deleteFile succeeded;
	        		    	// when it was missing, only savtmp.dat is written below.
	        		    	if(result)
	        		    	{ 		    		
	        		    		//削除できたら書き込む
	        		    		if(Common.getContext().deleteFile("sav.dat"))
	        		    		{
	                				 DataOutputStreamAddition dos = new DataOutputStreamAddition(Common.getContext().openFileOutput("sav.dat",  Context.MODE_PRIVATE));
	                				 int version = 1;
	                				 dos.writeInt(version);
	                				 
	                				long currentTime = System.currentTimeMillis();
	                				dos.writeLong(currentTime);
	                		    	 this.player.writeFile(dos);
	                		    	 dos.close();
		        				}
		        		    }
	            		    
	                		String path2 = (Common.getContext().getFilesDir().getAbsolutePath()) + 
	    		            				 "/" +
	    		            				 "savtmp.dat";
	                		File file2 = new File(path2);
	                		boolean result2 = file2.exists();
	            		    // The copy is deleted if present and always rewritten, whatever
	            		    // happened to sav.dat.
	            		    if(result2)
	            		    {
	            		    	Common.getContext().deleteFile("savtmp.dat");
	            		    }	    		    	

			    	    	DataOutputStreamAddition dos2 = new DataOutputStreamAddition(Common.getContext().openFileOutput("savtmp.dat", Context.MODE_PRIVATE));
			    	    	dos2.writeInt(1);
		
			    	    	long currentTime2 = System.currentTimeMillis();
			    	    	dos2.writeLong(currentTime2);    		    		
			    	    	this.player.writeFile(dos2);
			    	    	dos2.close();
	    	    		}
	        		    catch(IOException e2)
	        		    {
	        		    }
	    	    	}
    		}
    	}
	}

	      /**
	       * Builds the player from sav.dat, or a new Player when no save exists, then makes the
	       * name texture, applies offline recovery, refreshes the labels, sets loadFlg and picks
	       * the background for the floor. Any exception on that path falls back to savtmp.dat. If
	       * that file is missing too, loadFlg stays false and saveData stays disabled.
	       */
	      public void loadData() throws IOException  
	      {	  
      	// Same lock as saveData, so loading and saving do not overlap.
      	synchronized (Common.getActivity()) {
		      try{
    		    String path = (Common.getContext().getFilesDir().getAbsolutePath()) + 
    		                  "/" +
    		                  "sav.dat";
    		    File file = new File(path);
    		    boolean result = file.exists();
    		    // No save file means a first start, handled by the else branch.
    		    if(result)
    		    {
				    //読み込み
				    DataInputStreamAddition dis = new DataInputStreamAddition(Common.getContext().openFileInput("sav.dat"));
				    
				    //バージョン
				    dis.readIntForSave();
				    
				    //日付
				    long saveTime = dis.readLongForSave();
				    // Elapsed time since the save drives loadCure. Example: a save made 90 s ago
				    // gives 90000 ms and 45 points each of HP and MP.
				    long currentTime = System.currentTimeMillis();
				    
				    // The saved player replaces the constructor's; it is read with the same
				    // controller that saveData uses for its comparison read.
				    player = new Player(dis, itemArrayController);
		    		// Name texture: antialiased white 17-pixel text, the same paint that action
		    		// uses when the name editor closes.
		    		Paint paint = new Paint();
		        	paint.setAntiAlias(true);
		        	paint.setTextSize(17);
		        	paint.setColor(Color.WHITE);
		        	nameTextImage = new TImage(Common.makeTextTexture(this.player.name, paint));
					// Recovery is applied before the labels are built, so the first HP and MP
					// labels already include it.
					loadCure(currentTime - saveTime);
					updateLevelLabel();
					updateHpLabel();
					updateMpLabel();
					updateStairLabel();

				    dis.close();
    		    }
    		    else
    		    {
    		    	// No save yet: a fresh Player, with no offline recovery.
    		    	player = new Player();
		    		Paint paint = new Paint();
		        	paint.setAntiAlias(true);
		        	paint.setTextSize(17);
		        	paint.setColor(Color.WHITE);
		        	nameTextImage = new TImage(Common.makeTextTexture(this.player.name, paint));
					updateLevelLabel();
					updateHpLabel();
					updateMpLabel();
					updateStairLabel();
    		    	
    		    }

			// Reached after either branch above; the fallback path sets the flag separately.
			loadFlg = true;
			// Sets the background from the loaded floor directly, because updateStairCount only
			// reacts to changes between two floors.
			this.startOnBackground(player.stairCount);

		    }catch (Exception e) {
    			Log.d("loadData Exception", e.toString());
    			// Tells the user the main save failed and the backup is being read.
    			Common.makeToast("データ読み込みに失敗しました、補助セーブを読み込みます", Toast.LENGTH_LONG);
                
    		    //補助セーブから読み込む
    		    String path = (Common.getContext().getFilesDir().getAbsolutePath()) + 
    		                  "/" +
    		                  "savtmp.dat";
    		    File file = new File(path);
    		    boolean result = file.exists();
    		    	// If the backup is also missing, the constructor's player stays, loadFlg stays
    		    	// false, and neither the labels nor the name texture are built.
    		    	if(result)
    		    	{    		    		  
    				    //読み込み
    				    DataInputStreamAddition dis = new DataInputStreamAddition(Common.getContext().openFileInput("savtmp.dat"));
    				    
    				    //バージョン
    				    dis.readIntForSave();
    				    
    				    //日付
    				    long saveTime = dis.readLongForSave();
    				    long currentTime = System.currentTimeMillis();
    				    
    				    // The backup has the same layout as sav.dat and is read the same way.
    				    player = new Player(dis, itemArrayController);
    		    		Paint paint = new Paint();
    		        	paint.setAntiAlias(true);
    		        	paint.setTextSize(17);
    		        	paint.setColor(Color.WHITE);
    		        	nameTextImage = new TImage(Common.makeTextTexture(this.player.name, paint));
    					loadCure(currentTime - saveTime);
    					updateLevelLabel();
    					updateHpLabel();
    					updateMpLabel();
    					updateStairLabel();
    				    
    				    dis.close();
	    			    
    					// The flag and background are set only when the backup was read.
    					loadFlg = true;
    					this.startOnBackground(player.stairCount);
				    }
    		    
		    }
    	}
    }   		    

	      /**
	       * Applies regeneration for the time spent away: one HP and one MP point per full 2000
	       * ms, with the remainder dropped. Example: 7500 ms gives 3 points.
	       */
	      public void loadCure(long ms)
	 {
    	 //経過時間に応じた回復量を算出
    	 long recoveryNum = 0;
    	 
    	 //2秒につき1回復
    	 recoveryNum += ms / 2000;

    	Log.d("num" + recoveryNum, "");
    	 // HP and MP receive the same count.
    	 player.cureHp(recoveryNum);
    	 player.cureMp(recoveryNum);
	 }
	      
	 /**
	  * Runs once every 50 calls to action while cureTimerFlg is set. It first restarts the
	  * background after a rebirth, then regenerates one HP and one MP point.
	  */
	 public void updateCure()
	 {
		   	//復活処理
		   	if(rebirthFlg) 
		   	{
				// Cleared first, so the background is reset once per rebirth.
				rebirthFlg = false;

				this.startOnBackground(player.stairCount);
		   	}
		   	// The label is refreshed only when cureHp returns true; likewise for MP below.
		   	if(player.cureHp(1))
		   	{

				updateHpLabel();
		   	}
		   	if(player.cureMp(1))
		   	{

				updateMpLabel();
		   	}		
	
	 }
	 
	 /**
	  * Rebuilds playerStatusStr with one kana for each ailment counter above zero, in the fixed
	  * order poison, sleep, freeze, fear, crash. Example: poisonNum 2 and freezeNum 1 give "どと".
	  * disp shows it only in battle.
	  */
	 public void updateStatusLabel()
	 {
			// Reset first, so counters that dropped to zero disappear from the label.
			playerStatusStr = "";
				if (player.poisonNum > 0) {
					playerStatusStr += "ど";
				}
				if (player.sleepNum > 0) {
					playerStatusStr += "ね";
				}
				if (player.freezeNum > 0) {
					playerStatusStr += "と";
				}
				if (player.fearNum > 0) {
					playerStatusStr += "き";
				}
				if (player.crashNum > 0) {
					playerStatusStr += "ほ";
				}		 
	 }

	 /**
	  * Same as updateStatusLabel, for the monster. With no monster the label becomes empty, which
	  * endBattle relies on after nulling monster.
	  */
	 public void updateMonsterStatusLabel()
	 {
			monsterStatusStr = "";
		 // Runs after endBattle too, when monster is null.
		 if(monster != null)
		 {
				if (monster.poisonNum > 0) {
					monsterStatusStr += "ど";
				}
				if (monster.sleepNum > 0) {
					monsterStatusStr += "ね";
				}
				if (monster.freezeNum > 0) {
					monsterStatusStr += "と";
				}
				if (monster.fearNum > 0) {
					monsterStatusStr += "き";
				}
				if (monster.crashNum > 0) {
					monsterStatusStr += "ほ";
				}
		 }
	 }



    /**
     * Each call advances the cure and damage timers, opens or closes the name editor on a tap in
     * the name area, updates the objects, and dispatches touched buttons by number. Every return
     * gives SCENE_ACTION_RETURN_NUM_NON, so this method never asks for a scene change.
     */
    @Override
    public int action()
    {
        /*
         * キュア処理
         */
        if (cureTimerFlg)
        {
            // One cure tick per 50 calls. cureTimerFlg is off during a battle, so counting pauses
            // there, and endBattle restarts it from zero.
            cureFrame++;
            if (cureFrame >= 50)
            {
                cureFrame = 0;
                updateCure();
            }
        }
        
        if (nowDamageAnimation)
        {
            // The damage text stays for 6 calls; attack and magic wait until it ends.
            nowDamageFrame++;
            if (nowDamageFrame >= 6)
            {
                nowDamageAnimation = false;
                nowDamageFrame = 0;
            }
        }

        // タッチ
        FPoint topLocation = this.topLocation;
        
        FPoint lTouchPos = new FPoint(0, 0);
        // Common fills lTouchPos and returns the touch phase; only the end of a touch counts here.
        int lTouchState = Common.getTouchPos(lTouchPos);
        // The box x 20..100, y 80..110 covers the name texture drawn at (20,80). A tap there opens
        // the editor, and the next tap there closes it.
        if (Common.TOUCH_TYPE_END == lTouchState && (20 <= lTouchPos.x && 100 >= lTouchPos.x) && (80 <= lTouchPos.y && 110 >= lTouchPos.y))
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
                        // Puts the field 130 pixels from the top, centered across the screen.
                        layoutParams.topMargin = 130;
                        editText.setLayoutParams(layoutParams);
                        // The watcher is given the player and the name texture so that it can
                        // follow text edits.
                        editText.addTextChangedListener(new UITextWatcher(player, nameTextImage));
                        Common.addView(editText);
                    }
                });
            }
            else
            {
                // Closing: rebuild the name texture from player.name with the paint loadData uses,
                // then remove the editor.
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                //大きさを設定
                paint.setTextSize(17);
                //色を設定
                paint.setColor(Color.WHITE);

                nameTextImage = new TImage(Common.makeTextTexture(player.name, paint));
                Common.removeView(editText);
                editText = null;
            }
        }
        
        // Walks backwards so that removing an object does not skip the one after it.
        for (int k = gameObjectArray.size() - 1; k >= 0; k--)
        {
            GameObject gameObject = gameObjectArray.get(k);

            // update can ask for its object to be deleted; that object is removed before any touch
            // check.
            if (GameObject.GAME_OBJECT_UPDATE_RETURN_NUM_DELETE == gameObject.update(null, topLocation))
            {
                gameObjectArray.remove(gameObject);
                continue;
            }

            // Any result other than NON counts as a touch, and the button number then picks the
            // action.
            if (GameObject.GAME_OBJECT_TOUCH_COLLISION_RETURN_NUM_NON != gameObject.touchCollision(topLocation))
            {
                int number = gameObject.getButtonNumber();

                if (SCENE_TITLE_BUTTON_NUM_NEXT_STAIR == number)
                {
                    // The state check matters because the hidden attack button sits on the same
                    // spot.
                    if (statusNumber == STATUS_NUMBER_TOWER)
                    {
                        pushNextStair();
                        Log.d("pushNextStair after", "7");
                    }
                    // Returns right away, so one touch handles one button.
                    return SCENE_ACTION_RETURN_NUM_NON;
                }
                else if (SCENE_TITLE_BUTTON_NUM_ATTACK == number)
                {
                    // Refused while the last damage text is still showing, which limits attacks to
                    // one per 6 calls.
                    if (statusNumber == STATUS_NUMBER_BATTLE && !nowDamageAnimation)
                    {
                        attack(player.equipWeapon, false);
                    }
                    return SCENE_ACTION_RETURN_NUM_NON;
                }
                else if (SCENE_TITLE_BUTTON_NUM_MAGIC == number)
                {
                    if (statusNumber == STATUS_NUMBER_BATTLE && !nowDamageAnimation)
                    {
                        if (player.equipMagic != null)
                        {
                            // isUseMagic decides whether MP suffices. The cost is taken before the
                            // attack, and then the MP label is refreshed.
                            if (player.isUseMagic())
                            {
                                player.mp -= player.equipMagic.getLossMpWeapon();
                                
                                attack(player.equipMagic, false);

                                updateMpLabel();
                            }
                            else
                            {
                                // Shown when isUseMagic refuses; no MP is spent and no turn
                                // passes.
                                Common.showOneAlert("注意", "MPが足りません。", "OK");
                            }
                        }
                        else
                        {
                            Common.showOneAlert("注意", "魔法を装備していません。", "OK");
                        }
                    }
                    return SCENE_ACTION_RETURN_NUM_NON;
                }
                else if (SCENE_TITLE_BUTTON_NUM_ESCAPE == number)
                {
                    // 逃亡
                    if (20 + (player.getAgi() / 5) > (int) (Math.random() * 100))
                    {
                        Common.showOneAlert("逃亡", "なんとか逃げ切った。", "OK");
                        
                        // endBattle runs before the floor change so that the tower music and
                        // buttons come back.
                        endBattle();

                        // Escaping costs 20 floors, and updateStairCount swaps the background if a
                        // threshold is crossed. Example: from 310 the player lands on 290 and sees
                        // hall2.
                        updateStairCount(-20);
                        updateStairLabel();

                        statusNumber = STATUS_NUMBER_TOWER;
                    }
                    else
                    {
                        player.attackMonster(monster, null, null, null, true);
                        
                        // A failed escape passes no weapon and sets playerAttackNonFlg, so only
                        // the monster acts in this round.
                        attack(null, true);
                    }
                    return SCENE_ACTION_RETURN_NUM_NON;
                }
                else if (SCENE_TITLE_BUTTON_NUM_ITEM == number)
                {
                    // Only one item list can be open at a time.
                    if (null != listView)
                    {
                        return SCENE_ACTION_RETURN_NUM_NON;
                    }
                    
                    // The ListView and its listeners are built on the handler; listView becomes
                    // non-null only when this runnable runs.
                    Common.getHandler().post(new Runnable() {
                        public void run()
                        {
                            listView = new ListView(Common.getActivity());

                            // The footer button closes the list the same way row 0 does.
                            Button itemExitButton = new Button(Common.getActivity());

                            itemExitButton.setText("もどる");
                            itemExitButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v)
                                {
                                    Common.removeView(listView);
                                    listView = null;
                                }
                            });
                            listView.addFooterView(itemExitButton);

                            // The adapter wraps player.itemUserArray; list rows are offset from
                            // array indexes by 3.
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
                                    // Stored so that the equip callback can look up the visible
                                    // rows.
                                    tmpParent = parent;
                                    // Rows 0..2 are not items: 0 closes the list, 2 sorts it by
                                    // ItemUser's natural order, and 1 does nothing. Row n from 3
                                    // on is itemUserArray index n - 3. Example: row 5 is array
                                    // index 2.
                                    if (position == 0)
                                    {
                                        Common.removeView(listView);
                                        listView = null;
                                    }
                                    else if (position == 2)
                                    {
                                        // The array is sorted in place; the adapter refresh is
                                        // posted so that the list redraws after this click
                                        // returns.
                                        Collections.sort(player.itemUserArray);
                                        new Handler().post(new Runnable() {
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
                                            // Kept in a field that every dialog callback below
                                            // reads.
                                            currentItemUser = player.itemUserArray.get(pos - 3);

                                            // A short thread whose only work is posting back to
                                            // the handler, where the dialog is built.
                                            new Thread(new Runnable() {
                                                public void run()
                                                {
                                                    Common.getHandler().post(new Runnable() {
                                                        public void run()
                                                        {
                                                            Log.d("itemlist run", "0");

                                                            // Rebirth items get a list dialog; every other item
                                                            // gets a dialog with use or equip, cancel, and
                                                            // discard.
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
                                                                                // Index order matters: 0 is the description, 1..3
                                                                                // pick floor 500, 1000 or 1600, 4 cancels, and 5
                                                                                // discards.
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
                                                                                        // Nothing happens during a battle, or when
                                                                                        // player.isItemUser rejects the selected item.
                                                                                        if (statusNumber != STATUS_NUMBER_BATTLE)
                                                                                        {
                                                                                            if (player.isItemUser(currentItemUser))
                                                                                            {
                                                                                                // Discard removes the array entry at pos - 3 and the
                                                                                                // adapter row at pos together, keeping the two lists
                                                                                                // aligned.
                                                                                                if (which == 5)
                                                                                                {
                                                                                                    ItemAdapter adapter = itemAdapter;

                                                                                                    String item = adapter.getItem(pos);

                                                                                                    player.itemUserArray.remove(pos - 3);
                                                                                                    adapter.remove(item);
                                                                                                }
                                                                                                else if (player.level >= 100 && which != 0 && which != 4)
                                                                                                {
                                                                                                    // Rebirth needs level 100 or more; 0 (the
                                                                                                    // description line) and 4 (cancel) are excluded.
                                                                                                    int floar = 0;
                                                                                                    // floar is the target floor, and the call below adds
                                                                                                    // floar minus stairCount to reach it. Example: at
                                                                                                    // 734, picking 1000F adds 266.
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
                                                                                                    // The floor moved without updateStairCount, so this
                                                                                                    // flag makes the next updateCure call
                                                                                                    // startOnBackground to match it.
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
                                                                // Healing and condition-restoring items are used;
                                                                // anything else is equipped, and the button label
                                                                // follows that choice.
                                                                if (currentItemUser.isCureHpItem() ||
                                                                        currentItemUser.isCureMpItem() ||
                                                                        currentItemUser.isRestoreConditionItem())
                                                                    button1Text = "使う";
                                                                else
                                                                    button1Text = "装備";

                                                                Log.d("itemlist run", "1");
                                                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Common.getActivity());
                                                                Log.d("itemlist run", "1.1");
                                                                alertDialogBuilder.setTitle(currentItemUser.getName());
                                                                Log.d("itemlist run", "1.2");
                                                                alertDialogBuilder.setMessage(currentItemUser.createItemAccountText());
                                                                //アイテムの説明表示
                                                                Log.d("itemlist run", "1.5");

                                                                // The work of the positive button is posted to the
                                                                // handler rather than done inside the click
                                                                // callback.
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
                                                                                // Same test as the button label, with rebirth items
                                                                                // also excluded; this branch equips.
                                                                                if (!currentItemUser.isCureHpItem() && !currentItemUser.isCureMpItem() && !currentItemUser.isRestoreConditionItem() && !currentItemUser.isRebirthItem())
                                                                                // 装備
                                                                                {
                                                                                    if (player.isItemUser(currentItemUser))
                                                                                    {
                                                                                        // The item currently in the slot that matches the
                                                                                        // chosen item's kind; equip stays null when the slot
                                                                                        // is empty or no kind matches.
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

                                                                                        // Equipping the item that is already in its slot
                                                                                        // does nothing.
                                                                                        if (equip != currentItemUser)
                                                                                        {
                                                                                            //装備するアイテムなどの表示をテキストとして設定
                                                                                            try
                                                                                            {
                                                                                                Log.d("equip", "0");

                                                                                                ListView parent = (ListView) tmpParent;

                                                                                                // With an empty slot indexOf gives -1, so the row
                                                                                                // lookup lands on row 2, and the null check below
                                                                                                // leaves that row's text alone.
                                                                                                int eIndex = player.itemUserArray.indexOf(equip);

                                                                                                Log.d("equip", "1");

                                                                                                // getChildAt counts only the rows on screen, so the
                                                                                                // row index is shifted by the first visible
                                                                                                // position; an off-screen row comes back null and is
                                                                                                // built by the adapter instead.
                                                                                                TextView tv = (TextView) parent.getChildAt(eIndex + 3 - parent.getFirstVisiblePosition());

                                                                                                if (tv == null)
                                                                                                {
                                                                                                    tv = (TextView) itemAdapter.getView((eIndex + 3), null, null);		//表示内にない時に
                                                                                                }

                                                                                                if (equip != null)
                                                                                                {
                                                                                                    // The previously equipped item's row gets back its
                                                                                                    // plain name, without the mark.
                                                                                                    tv.setText(equip.getName());
                                                                                                }

                                                                                                Log.d("equip", "2");

                                                                                                // Row of the item being equipped, found the same way
                                                                                                // as the old one.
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
                                                                                                // Marks the new row with "E " before actionItem
                                                                                                // applies the item.
                                                                                                tv2.setText("E " + currentItemUser.getName());
                                                                                                Log.d("equip", "5");
                                                                                                player.actionItem(currentItemUser);

                                                                                                // New gear can lower the maxima, so HP and MP are
                                                                                                // cut down to them. Example: hp 250 with a new
                                                                                                // maximum of 200 becomes 200.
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
                                                                                    // Use: pos is the list row of the chosen item, and
                                                                                    // its adapter row is removed after actionItem.
                                                                                    if (player.isItemUser(currentItemUser))
                                                                                    {
                                                                                        ItemAdapter adapter = itemAdapter;
                                                                                        String item = adapter.getItem(pos);
                                                                                        player.actionItem(currentItemUser);

                                                                                        adapter.remove(item);
                                                                                        updateHpLabel();
                                                                                        updateMpLabel();
                                                                                        // A restore item can clear ailments, so the ailment
                                                                                        // label is rebuilt as well.
                                                                                        updateStatusLabel();
                                                                                    }
                                                                                }
                                                                            }
                                                                        });
                                                                    }
                                                                });
                                                                // Cancel does nothing; the dialog just closes.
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
                                                                                // Acts only while the player still holds the item,
                                                                                // as in the other callbacks.
                                                                                if (player.isItemUser(currentItemUser))
                                                                                {
                                                                                    Log.d("discard", "2");
                                                                                    Log.d("discard", "3");
                                                                                    ItemAdapter adapter = itemAdapter;
                                                                                    Log.d("discard", "4");
                                                                                    String item = adapter.getItem(pos);
                                                                                    Log.d("discard", "5");
                                                                                    Log.d("discard", "6");
                                                                                    // 装着されている場合は装着解除する。
                                                                                    Log.d("discard", "7");
                                                                                    // An equipped item is unequipped first; each slot is
                                                                                    // compared by identity.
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
                                                                                    // row removed below, so both lists stay aligned.
                                                                                    player.itemUserArray.remove(pos - 3);
                                                                                    adapter.remove(item);
                                                                                }
                                                                            }
                                                                        });
                                                                    }
                                                                });

                                                                Log.d("itemlist run", "3");
                                                                // Can be closed with the back key, but not by
                                                                // touching outside.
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

                            // Empty listener; choices are handled by the click listener.
                            listView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                public void onItemSelected(AdapterView parent, View view, int position, long id) {
                                }

                                public void onNothingSelected(AdapterView parent) {
                                }
                            });

                            // The list is shown only after all its listeners are set.
                            Common.addView(listView);
                        }
                    });
                    return SCENE_ACTION_RETURN_NUM_NON;
                }
                else if (SCENE_TITLE_BUTTON_NUM_STATUS == number)
                {
                    // Status and equipment summaries appear only in the tower state. In any other
                    // state this branch does not return, and the loop goes on to the remaining
                    // objects.
                    if (statusNumber == STATUS_NUMBER_TOWER)
                    {
                        // ステータス
                        String statusStr = "ちから " + player.getStr() +
                              "\nかしこさ " + player.getIntelli() +
                              "\nたいりょく " + player.getCon() +
                              "\nすばやさ " + player.getAgi() +
                              "\n経験値(" + player.exp + "/" + player.nextLevel + ")";
                        // The skill text is added only when getAllSkillStr returns one.
                        String skillStr = player.getAllSkillStr();
                        if (skillStr != null)
                        {
                            statusStr += skillStr;
                        }

                        Common.showOneAlert("ステータス",
                                statusStr,
                                "OK");
                        return SCENE_ACTION_RETURN_NUM_NON;
                    }
                }
                else if (SCENE_TITLE_BUTTON_NUM_EQUIP == number)
                {
                    if (statusNumber == STATUS_NUMBER_TOWER)
                    {
                        String wStr;
                        // An empty slot reads 無し; each of the five slots is handled the same way.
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

                        // One line per slot: weapon, magic, armor, shield, accessory.
                        String equipStr = "武器 " + wStr +
                                "\n魔法 " + mStr +
                                "\n鎧 " + aStr +
                                "\n盾 " + sStr +
                                "\n装飾品 " + acStr;
                        
                        Common.showOneAlert("装備",
                                equipStr,
                                "OK");
                    }
                    return SCENE_ACTION_RETURN_NUM_NON;
                }
            }
        }
        return SCENE_ACTION_RETURN_NUM_NON;
    }

  /**
   * Draws every object in list order, then the battle overlay when in battle, then the name
   * texture and the level, HP, MP and floor labels. Needs nameTextImage and the label strings,
   * which loadData creates.
   */
  public void disp()
  {
    // Plain iterator loop; disp only reads the list and removes nothing.
    for (Iterator iter = this.gameObjectArray.iterator(); iter.hasNext(); ) {
      GameObject go = (GameObject)iter.next();
      go.draw(this.topLocation);
    }

    // The HP bar and the ailment and damage texts appear only during a battle, when monster is
    // set.
    if (this.statusNumber == STATUS_NUMBER_BATTLE)
    {
      // Monster HP bar: a frame rectangle first, then a fill whose width is 159 times hp over
      // maxHp. Example: hp 30 of 120 gives a 39.75-pixel fill.
      Common.fillRect(null, 79.0F, 330.0F, 162.0F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F);
      // The float cast keeps the ratio from being cut to 0 by integer division.
      Common.fillRect(null, 80.0F, 331.0F, 159.0F * ((float)this.monster.hp / this.monster.maxHp), 9.0F, 0.0F, 0.4F, 0.7F, 1.0F);
      FPoint posS = new FPoint(220.0F, 106.0F);
      // Player ailments at (220,106) and monster ailments at (220,151).
      Common.getFont().drawStringAt(posS, this.playerStatusStr);
      posS.x = (220.0F);
      posS.y = (151.0F);
      Common.getFont().drawStringAt(posS, this.monsterStatusStr);

      if (this.nowDamageAnimation) {
        FPoint posD = new FPoint(180.0F, 200.0F);
        // Right-aligned at x 180.
        Common.getFont().drawStringAtRight(posD, this.nowDamageStr);
      }

    }

    // One FPoint is moved for each label instead of making a new one each time.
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

  /**
   * Climbs one floor and rolls what is found there: a battle, a chest or a healing spring. The
   * roll is 0..99: 0..60 gives a battle (61 in 100), 61..80 a chest (20), and 81..99 the spring
   * (19). Boss floors force 0.
   */
  private void pushNextStair()
  {
    Log.d("pushNextStair", "0 hpmp cure");
    // Autosave on every 50th press; a failed save is ignored, and the counter resets either way.
    this.autoSaveNum += 1;
    if (this.autoSaveNum >= 50) {
      try
      {
        saveData();
      }
      catch (Exception e) {
      }
      this.autoSaveNum = 0;
    }
    // The floor changes first, so the boss, monster and item checks below use the new floor.
    updateStairCount(1);
    updateStairLabel();
    int randNum = (int)(100.0D * Math.random());
    this.nowBoss = false;

    // On any of the nine boss floors the roll is forced to 0, so a battle always starts.
    if ((this.player.stairCount == STAIR_BOSS_ONE) || (this.player.stairCount == STAIR_BOSS_TWO) || (this.player.stairCount == STAIR_BOSS_THREE) || (this.player.stairCount == STAIR_BOSS_FOUR) || (this.player.stairCount == STAIR_BOSS_FIVE) || (this.player.stairCount == STAIR_BOSS_SIX) || (this.player.stairCount == STAIR_BOSS_SEVEN) || (this.player.stairCount == STAIR_BOSS_EIGHT) || (this.player.stairCount == STAIR_BOSS_NINE))
    {
      randNum = 0;
      this.nowBoss = true;
      Log.d("pushNextStair", "1");
    }

    if (60 >= randNum) {
      Log.d("pushNextStair", "2");
      // Drop bonuses are cleared before addEgoMonster may raise them for this monster.
      this.egoBonusDrop = 0;
      this.optionBonusDrop = 0;

      // Drop-up value at the start of the battle, compared in attack with the value at the kill.
      this.battleBeforeItemDrop = this.player.getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_ITEM_DROP_UP, false);
      this.towerSound.stopSound();
      if (this.nowBoss)
        this.bossSound.play();
      else {
        this.battleSound.play();
      }
      // No regeneration during the battle.
      this.cureTimerFlg = false;
      this.statusNumber = STATUS_NUMBER_BATTLE;
      Log.d("pushNextStair", "3");
      this.monster = new Monster(getMonsterNumber(this.player.stairCount));
      // May turn the monster into an ego and raise egoBonusDrop and optionBonusDrop for its drop.
      addEgoMonster(this.monster);
      this.foreImage.exchangeImage(this.monster.image);
      Log.d("pushNextStair", "4");
      // Battle buttons replace the tower buttons on the same spots.
      this.attackButton.hiddenFlg = false;
      this.magicButton.hiddenFlg = false;
      this.escapeButton.hiddenFlg = false;
      this.nextStairButton.hiddenFlg = true;
      this.statusButton.hiddenFlg = true;
      this.equipButton.hiddenFlg = true;
      Log.d("pushNextStair", "5");

      // A special greeting plays only when the current boss floor is also the recorded maximum.
      // Boss floors 100, 300 and 666, and later visits to the others, get the plain line.
      if ((this.player.maxStairCount == STAIR_BOSS_THREE) && (this.player.stairCount == STAIR_BOSS_THREE)) {
        String monsterNameText = this.monster.name + "「ようやく来たか。待ちくたびれたぞ！」";
        Common.showOneAlert("敵と遭遇", monsterNameText, "OK");
      } else if ((this.player.maxStairCount == STAIR_BOSS_FIVE) && (this.player.stairCount == STAIR_BOSS_FIVE)) {
        String monsterNameText = this.monster.name + "「おめでとう！ここまで来たのは貴方が初めてです」";
        Common.showOneAlert("敵と遭遇", monsterNameText, "OK");
      } else if ((this.player.maxStairCount == STAIR_BOSS_SIX) && (this.player.stairCount == STAIR_BOSS_SIX)) {
        String monsterNameText = this.monster.name + "「お前ならこの先もきっと…まずは私を倒せるか！」";
        Common.showOneAlert("敵と遭遇", monsterNameText, "OK");
      } else if ((this.player.maxStairCount == STAIR_BOSS_SEVEN) && (this.player.stairCount == STAIR_BOSS_SEVEN)) {
        String monsterNameText = this.monster.name + "「もう少しだったのに…邪魔者め！」";
        Common.showOneAlert("敵と遭遇", monsterNameText, "OK");
      } else if ((this.player.maxStairCount == STAIR_BOSS_EIGHT) && (this.player.stairCount == STAIR_BOSS_EIGHT)) {
        String monsterNameText = this.monster.name + "「ふふふ。ここから先は行かない方がいいと思うぞ」";
        Common.showOneAlert("敵と遭遇", monsterNameText, "OK");
      } else if ((this.player.maxStairCount == STAIR_BOSS_NINE) && (this.player.stairCount == STAIR_BOSS_NINE)) {
        String monsterNameText = this.monster.name + "「貴様も天界が欲しいのか？まぁいい、すこし遊んでやるとしよう！」";
        Common.showOneAlert("敵と遭遇", monsterNameText, "OK");
      }
      else {
        Log.d("pushNextStair", "5.1");
        String monsterNameText = this.monster.name + "が現れた！";
        Log.d("pushNextStair", "5.2");
        Common.showOneAlert("敵と遭遇", monsterNameText, "OK");
        Log.d("pushNextStair", "5.3");
      }
    }
    else
    {
      // Rolls 61..80: a chest holding a random item for this floor.
      if (80 >= randNum) {
        Log.d("pushNextStair", "6");
        int[] t = new int[1];
        int[] num = new int[1];
        // getItemNumber writes the type to t[0] and the number to num[0].
        getItemNumber(this.player.stairCount, t, num);
        this.tmpItemUser = this.itemArrayController.setItemUser(t[0], num[0], 100, 0);
        // The bonuses were last zeroed by endBattle or were never raised, so chest items use the
        // base ego and tier rates.
        addSpecialWithItemUser(this.tmpItemUser);
        Log.d("pushNextStair", "7");
        this.foreImage.exchangeImage(new TImage(R.drawable.treasure, GL10.GL_NEAREST));
        Log.d("pushNextStair", "8");
        // Sets the chest state until a dialog button sets the tower state again.
        showTreasureAlert();
      } else {
        Log.d("pushNextStair", "9");
        // Rolls 81..99: HP and MP are set to their maxima.
        Common.showOneAlert("魔法の泉を発見", "HP、MPが全回復した。", "OK");
        this.player.hp = this.player.getMaxHp();
        this.player.mp = this.player.getMaxMp();
        updateHpLabel();
        updateMpLabel();
      }
    }
  }

  /**
   * Runs one round. The player strikes unless playerAttackNonFlg is set, the monster answers if
   * still alive, and then a death on either side ends the battle. A player death sends the player
   * down 50 floors with 1 HP and 1 MP; a kill rolls a drop, grants exp and opens the level-up or
   * exp dialog.
   */
  public void attack(ItemUser attackItemUser, boolean playerAttackNonFlg)
  {
    try {
      // One-element arrays let attackMonster return the damage and hit count alongside its dead
      // flag.
      int[] damage = new int[1];
      int[] hitNum = new int[1];

      boolean monsterDeadFlg = false;
      boolean playerDeadFlg = false;

      if (!playerAttackNonFlg) {
        monsterDeadFlg = this.player.attackMonster(this.monster, attackItemUser, damage, hitNum, false);
        // Negative damage values are miss codes: -1 a plain miss, -2 and -3 the sleep and freeze
        // miss texts.
        if (damage[0] >= 0)
        {
          // A single hit shows only the number; two or more show, for example, "3HIT 120".
          if (hitNum[0] < 2) {
            this.nowDamageStr = (""+damage[0]);
          } else {
            this.nowDamageStr = hitNum[0] + "HIT " + damage[0];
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

      // A monster killed by this hit gets no turn.
      if (!monsterDeadFlg) {
        playerDeadFlg = this.monster.actionBattle(this.player);
      }

      updateHpLabel();
      updateMpLabel();
      updateStatusLabel();
      updateMonsterStatusLabel();

      // Deaths are also read from hp, in addition to the flags the calls returned.
      if (this.player.hp <= 0) {
        playerDeadFlg = true;
      }
      if (this.monster.hp <= 0) {
        monsterDeadFlg = true;
      }
      String str;
      // The player's death is checked first, so when both fall the player loses.
      if (playerDeadFlg) {
        this.statusNumber = STATUS_NUMBER_TOWER;
        str = this.player.name + "はちからつきた";
        Common.showOneAlert(str, "かなり下まで戻された。", "OK");
        this.player.hp = 1;
        this.player.mp = 1;
        // Death costs 50 floors. Example: from 120 the player lands on 70, and updateStairCount
        // switches back to hall1.
        updateStairCount(-50);
        updateStairLabel();
        updateHpLabel();
        updateMpLabel();
        endBattle();
      } else if (monsterDeadFlg)
      {
        // The smaller of the drop-up values at battle start and at the kill is used, so equipping
        // a drop-up item mid-fight does not raise the odds.
        int battleAfterItemDrop = this.player.getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_ITEM_DROP_UP, false);
        int itemDropSpecialValue;
        if (battleAfterItemDrop >= this.battleBeforeItemDrop)
          itemDropSpecialValue = this.battleBeforeItemDrop;
        else
          itemDropSpecialValue = battleAfterItemDrop;
        // Cleared before the two rolls.
        this.tmpItemUser = null;
        // First roll: the monster's own treasure, with a chance of treasureOdds plus the bonus in
        // 10000. Example: odds 500 and bonus 0 give 5%.
        if (this.monster.treasureOdds + itemDropSpecialValue > (int)(10000 * Math.random())) {
          this.tmpItemUser = this.itemArrayController.setItemUser(this.monster.treasureType, this.monster.treasureNumber, 100, 0);
        }
        else if (itemDropSpecialValue + 1000 > (int)(10000 * Math.random()))
        {
          // Reached only when the first roll fails: a random floor item with a chance of bonus
          // plus 1000 in 10000, which is 10% at bonus 0.
          int[] t = new int[1];
          int[] num = new int[1];
          getItemNumber(this.player.stairCount, t, num);
          this.tmpItemUser = this.itemArrayController.setItemUser(t[0], num[0], 100, 0);
        }
        // tmpItemUser is cleared before the two rolls, so only a drop from this monster passes
        // this check.
        if (this.tmpItemUser != null) {
          this.foreImage.exchangeImage(new TImage(R.drawable.treasure, GL10.GL_NEAREST));
          // Ego specials are rolled here, before endBattle zeroes the bonuses an ego monster
          // raised, so that monster's drop gets the higher rates.
          addSpecialWithItemUser(this.tmpItemUser);
        }
        // Copied now because endBattle below nulls monster before the dialogs run.
        this.monsterExp = this.monster.exp;

        // The state moves to level-up or get-exp, so next stair stays blocked until the dialog is
        // answered.
        if (this.player.addExp(this.monsterExp)) {
          this.statusNumber = STATUS_NUMBER_LEVEL_UP;
          updateLevelLabel();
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
                    // Built when the dialog runs, after addExp, so exp and nextLevel show the
                    // values after the gain.
                    String str = "経験値" + SceneTitle.this.monsterExp + "をえた。(" + SceneTitle.this.player.exp + "/" + SceneTitle.this.player.nextLevel + ")レベルアップ！";

                    String[] listItem = { "戦士タイプ", "魔術師タイプ", "モンクタイプ", "シーフタイプ" };

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Common.getActivity());
                    alertDialogBuilder.setTitle(str);
                    alertDialogBuilder.setItems(listItem, new DialogInterface.OnClickListener() {
                      public void onClick(DialogInterface dialog, int which) {
                        // levelUp receives the list index 0..3 as the chosen type.
                        SceneTitle.this.player.levelUp(which);
                        SceneTitle.this.updateLevelLabel();
                        SceneTitle.this.updateHpLabel();
                        SceneTitle.this.updateMpLabel();

                        // A pending drop goes on to the chest dialog; otherwise the tower state
                        // returns.
                        if (SceneTitle.this.tmpItemUser != null)
                          SceneTitle.this.showTreasureAlert();
                        else {
                          SceneTitle.this.statusNumber = STATUS_NUMBER_TOWER;
                        }
                      }
                    });
                    // The level-up list has no buttons, so closing it by the back key or a touch
                    // outside would skip levelUp and leave statusNumber at 3.
                    alertDialogBuilder.setCancelable(false);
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
            Log.d("showAlertLevelUp", e.toString());
          }
        } else {
          // Same flow without a level up: the state stays at get-exp until OK is pressed.
          this.statusNumber = STATUS_NUMBER_GET_EXP;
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
                    String str = "経験値" + SceneTitle.this.monsterExp + "をえた。(" + SceneTitle.this.player.exp + "/" + SceneTitle.this.player.nextLevel + ")";

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Common.getActivity());
                    alertDialogBuilder.setTitle("敵を倒した！");
                    alertDialogBuilder.setMessage(str);
                    alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                      public void onClick(DialogInterface dialog, int id) {
                        if (SceneTitle.this.tmpItemUser != null)
                          SceneTitle.this.showTreasureAlert();
                        else {
                          SceneTitle.this.statusNumber = STATUS_NUMBER_TOWER;
                        }
                      }
                    });
                    alertDialogBuilder.setCancelable(false);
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

        // Runs right after the dialogs are posted; monsterExp and tmpItemUser already hold what
        // the dialogs need, and foreImage keeps the chest while a drop waits.
        endBattle();
      }
    } catch (Exception e) {
      Log.d("attack", e.toString());
    }
  }

	/**
	 * Leaves battle mode: stops the battle or boss track, resumes tower music, releases the
	 * monster, swaps the buttons back, clears ailments and bonuses, and restarts regeneration.
	 * monster must be non-null when it is called.
	 */
	private void endBattle() {
		// 効果音の停止
		if (!nowBoss) {
			battleSound.stopSound();
		} else {
			bossSound.stopSound();
			// Reset here so that the next ordinary battle plays normal music.
			nowBoss = false;
		}

		towerSound.play();

		monster.clear();
		monster = null;

		// A pending drop keeps the chest picture in place.
		if (tmpItemUser == null) {
			foreImage.clear();
			Log.d("endBattle", "foreImage clear");
		}

		attackButton.hiddenFlg = true;
		escapeButton.hiddenFlg = true;
		magicButton.hiddenFlg = true;
		nextStairButton.hiddenFlg = false;
		equipButton.hiddenFlg = false;
		statusButton.hiddenFlg = false;

		// Bonuses end with the battle, so a later chest uses the base rates.
		egoBonusDrop = 0;
		optionBonusDrop = 0;
		// Ailments last only for the battle.
		player.poisonNum = 0;
		player.sleepNum = 0;
		player.freezeNum = 0;
		player.fearNum = 0;
		player.crashNum = 0;
		updateStatusLabel();
		updateMonsterStatusLabel();
		cureTimerFlg = true;
		// The cure counter restarts, so the first tick comes 50 calls later.
		cureFrame = 0;
	}

	/**
	 * 宝箱の表示
	 */
	private void showTreasureAlert() {
		// Opens one pick-up-or-discard dialog for tmpItemUser; itemDialogFlg stops a second call
		// from opening another. statusNumber is set to the chest state even when no new dialog
		// opens, and only a dialog button sets the tower state again.
		try {
			if (!itemDialogFlg) {
				itemDialogFlg = true;
				new Thread(
						new Runnable() {
							@Override
							public void run() {
								Common.getHandler()
										.post(
												new Runnable() {
													@Override
													public void run() {
														// Built when the runnable runs; tmpItemUser must
														// still be set then.
														String str = tmpItemUser.getName()
																+ "が入っていた。";
														AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Common.getActivity());
														alertDialogBuilder.setTitle("宝箱");
														alertDialogBuilder.setMessage(str);
														alertDialogBuilder.setPositiveButton("拾う",
															new DialogInterface.OnClickListener() {
																public void onClick(
																		DialogInterface dialog,
																		int which) {
																	itemDialogFlg = false;
																	// Picking up hands the item to the player; both
																	// buttons then clear tmpItemUser and the picture.
																	player.addItemUser(tmpItemUser);
																	tmpItemUser = null;
																	foreImage.clear();
																	statusNumber = STATUS_NUMBER_TOWER;
																}
															});
														alertDialogBuilder.setNegativeButton("捨てる",
															new DialogInterface.OnClickListener() {
																public void onClick(
																		DialogInterface dialog,
																		int which) {
																	itemDialogFlg = false;
																	tmpItemUser = null;
																	foreImage.clear();
																	statusNumber = STATUS_NUMBER_TOWER;
																}
															});

														// Only the two buttons close it, so itemDialogFlg and
														// tmpItemUser are always cleared.
														alertDialogBuilder.setCancelable(false);
														AlertDialog alertDialog = alertDialogBuilder.create();
														alertDialog.setCanceledOnTouchOutside(false); // 画面の外をタッチしても何も起きなくする。
														alertDialog.show();
													}
												});
							}
						}).start();
			}
		} catch (Exception e) {
			Log.d("showTreasureAlert", e.toString());
		}
		// Set right away, before the posted dialog appears, so next stair is blocked at once.
		statusNumber = STATUS_NUMBER_GET_ITEM;
	}

	/**
	 * 階層ごとのモンスターの登場番号
	 *
	 * @param stairNumber
	 * @return
	 */
	private int getMonsterNumber(int stairNumber) {
		// Each floor band draws randNum from 0 to its multiplier minus one and walks ascending
		// inclusive cut points; the nine boss floors return fixed IDs. Floors below 10 keep this
		// starting value of 1.
		int monsterID = 1;
		if (10 > stairNumber) {
			monsterID = 1;
		} else if (30 > stairNumber) {
			// Floors 10..29: randNum 0..10; 0..4 give 1 (5 in 11), 5..8 give 2 (4 in 11), and
			// 9..10 give 3 (2 in 11).
			int randNum = (int) (Math.random() * 11);
			if (randNum <= 4) {
				monsterID = 1;
			} else if (randNum <= 8) {
				monsterID = 2;
			} else {
				monsterID = 3;
			}
		} else if (50 > stairNumber) {
			// Floors 30..49: 0..1 give 2, 2 gives 3, 3..6 give 4, and 7..10 give 5, so IDs 4 and 5
			// each have 4 chances in 11.
			int randNum = (int) (Math.random() * 11);
			if (randNum <= 1) {
				monsterID = 2;
			} else if (randNum <= 2) {
				monsterID = 3;
			} else if (randNum <= 6) {
				monsterID = 4;
			} else {
				monsterID = 5;
			}
		} else if (80 > stairNumber) {
			// Floors 50..79: 0..2 give 4, 3..6 give 5, 7..8 give 6, and 9..10 give 7.
			int randNum = (int) (Math.random() * 11);
			if (randNum <= 2) {
				monsterID = 4;
			} else if (randNum <= 6) {
				monsterID = 5;
			} else if (randNum <= 8) {
				monsterID = 6;
			} else {
				monsterID = 7;
			}
		} else if (100 > stairNumber) {
			// Floors 80..99 use the same cut points for IDs 6 to 9.
			int randNum = (int) (Math.random() * 11);
			if (randNum <= 2) {
				monsterID = 6;
			} else if (randNum <= 6) {
				monsterID = 7;
			} else if (randNum <= 8) {
				monsterID = 8;
			} else {
				monsterID = 9;
			}
		} else if (100 == stairNumber) {
			// Each exact floor test follows the band that ends just below it, so the boss floor
			// gets its own ID instead of a roll.
			monsterID = 10;
		} else if (150 > stairNumber) {
			// Floors 101..149: 12 values; 0..2 give 8, 3..6 give 9, 7..8 give 11, 9..10 give 12,
			// and 11 gives 13 (1 in 12).
			int randNum = (int) (Math.random() * 12);
			if (randNum <= 2) {
				monsterID = 8;
			} else if (randNum <= 6) {
				monsterID = 9;
			} else if (randNum <= 8) {
				monsterID = 11;
			} else if (randNum <= 10) {
				monsterID = 12;
			} else {
				monsterID = 13;
			}
		} else if (200 > stairNumber) {
			// Floors 150..199: 22 values; five IDs get 4 or 5 values each, and 21 alone gives 16.
			int randNum = (int) (Math.random() * 22);
			if (randNum <= 4) {
				monsterID = 11;
			} else if (randNum <= 8) {
				monsterID = 12;
			} else if (randNum <= 12) {
				monsterID = 13;
			} else if (randNum <= 16) {
				monsterID = 15;
			} else if (randNum <= 20) {
				monsterID = 14;
			} else {
				monsterID = 16;
			}
		} else if (250 > stairNumber) {
			// Floors 200..249: 21 values; 5..10 give 15, the widest share at 6 in 21.
			int randNum = (int) (Math.random() * 21);
			if (randNum <= 4) {
				monsterID = 13;
			} else if (randNum <= 10) {
				monsterID = 15;
			} else if (randNum <= 14) {
				monsterID = 14;
			} else if (randNum <= 18) {
				monsterID = 16;
			} else {
				monsterID = 17;
			}
		} else if (300 > stairNumber) {
			// Floors 250..299: 21 values; 17..18 give 18 and 19..20 give 19.
			int randNum = (int) (Math.random() * 21);
			if (randNum <= 4) {
				monsterID = 15;
			} else if (randNum <= 8) {
				monsterID = 14;
			} else if (randNum <= 12) {
				monsterID = 16;
			} else if (randNum <= 16) {
				monsterID = 17;
			} else if (randNum <= 18) {
				monsterID = 18;
			} else {
				monsterID = 19;
			}
		} else if (300 == stairNumber) {
			monsterID = 20;
		} else if (350 > stairNumber) {
			// Floors 301..349: 24 values; 9..13 give 18, and the three newest IDs 21 to 23 get 2
			// values each.
			int randNum = (int) (Math.random() * 24);
			if (randNum <= 2) {
				monsterID = 14;
			} else if (randNum <= 5) {
				monsterID = 16;
			} else if (randNum <= 8) {
				monsterID = 17;
			} else if (randNum <= 13) {
				monsterID = 18;
			} else if (randNum <= 17) {
				monsterID = 19;
			} else if (randNum <= 19) {
				monsterID = 21;
			} else if (randNum <= 21) {
				monsterID = 22;
			} else {
				monsterID = 23;
			}
		} else if (400 > stairNumber) {
			// Floors 350..399: 24 values; 19..21 give 25 and 22..23 give 24.
			int randNum = (int) (Math.random() * 24);
			if (randNum <= 4) {
				monsterID = 18;
			} else if (randNum <= 8) {
				monsterID = 19;
			} else if (randNum <= 12) {
				monsterID = 21;
			} else if (randNum <= 16) {
				monsterID = 22;
			} else if (randNum <= 18) {
				monsterID = 23;
			} else if (randNum <= 21) {
				monsterID = 25;
			} else {
				monsterID = 24;
			}
		} else if (450 > stairNumber) {
			// Floors 400..449: 26 values; the last cuts use < instead of <=, so 17..19 give 24,
			// 20..22 give 26, and 23..25 give 27.
			int randNum = (int) (Math.random() * 26);
			if (randNum <= 4) {
				monsterID = 21;
			} else if (randNum <= 8) {
				monsterID = 22;
			} else if (randNum <= 12) {
				monsterID = 23;
			} else if (randNum <= 16) {
				monsterID = 25;
			} else if (randNum < 20) {
				monsterID = 24;
			} else if (randNum < 23) {
				monsterID = 26;
			} else {
				monsterID = 27;
			}
		} else if (500 > stairNumber) {
			// Floors 450..499: 26 values over eight IDs; 24..25 give 31.
			int randNum = (int) (Math.random() * 26);
			if (randNum <= 3) {
				monsterID = 25;
			} else if (randNum <= 6) {
				monsterID = 24;
			} else if (randNum <= 9) {
				monsterID = 26;
			} else if (randNum <= 12) {
				monsterID = 27;
			} else if (randNum <= 16) {
				monsterID = 28;
			} else if (randNum <= 20) {
				monsterID = 29;
			} else if (randNum <= 23) {
				monsterID = 30;
			} else {
				monsterID = 31;
			}
		} else if (500 == stairNumber) {
			// Floor 500 boss.
			monsterID = 32;
		} else if (550 > stairNumber) {
			// Floors 501..549: 28 values; 17..20 give 33, 21..24 give 34, and 25..27 give 35.
			int randNum = (int) (Math.random() * 28);
			if (randNum <= 4) {
				monsterID = 28;
			} else if (randNum <= 8) {
				monsterID = 29;
			} else if (randNum <= 12) {
				monsterID = 30;
			} else if (randNum <= 16) {
				monsterID = 31;
			} else if (randNum <= 16) {
				monsterID = 31;
			} else if (randNum <= 20) {
				monsterID = 33;
			} else if (randNum <= 24) {
				monsterID = 34;
			} else {
				monsterID = 35;
			}
		} else if (600 > stairNumber) {
			// Floors 550..599: 29 values; 5..12 give 31 (8 in 29), and 27..28 give 37.
			int randNum = (int) (Math.random() * 29);
			if (randNum <= 4) {
				monsterID = 30;
			} else if (randNum <= 12) {
				monsterID = 31;
			} else if (randNum <= 16) {
				monsterID = 33;
			} else if (randNum <= 20) {
				monsterID = 34;
			} else if (randNum <= 23) {
				monsterID = 35;
			} else if (randNum <= 26) {
				monsterID = 36;
			} else {
				monsterID = 37;
			}
		} else if (666 > stairNumber) {
			// Floors 600..665: 22 values; 21 alone gives 39.
			int randNum = (int) (Math.random() * 22);
			if (randNum <= 4) {
				monsterID = 33;
			} else if (randNum <= 8) {
				monsterID = 34;
			} else if (randNum <= 12) {
				monsterID = 35;
			} else if (randNum <= 15) {
				monsterID = 36;
			} else if (randNum <= 18) {
				monsterID = 37;
			} else if (randNum <= 20) {
				monsterID = 38;
			} else {
				monsterID = 39;
			}
		} else if (666 == stairNumber) {
			monsterID = 40;
		} else if (700 > stairNumber) {
			// Floors 667..699: 26 values; 25 alone gives 43.
			int randNum = (int) (Math.random() * 26);
			if (randNum <= 4) {
				monsterID = 35;
			} else if (randNum <= 8) {
				monsterID = 36;
			} else if (randNum <= 12) {
				monsterID = 37;
			} else if (randNum <= 16) {
				monsterID = 38;
			} else if (randNum <= 20) {
				monsterID = 39;
			} else if (randNum <= 22) {
				monsterID = 41;
			} else if (randNum <= 24) {
				monsterID = 42;
			} else {
				monsterID = 43;
			}
		} else if (700 == stairNumber) {
			monsterID = 44;
		} else if (1000 > stairNumber) {
			// Floors 701..999: 98 values; 0..10 give 35 (11 in 98), most later IDs get 4 values
			// each, and 96..97 give 53.
			int randNum = (int) (Math.random() * 98);
			if (randNum <= 10) {
				monsterID = 35;
			} else if (randNum <= 18) {
				monsterID = 36;
			} else if (randNum <= 26) {
				monsterID = 37;
			} else if (randNum <= 34) {
				monsterID = 38;
			} else if (randNum <= 42) {
				monsterID = 39;
			} else if (randNum <= 48) {
				monsterID = 41;
			} else if (randNum <= 54) {
				monsterID = 42;
			} else if (randNum <= 59) {
				monsterID = 43;
			} else if (randNum <= 63) {
				monsterID = 54;
			} else if (randNum <= 67) {
				monsterID = 45;
			} else if (randNum <= 71) {
				monsterID = 46;
			} else if (randNum <= 75) {
				monsterID = 47;
			} else if (randNum <= 79) {
				monsterID = 48;
			} else if (randNum <= 83) {
				monsterID = 49;
			} else if (randNum <= 87) {
				monsterID = 50;
			} else if (randNum <= 91) {
				monsterID = 51;
			} else if (randNum <= 95) {
				monsterID = 52;
			} else {
				monsterID = 53;
			}
		} else if (1000 == stairNumber) {
			monsterID = 55;
		} else if (1200 > stairNumber) {
			// Floors 1001..1199: 101 values; 0..8 give 39, 9..40 are split 8 each among four IDs,
			// and 97..98 and 99..100 give 61 and 62.
			int randNum = (int) (Math.random() * 101);
			if (randNum <= 8) {
				monsterID = 39;
			} else if (randNum <= 16) {
				monsterID = 41;
			} else if (randNum <= 24) {
				monsterID = 42;
			} else if (randNum <= 32) {
				monsterID = 43;
			} else if (randNum <= 40) {
				monsterID = 54;
			} else if (randNum <= 44) {
				monsterID = 45;
			} else if (randNum <= 48) {
				monsterID = 46;
			} else if (randNum <= 52) {
				monsterID = 47;
			} else if (randNum <= 56) {
				monsterID = 48;
			} else if (randNum <= 60) {
				monsterID = 49;
			} else if (randNum <= 64) {
				monsterID = 50;
			} else if (randNum <= 68) {
				monsterID = 51;
			} else if (randNum <= 72) {
				monsterID = 52;
			} else if (randNum <= 76) {
				monsterID = 53;
			} else if (randNum <= 80) {
				monsterID = 56;
			} else if (randNum <= 84) {
				monsterID = 57;
			} else if (randNum <= 88) {
				monsterID = 58;
			} else if (randNum <= 92) {
				monsterID = 59;
			} else if (randNum <= 96) {
				monsterID = 60;
			} else if (randNum <= 98) {
				monsterID = 61;
			} else {
				monsterID = 62;
			}
		} else if (1200 == stairNumber) {
			monsterID = 63;
		} else if (1500 > stairNumber) {
			// Floors 1201..1499: 85 values; 0..4 give 54, then 4 each up to 81..84, which give 67.
			int randNum = (int) (Math.random() * 85);
			if (randNum <= 4) {
				monsterID = 54;
			} else if (randNum <= 8) {
				monsterID = 45;
			} else if (randNum <= 12) {
				monsterID = 46;
			} else if (randNum <= 16) {
				monsterID = 47;
			} else if (randNum <= 20) {
				monsterID = 48;
			} else if (randNum <= 24) {
				monsterID = 49;
			} else if (randNum <= 28) {
				monsterID = 50;
			} else if (randNum <= 32) {
				monsterID = 51;
			} else if (randNum <= 36) {
				monsterID = 52;
			} else if (randNum <= 40) {
				monsterID = 53;
			} else if (randNum <= 44) {
				monsterID = 56;
			} else if (randNum <= 48) {
				monsterID = 57;
			} else if (randNum <= 52) {
				monsterID = 58;
			} else if (randNum <= 56) {
				monsterID = 59;
			} else if (randNum <= 60) {
				monsterID = 60;
			} else if (randNum <= 64) {
				monsterID = 61;
			} else if (randNum <= 68) {
				monsterID = 62;
			} else if (randNum <= 72) {
				monsterID = 64;
			} else if (randNum <= 76) {
				monsterID = 65;
			} else if (randNum <= 80) {
				monsterID = 66;
			} else {
				monsterID = 67;
			}
		} else if (1600 > stairNumber) {
			// Floors 1500..1599: 65 values; 0..4 give 52, and 61..64 give 70.
			int randNum = (int) (Math.random() * 65);
			if (randNum <= 4) {
				monsterID = 52;
			} else if (randNum <= 8) {
				monsterID = 53;
			} else if (randNum <= 12) {
				monsterID = 56;
			} else if (randNum <= 16) {
				monsterID = 57;
			} else if (randNum <= 20) {
				monsterID = 58;
			} else if (randNum <= 24) {
				monsterID = 59;
			} else if (randNum <= 28) {
				monsterID = 60;
			} else if (randNum <= 32) {
				monsterID = 61;
			} else if (randNum <= 36) {
				monsterID = 62;
			} else if (randNum <= 40) {
				monsterID = 64;
			} else if (randNum <= 44) {
				monsterID = 65;
			} else if (randNum <= 48) {
				monsterID = 66;
			} else if (randNum <= 52) {
				monsterID = 67;
			} else if (randNum <= 56) {
				monsterID = 68;
			} else if (randNum <= 60) {
				monsterID = 69;
			} else {
				monsterID = 70;
			}
		} else if (1600 == stairNumber) {
			monsterID = 71;
		} else if (1800 > stairNumber) {
			// Floors 1601..1799: 59 values; 0..2 give 64, 3..4 give 65, then mostly 4 each, and
			// 53..55 and 56..58 give 79 and 80.
			int randNum = (int) (Math.random() * 59);
			if (randNum <= 2) {
				monsterID = 64;
			} else if (randNum <= 4) {
				monsterID = 65;
			} else if (randNum <= 8) {
				monsterID = 66;
			} else if (randNum <= 12) {
				monsterID = 67;
			} else if (randNum <= 16) {
				monsterID = 68;
			} else if (randNum <= 20) {
				monsterID = 69;
			} else if (randNum <= 24) {
				monsterID = 70;
			} else if (randNum <= 28) {
				monsterID = 72;
			} else if (randNum <= 32) {
				monsterID = 73;
			} else if (randNum <= 36) {
				monsterID = 74;
			} else if (randNum <= 40) {
				monsterID = 75;
			} else if (randNum <= 44) {
				monsterID = 76;
			} else if (randNum <= 48) {
				monsterID = 77;
			} else if (randNum <= 52) {
				monsterID = 78;
			} else if (randNum <= 55) {
				monsterID = 79;
			} else {
				monsterID = 80;
			}
		} else if ((2000 <= stairNumber) && (2000 >= stairNumber)) {
			// The range test above matches only floor 2000, which gets ID 90.
			if (2000 == stairNumber) {
				monsterID = 90;
			} else {
				monsterID = 1;
			}
		} else {
			// Floors 1800..1999 and every floor above 2000 roll here: 76 values, with 4 each for
			// the first twelve IDs and 3 each from 81 to 89.
			int randNum = (int) (Math.random() * 76);
			if (randNum <= 4) {
				monsterID = 68;
			} else if (randNum <= 8) {
				monsterID = 69;
			} else if (randNum <= 12) {
				monsterID = 70;
			} else if (randNum <= 16) {
				monsterID = 72;
			} else if (randNum <= 20) {
				monsterID = 73;
			} else if (randNum <= 24) {
				monsterID = 74;
			} else if (randNum <= 28) {
				monsterID = 75;
			} else if (randNum <= 32) {
				monsterID = 76;
			} else if (randNum <= 36) {
				monsterID = 77;
			} else if (randNum <= 40) {
				monsterID = 78;
			} else if (randNum <= 44) {
				monsterID = 79;
			} else if (randNum <= 48) {
				monsterID = 80;
			} else if (randNum <= 51) {
				monsterID = 81;
			} else if (randNum <= 54) {
				monsterID = 82;
			} else if (randNum <= 57) {
				monsterID = 83;
			} else if (randNum <= 60) {
				monsterID = 84;
			} else if (randNum <= 63) {
				monsterID = 85;
			} else if (randNum <= 66) {
				monsterID = 86;
			} else if (randNum <= 69) {
				monsterID = 87;
			} else if (randNum <= 72) {
				monsterID = 88;
			} else {
				monsterID = 89;
			}
		}
		// Always an ID from one of the branches; the starting 1 remains only for floors below 10.
		return monsterID;
	}

        // Picks an item for the given stair count by a random draw; the result goes to itemtype[0] and itemnumber[0].
        public void getItemNumber(int stair,int[] itemtype,int[] itemnumber)
        {
            // rand is redrawn in each band with its own multiplier, and each cut point is
            // inclusive. Example for floors below 10: rand 0..10; 0..2 give type 27 number 0 (3 in
            // 11), 3..7 type 1 number 0, 8..9 type 25 number 0, and 10 type 22 number 0.
            int rand;
            Log.d("getItemNumber","1");
            if(10>stair){
                Log.d("getItemNumber","2");
                rand = (int) (Math.random() * 11);
                if(rand<=2){
                    itemtype[0]=27;itemnumber[0]=0;
                }else if(rand<=7){
                    itemtype[0]=1;itemnumber[0]=0;
                }else if(rand<=9) {
                    itemtype[0]=25;itemnumber[0]=0;
                }else {
                    itemtype[0]=22;itemnumber[0]=0;
                }
            }else if(30>stair){
                // Floors 10..29: 21 values, ten outcomes; 5..8 give type 1 number 0 (4 in 21).
                rand = (int) (Math.random() * 21);
                if(rand<=2){
                    itemtype[0]=27;itemnumber[0]=0;
                }else if(rand<=4){
                    itemtype[0]=27;itemnumber[0]=1;
                }else if(rand<=8) {
                    itemtype[0]=1;itemnumber[0]=0;
                }else if(rand<=11) {
                    itemtype[0]=25;itemnumber[0]=0;
                }else if(rand<=13) {
                    itemtype[0]=22;itemnumber[0]=0;
                }else if(rand<=15) {
                    itemtype[0]=1;itemnumber[0]=1;
                }else if(rand<=17) {
                    itemtype[0]=25;itemnumber[0]=1;
                }else if(rand<=18) {
                    itemtype[0]=22;itemnumber[0]=1;
                }else if(rand<=19) {
                    itemtype[0]=27;itemnumber[0]=12;
                }else {
                    itemtype[0]=11;itemnumber[0]=0;
                }
            }else if(50>stair){
                // Floors 30..49 use the same table as the band above.
                rand = (int) (Math.random() * 21);
                if(rand<=2){
                    itemtype[0]=27;itemnumber[0]=0;
                }else if(rand<=4){
                    itemtype[0]=27;itemnumber[0]=1;
                }else if(rand<=8) {
                    itemtype[0]=1;itemnumber[0]=0;
                }else if(rand<=11) {
                    itemtype[0]=25;itemnumber[0]=0;
                }else if(rand<=13) {
                    itemtype[0]=22;itemnumber[0]=0;
                }else if(rand<=15) {
                    itemtype[0]=1;itemnumber[0]=1;
                }else if(rand<=17) {
                    itemtype[0]=25;itemnumber[0]=1;
                }else if(rand<=18) {
                    itemtype[0]=22;itemnumber[0]=1;
                }else if(rand<=19) {
                    itemtype[0]=27;itemnumber[0]=12;
                }else {
                    itemtype[0]=11;itemnumber[0]=0;
                }

            }else if(80>stair){
                // Floors 50..79: 40 values; 19..24 give type 1 number 1 (6 in 40), and 39 gives
                // type 11 number 1.
                rand = (int) (Math.random() * 40);
                if(rand<=4){
                    itemtype[0]=27;itemnumber[0]=0;
                }else if(rand<=6){
                    itemtype[0]=27;itemnumber[0]=2;
                }else if(rand<=8) {
                    itemtype[0]=27;itemnumber[0]=1;
                }else if(rand<=12) {
                    itemtype[0]=1;itemnumber[0]=0;
                }else if(rand<=14) {
                    itemtype[0]=25;itemnumber[0]=0;
                }else if(rand<=18) {
                    itemtype[0]=22;itemnumber[0]=0;
                }else if(rand<=24) {
                    itemtype[0]=1;itemnumber[0]=1;
                }else if(rand<=26) {
                    itemtype[0]=25;itemnumber[0]=1;
                }else if(rand<=28) {
                    itemtype[0]=22;itemnumber[0]=1;
                }else if(rand<=29) {
                    itemtype[0]=11;itemnumber[0]=0;
                }else if(rand<=31) {
                    itemtype[0]=1;itemnumber[0]=2;
                }else if(rand<=33) {
                    itemtype[0]=25;itemnumber[0]=2;
                }else if(rand<=35) {
                    itemtype[0]=25;itemnumber[0]=3;
                }else if(rand<=37) {
                    itemtype[0]=22;itemnumber[0]=2;
                }else if(rand<=38) {
                    itemtype[0]=27;itemnumber[0]=12;
                }else{
                    itemtype[0]=11;itemnumber[0]=1;
                }

            }else if(100>stair){
                // Floors 80..99: 40 values; 29..32 give type 25 number 2 (4 in 40).
                rand = (int) (Math.random() * 40);
                if(rand<=4){
                    itemtype[0]=27;itemnumber[0]=0;
                }else if(rand<=6){
                    itemtype[0]=27;itemnumber[0]=2;
                }else if(rand<=8) {
                    itemtype[0]=27;itemnumber[0]=1;
                }else if(rand<=10) {
                    itemtype[0]=1;itemnumber[0]=0;
                }else if(rand<=12) {
                    itemtype[0]=25;itemnumber[0]=0;
                }else if(rand<=14) {
                    itemtype[0]=22;itemnumber[0]=0;
                }else if(rand<=18) {
                    itemtype[0]=1;itemnumber[0]=1;
                }else if(rand<=20) {
                    itemtype[0]=25;itemnumber[0]=1;
                }else if(rand<=22) {
                    itemtype[0]=22;itemnumber[0]=1;
                }else if(rand<=25) {
                    itemtype[0]=11;itemnumber[0]=0;
                }else if(rand<=28) {
                    itemtype[0]=1;itemnumber[0]=2;
                }else if(rand<=32) {
                    itemtype[0]=25;itemnumber[0]=2;
                }else if(rand<=34) {
                    itemtype[0]=25;itemnumber[0]=3;
                }else if(rand<=35) {
                    itemtype[0]=22;itemnumber[0]=2;
                }else if(rand<=36) {
                    itemtype[0]=27;itemnumber[0]=12;
                }else {
                    itemtype[0]=11;itemnumber[0]=1;
                }

            }else if(150>stair){
                // Floors 100..149: 41 values; 30..34 give type 25 number 3 (5 in 41), and 37..38
                // add type 1 and type 25 number 4.
                rand = (int) (Math.random() * 41);
                if(rand<=3){
                    itemtype[0]=27;itemnumber[0]=0;
                }else if(rand<=5){
                    itemtype[0]=27;itemnumber[0]=2;
                }else if(rand<=8) {
                    itemtype[0]=27;itemnumber[0]=1;
                }else if(rand<=11) {
                    itemtype[0]=1;itemnumber[0]=0;
                }else if(rand<=12) {
                    itemtype[0]=25;itemnumber[0]=0;
                }else if(rand<=13) {
                    itemtype[0]=22;itemnumber[0]=0;
                }else if(rand<=15) {
                    itemtype[0]=1;itemnumber[0]=1;
                }else if(rand<=16) {
                    itemtype[0]=25;itemnumber[0]=1;
                }else if(rand<=18) {
                    itemtype[0]=22;itemnumber[0]=1;
                }else if(rand<=22) {
                    itemtype[0]=11;itemnumber[0]=0;
                }else if(rand<=26) {
                    itemtype[0]=1;itemnumber[0]=2;
                }else if(rand<=29) {
                    itemtype[0]=25;itemnumber[0]=2;
                }else if(rand<=34) {
                    itemtype[0]=25;itemnumber[0]=3;
                }else if(rand<=36) {
                    itemtype[0]=22;itemnumber[0]=2;
                }else if(rand<=37) {
                    itemtype[0]=1;itemnumber[0]=4;
                }else if(rand<=38) {
                    itemtype[0]=25;itemnumber[0]=4;
                }else if(rand<=39) {
                    itemtype[0]=27;itemnumber[0]=12;
                }else{
                    itemtype[0]=11;itemnumber[0]=1;
                }

            }else if(200>stair){
                // Floors 150..199: 50 values with 21 branches, so several entries get 1 or 2
                // values each.
                rand = (int) (Math.random() * 50);
                if(rand<=3){
                    itemtype[0]=27;itemnumber[0]=0;
                }else if(rand<=5){
                    itemtype[0]=27;itemnumber[0]=1;
                }else if(rand<=7) {
                    itemtype[0]=27;itemnumber[0]=2;
                }else if(rand<=9) {
                    itemtype[0]=27;itemnumber[0]=3;
                }else if(rand<=11) {
                    itemtype[0]=1;itemnumber[0]=1;
                }else if(rand<=13) {
                    itemtype[0]=25;itemnumber[0]=1;
                }else if(rand<=15) {
                    itemtype[0]=22;itemnumber[0]=1;
                }else if(rand<=20) {
                    itemtype[0]=11;itemnumber[0]=0;
                }else if(rand<=22) {
                    itemtype[0]=1;itemnumber[0]=2;
                }else if(rand<=24) {
                    itemtype[0]=25;itemnumber[0]=2;
                }else if(rand<=27) {
                    itemtype[0]=25;itemnumber[0]=3;
                }else if(rand<=29) {
                    itemtype[0]=22;itemnumber[0]=2;
                }else if(rand<=32) {
                    itemtype[0]=1;itemnumber[0]=4;
                }else if(rand<=34) {
                    itemtype[0]=25;itemnumber[0]=4;
                }else if(rand<=37) {
                    itemtype[0]=1;itemnumber[0]=7;
                }else if(rand<=38) {
                    itemtype[0]=25;itemnumber[0]=4;
                }else if(rand<=39) {
                    itemtype[0]=22;itemnumber[0]=1;
                }else if(rand<=41) {
                    itemtype[0]=11;itemnumber[0]=4;
                }else if(rand<=42) {
                    itemtype[0]=25;itemnumber[0]=6;
                }else if(rand<=43) {
                    itemtype[0]=25;itemnumber[0]=7;
                }else if(rand<=44) {
                    itemtype[0]=22;itemnumber[0]=3;
                }else if(rand<=46) {
                    itemtype[0]=27;itemnumber[0]=12;
                }else{
                    itemtype[0]=1;itemnumber[0]=4;
                }

            }else if(250>stair){
                // Floors 200..249: 49 values; type 27 number 4 first appears at 10.
                rand = (int) (Math.random() * 49);
                if(rand<=3){
                    itemtype[0]=27;itemnumber[0]=0;
                }else if(rand<=5){
                    itemtype[0]=27;itemnumber[0]=1;
                }else if(rand<=7) {
                    itemtype[0]=27;itemnumber[0]=2;
                }else if(rand<=9) {
                    itemtype[0]=27;itemnumber[0]=3;
                }else if(rand<=10) {
                    itemtype[0]=27;itemnumber[0]=4;
                }else if(rand<=11) {
                    itemtype[0]=25;itemnumber[0]=1;
                }else if(rand<=13) {
                    itemtype[0]=22;itemnumber[0]=1;
                }else if(rand<=15) {
                    itemtype[0]=11;itemnumber[0]=0;
                }else if(rand<=17) {
                    itemtype[0]=1;itemnumber[0]=2;
                }else if(rand<=20) {
                    itemtype[0]=25;itemnumber[0]=2;
                }else if(rand<=22) {
                    itemtype[0]=25;itemnumber[0]=3;
                }else if(rand<=24) {
                    itemtype[0]=22;itemnumber[0]=2;
                }else if(rand<=25) {
                    itemtype[0]=1;itemnumber[0]=4;
                }else if(rand<=28) {
                    itemtype[0]=25;itemnumber[0]=4;
                }else if(rand<=30) {
                    itemtype[0]=1;itemnumber[0]=7;
                }else if(rand<=33) {
                    itemtype[0]=25;itemnumber[0]=4;
                }else if(rand<=34) {
                    itemtype[0]=22;itemnumber[0]=1;
                }else if(rand<=37) {
                    itemtype[0]=11;itemnumber[0]=4;
                }else if(rand<=40) {
                    itemtype[0]=25;itemnumber[0]=6;
                }else if(rand<=41) {
                    itemtype[0]=25;itemnumber[0]=7;
                }else if(rand<=42) {
                    itemtype[0]=22;itemnumber[0]=3;
                }else if(rand<=43) {
                    itemtype[0]=1;itemnumber[0]=9;
                }else if(rand<=44) {
                    itemtype[0]=25;itemnumber[0]=8;
                }else if(rand<=45) {
                    itemtype[0]=22;itemnumber[0]=4;
                }else if(rand<=46) {
                    itemtype[0]=11;itemnumber[0]=5;
                }else if(rand<=47) {
                    itemtype[0]=27;itemnumber[0]=12;
                }else{
                    itemtype[0]=11;itemnumber[0]=6;
                }

            }else if(300>stair){
                // Floors 250..299: 55 values; 54 gives type 25 number 10.
                rand = (int) (Math.random() * 55);
                if(rand<=2){
                    itemtype[0]=27;itemnumber[0]=0;
                }else if(rand<=4){
                    itemtype[0]=27;itemnumber[0]=1;
                }else if(rand<=6) {
                    itemtype[0]=27;itemnumber[0]=2;
                }else if(rand<=8) {
                    itemtype[0]=27;itemnumber[0]=3;
                }else if(rand<=10) {
                    itemtype[0]=27;itemnumber[0]=4;
                }else if(rand<=11) {
                    itemtype[0]=25;itemnumber[0]=1;
                }else if(rand<=12) {
                    itemtype[0]=22;itemnumber[0]=1;
                }else if(rand<=13) {
                    itemtype[0]=11;itemnumber[0]=0;
                }else if(rand<=15) {
                    itemtype[0]=1;itemnumber[0]=2;
                }else if(rand<=16) {
                    itemtype[0]=25;itemnumber[0]=2;
                }else if(rand<=18) {
                    itemtype[0]=25;itemnumber[0]=3;
                }else if(rand<=20) {
                    itemtype[0]=22;itemnumber[0]=2;
                }else if(rand<=22) {
                    itemtype[0]=1;itemnumber[0]=4;
                }else if(rand<=24) {
                    itemtype[0]=25;itemnumber[0]=4;
                }else if(rand<=26) {
                    itemtype[0]=1;itemnumber[0]=7;
                }else if(rand<=29) {
                    itemtype[0]=25;itemnumber[0]=4;
                }else if(rand<=32) {
                    itemtype[0]=22;itemnumber[0]=1;
                }else if(rand<=33) {
                    itemtype[0]=11;itemnumber[0]=4;
                }else if(rand<=35) {
                    itemtype[0]=25;itemnumber[0]=6;
                }else if(rand<=37) {
                    itemtype[0]=25;itemnumber[0]=7;
                }else if(rand<=38) {
                    itemtype[0]=22;itemnumber[0]=3;
                }else if(rand<=40) {
                    itemtype[0]=1;itemnumber[0]=9;
                }else if(rand<=42) {
                    itemtype[0]=25;itemnumber[0]=8;
                }else if(rand<=44) {
                    itemtype[0]=22;itemnumber[0]=4;
                }else if(rand<=46) {
                    itemtype[0]=11;itemnumber[0]=5;
                }else if(rand<=48) {
                    itemtype[0]=11;itemnumber[0]=6;
                }else if(rand<=49) {
                    itemtype[0]=1;itemnumber[0]=10;
                }else if(rand<=50) {
                    itemtype[0]=25;itemnumber[0]=9;
                }else if(rand<=51) {
                    itemtype[0]=22;itemnumber[0]=5;
                }else if(rand<=52) {
                    itemtype[0]=11;itemnumber[0]=6;
                }else if(rand<=53) {
                    itemtype[0]=27;itemnumber[0]=12;
                }else{
                    itemtype[0]=25;itemnumber[0]=10;
                }

            }else if(350>stair){
                // Floors 300..349: 57 values; type 27 number 5 first appears at 11.
                rand = (int) (Math.random() * 57);
                if(rand<=2){
                    itemtype[0]=27;itemnumber[0]=0;
                }else if(rand<=4){
                    itemtype[0]=27;itemnumber[0]=1;
                }else if(rand<=6) {
                    itemtype[0]=27;itemnumber[0]=2;
                }else if(rand<=8) {
                    itemtype[0]=27;itemnumber[0]=3;
                }else if(rand<=10) {
                    itemtype[0]=27;itemnumber[0]=4;
                }else if(rand<=11) {
                    itemtype[0]=27;itemnumber[0]=5;
                }else if(rand<=12) {
                    itemtype[0]=25;itemnumber[0]=2;
                }else if(rand<=13) {
                    itemtype[0]=25;itemnumber[0]=3;
                }else if(rand<=14) {
                    itemtype[0]=22;itemnumber[0]=2;
                }else if(rand<=15) {
                    itemtype[0]=1;itemnumber[0]=4;
                }else if(rand<=18) {
                    itemtype[0]=25;itemnumber[0]=4;
                }else if(rand<=20) {
                    itemtype[0]=1;itemnumber[0]=7;
                }else if(rand<=22) {
                    itemtype[0]=25;itemnumber[0]=4;
                }else if(rand<=24) {
                    itemtype[0]=22;itemnumber[0]=1;
                }else if(rand<=26) {
                    itemtype[0]=11;itemnumber[0]=4;
                }else if(rand<=28) {
                    itemtype[0]=25;itemnumber[0]=6;
                }else if(rand<=30) {
                    itemtype[0]=25;itemnumber[0]=7;
                }else if(rand<=32) {
                    itemtype[0]=22;itemnumber[0]=3;
                }else if(rand<=34) {
                    itemtype[0]=1;itemnumber[0]=9;
                }else if(rand<=36) {
                    itemtype[0]=25;itemnumber[0]=8;
                }else if(rand<=38) {
                    itemtype[0]=22;itemnumber[0]=4;
                }else if(rand<=40) {
                    itemtype[0]=11;itemnumber[0]=5;
                }else if(rand<=42) {
                    itemtype[0]=11;itemnumber[0]=6;
                }else if(rand<=44) {
                    itemtype[0]=1;itemnumber[0]=10;
                }else if(rand<=46) {
                    itemtype[0]=25;itemnumber[0]=9;
                }else if(rand<=48) {
                    itemtype[0]=22;itemnumber[0]=5;
                }else if(rand<=50) {
                    itemtype[0]=11;itemnumber[0]=6;
                }else if(rand<=51) {
                    itemtype[0]=25;itemnumber[0]=10;
                }else if(rand<=52) {
                    itemtype[0]=1;itemnumber[0]=14;
                }else if(rand<=53) {
                    itemtype[0]=25;itemnumber[0]=11;
                }else if(rand<=54) {
                    itemtype[0]=11;itemnumber[0]=8;
                }else if(rand<=55) {
                    itemtype[0]=27;itemnumber[0]=12;
                }else{
                    itemtype[0]=25;itemnumber[0]=12;
                }

            }else if(400>stair){
                // Floors 350..399: 61 values; 56..57 add type 11 number 10 and type 25 number 13.
                rand = (int) (Math.random() * 61);
                if(rand<=3){
                    itemtype[0]=27;itemnumber[0]=0;
                }else if(rand<=5){
                    itemtype[0]=27;itemnumber[0]=1;
                }else if(rand<=7) {
                    itemtype[0]=27;itemnumber[0]=2;
                }else if(rand<=9) {
                    itemtype[0]=27;itemnumber[0]=3;
                }else if(rand<=10) {
                    itemtype[0]=27;itemnumber[0]=4;
                }else if(rand<=11) {
                    itemtype[0]=27;itemnumber[0]=5;
                }else if(rand<=12) {
                    itemtype[0]=25;itemnumber[0]=2;
                }else if(rand<=13) {
                    itemtype[0]=25;itemnumber[0]=3;
                }else if(rand<=14) {
                    itemtype[0]=22;itemnumber[0]=2;
                }else if(rand<=15) {
                    itemtype[0]=1;itemnumber[0]=4;
                }else if(rand<=18) {
                    itemtype[0]=25;itemnumber[0]=4;
                }else if(rand<=20) {
                    itemtype[0]=1;itemnumber[0]=7;
                }else if(rand<=22) {
                    itemtype[0]=25;itemnumber[0]=4;
                }else if(rand<=24) {
                    itemtype[0]=22;itemnumber[0]=1;
                }else if(rand<=26) {
                    itemtype[0]=11;itemnumber[0]=4;
                }else if(rand<=28) {
                    itemtype[0]=25;itemnumber[0]=6;
                }else if(rand<=30) {
                    itemtype[0]=25;itemnumber[0]=7;
                }else if(rand<=32) {
                    itemtype[0]=22;itemnumber[0]=3;
                }else if(rand<=34) {
                    itemtype[0]=1;itemnumber[0]=9;
                }else if(rand<=36) {
                    itemtype[0]=25;itemnumber[0]=8;
                }else if(rand<=38) {
                    itemtype[0]=22;itemnumber[0]=4;
                }else if(rand<=40) {
                    itemtype[0]=11;itemnumber[0]=5;
                }else if(rand<=42) {
                    itemtype[0]=11;itemnumber[0]=6;
                }else if(rand<=44) {
                    itemtype[0]=1;itemnumber[0]=10;
                }else if(rand<=46) {
                    itemtype[0]=25;itemnumber[0]=9;
                }else if(rand<=48) {
                    itemtype[0]=22;itemnumber[0]=5;
                }else if(rand<=50) {
                    itemtype[0]=11;itemnumber[0]=6;
                }else if(rand<=51) {
                    itemtype[0]=25;itemnumber[0]=10;
                }else if(rand<=52) {
                    itemtype[0]=1;itemnumber[0]=14;
                }else if(rand<=53) {
                    itemtype[0]=25;itemnumber[0]=11;
                }else if(rand<=54) {
                    itemtype[0]=11;itemnumber[0]=8;
                }else if(rand<=55) {
                    itemtype[0]=25;itemnumber[0]=12;
                }else if(rand<=56) {
                    itemtype[0]=11;itemnumber[0]=10;
                }else if(rand<=57) {
                    itemtype[0]=25;itemnumber[0]=13;
                }else if(rand<=58) {
                    itemtype[0]=27;itemnumber[0]=12;
                }else{
                    itemtype[0]=11;itemnumber[0]=8;
                }

            }else if(450>stair){
                // Floors 400..449: 64 values; 59..61 add type 1 number 16, type 25 number 14 and
                // type 11 number 10.
                rand = (int) (Math.random() * 64);
                if(rand<=3){
                    itemtype[0]=27;itemnumber[0]=0;
                }else if(rand<=5){
                    itemtype[0]=27;itemnumber[0]=1;
                }else if(rand<=7) {
                    itemtype[0]=27;itemnumber[0]=2;
                }else if(rand<=9) {
                    itemtype[0]=27;itemnumber[0]=3;
                }else if(rand<=10) {
                    itemtype[0]=27;itemnumber[0]=4;
                }else if(rand<=11) {
                    itemtype[0]=27;itemnumber[0]=5;
                }else if(rand<=12) {
                    itemtype[0]=25;itemnumber[0]=2;
                }else if(rand<=13) {
                    itemtype[0]=25;itemnumber[0]=3;
                }else if(rand<=14) {
                    itemtype[0]=22;itemnumber[0]=2;
                }else if(rand<=15) {
                    itemtype[0]=1;itemnumber[0]=4;
                }else if(rand<=18) {
                    itemtype[0]=25;itemnumber[0]=4;
                }else if(rand<=20) {
                    itemtype[0]=1;itemnumber[0]=7;
                }else if(rand<=22) {
                    itemtype[0]=25;itemnumber[0]=4;
                }else if(rand<=24) {
                    itemtype[0]=22;itemnumber[0]=1;
                }else if(rand<=26) {
                    itemtype[0]=11;itemnumber[0]=4;
                }else if(rand<=28) {
                    itemtype[0]=25;itemnumber[0]=6;
                }else if(rand<=30) {
                    itemtype[0]=25;itemnumber[0]=7;
                }else if(rand<=32) {
                    itemtype[0]=22;itemnumber[0]=3;
                }else if(rand<=34) {
                    itemtype[0]=1;itemnumber[0]=9;
                }else if(rand<=36) {
                    itemtype[0]=25;itemnumber[0]=8;
                }else if(rand<=38) {
                    itemtype[0]=22;itemnumber[0]=4;
                }else if(rand<=40) {
                    itemtype[0]=11;itemnumber[0]=5;
                }else if(rand<=42) {
                    itemtype[0]=11;itemnumber[0]=6;
                }else if(rand<=44) {
                    itemtype[0]=1;itemnumber[0]=10;
                }else if(rand<=46) {
                    itemtype[0]=25;itemnumber[0]=9;
                }else if(rand<=48) {
                    itemtype[0]=22;itemnumber[0]=5;
                }else if(rand<=50) {
                    itemtype[0]=11;itemnumber[0]=6;
                }else if(rand<=51) {
                    itemtype[0]=25;itemnumber[0]=10;
                }else if(rand<=52) {
                    itemtype[0]=1;itemnumber[0]=14;
                }else if(rand<=53) {
                    itemtype[0]=25;itemnumber[0]=11;
                }else if(rand<=54) {
                    itemtype[0]=11;itemnumber[0]=8;
                }else if(rand<=55) {
                    itemtype[0]=25;itemnumber[0]=12;
                }else if(rand<=56) {
                    itemtype[0]=11;itemnumber[0]=10;
                }else if(rand<=57) {
                    itemtype[0]=25;itemnumber[0]=13;
                }else if(rand<=58) {
                    itemtype[0]=11;itemnumber[0]=8;
                }else if(rand<=59) {
                    itemtype[0]=1;itemnumber[0]=16;
                }else if(rand<=60) {
                    itemtype[0]=25;itemnumber[0]=14;
                }else if(rand<=61) {
                    itemtype[0]=11;itemnumber[0]=10;
                }else if(rand<=62) {
                    itemtype[0]=27;itemnumber[0]=12;
                }else{
                    itemtype[0]=11;itemnumber[0]=8;
                }

            }else if(500>stair){
                // Floors 450..499: 65 values; 63..64 lead to a second roll for rarer entries.
                rand = (int) (Math.random() * 65);
                if(rand<=3){
                    itemtype[0]=27;itemnumber[0]=0;
                }else if(rand<=5){
                    itemtype[0]=27;itemnumber[0]=1;
                }else if(rand<=7) {
                    itemtype[0]=27;itemnumber[0]=2;
                }else if(rand<=9) {
                    itemtype[0]=27;itemnumber[0]=3;
                }else if(rand<=10) {
                    itemtype[0]=27;itemnumber[0]=4;
                }else if(rand<=11) {
                    itemtype[0]=27;itemnumber[0]=5;
                }else if(rand<=12) {
                    itemtype[0]=25;itemnumber[0]=2;
                }else if(rand<=13) {
                    itemtype[0]=25;itemnumber[0]=3;
                }else if(rand<=14) {
                    itemtype[0]=22;itemnumber[0]=2;
                }else if(rand<=15) {
                    itemtype[0]=1;itemnumber[0]=4;
                }else if(rand<=18) {
                    itemtype[0]=25;itemnumber[0]=4;
                }else if(rand<=20) {
                    itemtype[0]=1;itemnumber[0]=7;
                }else if(rand<=22) {
                    itemtype[0]=25;itemnumber[0]=4;
                }else if(rand<=24) {
                    itemtype[0]=22;itemnumber[0]=1;
                }else if(rand<=26) {
                    itemtype[0]=11;itemnumber[0]=4;
                }else if(rand<=28) {
                    itemtype[0]=25;itemnumber[0]=6;
                }else if(rand<=30) {
                    itemtype[0]=25;itemnumber[0]=7;
                }else if(rand<=32) {
                    itemtype[0]=22;itemnumber[0]=3;
                }else if(rand<=34) {
                    itemtype[0]=1;itemnumber[0]=9;
                }else if(rand<=36) {
                    itemtype[0]=25;itemnumber[0]=8;
                }else if(rand<=38) {
                    itemtype[0]=22;itemnumber[0]=4;
                }else if(rand<=40) {
                    itemtype[0]=11;itemnumber[0]=5;
                }else if(rand<=42) {
                    itemtype[0]=11;itemnumber[0]=6;
                }else if(rand<=44) {
                    itemtype[0]=1;itemnumber[0]=10;
                }else if(rand<=46) {
                    itemtype[0]=25;itemnumber[0]=9;
                }else if(rand<=48) {
                    itemtype[0]=22;itemnumber[0]=5;
                }else if(rand<=50) {
                    itemtype[0]=11;itemnumber[0]=6;
                }else if(rand<=51) {
                    itemtype[0]=25;itemnumber[0]=10;
                }else if(rand<=52) {
                    itemtype[0]=1;itemnumber[0]=14;
                }else if(rand<=53) {
                    itemtype[0]=25;itemnumber[0]=11;
                }else if(rand<=54) {
                    itemtype[0]=11;itemnumber[0]=8;
                }else if(rand<=55) {
                    itemtype[0]=25;itemnumber[0]=12;
                }else if(rand<=56) {
                    itemtype[0]=11;itemnumber[0]=10;
                }else if(rand<=57) {
                    itemtype[0]=25;itemnumber[0]=13;
                }else if(rand<=58) {
                    itemtype[0]=11;itemnumber[0]=8;
                }else if(rand<=59) {
                    itemtype[0]=1;itemnumber[0]=16;
                }else if(rand<=60) {
                    itemtype[0]=25;itemnumber[0]=14;
                }else if(rand<=61) {
                    itemtype[0]=11;itemnumber[0]=10;
                }else if(rand<=62) {
                    itemtype[0]=27;itemnumber[0]=12;
                }else{
                    // Second roll 0..99: 0..15 give type 1 number 17, 16..30 give type 1 number
                    // 20, and so on; the last 14 values, 86..99, roll once more between type 27
                    // numbers 6 and 7.
                    rand = (int) (Math.random() * 100);
                    if(rand<=15){
                        itemtype[0]=1;itemnumber[0]=17;
                    }else if(rand<=30){
                        itemtype[0]=1;itemnumber[0]=20;
                    }else if(rand<=35) {
                        itemtype[0]=1;itemnumber[0]=21;
                    }else if(rand<=50) {
                        itemtype[0]=11;itemnumber[0]=11;
                    }else if(rand<=60) {
                        itemtype[0]=11;itemnumber[0]=12;
                    }else if(rand<=65) {
                        itemtype[0]=11;itemnumber[0]=13;
                    }else if(rand<=80) {
                        itemtype[0]=25;itemnumber[0]=16;
                    }else if(rand<=85) {
                        itemtype[0]=25;itemnumber[0]=16;
                    }else{
                        rand = (int) (Math.random() * 2);
                        if(rand==0){
                            itemtype[0]=27;itemnumber[0]=6;
                        }else{
                            itemtype[0]=27;itemnumber[0]=7;
                        }
                    }
                }
            }else if(1000>stair){
                // Floors 500..999: 66 values; 64..65 lead to a second roll.
                rand = (int) (Math.random() * 66);
                if(rand<=2){
                    itemtype[0]=27;itemnumber[0]=0;
                }else if(rand<=3){
                    itemtype[0]=27;itemnumber[0]=1;
                }else if(rand<=7) {
                    itemtype[0]=27;itemnumber[0]=2;
                }else if(rand<=11) {
                    itemtype[0]=27;itemnumber[0]=3;
                }else if(rand<=13) {
                    itemtype[0]=27;itemnumber[0]=4;
                }else if(rand<=15) {
                    itemtype[0]=27;itemnumber[0]=5;
                }else if(rand<=18) {
                    itemtype[0]=25;itemnumber[0]=4;
                }else if(rand<=20) {
                    itemtype[0]=1;itemnumber[0]=7;
                }else if(rand<=22) {
                    itemtype[0]=25;itemnumber[0]=4;
                }else if(rand<=24) {
                    itemtype[0]=22;itemnumber[0]=1;
                }else if(rand<=26) {
                    itemtype[0]=11;itemnumber[0]=4;
                }else if(rand<=28) {
                    itemtype[0]=25;itemnumber[0]=6;
                }else if(rand<=30) {
                    itemtype[0]=25;itemnumber[0]=7;
                }else if(rand<=32) {
                    itemtype[0]=22;itemnumber[0]=3;
                }else if(rand<=34) {
                    itemtype[0]=1;itemnumber[0]=9;
                }else if(rand<=36) {
                    itemtype[0]=25;itemnumber[0]=8;
                }else if(rand<=38) {
                    itemtype[0]=22;itemnumber[0]=4;
                }else if(rand<=40) {
                    itemtype[0]=11;itemnumber[0]=5;
                }else if(rand<=42) {
                    itemtype[0]=11;itemnumber[0]=6;
                }else if(rand<=44) {
                    itemtype[0]=1;itemnumber[0]=10;
                }else if(rand<=46) {
                    itemtype[0]=25;itemnumber[0]=9;
                }else if(rand<=48) {
                    itemtype[0]=22;itemnumber[0]=5;
                }else if(rand<=50) {
                    itemtype[0]=11;itemnumber[0]=6;
                }else if(rand<=51) {
                    itemtype[0]=25;itemnumber[0]=10;
                }else if(rand<=52) {
                    itemtype[0]=1;itemnumber[0]=14;
                }else if(rand<=53) {
                    itemtype[0]=25;itemnumber[0]=11;
                }else if(rand<=54) {
                    itemtype[0]=11;itemnumber[0]=8;
                }else if(rand<=55) {
                    itemtype[0]=25;itemnumber[0]=12;
                }else if(rand<=56) {
                    itemtype[0]=11;itemnumber[0]=10;
                }else if(rand<=57) {
                    itemtype[0]=25;itemnumber[0]=13;
                }else if(rand<=58) {
                    itemtype[0]=11;itemnumber[0]=8;
                }else if(rand<=59) {
                    itemtype[0]=1;itemnumber[0]=16;
                }else if(rand<=60) {
                    itemtype[0]=25;itemnumber[0]=14;
                }else if(rand<=61) {
                    itemtype[0]=25;itemnumber[0]=15;
                }else if(rand<=62) {
                    itemtype[0]=11;itemnumber[0]=10;
                }else if(rand<=63) {
                    itemtype[0]=27;itemnumber[0]=12;
                }else{
                    // Same nested pattern as the band above, with more entries, and a four-way
                    // final pick for 86..99.
                    rand = (int) (Math.random() * 100);
                    if(rand<=15){
                        itemtype[0]=1;itemnumber[0]=17;
                    }else if(rand<=30){
                        itemtype[0]=1;itemnumber[0]=20;
                    }else if(rand<=35) {
                        itemtype[0]=1;itemnumber[0]=21;
                    }else if(rand<=50) {
                        itemtype[0]=11;itemnumber[0]=11;
                    }else if(rand<=60) {
                        itemtype[0]=11;itemnumber[0]=12;
                    }else if(rand<=65) {
                        itemtype[0]=11;itemnumber[0]=13;
                    }else if(rand<=67) {
                        itemtype[0]=11;itemnumber[0]=14;
                    }else if(rand<=68) {
                        itemtype[0]=11;itemnumber[0]=15;
                    }else if(rand<=72) {
                        itemtype[0]=25;itemnumber[0]=16;
                    }else if(rand<=77) {
                        itemtype[0]=25;itemnumber[0]=17;
                    }else if(rand<=81) {
                        itemtype[0]=25;itemnumber[0]=23;
                    }else if(rand<=84) {
                        itemtype[0]=22;itemnumber[0]=6;
                    }else if(rand<=85) {
                        itemtype[0]=22;itemnumber[0]=7;
                    }else{
                        rand = (int) (Math.random() * 4);
                        if(rand==0){
                            itemtype[0]=27;itemnumber[0]=6;
                        }else if(rand==1){
                            itemtype[0]=27;itemnumber[0]=7;
                        }else if(rand==2){
                            itemtype[0]=27;itemnumber[0]=8;
                        }else{
                            itemtype[0]=27;itemnumber[0]=9;
                        }
                    }
                }

            }else if(1500>stair){
                // Floors 1000..1499: 68 values; 64..67 lead to a second roll.
                rand = (int) (Math.random() * 68);
                if(rand<=2){
                    itemtype[0]=27;itemnumber[0]=0;
                }else if(rand<=3){
                    itemtype[0]=27;itemnumber[0]=1;
                }else if(rand<=7) {
                    itemtype[0]=27;itemnumber[0]=2;
                }else if(rand<=11) {
                    itemtype[0]=27;itemnumber[0]=3;
                }else if(rand<=13) {
                    itemtype[0]=27;itemnumber[0]=4;
                }else if(rand<=15) {
                    itemtype[0]=27;itemnumber[0]=5;
                }else if(rand<=22) {
                    itemtype[0]=1;itemnumber[0]=10;
                }else if(rand<=29) {
                    itemtype[0]=25;itemnumber[0]=9;
                }else if(rand<=36) {
                    itemtype[0]=22;itemnumber[0]=5;
                }else if(rand<=40) {
                    itemtype[0]=11;itemnumber[0]=6;
                }else if(rand<=44) {
                    itemtype[0]=25;itemnumber[0]=10;
                }else if(rand<=46) {
                    itemtype[0]=1;itemnumber[0]=14;
                }else if(rand<=50) {
                    itemtype[0]=25;itemnumber[0]=11;
                }else if(rand<=52) {
                    itemtype[0]=11;itemnumber[0]=8;
                }else if(rand<=54) {
                    itemtype[0]=25;itemnumber[0]=12;
                }else if(rand<=56) {
                    itemtype[0]=11;itemnumber[0]=10;
                }else if(rand<=57) {
                    itemtype[0]=25;itemnumber[0]=13;
                }else if(rand<=58) {
                    itemtype[0]=11;itemnumber[0]=8;
                }else if(rand<=59) {
                    itemtype[0]=1;itemnumber[0]=16;
                }else if(rand<=60) {
                    itemtype[0]=25;itemnumber[0]=14;
                }else if(rand<=61) {
                    itemtype[0]=25;itemnumber[0]=15;
                }else if(rand<=62) {
                    itemtype[0]=11;itemnumber[0]=10;
                }else if(rand<=63) {
                    itemtype[0]=27;itemnumber[0]=12;
                }else{
                    // This nested roll uses 135 values, so 86..134 (49 of 135) all reach the
                    // four-way type 27 pick at the end.
                    rand = (int) (Math.random() * 135);
                    if(rand<=10){
                        itemtype[0]=1;itemnumber[0]=21;
                    }else if(rand<=30){
                        itemtype[0]=1;itemnumber[0]=32;
                    }else if(rand<=43) {
                        itemtype[0]=1;itemnumber[0]=36;
                    }else if(rand<=50) {
                        itemtype[0]=11;itemnumber[0]=11;
                    }else if(rand<=60) {
                        itemtype[0]=11;itemnumber[0]=12;
                    }else if(rand<=65) {
                        itemtype[0]=11;itemnumber[0]=13;
                    }else if(rand<=67) {
                        itemtype[0]=11;itemnumber[0]=14;
                    }else if(rand<=68) {
                        itemtype[0]=11;itemnumber[0]=15;
                    }else if(rand<=72) {
                        itemtype[0]=25;itemnumber[0]=16;
                    }else if(rand<=77) {
                        itemtype[0]=25;itemnumber[0]=17;
                    }else if(rand<=81) {
                        itemtype[0]=25;itemnumber[0]=23;
                    }else if(rand<=84) {
                        itemtype[0]=22;itemnumber[0]=6;
                    }else if(rand<=85) {
                        itemtype[0]=22;itemnumber[0]=7;
                    }else{
                        rand = (int) (Math.random() * 4);
                        if(rand==0){
                            itemtype[0]=27;itemnumber[0]=6;
                        }else if(rand==1){
                            itemtype[0]=27;itemnumber[0]=7;
                        }else if(rand==2){
                            itemtype[0]=27;itemnumber[0]=8;
                        }else{
                            itemtype[0]=27;itemnumber[0]=9;
                        }
                    }
                }

            }else{
                // Floors 1500 and above: 71 values; 63..64, 67..68 and 69..70 each lead to a
                // further roll, and 65..66 give type 27 number 12.
                rand = (int) (Math.random() * 71);
                if(rand<=2){
                    itemtype[0]=27;itemnumber[0]=2;
                }else if(rand<=3){
                    itemtype[0]=27;itemnumber[0]=3;
                }else if(rand<=7) {
                    itemtype[0]=27;itemnumber[0]=4;
                }else if(rand<=11) {
                    itemtype[0]=27;itemnumber[0]=5;
                }else if(rand<=13) {
                    itemtype[0]=27;itemnumber[0]=6;
                }else if(rand<=15) {
                    itemtype[0]=27;itemnumber[0]=7;
                }else if(rand<=22) {
                    itemtype[0]=1;itemnumber[0]=10;
                }else if(rand<=29) {
                    itemtype[0]=25;itemnumber[0]=9;
                }else if(rand<=36) {
                    itemtype[0]=22;itemnumber[0]=5;
                }else if(rand<=40) {
                    itemtype[0]=11;itemnumber[0]=6;
                }else if(rand<=44) {
                    itemtype[0]=25;itemnumber[0]=10;
                }else if(rand<=46) {
                    itemtype[0]=1;itemnumber[0]=14;
                }else if(rand<=50) {
                    itemtype[0]=25;itemnumber[0]=11;
                }else if(rand<=52) {
                    itemtype[0]=11;itemnumber[0]=8;
                }else if(rand<=54) {
                    itemtype[0]=25;itemnumber[0]=12;
                }else if(rand<=56) {
                    itemtype[0]=11;itemnumber[0]=10;
                }else if(rand<=57) {
                    itemtype[0]=25;itemnumber[0]=13;
                }else if(rand<=58) {
                    itemtype[0]=11;itemnumber[0]=8;
                }else if(rand<=59) {
                    itemtype[0]=1;itemnumber[0]=16;
                }else if(rand<=60) {
                    itemtype[0]=25;itemnumber[0]=14;
                }else if(rand<=61) {
                    itemtype[0]=25;itemnumber[0]=15;
                }else if(rand<=62) {
                    itemtype[0]=11;itemnumber[0]=10;
                }else if(rand<=64) {
                    // Four equal chances among type 27 numbers 8 to 11.
                    rand = (int) (Math.random() * 4);
                    if(rand==0){
                        itemtype[0]=27;itemnumber[0]=8;
                    }else if(rand==1){
                        itemtype[0]=27;itemnumber[0]=9;
                    }else if(rand==2){
                        itemtype[0]=27;itemnumber[0]=10;
                    }else{
                        itemtype[0]=27;itemnumber[0]=11;
                    }
                }else if(rand<=66) {
                    itemtype[0]=27;itemnumber[0]=12;
                }else if(rand<=68) {
                    // Only this band yields type 29, through a roll of 42 values; 0..30 split 7,
                    // 6, 6, 6, 6 among numbers 0 to 4.
                    rand = (int) (Math.random() * 42);
                    if(rand<=6){
                        itemtype[0]=29;itemnumber[0]=0;
                    }else if(rand<=12) {
                        itemtype[0]=29;itemnumber[0]=1;
                    }else if(rand<=18) {
                        itemtype[0]=29;itemnumber[0]=2;
                    }else if(rand<=24) {
                        itemtype[0]=29;itemnumber[0]=3;
                    }else if(rand<=30) {
                        itemtype[0]=29;itemnumber[0]=4;
                    }else if(rand<=32) {
                        itemtype[0]=29;itemnumber[0]=5;
                    }else if(rand<=34) {
                        itemtype[0]=29;itemnumber[0]=6;
                    }else if(rand<=36) {
                        itemtype[0]=29;itemnumber[0]=7;
                    }else if(rand<=38) {
                        itemtype[0]=29;itemnumber[0]=8;
                    }else if(rand<=39) {
                        itemtype[0]=29;itemnumber[0]=9;
                    }else if(rand<=40) {
                        itemtype[0]=29;itemnumber[0]=10;
                    }else{
                        itemtype[0]=29;itemnumber[0]=11;
                    }
                }else{
                    // Like the nested rolls of the lower bands, with 86..90 and 91..94 adding type
                    // 1 numbers 38 and 39.
                    rand = (int) (Math.random() * 95);
                    if(rand<=10){
                        itemtype[0]=1;itemnumber[0]=21;
                    }else if(rand<=30){
                        itemtype[0]=1;itemnumber[0]=32;
                    }else if(rand<=43) {
                        itemtype[0]=1;itemnumber[0]=36;
                    }else if(rand<=50) {
                        itemtype[0]=11;itemnumber[0]=11;
                    }else if(rand<=60) {
                        itemtype[0]=11;itemnumber[0]=12;
                    }else if(rand<=65) {
                        itemtype[0]=11;itemnumber[0]=13;
                    }else if(rand<=67) {
                        itemtype[0]=11;itemnumber[0]=14;
                    }else if(rand<=68) {
                        itemtype[0]=11;itemnumber[0]=15;
                    }else if(rand<=72) {
                        itemtype[0]=25;itemnumber[0]=16;
                    }else if(rand<=77) {
                        itemtype[0]=25;itemnumber[0]=17;
                    }else if(rand<=81) {
                        itemtype[0]=25;itemnumber[0]=23;
                    }else if(rand<=84) {
                        itemtype[0]=22;itemnumber[0]=6;
                    }else if(rand<=85) {
                        itemtype[0]=22;itemnumber[0]=7;
                    }else if(rand<=90) {
                        itemtype[0]=1;itemnumber[0]=38;
                    }else{
                        itemtype[0]=1;itemnumber[0]=39;
                    }
                }
            }

        }

	// アイテムにエゴ名と特殊効果をランダムに付与する
	public void addSpecialWithItemUser(ItemUser itemUser) {

		// Consumables and rebirth items get no specials and no name mark.
		if (itemUser.isCureHpItem() || itemUser.isCureMpItem() || itemUser.isRestoreConditionItem() || itemUser.isRebirthItem()) {
			return;
		}

		// Stays null unless an ego is rolled; the tier step below builds the name from it.
		String egoName = null;

		int rand = 0;
		// Ego chance is egoBonusDrop plus 30 in 10000: 0.3% normally, and 35.3% after a champion
		// monster set the bonus to 3500.
		if (egoBonusDrop + 30 > (int) (Math.random() * 10000)) {// 0.3%でエゴ

			SpecialOfItem sp = null;
			// One roll of 0..99 picks both the path and the ego. Accessories, and any item rolling
			// below 30, use the accessory table; otherwise weapons or magic and armor or shields
			// use their own bands from 30 up.
			rand = (int) (Math.random() * 100);
			if (rand >= 30 && !itemUser.item.isAccessory()) {

				if (itemUser.item.isWeapon() || itemUser.item.isMagic()) {
					// Weapon and magic bands: 30..39 上質, 40..49 極上, 50..54 祝福された, five-wide bands
					// for drain, MP drain, hit, critical, penetration and attack count, 85..87
					// さつりく, 88..92 ailment effects, 93..95 slayers, and 96..99 elements.
					if (40 > rand) {
						egoName = "上質の";
						int maxPower;
						if (itemUser.item.isWeapon()) {
							// Bonus scale is a tenth of the item's attack, with a minimum of 10.
							// Example: attack 250 gives maxPower 25 and a bonus of 1..25.
							maxPower = itemUser.getAttackWeapon() / 10;
						} else {
							maxPower = itemUser.getMagicAttackWeapon() / 10;
						}
						if (maxPower < 10) {
							maxPower = 10;
						}
						int num1 = (int) (Math.random() * maxPower) + 1;
						if (itemUser.item.isWeapon()) {
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ATTACK_UP, num1);// 攻撃力UP
						} else {
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_ATTACK_UP, num1);// 攻撃力UP
						}
						itemUser.addSpecial(sp);
						num1 = (int) (Math.random() * 10) + 1;
						sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_HIT_UP, num1);// 必中
						itemUser.addSpecial(sp);
						num1 = (int) (Math.random() * 10) + 1;
						sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CRITICAL_UP, num1);// 必殺
						itemUser.addSpecial(sp);
					} else if (50 > rand) {
						egoName = "極上の";
						int maxPower;
						if (itemUser.item.isWeapon()) {
							maxPower = itemUser.getAttackWeapon() / 10;
						} else {
							maxPower = itemUser.getMagicAttackWeapon() / 10;
						}
						if (maxPower < 10) {
							maxPower = 10;
						}
						// From maxPower/2 up to maxPower/2 + maxPower - 1; with maxPower 25 that
						// is 12..36.
						int num1 = (int) (Math.random() * maxPower) + maxPower / 2;
						if (itemUser.item.isWeapon()) {
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ATTACK_UP, num1);// 攻撃力UP
						} else {
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_ATTACK_UP, num1);// 攻撃力UP
						}
						itemUser.addSpecial(sp);
						num1 = (int) (Math.random() * 10) + 3;
						sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_HIT_UP, num1);// 必中
						itemUser.addSpecial(sp);
						num1 = (int) (Math.random() * 10) + 3;
						sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CRITICAL_UP, num1);// 必殺
						itemUser.addSpecial(sp);
					} else if (55 > rand) {
						egoName = "祝福された";
						int maxPower;
						if (itemUser.item.isWeapon()) {
							maxPower = itemUser.getAttackWeapon() / 10;
						} else {
							maxPower = itemUser.getMagicAttackWeapon() / 10;
						}
						if (maxPower < 10) {
							maxPower = 10;
						}
						// Twice the span: with maxPower 25, 12..61.
						int num1 = (int) (Math.random() * (maxPower * 2)) + maxPower / 2;
						if (itemUser.item.isWeapon()) {
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ATTACK_UP, num1);// 攻撃力UP
						} else {
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_ATTACK_UP, num1);// 攻撃力UP
						}
						itemUser.addSpecial(sp);
						num1 = (int) (Math.random() * 11) + 5;
						sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_HIT_UP, num1);// 必中
						itemUser.addSpecial(sp);
						num1 = (int) (Math.random() * 11) + 5;
						sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CRITICAL_UP, num1);// 必殺
						itemUser.addSpecial(sp);
					} else if (60 > rand) {
						egoName = "吸血の";
						// Drain strength 5..20.
						int num1 = (int) (Math.random() * 16) + 5;
						sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_HP_DRAIN, num1);// 吸血
						itemUser.addSpecial(sp);
					} else if (65 > rand) {
						egoName = "魔力吸収の";
						// MP drain strength 20..55.
						int num1 = (int) (Math.random() * 36) + 20;
						sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MP_DRAIN, num1);// MP吸収
						itemUser.addSpecial(sp);
					} else if (70 > rand) {
						egoName = "必中の";
						// The single-stat egos in these bands all draw 10..30.
						int num1 = (int) (Math.random() * 21) + 10;
						sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_HIT_UP, num1);// 必中
						itemUser.addSpecial(sp);
					} else if (75 > rand) {
						egoName = "ひっさつの";
						int num1 = (int) (Math.random() * 21) + 10;
						sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CRITICAL_UP, num1);// 必殺
						itemUser.addSpecial(sp);
					} else if (80 > rand) {
						egoName = "つらぬきの";
						int num1 = (int) (Math.random() * 21) + 10;
						sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_PENETRATION_UP, num1);// 防御無視
						itemUser.addSpecial(sp);
					} else if (85 > rand) {
						egoName = "はやぶさの";
						int num1 = (int) (Math.random() * 21) + 10;
						sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ATTACK_NUM_UP, num1);
						itemUser.addSpecial(sp);
					} else if (88 > rand) {
						egoName = "さつりくの";
						// Attack count 30..60, paired below with a hit penalty of 5..15 passed as
						// a negative value.
						int num1 = (int) (Math.random() * 31) + 30;
						sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ATTACK_NUM_UP, num1);
						itemUser.addSpecial(sp);
						num1 = (int) (Math.random() * 11) + 5;
						sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_HIT_UP, -num1);// 必中
						itemUser.addSpecial(sp);
					} else if (93 > rand) {// 攻撃NUお得
						// kind is 0..4, matching the five branches, so sp is always set before
						// addSpecial; adding a branch needs the multiplier raised to match.
						int kind = (int) (Math.random() * 5);
						// Effect strength 7..20.
						int num1 = (int) (Math.random() * 14) + 7;
						if (kind == 0) {
							egoName = "へびの";
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_POISON_EFFECT, num1);// 攻撃MUの種　
						} else if (kind == 1) {
							egoName = "ねむりの";
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SLEEP_EFFECT, num1);// 攻撃SLの種
						} else if (kind == 2) {
							egoName = "凍結の";
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_FREEZE_EFFECT, num1);// 攻撃FZの種
						} else if (kind == 3) {
							egoName = "きょうふの";
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_FEAR_EFFECT, num1);// 攻撃FEの種
						} else if (kind == 4) {
							egoName = "ほうかいの";
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CRASH_EFFECT, num1);// 攻撃DSの種
						}
						itemUser.addSpecial(sp);
					} else if (96 > rand) {// 攻撃BADお得
						// kind is 0..6, one per branch; keep the multiplier equal to the number of
						// branches or sp stays null.
						int kind = (int) (Math.random() * 7);
						// Slayer strength 50..100.
						int num1 = (int) (Math.random() * 51) + 50;
						if (kind == 0) {
							egoName = "竜殺しの";
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_DRAGON, num1);
						} else if (kind == 1) {
							egoName = "亜人狩りの";
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_DEMI_HUMAN, num1);// 攻撃ENの種
						} else if (kind == 2) {
							egoName = "巨人狩りの";
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_TITAN, num1);// 攻撃ATの種
						} else if (kind == 3) {
							egoName = "アニマルキラーの";
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_ANIMAL, num1);// 攻撃BMの種
						} else if (kind == 4) {
							egoName = "悪魔狩りの";
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_DEVIL, num1);// 攻撃DMの種
						} else if (kind == 5) {
							egoName = "アンデッドキラーの";
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_UN_DEAD, num1);// 攻撃UDの種
						} else if (kind == 6) {
							egoName = "ゴッドキラーの";
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_GOD, num1);// 攻撃GDの種
						}
						itemUser.addSpecial(sp);

					} else {// 攻撃力UP
						// Elements use a fifth of the attack instead of a tenth, so their scale is
						// twice the others'.
						int maxPower;
						if (itemUser.item.isWeapon()) {
							maxPower = itemUser.getAttackWeapon() / 5;
						} else {
							maxPower = itemUser.getMagicAttackWeapon() / 5;
						}
						if (maxPower < 10) {
							maxPower = 10;
						}
						int kind = (int) (Math.random() * 5);
						int num1 = (int) (Math.random() * maxPower) + maxPower / 2;
						if (kind == 0) {
							egoName = "炎をまとった";
							// Element kind and strength share one value: each kind's base constant
							// plus num1.
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP, 1100000 + num1);// 炎属性　
						} else if (kind == 1) {
							egoName = "氷を吹き出す";
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP, 1200000 + num1);// 氷属性
						} else if (kind == 2) {
							egoName = "風をまとった";
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP, 1300000 + num1);// 風属性
						} else if (kind == 3) {
							egoName = "闇に包まれた";
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP, 1400000 + num1);// 闇属性
						} else if (kind == 4) {
							egoName = "光りを放つ";
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP, 1500000 + num1);// 光属性
						}
						itemUser.addSpecial(sp);
					}
				} else if (itemUser.item.isArmor() || itemUser.item.isShield()) {
					// Armor and shield bands: 30..54 上質, 55..64 極上, 65..69 祝福された, 70..79 evasion
					// for armor or fire odds for shields, 80..89 physical reflect, and 90..99
					// magic reflect.
					if (55 > rand) {
						egoName = "上質の";
						if (itemUser.item.isArmor()) {
							// Physical and magic bonuses have separate scales, each a tenth of the
							// matching stat with a minimum of 10.
							int maxPower = itemUser.getDefenceArmor() / 10;
							if (maxPower < 10) {
								maxPower = 10;
							}
							int num1 = (int) (Math.random() * maxPower) + 1;
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_DEFENCE_UP, num1);// 物理防御
							itemUser.addSpecial(sp);

							maxPower = itemUser.getMagicDefenceArmor() / 10;
							if (maxPower < 10) {
								maxPower = 10;
							}
							num1 = (int) (Math.random() * maxPower) + 1;
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_DEFENCE_UP, num1);// 魔法防御
							itemUser.addSpecial(sp);
						} else {
							int maxPower = itemUser.getDefenceShield() / 10;
							if (maxPower < 10) {
								maxPower = 10;
							}
							int num1 = (int) (Math.random() * maxPower) + 1;
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_DEFENCE_UP, num1);// 物理防御
							itemUser.addSpecial(sp);

							maxPower = itemUser.getMagicDefenceShield() / 10;
							if (maxPower < 10) {
								maxPower = 10;
							}
							num1 = (int) (Math.random() * maxPower) + 1;
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_DEFENCE_UP, num1);// 魔法防御
							itemUser.addSpecial(sp);
						}
					} else if (65 > rand) {
						egoName = "極上の";
						if (itemUser.item.isArmor()) {
							int maxPower = itemUser.getDefenceArmor() / 10;
							if (maxPower < 10) {
								maxPower = 10;
							}
							// Example: defence 300 gives maxPower 30 and a bonus of 15..44.
							int num1 = (int) (Math.random() * maxPower) + maxPower / 2;
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_DEFENCE_UP, num1);// 物理防御
							itemUser.addSpecial(sp);

							maxPower = itemUser.getMagicDefenceArmor() / 10;
							if (maxPower < 10) {
								maxPower = 10;
							}
							num1 = (int) (Math.random() * maxPower) + maxPower / 2;
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_DEFENCE_UP, num1);// 魔法防御
							itemUser.addSpecial(sp);
						} else {
							int maxPower = itemUser.getDefenceShield() / 10;
							if (maxPower < 10) {
								maxPower = 10;
							}
							int num1 = (int) (Math.random() * maxPower) + maxPower / 2;
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_DEFENCE_UP, num1);// 物理防御
							itemUser.addSpecial(sp);

							maxPower = itemUser.getMagicDefenceShield() / 10;
							if (maxPower < 10) {
								maxPower = 10;
							}
							num1 = (int) (Math.random() * maxPower) + maxPower / 2;
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_DEFENCE_UP, num1);// 魔法防御
							itemUser.addSpecial(sp);
						}
					} else if (70 > rand) {
						egoName = "祝福された";
						if (itemUser.item.isArmor()) {
							int maxPower = itemUser.getDefenceArmor() / 10;
							if (maxPower < 10) {
								maxPower = 10;
							}
							int num1 = (int) (Math.random() * (maxPower * 2)) + maxPower / 2;
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_DEFENCE_UP, num1);// 物理防御
							itemUser.addSpecial(sp);

							maxPower = itemUser.getMagicDefenceArmor() / 10;
							if (maxPower < 10) {
								maxPower = 10;
							}
							num1 = (int) (Math.random() * (maxPower * 2)) + maxPower / 2;
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_DEFENCE_UP, num1);// 魔法防御
							itemUser.addSpecial(sp);
						} else {
							int maxPower = itemUser.getDefenceShield() / 10;
							if (maxPower < 10) {
								maxPower = 10;
							}
							int num1 = (int) (Math.random() * (maxPower * 2)) + maxPower / 2;
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_DEFENCE_UP, num1);// 物理防御
							itemUser.addSpecial(sp);

							maxPower = itemUser.getMagicDefenceShield() / 10;
							if (maxPower < 10) {
								maxPower = 10;
							}
							num1 = (int) (Math.random() * (maxPower * 2)) + maxPower / 2;
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_DEFENCE_UP, num1);// 魔法防御
							itemUser.addSpecial(sp);
						}
					} else if (80 > rand) {
						if (itemUser.item.isArmor()) {
							egoName = "みかわしの";
							// Evasion 7..15.
							int num1 = (int) (Math.random() * 9) + 7;
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_AVOID_UP, num1);
							itemUser.addSpecial(sp);
						} else {
							egoName = "手になじむ";
							// Fire odds 10..20.
							int num1 = (int) (Math.random() * 11) + 10;
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_FIRE_ODDS_UP, num1);// マハカン
							itemUser.addSpecial(sp);
						}
					} else if (90 > rand) {
						egoName = "物理反射の";
						// Reflect strength 40..100.
						int num1 = (int) (Math.random() * 61) + 40;
						sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_REFLECTING_ATTACK, num1);// 物理反射
						itemUser.addSpecial(sp);
					} else {
						egoName = "魔法反射の";
						int num1 = (int) (Math.random() * 61) + 40;
						sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_REFLECTING_MAGIC, num1);// 魔法反射
						itemUser.addSpecial(sp);
					}
				}
			} else {
				// リングだったらこっち
				if (rand < 4) {
					// Accessory table by rand: below 4 fire odds, below 8 critical avoid, below 12
					// intelli and agi, below 16 str and con, below 18 max HP, below 20 max MP,
					// below 23 drop-up, below 26 ego finding, and the rest one resistance.
					egoName = "守護者の";
					int num1 = (int) (Math.random() * 16) + 10;
					sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_FIRE_ODDS_UP, num1);// マハカン
					itemUser.addSpecial(sp);

				} else if (rand < 8) {
					egoName = "防衛者の";
					int num1 = (int) (Math.random() * 16) + 10;
					sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CRITICAL_AVOID_UP, num1);// HPリジェ
					itemUser.addSpecial(sp);

					// Only weapons or magic that reach this table with a roll of 4..7 also get a
					// slayer bonus of 20..50.
					if (itemUser.item.isWeapon() || itemUser.item.isMagic()) {
						int kind = (int) (Math.random() * 7);
						num1 = (int) (Math.random() * 31) + 20;
						if (kind == 0) {
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_DRAGON, num1);
						} else if (kind == 1) {
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_DEMI_HUMAN, num1);// 攻撃ENの種
						} else if (kind == 2) {
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_TITAN, num1);// 攻撃ATの種
						} else if (kind == 3) {
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_ANIMAL, num1);// 攻撃BMの種
						} else if (kind == 4) {
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_DEVIL, num1);// 攻撃DMの種
						} else if (kind == 5) {
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_UN_DEAD, num1);// 攻撃UDの種
						} else if (kind == 6) {
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_GOD, num1);// 攻撃GDの種
						}
						itemUser.addSpecial(sp);
					}

				} else if (rand < 12) {
					egoName = "エルフの";
					int num1 = (int) (Math.random() * 6) + 10;
					sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_INTELLI_UP, num1);
					itemUser.addSpecial(sp);
					num1 = (int) (Math.random() * 6) + 10;
					sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_AGI_UP, num1);
					itemUser.addSpecial(sp);
				} else if (rand < 16) {
					egoName = "ドワーフの";
					int num1 = (int) (Math.random() * 6) + 10;
					sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_STR_UP, num1);
					itemUser.addSpecial(sp);
					num1 = (int) (Math.random() * 6) + 10;
					sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CON_UP, num1);
					itemUser.addSpecial(sp);
				} else if (rand < 18) {
					egoName = "輝ける";
					// Scaled on the player's maximum HP rather than the item: an eighth of it, at
					// least 10, plus 20.
					int maxPower = player.getMaxHp() / 8;
					if (maxPower < 10) {
						maxPower = 10;
					}
					int num1 = (int) (Math.random() * maxPower) + 20;
					sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAX_HP_UP, num1);// 最大HPアップ
					itemUser.addSpecial(sp);

					num1 = (int) (Math.random() * 3) + 3;
					sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_HP_GAIN, num1);// 回復力アップ
					itemUser.addSpecial(sp);
				} else if (rand < 20) {
					egoName = "神託の";
					// Same for MP, an eighth of the player's maximum MP, at least 10, plus 10.
					int maxPower = player.getMaxMp() / 8;
					if (maxPower < 10) {
						maxPower = 10;
					}
					int num1 = (int) (Math.random() * maxPower) + 10;
					sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAX_MP_UP, num1);// 最大MPアップ
					itemUser.addSpecial(sp);

					num1 = (int) (Math.random() * 3) + 3;
					sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MP_GAIN, num1);// 回復力アップ
					itemUser.addSpecial(sp);
				} else if (rand < 23) {
					egoName = "盗賊の";
					// Drop-up 100..200.
					int num1 = (int) (Math.random() * 101) + 100;
					sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ITEM_DROP_UP, num1);// GOLD増加
					itemUser.addSpecial(sp);
				} else if (rand < 26) {
					egoName = "感知の";
					int num1 = (int) (Math.random() * 151) + 100;
					sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_EGO_MONSTER_FIND, num1);// 感知力アップ
					itemUser.addSpecial(sp);
				} else {

					// One of five resistances, 5..20 each.
					int kind = (int) (Math.random() * 5);
					int num1 = (int) (Math.random() * 16) + 5;
					if (kind == 0) {
						egoName = "毒耐性の";
						sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_POISON_RESIST, num1);// 毒耐性
					} else if (kind == 1) {
						egoName = "眠り耐性の";
						sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SLEEP_RESIST, num1);// 睡眠耐性
					} else if (kind == 2) {
						egoName = "凍結耐性の";
						sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_FREEZE_RESIST, num1);// 凍結耐性
					} else if (kind == 3) {
						egoName = "恐怖耐性の";
						sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_FEAR_RESIST, num1);// 恐怖耐性
					} else if (kind == 4) {
						egoName = "崩壊耐性の";
						sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CRASH_RESIST, num1);// 崩壊耐性
					}
					itemUser.addSpecial(sp);
				}
			}

		}

		// :::::::::エゴ以外の特殊効果の付与リミット数を決める:::::::::::
		int specialLimite = 0;
		// The tier roll of 0..9999 sets how many extra specials are added and which mark the name
		// gets. With no bonuses: below 100 gives 4 specials and *name*, below 400 gives 3 and #,
		// below 700 gives 2 and &, below 1500 gives 1 and +; the rest add none.
		rand = (int) (Math.random() * 10000);
		// The player's option-drop special and optionBonusDrop widen every tier, the lower tiers
		// by 2, 3 and 4 times. Example: a sum of 70 gives cut points 170, 540, 910 and 1780.
		int itemSp = player.getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_OPTION_ITEM_DROP_UP, false);
		if (100 + itemSp + optionBonusDrop > rand) {
			specialLimite = 4;// 特殊効果の限界数4
			if (egoName == null) {// なければ＊がつく
				itemUser.name = "*" + itemUser.item.name + "*";
			} else {
				itemUser.name = "*" + egoName + itemUser.item.name + "*";
			}
		} else if (400 + (itemSp + optionBonusDrop) * 2 > rand) {
			specialLimite = 3;// 特殊効果の限界数3
			if (egoName == null) {// なければ＃がつく
				itemUser.name = itemUser.item.name + "#";
			} else {
				itemUser.name = egoName + itemUser.item.name + "#";
			}
		} else if (700 + (itemSp + optionBonusDrop) * 3 > rand) {
			specialLimite = 2;// 特殊効果の限界数2
			if (egoName == null) {// なければ＆がつく
				itemUser.name = itemUser.item.name + "&";
			} else {
				itemUser.name = egoName + itemUser.item.name + "&";
			}
		} else if (1500 + (itemSp + optionBonusDrop) * 4 > rand) {
			specialLimite = 1;// 特殊効果の限界数1
			if (egoName == null) {// なければ＋がつく
				itemUser.name = itemUser.item.name + "+";
			} else {
				itemUser.name = egoName + itemUser.item.name + "+";
			}
		} else {
			// With no tier, an ego still shows its prefix; without an ego the name is not set
			// here.
			if (egoName != null) {// エゴがあれば表示
				itemUser.name = egoName + itemUser.item.name;
			}
		}

		// エゴ以外の特殊効果
		for (int i = 0; i < specialLimite; i++) {

			// For each extra special, half the time, and every time for accessories, the 13-entry
			// general table is used; otherwise the table for the item's type.
			rand = (int) (Math.random() * 100);
			if (50 > rand || itemUser.item.isAccessory()) {

				// rand 0..12 matches the thirteen cases, so each draw adds one special.
				rand = (int) (Math.random() * 13);
				SpecialOfItem sp = null;
				switch (rand) {
				case 0:
					int num1 = (int) (Math.random() * 15) + 1;
					sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_STR_UP, num1);
					itemUser.addSpecial(sp);
					break;
				case 1:
					num1 = (int) (Math.random() * 15) + 1;
					sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_INTELLI_UP, num1);
					itemUser.addSpecial(sp);
					break;
				case 2:
					num1 = (int) (Math.random() * 15) + 1;
					sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CON_UP, num1);
					itemUser.addSpecial(sp);
					break;
				case 3:
					num1 = (int) (Math.random() * 15) + 1;
					sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_AGI_UP, num1);
					itemUser.addSpecial(sp);
					break;
				case 4:// HP再生
					num1 = (int) (Math.random() * 3) + 1;
					sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_HP_GAIN, num1);
					itemUser.addSpecial(sp);
					break;
				case 5:// MP再生
					num1 = (int) (Math.random() * 3) + 1;
					sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MP_GAIN, num1);
					itemUser.addSpecial(sp);
					break;
				case 6:// GOLD
					// Drop-up 1..200.
					num1 = (int) (Math.random() * 200) + 1;
					sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ITEM_DROP_UP, num1);
					itemUser.addSpecial(sp);
					break;
				case 7:// マハカン
					num1 = (int) (Math.random() * 4) + 1;
					sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_FIRE_ODDS_UP, num1);
					itemUser.addSpecial(sp);
					break;
				case 8:// 最大HP
					// Scaled on the player's maximum HP, an eighth of it with a minimum of 10, as
					// in the ego table.
					int maxPower = player.getMaxHp() / 8;
					if (maxPower < 10) {
						maxPower = 10;
					}
					num1 = (int) (Math.random() * maxPower) + 1;
					sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAX_HP_UP, num1);
					itemUser.addSpecial(sp);
					break;
				case 9:// 最大MP
					maxPower = player.getMaxMp() / 8;
					if (maxPower < 10) {
						maxPower = 10;
					}
					num1 = (int) (Math.random() * maxPower) + 1;
					sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAX_MP_UP, num1);
					itemUser.addSpecial(sp);
					break;
				case 10:
					num1 = (int) (Math.random() * 200) + 1;
					sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_EGO_MONSTER_FIND, num1);
					itemUser.addSpecial(sp);
					break;
				case 11:
					num1 = (int) (Math.random() * 10) + 1;
					sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CRITICAL_AVOID_UP, num1);
					itemUser.addSpecial(sp);
					break;
				case 12:// 耐性
					// One of five resistances, 1..10.
					int kind = (int) (Math.random() * 5);
					num1 = (int) (Math.random() * 10) + 1;
					if (kind == 0) {
						sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_POISON_RESIST, num1);// 毒耐性
					} else if (kind == 1) {
						sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SLEEP_RESIST, num1);// 睡眠耐性
					} else if (kind == 2) {
						sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_FREEZE_RESIST, num1);// 凍結耐性
					} else if (kind == 3) {
						sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_FEAR_RESIST, num1);// 恐怖耐性
					} else if (kind == 4) {
						sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CRASH_RESIST, num1);// 崩壊耐性
					}
					itemUser.addSpecial(sp);
					break;

				}

			} else {

				SpecialOfItem sp = null;
				// Weapons and magic share one table; the attack and element cases pick attack or
				// magic attack by type.
				if (itemUser.item.isWeapon() || itemUser.item.isMagic()) {
					// rand 0..9 matches cases 0..9; maxPower and kind are declared in earlier
					// cases and reused in later ones, since a switch shares one scope.
					rand = (int) (Math.random() * 10);
					switch (rand) {
					case 0:
						int maxPower;
						if (itemUser.item.isWeapon()) {
							maxPower = itemUser.getAttackWeapon() / 10;
						} else {
							maxPower = itemUser.getMagicAttackWeapon() / 10;
						}
						if (maxPower < 10) {
							maxPower = 10;
						}
						// Bonus of 1 up to a tenth of the attack, with a minimum scale of 10.
						int num1 = (int) (Math.random() * maxPower) + 1;
						if (itemUser.item.isWeapon()) {
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ATTACK_UP, num1);// 攻撃力UP
						} else {
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_ATTACK_UP, num1);// 攻撃力UP
						}
						itemUser.addSpecial(sp);
						break;
					case 1:
						num1 = (int) (Math.random() * 15) + 1;
						sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_HIT_UP, num1);// 必中
						itemUser.addSpecial(sp);
						break;
					case 2:
						num1 = (int) (Math.random() * 15) + 1;
						sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CRITICAL_UP, num1);// 必殺
						itemUser.addSpecial(sp);
						break;
					case 3:
						num1 = (int) (Math.random() * 12) + 1;
						sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_HP_DRAIN, num1);// 吸血
						itemUser.addSpecial(sp);
						break;
					case 4:
						num1 = (int) (Math.random() * 30) + 1;
						sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MP_DRAIN, num1);// MP吸収
						itemUser.addSpecial(sp);
						break;
					case 5:
						num1 = (int) (Math.random() * 15) + 1;
						sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_PENETRATION_UP, num1);// 防御無視
						itemUser.addSpecial(sp);
						break;
					case 6:
						num1 = (int) (Math.random() * 15) + 1;
						sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ATTACK_NUM_UP, num1);
						itemUser.addSpecial(sp);
						break;
					case 7:// 攻撃NUお得
						int kind = (int) (Math.random() * 5);
						num1 = (int) (Math.random() * 10) + 1;
						if (kind == 0) {
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_POISON_EFFECT, num1);// 攻撃MUの種　
						} else if (kind == 1) {
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SLEEP_EFFECT, num1);// 攻撃SLの種
						} else if (kind == 2) {
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_FREEZE_EFFECT, num1);// 攻撃FZの種
						} else if (kind == 3) {
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_FEAR_EFFECT, num1);// 攻撃FEの種
						} else if (kind == 4) {
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_CRASH_EFFECT, num1);// 攻撃DSの種
						}
						itemUser.addSpecial(sp);
						break;
					case 8:// 攻撃BADお得
						kind = (int) (Math.random() * 7);
						num1 = (int) (Math.random() * 31) + 20;
						if (kind == 0) {
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_DRAGON, num1);
						} else if (kind == 1) {
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_DEMI_HUMAN, num1);// 攻撃ENの種
						} else if (kind == 2) {
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_TITAN, num1);// 攻撃ATの種
						} else if (kind == 3) {
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_ANIMAL, num1);// 攻撃BMの種
						} else if (kind == 4) {
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_DEVIL, num1);// 攻撃DMの種
						} else if (kind == 5) {
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_UN_DEAD, num1);// 攻撃UDの種
						} else if (kind == 6) {
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_GOD, num1);// 攻撃GDの種
						}
						itemUser.addSpecial(sp);

						break;
					case 9:
						if (itemUser.item.isWeapon()) {
							maxPower = itemUser.getAttackWeapon() / 5;
						} else {
							maxPower = itemUser.getMagicAttackWeapon() / 5;
						}
						if (maxPower < 10) {
							maxPower = 10;
						}
						kind = (int) (Math.random() * 5);
						// Element strength from 1 up to a fifth of the attack, at least 10; the
						// base constant again marks the kind.
						num1 = (int) (Math.random() * maxPower) + 1;
						if (kind == 0) {
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP, 1100000 + num1);// 炎属性　
						} else if (kind == 1) {
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP, 1200000 + num1);// 氷属性
						} else if (kind == 2) {
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP, 1300000 + num1);// 風属性
						} else if (kind == 3) {
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP, 1400000 + num1);// 闇属性
						} else if (kind == 4) {
							sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP, 1500000 + num1);// 光属性
						}
						itemUser.addSpecial(sp);
						break;

					}
				} else if (itemUser.item.isArmor()) {
					// Armor table: defence, magic defence, evasion, physical reflect, magic
					// reflect; rand 0..4 matches the five cases.
					rand = (int) (Math.random() * 5);
					switch (rand) {
					case 0:// 物理防御
						int maxPower = itemUser.getDefenceArmor() / 10;
						if (maxPower < 10) {
							maxPower = 10;
						}
						int num1 = (int) (Math.random() * maxPower) + 1;
						sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_DEFENCE_UP, num1);
						itemUser.addSpecial(sp);
						break;
					case 1:// 魔法防御
						maxPower = itemUser.getMagicDefenceArmor() / 10;
						if (maxPower < 10) {
							maxPower = 10;
						}
						num1 = (int) (Math.random() * maxPower) + 1;
						sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_DEFENCE_UP, num1);
						itemUser.addSpecial(sp);
						break;
					case 2:
						num1 = (int) (Math.random() * 6) + 1;
						sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_AVOID_UP, num1);
						itemUser.addSpecial(sp);
						break;
					case 3:// 物理反射
						num1 = (int) (Math.random() * 30) + 1;
						sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_REFLECTING_ATTACK, num1);
						itemUser.addSpecial(sp);
						break;
					case 4:// 魔法反射
						num1 = (int) (Math.random() * 30) + 1;
						sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_REFLECTING_MAGIC, num1);
						itemUser.addSpecial(sp);
						break;

					}
				} else if (itemUser.item.isShield()) {
					// Shield table: as for armor, but with fire odds instead of evasion.
					rand = (int) (Math.random() * 5);
					switch (rand) {
					case 0:// 物理防御
						int maxPower = itemUser.getDefenceShield() / 10;
						if (maxPower < 10) {
							maxPower = 10;
						}
						int num1 = (int) (Math.random() * maxPower) + 1;
						sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_DEFENCE_UP, num1);
						itemUser.addSpecial(sp);
						break;
					case 1:// 魔法防御
						maxPower = itemUser.getMagicDefenceShield() / 10;
						if (maxPower < 10) {
							maxPower = 10;
						}
						num1 = (int) (Math.random() * maxPower) + 1;
						sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_DEFENCE_UP, num1);
						itemUser.addSpecial(sp);
						break;
					case 2:// マハカン
						num1 = (int) (Math.random() * 8) + 1;
						sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_FIRE_ODDS_UP, num1);
						itemUser.addSpecial(sp);
						break;
					case 3:// 物理反射
						num1 = (int) (Math.random() * 30) + 1;
						sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_REFLECTING_ATTACK, num1);
						itemUser.addSpecial(sp);
						break;
					case 4:// 魔法反射
						num1 = (int) (Math.random() * 30) + 1;
						sp = new SpecialOfItem(SpecialOfItem.SPECIAL_OF_ITEM_REFLECTING_MAGIC, num1);
						itemUser.addSpecial(sp);
						break;

					}
				}
			}
		}

	}
	

	/**
	 * Rolls whether the new monster is an ego, and which kind. The chance is the EGO_MONSTER_FIND
	 * value plus 1000 in 10000, 10% at 0. Any ego sets egoBonusDrop 3000 and optionBonusDrop 70;
	 * champion (0..19) raises them to 3500 and 90, king (20..29) to 5000 and 120, and the other
	 * seven kinds take ten values each.
	 */
	public void addEgoMonster(Monster mons){
		
		int ego;	//egoの判定用
		// Stays 0 here, so the bands start at 0.
		int egoBorder=0;	//エゴの境界線 
		//エゴのでる確率はアイテム62の値を加えて独自に判定
		if(player.getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_EGO_MONSTER_FIND,false)+1000>(int)(Math.random()*10000)){
			egoBonusDrop=3000;
			optionBonusDrop=70;
			//egoの判定
			ego=(int)(Math.random()*100);
			if(ego<egoBorder + 20){
				egoBonusDrop=3500;
				optionBonusDrop=90;
				mons.addEgo(Monster.MONSTER_EGO_TYPE_CHAMPION);
			}else if( ego< egoBorder + 30){
				egoBonusDrop=5000;
				optionBonusDrop=120;
				mons.addEgo(Monster.MONSTER_EGO_TYPE_KING);
			}else if( ego< egoBorder + 40){
				mons.addEgo(Monster.MONSTER_EGO_TYPE_WARRIOR);
			}else if( ego< egoBorder + 50){
				mons.addEgo(Monster.MONSTER_EGO_TYPE_MAGE);
			}else if( ego< egoBorder + 60){
				mons.addEgo(Monster.MONSTER_EGO_TYPE_WING);
			}else if( ego< egoBorder + 70){
				mons.addEgo(Monster.MONSTER_EGO_TYPE_VORPAL);
			}else if( ego< egoBorder + 80){
				mons.addEgo(Monster.MONSTER_EGO_TYPE_ACCURATE);
			}else if( ego< egoBorder + 90){
				mons.addEgo(Monster.MONSTER_EGO_TYPE_PRIEST);
			}else {
				mons.addEgo(Monster.MONSTER_EGO_TYPE_ALCHEMIST);
			}
		}
	}
	
	/**
	 * The label setters rebuild the strings disp draws; call them after any change to level, HP,
	 * MP or floor.
	 */
	public void updateLevelLabel() {
		levelString = "Level " + player.level;
	}
	public void updateHpLabel() {
		// The maximum is read at update time, so labels need a refresh after a gear change, as the
		// equip callback does.
		hpString = "HP " + player.hp + " / " + player.getMaxHp();
	}

	public void updateMpLabel() {
		mpString = "MP " + player.mp + " / " + player.getMaxMp();
	}

	private void updateStairLabel() {
		// Floor shown with an F suffix.
		stairString = player.stairCount + "F";
	}

	// 9729 は GL_LINEAR
	private void startOnBackground(int stair){
		// Picks the background for a floor directly: below 100 hall1, below 300 hall2, below 500
		// hall3, below 666 hall4, below 700 hall5, below 1000 hall6, below 1600 hall7, otherwise
		// hall8. Used after a load and after a rebirth, where the floor jumps.
		if(100 > stair) {
			backgroundImage.exchangeImage(R.drawable.hall1,GL10.GL_LINEAR);
			// 100F突破
		} else if(300 > stair) {
			backgroundImage.exchangeImage(R.drawable.hall2,GL10.GL_LINEAR);
			// 300F突破
		} else if(500 > stair) {
			backgroundImage.exchangeImage(R.drawable.hall3,GL10.GL_LINEAR);
			// 500F突破
		} else if(666 > stair) {
			backgroundImage.exchangeImage(R.drawable.hall4,GL10.GL_LINEAR);
			// 666F突破
		} else if(700 > stair) {
			backgroundImage.exchangeImage(R.drawable.hall5,GL10.GL_LINEAR);
			// 700F突破
		} else if(1000 > stair) {
			backgroundImage.exchangeImage(R.drawable.hall6,GL10.GL_LINEAR);
		} else if(1600 > stair) {
			backgroundImage.exchangeImage(R.drawable.hall7,GL10.GL_LINEAR);
		} else {
			// Logged only for the top band.
			Log.d("startOnBackground","hall8");
			backgroundImage.exchangeImage(R.drawable.hall8,GL10.GL_LINEAR);
		}


	}

	private void updateStairCount(int count) {
		// Moves the floor and swaps the background only when a threshold is crossed. The first
		// matching test wins, so a jump across several thresholds gets a single swap.
		int beforeStair = player.stairCount;
		player.addStairCount(count);

		// 700F未満へ戻る
		if(700 <= beforeStair && 700 > player.stairCount) {
			// A fall from 700 or above to below 700 is tested first: 666..699 show hall5 and
			// anything lower hall4. Example: dying at 720 lands on 670 and shows hall5.
			if(666 <= player.stairCount) {
				backgroundImage.exchangeImage(R.drawable.hall5,GL10.GL_LINEAR);
			} else {
				backgroundImage.exchangeImage(R.drawable.hall4,GL10.GL_LINEAR);
			}
		// 100F突破
		} else if(100 > beforeStair && 100 <= player.stairCount) {
			// Example: going from 99 to 100 shows hall2, and falling from 120 to 70 shows hall1.
			backgroundImage.exchangeImage(R.drawable.hall2,GL10.GL_LINEAR);
		} else if(100 <= beforeStair && 100 > player.stairCount) {
			backgroundImage.exchangeImage(R.drawable.hall1,GL10.GL_LINEAR);
		// 300F突破
		} else if(300 > beforeStair && 300 <= player.stairCount) {
			backgroundImage.exchangeImage(R.drawable.hall3,GL10.GL_LINEAR);
		} else if(300 <= beforeStair && 300 > player.stairCount) {
			backgroundImage.exchangeImage(R.drawable.hall2,GL10.GL_LINEAR);
		// 500F突破
		} else if(500 > beforeStair && 500 <= player.stairCount) {
			// Matches startOnBackground: 500..665 use hall4.
			backgroundImage.exchangeImage(R.drawable.hall4,GL10.GL_LINEAR);
		} else if(500 <= beforeStair && 500 > player.stairCount) {
			backgroundImage.exchangeImage(R.drawable.hall3,GL10.GL_LINEAR);
		// 666F突破
		} else if(666 > beforeStair && 666 <= player.stairCount) {
			backgroundImage.exchangeImage(R.drawable.hall5,GL10.GL_LINEAR);
		} else if(666 <= beforeStair && 666 > player.stairCount) {
			backgroundImage.exchangeImage(R.drawable.hall4,GL10.GL_LINEAR);
		// 700F突破
		} else if(700 > beforeStair && 700 <= player.stairCount) {
			backgroundImage.exchangeImage(R.drawable.hall6,GL10.GL_LINEAR);
		} else if(700 <= beforeStair && 700 > player.stairCount) {
			backgroundImage.exchangeImage(R.drawable.hall5,GL10.GL_LINEAR);
		// 1000F突破
		} else if(1000 > beforeStair && 1000 <= player.stairCount) {
			backgroundImage.exchangeImage(R.drawable.hall7,GL10.GL_LINEAR);
		} else if(1000 <= beforeStair && 1000 > player.stairCount) {
			backgroundImage.exchangeImage(R.drawable.hall6,GL10.GL_LINEAR);
		// 1600F突破
		} else if(1600 > beforeStair && 1600 <= player.stairCount) {
			// The highest threshold; beyond 1600 no further swap happens.
			backgroundImage.exchangeImage(R.drawable.hall8,GL10.GL_LINEAR);
		} else if(1600 <= beforeStair && 1600 > player.stairCount) {
			backgroundImage.exchangeImage(R.drawable.hall7,GL10.GL_LINEAR);
		}
	}

	/**
	 * Required by Scene; this scene has nothing to sort.
	 */
	@Override
	public void sort() {

	}

	@Override
	public int getSceneNumber() {
		// The scene number declared at the top of the class.
		return SCENE_NUMBER_TITLE;
	}

	/**
	 * Releases the three music tracks through SoundManager.clear.
	 */
	public void soundClear()
    {    	

    	towerSound.clear();
    	battleSound.clear();
    	bossSound.clear();
    }
	
	@Override
	protected void finalize() throws Throwable {
		// clear is Scene's cleanup; super.finalize runs even if clear throws.
		try {
			clear();
		} finally {
			super.finalize();
		}
	}
}
