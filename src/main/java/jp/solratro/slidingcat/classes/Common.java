/*
 * Holds the game's process-wide state in static fields and offers static helpers around it. Those
 * fields cover the GL10 handle and screen scale set up by init, touch positions shared between
 * input and update code, per-course best times for the normal and easy cat, the local and global
 * rankings, and Android UI access through the stored Handler, Activity and layouts. setGL must
 * come before init and before any draw or texture call, setStatus before score loading or resource
 * decoding, and setHandler before makeToast or any view or dialog helper. The drawing helpers fill
 * the shared vertexs and colors arrays, copy them into direct buffers and draw at once, so they
 * assume one rendering thread. Scores live in two private files: the ranking file and the
 * per-course record file.
 */
package jp.solratro.slidingcat.classes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import jp.solratro.nankarpg.Graphics2DView;
import jp.solratro.nankarpg.R;

import quaroVia.ScoreTarai;

///////////////////////////////////////////////////////////////////////////
///////////////////////////////////////////////////////////////////////////
///////////////////////////////////////////////////////////////////////////
//
// 共通
//
///////////////////////////////////////////////////////////////////////////
///////////////////////////////////////////////////////////////////////////
///////////////////////////////////////////////////////////////////////////
public class Common {
	
	// 画面サイズ
	public static final int SCREEN_WIDTH = 320;
	/**
	 * Logical portrait design size; init divides the real surface size, short side taken as width,
	 * by these to get the scale used for both the projection and touch conversion.
	 */
	public static final int SCREEN_HEIGHT = 480;
	
	/* ローカル保存データ名 */
	public static final String LOCAL_SAVE_DATA_FILENAME = "sav.dat";
	public static final String LOCAL_SAVE_DATA_TMP_FILENAME = "savtmp.dat";
	/**
	 * Written by saveSaveData and read by loadSaveData; the ranking file named above is handled by
	 * loadScore and saveScore.
	 */
	public static final String LOCAL_RECORD_DATA_FILENAME = "record.dat";
	// ローカル保存データの最大個数
	public static final int LOCAL_SAVE_DATA_MAX_NUM = 10;
	
	// コース最大数
	public static final int COURSE_MAX_NUM = 6;
	
	/**
	 * Written into a touch point's x to mean nothing is pending in that slot; getTouchPos,
	 * localFixTouchPos and resetTouchPos test or write only x, so y keeps its last value.
	 */
	public static final int NO_TOUCH_POS_X = -99999;
	
	// 猫の種類
	public static final int CAT_NUMBER_NORMAL = 0; //普通
	/**
	 * setRecordComp writes to easyRecord for any catNumber other than CAT_NUMBER_NORMAL, not only
	 * for this value.
	 */
	public static final int CAT_NUMBER_EASY   = 1; //ゆっくり
	
	// アップデートの戻り値
	public static final int UPDATE_RETURN_NUM_START_ANIMATION   = 2; // スタート時の開始アニメーション
	public static final int UPDATE_RETURN_NUM_START_ANIME_END   = 3; // スタート時の開始アニメーション終了
	public static final int UPDATE_RETURN_NUM_GOAL_ANIMATION    = 4; // ゴール時のアニメーション
	public static final int UPDATE_RETURN_NUM_GOAL_ANIME_END    = 5; // ゴール時のアニメーション終了
	
	// コリジョン処理の戻り値
	public static final int COLLISION_RETURN_NUM_NON                    = 0; // なにもなし
	public static final int COLLISION_RETURN_NUM_SPRING_LINE_TO_START_POSITION = 1; // ばね線上のヒット
	public static final int COLLISION_RETURN_NUM_SPRING_LINE_GAME_OVER         = 2; // ばね線上のヒット(ゲームオーバー)
	public static final int COLLISION_RETURN_NUM_GOAL_FISH              = 3; // ゴールとしてのさかなとのヒット
	
	// タッチの画面上のタイプ
	public static final int TOUCH_TYPE_NON   = 0;
	/**
	 * getTouchPos returns one of these; TOUCH_TYPE_NON means every stored position still holds
	 * NO_TOUCH_POS_X in x.
	 */
	public static final int TOUCH_TYPE_BEGIN = 1;
	public static final int TOUCH_TYPE_MOVE  = 2;
	public static final int TOUCH_TYPE_END   = 3;
	public static final int TOUCH_TYPE_LONG  = 4;
	
	// スレッド用
	static Handler handler;
	/**
	 * handler and activity are set from outside; makeToast, addView, removeView and showOneAlert
	 * post to handler directly, and showOneAlert and getResourseID use activity, so both must be
	 * set before those calls.
	 */
	static Activity activity;
		
	// グラフィック周り
	private static Graphics2DView view = null;
	/**
	 * Returns the view set by setStatus, typed as its OpenGLView supertype; null until setStatus
	 * runs.
	 */
	public static OpenGLView getView() {
		return view;
	}
	/**
	 * Taken from the view in setStatus; every file, resource and toast helper reads it, so
	 * setStatus must run before them.
	 */
	private static Context context;
	public static Context getContext() {
		return context;
	}
	/**
	 * Set by setGL from the renderer; every draw, matrix and texture helper calls it directly, so
	 * they only work after setGL and on the thread that owns that GL context.
	 */
	private static GL10 gl = null;
	
	// スクリーンの比率
	private static FPoint screenRatio;
	
	// インスタンス
	private static Common instance = new Common();
	
	// タッチ位置(NO_TOUCH_POS_X以外なら設定されている)
	public static FPoint beginTouchPos     = new FPoint(NO_TOUCH_POS_X,0);
	/**
	 * These point objects are reused, not replaced: input code writes into them, and getTouchPos
	 * copies one into the caller's point.
	 */
	public static FPoint moveTouchPos      = new FPoint(NO_TOUCH_POS_X,0);
	public static FPoint endTouchPos       = new FPoint(NO_TOUCH_POS_X,0);
	public static FPoint longTouchPos      = new FPoint(NO_TOUCH_POS_X,0);
	public static int     longTouchCount   = 0;
	
	//タッチが使用されたかチェック
	public static boolean beginTouchUse = false;
	/**
	 * resetTouchPos clears a position only when its flag is true, and useTouchPos sets all three;
	 * longTouchPos has no flag, so resetTouchPos never clears it.
	 */
	public static boolean moveTouchUse = false;
	public static boolean endTouchUse = false;

	// アクティビティのステータスを所持
	private static FrameLayout frameLayout;
	/**
	 * Target of addView and removeView, while frameLayout serves addLayout and removeLayout.
	 */
	static RelativeLayout relativeLayout;
	/**
	 * Holds the last view passed to addView or removeView, set before the posted change actually
	 * happens.
	 */
	public static View lView;
	
	//接続状態
	public static boolean loadRankingFlg = false;
	/**
	 * loadRankingFlg is set by both loadScore and loadSaveData and gates saveScore;
	 * loadGlobalRankingFlg is set only when loadGlobalScore returns without throwing.
	 */
	public static boolean loadGlobalRankingFlg = false;
	/**
	 * Read as the first byte of the ranking file and written back as the first byte by saveScore
	 * and by the initial file in loadScore.
	 */
	public static byte rankingSendFlg = 0;
	
	//言語フラグ
	public static boolean japanLangeageFlg = true;
	
	// 加速度、回転情報の配列
	private static float[] acceleration = new float[3];
	/**
	 * setAcceleration and setOrientation write into these arrays in place, and the getters return
	 * the same arrays, so callers see later updates and any writes through them change the stored
	 * values.
	 */
	private static float[] orientation  = new float[3];
	
	// ランキングリスト
	private static ArrayList<ScoreTarai> rankingList;
	/**
	 * Replaced by loadGlobalScore; stays null until a fetch succeeds.
	 */
	private static ArrayList<ScoreTarai> globalRankingList;
	public static ScoreTarai currentScore;
	
	// 画像表示に使う定数データ
	private static final float[] panelVertices = new float[] {
		0, 0,
		0, -1,
		1, 0,
		1, -1
	};
	/**
	 * init binds this and panelVertices as the initial vertex and texcoord arrays: a unit quad in
	 * strip order whose y runs down to -1, since screen y is negated into GL y everywhere here,
	 * and whose top-left corner maps to UV (0,0).
	 */
	private static final float[] panelUVs = new float[] {
		0, 0,
		0, 1,
		1, 0,
		1, 1
	};
	
	// フォント
	private static BMFont font;
	
	// 色
	private static float[] color = {0.0f, 0.0f, 0.0f, 1.0f};
	
	// ワーク変数
	private static float[] vertexs = new float[256 * 3];
	/**
	 * vertexs holds up to 256 points of x, y, z and colors 256 RGBA entries; each shape helper
	 * overwrites the front and passes the whole array to makeFloatBuffer, so one call can draw at
	 * most 256 points, enough for drawCircle's 100 and fillCircle's 102.
	 */
	private static float[] colors = new float[256 * 4];
	
	// 1プレイ時のスコア
	private static int[] record = new int[COURSE_MAX_NUM];
	// イージープレイ時のスコア
	private static int[] easyRecord = new int[COURSE_MAX_NUM];
	
	// 今プレイしている猫の番号
	private static int catNumber = CAT_NUMBER_NORMAL;
	
	// トーストの処理
	private static Toast           toast;
	private static String          toastText;
	/**
	 * makeToast stores its latest text and duration here, while the posted Runnable shows the
	 * values it captured as parameters.
	 */
	private static int             toastStatus;
	
	/*---------------------------------------------------------*/
	/**
	 * コンストラクタ
	 */
	/*---------------------------------------------------------*/
	private Common() {
	}
	
	/*---------------------------------------------------------*/
	/**
	 * OpenGLViewのセット
	 * @param graphics2dView
	 */
	/*---------------------------------------------------------*/
	public static void setStatus( Graphics2DView graphics2dView ) {
		// context is derived from the view, so this call is what lets loadScore, loadSaveData,
		// makeToast and makeBitmap work.
		view    = graphics2dView;
		context = view.getContext();
	}
	
	/*---------------------------------------------------------*/
	/**
	 * 共通変数に頻繁にアクセスするのでグローバル設定
	 * @param graphics
	 */
	/*---------------------------------------------------------*/
	public static void setGL(GL10 graphics) {
		gl = graphics;
	}
	
	public static void setActivity(Activity activity_) {
		activity = activity_;
	}
	
	public static Activity getActivity() {
		return activity;
	}
	
	// アプリ上のハンドラー
	public static Handler getHandler() {
		return handler;
	}
	public static void setHandler(Handler handl) {
		handler = handl;
	}

	
	/*---------------------------------------------------------*/
	/**
	 * スコアと接続状態の読み込み
	 */
	/*---------------------------------------------------------*/
	public static void loadScore() {
		/***   ランキングのロード   ***/
		try {
			// The absolute path is built only to test existence; reading and writing go through
			// openFileInput and openFileOutput, which use the same private files directory.
			String rankingFileName = context.getFilesDir().getAbsolutePath()
				+ "/" + LOCAL_SAVE_DATA_FILENAME;
			File rankingFile = new File( rankingFileName );
			// A fresh list replaces any earlier one before reading, so if reading throws part way
			// the list keeps only the entries read so far and loadRankingFlg is not set by this
			// call.
			rankingList = new ArrayList<ScoreTarai>();
			if( rankingFile.exists() ) {
				// データがある場合は読み込む
				DataInputStreamAddition dis_ = new DataInputStreamAddition( context.openFileInput( LOCAL_SAVE_DATA_FILENAME ) );
				// File layout is one flag byte, an int count, then count ScoreTarai entries; the
				// count comes from the file, so every entry it lists is loaded whatever that count
				// is.
				rankingSendFlg = dis_.readByteForSave();
				int rankingSize = dis_.readInt();
				for( int i = 0; i < rankingSize; i++ ) {
					ScoreTarai score = new ScoreTarai( dis_ );
					rankingList.add( score );
				}
				dis_.close();
			} else {
				// データがない場合は初期化して保存しておく
				DataOutputStreamAddition dos_ = new DataOutputStreamAddition( context.openFileOutput( LOCAL_SAVE_DATA_FILENAME, Context.MODE_PRIVATE ) );
				dos_.writeByte(rankingSendFlg);
				dos_.writeInt(LOCAL_SAVE_DATA_MAX_NUM);
				for( int i = 0; i < LOCAL_SAVE_DATA_MAX_NUM; i++ ) {
					ScoreTarai score = new ScoreTarai( false );
					rankingList.add( score );
					score.writeFile( dos_ );
				}
				dos_.close();
			}
			// Reached only when the branch above completed; saveScore checks this flag before
			// writing.
			loadRankingFlg = true;
		} catch( Exception e ) {
			makeToast("ローカルスコア読み込みに失敗しました", Toast.LENGTH_LONG);
		}
		
		/***   グローバルランキングのロード   ***/
		try {
			Common.loadGlobalScore();
			loadGlobalRankingFlg = true;
		} catch(Exception e) {
			makeToast("グローバルスコア読み込みに失敗しました", Toast.LENGTH_LONG);
		}
	}
	
/*---------------------------------------------------------*/
/**
 * グローバルスコアの読み込み
 */
/*---------------------------------------------------------*/
	public static void loadGlobalScore() throws Exception {
		// Replaces globalRankingList with what getScoreList returns; any exception propagates, and
		// loadScore turns it into a toast.
		HttpCollector httpCollector = new HttpCollector();
		Common.globalRankingList = httpCollector.getScoreList();
	};
			
	/*---------------------------------------------------------*/
	/**
	 * トーストの表示
	 */
	/*---------------------------------------------------------*/
	public static void makeToast(final String text, final int status) {

		//トーストの設定セット
		toastText = text;
		toastStatus = status;
		
		// アプリ上のハンドラーにmessageを追加
		handler.post(new Runnable(){
			public void run(){
				// Cancelling the previous toast first means a new message replaces the one on
				// screen instead of waiting behind it.
				if(toast != null){
					toast.cancel();
				}
				// The Toast stored here is the one shown, so the cancel above closes the toast on
				// screen.
				toast = Toast.makeText(Common.context, text, status);
				toast.show();
			}
		});
	}
	
	
	/*---------------------------------------------------------*/
	/**
	 * スコアの保存
	 */
	/*---------------------------------------------------------*/
	public static void saveScore() {
		try {
			// 読み込み済みの場合のみ保存する
			if( true == loadRankingFlg && null != rankingList ) {
				DataOutputStreamAddition dos_ = new DataOutputStreamAddition( context.openFileOutput( LOCAL_SAVE_DATA_FILENAME, Context.MODE_PRIVATE ) );
				dos_.writeByte(rankingSendFlg);
				// The count written is always LOCAL_SAVE_DATA_MAX_NUM and exactly the first ten
				// list entries follow, so the list needs at least ten; with fewer, get throws part
				// way through and the catch below discards it.
				dos_.writeInt(LOCAL_SAVE_DATA_MAX_NUM);
				for(int i = 0; i < LOCAL_SAVE_DATA_MAX_NUM; i++) {
					ScoreTarai score = rankingList.get(i);
					score.writeFile( dos_ );
				}
				
				dos_.close();
			}
		} catch( Exception e ) {
		}
	}	
	
	/*---------------------------------------------------------*/
	/**
	 * ノーマルの記録を取得
	 */
	/*---------------------------------------------------------*/
	public static int getRecord( int num ) {
		// Returns -999 for num of COURSE_MAX_NUM or more, while a negative num throws
		// ArrayIndexOutOfBoundsException; a stored -1 is the empty value loadSaveData puts in
		// every slot first.
		if( COURSE_MAX_NUM > num ) {
			return record[num];
		} else {
			return -999;
		}
	}
	/*---------------------------------------------------------*/
	/**
	 * ノーマルの記録を直接登録
	 */
	/*---------------------------------------------------------*/
	public static void setRecord( int num, int val ) {
		// Ignores num of COURSE_MAX_NUM or more; the value is kept only in memory until
		// saveSaveData writes the file.
		if( COURSE_MAX_NUM > num ) {
    		record[num] = val;
			
		} 
	}
	
	/**
	 * イージープレイ時記録を取得
	 */
	/*---------------------------------------------------------*/
	public static int getEasyRecord( int num ) {
		// Same bounds rule as getRecord, applied to easyRecord.
		if( COURSE_MAX_NUM > num ) {
			return easyRecord[num];
		} else {
			return -999;
		}
	}
	/*---------------------------------------------------------*/
	/**
	 * イージーの記録を直接登録
	 */
	/*---------------------------------------------------------*/
	public static void setEasyRecord( int num, int val ) {
		if( COURSE_MAX_NUM > num ) {
    		easyRecord[num] = val;
		} 
	}
	
	/*---------------------------------------------------------*/
	/**
	 * ゴール後にクリア時間とハイスコアを比較して登録
	 */
	/*---------------------------------------------------------*/
	public static void setRecordComp( int num, int val, boolean bigflg ) {
		// Chooses the table by catNumber: CAT_NUMBER_NORMAL uses record, any other value uses
		// easyRecord.
		int[] rec = record;
		if( CAT_NUMBER_NORMAL != catNumber ) {
			rec = easyRecord;
		}
		if( COURSE_MAX_NUM > num ) {
			boolean saveFlg = false;
			// -1 marks an empty slot that accepts any val. Otherwise bigflg false keeps the
			// smaller value and true the larger; e.g. stored 4200 with val 3900 is replaced when
			// bigflg is false and kept when it is true. An equal value never replaces.
			if( -1 == rec[num] ) {
				saveFlg = true;
			}
			if( false == saveFlg ) {
				if( false == bigflg ) {
					if( rec[num] > val ) {
						saveFlg = true;
					}
				} else {
					if( rec[num] < val ) {
						saveFlg = true;
					}
				}
			}
			if( saveFlg ) {
				rec[num] = val;
			}
		}
	}
	/*---------------------------------------------------------*/
	/**
	 * データを保存する
	 */
	/*---------------------------------------------------------*/
	public static void saveSaveData() {
		try {
			DataOutputStreamAddition dos_ = new DataOutputStreamAddition( context.openFileOutput(LOCAL_RECORD_DATA_FILENAME, Context.MODE_PRIVATE) );
			// The file starts with the entry count and then that many SaveData entries, the layout
			// loadSaveData expects; the ranking data of loadScore and saveScore has a file of its own.
			dos_.writeInt( COURSE_MAX_NUM * 2 );
    		// Entries alternate per course, normal time then easy time, each tagged with its type
    		// base plus i, so the 6 courses give the 12 entries counted above.
    		for( int i = 0; i < COURSE_MAX_NUM; i++ ) {
	    		SaveData saveData = new SaveData( SaveData.SAVE_DATA_TYPE_TIME_START_NUM + i, record[i] );
		    	saveData.writeFile( dos_ );
		    	new SaveData( SaveData.SAVE_DATA_TYPE_TIME_EASY_START_NUM + i, easyRecord[i] ).writeFile( dos_ );
    		}
			dos_.close();
		} catch( Exception e ) {
		}
	}
	/*---------------------------------------------------------*/
	/**
	 * データを読み込む
	 */
	/*---------------------------------------------------------*/
	public static void loadSaveData() {
		try {
			String saveDataFileName = context.getFilesDir().getAbsolutePath() + "/" + LOCAL_RECORD_DATA_FILENAME;
			File saveDataFile = new File( saveDataFileName );
			// Every slot is set to -1 before reading; -1 is the "no record yet" marker that
			// setRecordComp treats as always replaceable.
			for( int i = 0; i < COURSE_MAX_NUM; i++ ) {
				record[i] = -1;
				easyRecord[i] = -1;
			}
			if( saveDataFile.exists() ) {
				DataInputStreamAddition dis_ = new DataInputStreamAddition( context.openFileInput(LOCAL_RECORD_DATA_FILENAME) );
				// The count comes from the file, and each entry finds its slot from its own type,
				// so the entry order in the file does not matter.
				int timeNum = dis_.readIntForSave();
				Log.d("Common loadSaveData", "timeNum" + timeNum);
				for( int i = 0; i < timeNum; i++ ) {
					SaveData saveData = new SaveData( dis_ );
					// The stored type is 1000, or 10000 for the easy cat, plus the course index,
					// matching saveSaveData, so subtracting it gives the slot in record or
					// easyRecord; any other type throws and lands in the catch with the toast.
					if( SaveData.SAVE_DATA_TYPE_TIME_EASY_START_NUM <= saveData.type ) {
						easyRecord[saveData.type - SaveData.SAVE_DATA_TYPE_TIME_EASY_START_NUM] = saveData.value;
					} else {
						record[saveData.type - SaveData.SAVE_DATA_TYPE_TIME_START_NUM] = saveData.value;
					}
				}
				dis_.close();
			} else {
				// With no file yet, the freshly reset -1 values are written out, so the next load
				// finds twelve empty entries.
				saveSaveData();
			}
			// Setting loadRankingFlg here also lets saveScore write the ranking file, even though
			// this method reads only the record file.
			loadRankingFlg = true;
			Log.d("Common loadSaveData", "1");
		} catch( Exception e ) {
			makeToast("ローカルスコア読み込みに失敗しました", Toast.LENGTH_LONG);
		}
	}

	/*---------------------------------------------------------*/
	/* 言語フラグをセット */
	/*---------------------------------------------------------*/
	public static void createJavanLanguageFlg() {
		japanLangeageFlg = true;
	}
	/*---------------------------------------------------------*/
	/* 日本語にするのか英語にするのか */
	/*---------------------------------------------------------*/
	public static boolean getJapanLanguageFlg() {
		return japanLangeageFlg;
	}
	/*---------------------------------------------------------*/
	/* 猫の種類を取得 */
	/*---------------------------------------------------------*/
	public static int getCatNumber() {
		return catNumber;
	}
	/*---------------------------------------------------------*/
	/* 猫の種類を設定 */
	/*---------------------------------------------------------*/
	public static void setCatNumber( int num ) {
		catNumber = num;
	}
	
	/*---------------------------------------------------------*/
	/* 加速度を取得 */
	/*---------------------------------------------------------*/
	public static float[] getAcceleration(){
		return acceleration;
	}
	
	/*---------------------------------------------------------*/
	/* 加速度を設定 */
	/*---------------------------------------------------------*/
	public static void setAcceleration(float[] acc){
		// 向きの修正
		acceleration[0] = -acc[0];
		// Together with the line above, x and y are negated while z passes through; e.g. acc {1.5,
		// -2, 9.8} is stored as {-1.5, 2, 9.8}. acc needs at least three elements.
		acceleration[1] = -acc[1];
		acceleration[2] =  acc[2];
	}
	
	/*---------------------------------------------------------*/
	/* 回転情報を取得 */
	/*---------------------------------------------------------*/
	public static float[] getOrientation(){
		return orientation;
	}
	
	/*---------------------------------------------------------*/
	/* 回転情報を設定 */
	/*---------------------------------------------------------*/
	public static void setOrientation(float[] ori){
		// Copies into the existing array, so arrays already returned by getOrientation see the new
		// values.
		orientation[0] = ori[0];
		orientation[1] = ori[1];
		orientation[2] = ori[2];
	}

	/**
	 * Returns the one private instance; all state is static, so the instance itself carries none.
	 */
	public static Common getInstance() {
		return instance;
	}
	
	/*---------------------------------------------------------*/
	/**
	 * ベストタイム保存用クラスゲッター
	 */
	/*---------------------------------------------------------*/
	public static ArrayList<ScoreTarai> getRankingList() {
		return rankingList;
	}
	
	public static ArrayList<ScoreTarai> getGlobalRankingList() {
		return globalRankingList;
	}

	/*---------------------------------------------------------*/
	/**
	 * 共通初期化処理
	 */
	/*---------------------------------------------------------*/
	public static void init(int w, int h) {
		// Called with the surface size after setGL. The projection below puts GL's origin at the
		// top-left corner with +y pointing up, which is why every helper negates y.
		Log.d("Common", "init");
		
		gl.glViewport(0, 0, w, h);
		
		// projection設定
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glOrthof(-w / 2, w / 2, -h / 2, h / 2, -100, 100);
		gl.glTranslatef(-w / 2, h / 2, 0.0f);
		
		Log.d("Common w h", w + "," + h);
		
		// Only the scale uses the swapped sizes, while the viewport and ortho above keep the real
		// ones; e.g. 1920x1080 gives sx = 1080/320 = 3.375 and sy = 1920/480 = 4.0.
		if(w > h) {
			int temp = w;
			w = h;
			h = temp;
		}
		
		// ratio設定
		float sx = (float) w / (float) SCREEN_WIDTH;
		float sy = (float) h / (float) SCREEN_HEIGHT;
		
		// Applied after the translate, so game coordinates in the 320x480 space map to surface
		// pixels; the z scale of 0 flattens all depth.
		gl.glScalef(sx, sy, 0.0f);
		// Kept so localFixTouchPos can divide raw pixel touches back into game units; null until
		// init runs.
		screenRatio = new FPoint(sx, sy);
		
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		
		// 背景色を設定する
		gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		
		// drawTexture()用頂点バッファ作成
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, makeFloatBuffer(panelVertices));
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, makeFloatBuffer(panelUVs));
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		
		// テクスチャ関係の設定
		gl.glEnable(GL10.GL_TEXTURE_2D);
		
		// アルファの設定
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnable(GL10.GL_BLEND);
		
		// 点のスムージング、有効
		gl.glEnable(GL10.GL_POINT_SMOOTH);
		
	}
	
	public static void createFont() {
		// フォントオブジェクト作成
		// TODO サイズ変えれないようにしているが、スクリーンサイズの大きい端末（SW,WXGAとか）はちょっと注意
		font = new BMFont(R.drawable.mplus , R.raw.mplus , 1, GL10.GL_NEAREST);
		font.setColorFilterRed(0f, 0f, 0f, 1f);	
	}
	
	/*---------------------------------------------------------*/
	/**
	 * 描画クリア
	 */
	/*---------------------------------------------------------*/
	public static void clear() {
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
	}
	
	/*---------------------------------------------------------*/
	/**
	 * 線の太さ変更
	 * @param lineWidth
	 */
	/*---------------------------------------------------------*/
	public static void setLineWidth(float lineWidth) {
		// Points are sized at 60% of the line width because the outline helpers also draw
		// GL_POINTS at each vertex; e.g. width 5 gives 3-pixel points.
		gl.glLineWidth(lineWidth);
		gl.glPointSize(lineWidth * 0.6f);
	}
	
	/*---------------------------------------------------------*/
	/**
	 * 線カラーセット
	 */
	/*---------------------------------------------------------*/
	public static void setColor(float r, float g, float b, float a) {
		// Only stored here; it reaches GL when the next shape helper copies it into colors, and
		// fillRect without an image overwrites it.
		color[0] = r;
		color[1] = g;
		color[2] = b;
		color[3] = a;
	}
	
	/*---------------------------------------------------------*/
	/**
	 * シフト処理
	 * @param x
	 * @param y
	 */
	/*---------------------------------------------------------*/
	public static void setTranslate(float x, float y) {		
		// y is negated to match the flipped axis from init, so positive y moves down the screen.
		gl.glTranslatef(x, -y, 0.0f);
	}
	
	/*---------------------------------------------------------*/
	/**
	 * ロテーション処理
	 * @param rotate
	 */
	/*---------------------------------------------------------*/
	public static void setRotate(final float rotate) {
		// Takes radians and converts to degrees with the sign flipped, so positive angles turn
		// clockwise on screen; e.g. PI/2 becomes a -90 degree GL rotation.
		gl.glRotatef((float)(-180 * rotate / Math.PI), 0.0f, 0.0f, 1.0f);
	}
	
	/*---------------------------------------------------------*/
	/**
	 * スケール処理
	 * @param w,h
	 */
	/*---------------------------------------------------------*/
	public static void setScale(float w, float h) {
		gl.glScalef(w, h, 1f);
	}

	/*---------------------------------------------------------*/
	/**
	 * pushメソッド
	 */
	/*---------------------------------------------------------*/
	public static void pushMatrix() {
		// Each pushMatrix needs a matching popMatrix; the draw helpers push and pop their own, so
		// they leave the current matrix as they found it.
		gl.glPushMatrix();
	}
	
	/*---------------------------------------------------------*/
	/**
	 * popメソッド
	 */
	/*---------------------------------------------------------*/
	public static void popMatrix() {
		gl.glPopMatrix();
	}
	
	/*---------------------------------------------------------*/
	/**
	 * GL取得メソッド
	 */
	/*---------------------------------------------------------*/
	public static GL10 getGL(){
		return gl;
	}
	
	/*---------------------------------------------------------*/
	/**
	 * フレームのセット
	 */
	/*---------------------------------------------------------*/
	public static void setFrameLayout(FrameLayout layout){
		frameLayout=layout;
	}	
	
	/*---------------------------------------------------------*/
	/**
	 * レイアウト作成メソッド
	 */
	/*---------------------------------------------------------*/
	public static void addLayout(RelativeLayout layout){
		// Needs setFrameLayout first and runs on the calling thread, unlike addView, which goes
		// through handler.
		frameLayout.addView(layout);
	}
	
	/*---------------------------------------------------------*/
	/**
	 * レイアウト削除メソッド
	 */
	/*---------------------------------------------------------*/
	public static void removeLayout(RelativeLayout layout){
		frameLayout.removeView(layout);
	}
	
	/*---------------------------------------------------------*/
	/**
	 * リレイティブレイアウトのセット
	 */
	/*---------------------------------------------------------*/
	public static void setRelativeLayout(RelativeLayout layout){
		relativeLayout=layout;
	}	
	
	/*---------------------------------------------------------*/
	/**
	 * ビュー作成メソッド
	 */
	/*---------------------------------------------------------*/
	public static void addView(final View v){
		//保持
		lView = v;
		//スレッド作成
		Thread myThread = null;
		//子クラスのインスタンスを作成
		Runnable runner = new Runnable() {
			public void run() {
				//メッセージの呼び出し
				handler.post(new Runnable(){
					public void run()  {  
						//ビューの追加
						relativeLayout.addView(v);
					}
				});
			}
		};
		// The extra thread only posts to handler, so the view is added on the handler's thread
		// some time after this method returns, while lView is updated at once.
		myThread = new Thread(runner); 
		myThread.start();
	}
	
	/*---------------------------------------------------------*/
	/**
	 * ビュー削除メソッド
	 */
	/*---------------------------------------------------------*/
	public static void removeView(final View v){
		//保持
		lView = v;
		//スレッド作成
		Thread myThread = null;
		//子クラスのインスタンスを作成
		Runnable runner = new Runnable() {
			public void run() {
				//メッセージの呼び出し
				handler.post(new Runnable(){
					public void run()  {  
						//ビューの削除
						relativeLayout.removeView(v);
					}
				});
			}
		};
		// Each call starts its own thread, so the posts from back-to-back addView and removeView
		// calls may reach the handler in either order.
		myThread = new Thread(runner); 
		myThread.start();
	}
	
	
	/*---------------------------------------------------------*/
	/**
	 * アドビューの作成
	 */
	/*---------------------------------------------------------*/
	public static void createAdView(){
		Log.d("adview", "tukuruyo"); 
		Log.d("adview", "1"); 
		//スレッド作成
		Thread myThread = null;
		//子クラスのインスタンスを作成
		Runnable runner = new Runnable() {
			public void run() {
				//メッセージの呼び出し
				handler.post(new Runnable(){
					public void run()  {  
					}
				});
			}
		};
		myThread = new Thread(runner); 
		myThread.start();
	}

	
	/*---------------------------------------------------------*/
	/**
	 * アドビューの削除
	 */
	/*---------------------------------------------------------*/
	public static void removeAdView(){
	}


	
	
	/*---------------------------------------------------------*/
	/**
	 * フォント取得
	 * @return
	 */
	/*---------------------------------------------------------*/
	public static BMFont getFont() {
		return font;
	}

	/*---------------------------------------------------------*/
	/**
	 * 座標を取得
	 * @return
	 */
	/*---------------------------------------------------------*/
	public static int getTouchPos(FPoint fpoint) {
		// Reports one pending touch per call in the priority end, begin, move, long and copies it
		// into fpoint; e.g. with begin and end both pending it returns TOUCH_TYPE_END. Nothing is
		// cleared here, and fpoint is left untouched when nothing is pending.
		int touchType = TOUCH_TYPE_NON;
		if(NO_TOUCH_POS_X != endTouchPos.x) {
			fpoint.setFPoint(endTouchPos);
			touchType = TOUCH_TYPE_END;
		} else if(NO_TOUCH_POS_X != beginTouchPos.x) {
			fpoint.setFPoint(beginTouchPos);
			touchType = TOUCH_TYPE_BEGIN;
		} else if(NO_TOUCH_POS_X != moveTouchPos.x) {
			fpoint.setFPoint(moveTouchPos);
			touchType = TOUCH_TYPE_MOVE;
		} else if(NO_TOUCH_POS_X != longTouchPos.x) {
			fpoint.setFPoint(longTouchPos);
			touchType = TOUCH_TYPE_LONG;
		}
		return touchType;
	}
	
	/*---------------------------------------------------------*/
	/**
	 * 座標を実画面座標に補正
	 */
	/*---------------------------------------------------------*/
	public static void fixTouchPos() {
		// Converts all four raw pixel positions to game units in place; each call divides again,
		// so a stored touch must be converted only once.
		localFixTouchPos( beginTouchPos );
		localFixTouchPos( moveTouchPos  );
		localFixTouchPos( longTouchPos  );
		localFixTouchPos( endTouchPos   );
	}
	private static boolean localFixTouchPos(FPoint fpoint) {
		// Returns false and changes nothing when fpoint is null, init has not set screenRatio yet,
		// or the slot holds no touch; e.g. with sx 3.375 a raw x of 675 becomes 200.
		boolean ret = false;
		if( null == fpoint ) {
		} else if( null == screenRatio ) {
		} else if ( NO_TOUCH_POS_X == fpoint.x ) {
		} else {
			fpoint.x /= screenRatio.x;
			fpoint.y /= screenRatio.y;
			ret = true;
		}
		return ret;
	}
	
	/*---------------------------------------------------------*/
	/**
	 *  座標を初期化,シーン生成時に一度プレイしてからセット
	 *  基本的にtouchUpdate()内で使用する
	 */
	/*---------------------------------------------------------*/
	static public void resetTouchPos() {
		// Clears a slot by writing the marker into its x only when its use flag is set; the flags
		// stay set afterwards, and longTouchPos is not touched.
		if( true == beginTouchUse ) {
			beginTouchPos.x = NO_TOUCH_POS_X;
		}
		if( true == moveTouchUse ) {
			moveTouchPos.x = NO_TOUCH_POS_X;
		}
		if( true == endTouchUse ) {
			endTouchPos.x = NO_TOUCH_POS_X;
		}
		return ;
	}
	
	/*---------------------------------------------------------*/
	/**
	 * タッチの使用をセット
	 */
	/*---------------------------------------------------------*/
	static public void useTouchPos(){

		//タッチの使用をセット
		beginTouchUse = true;
		moveTouchUse = true;
		endTouchUse = true;
		
		return;
	}
	
	
	/*---------------------------------------------------------*/
	/**
	 * 1つのボタンのみ表示のダイアログ表示
	 */
	/*---------------------------------------------------------*/
	public static void showOneAlert(final String title, final String text, final String buttonText) {
		
		try {

			// The try covers only creating and starting the thread; anything thrown later on the
			// handler's thread, where the dialog is built, is outside it.
			Thread myThread = null;
			//子クラスのインスタンスを作成
			Runnable runner = new Runnable(){
				public void run()  {  
					//ハンドラーの取得
					handler.post(new Runnable(){
					public void run()  {  
						//クラスの設定
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

						//メッセージセット
						alertDialogBuilder.setTitle( title );
						alertDialogBuilder.setMessage(text);
						
						// OKボタンをつける
						alertDialogBuilder.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
							// OKボタンを押したときのリスナ
							public void onClick(DialogInterface dialog, int which) {
							}
						});
						// Back dismisses the dialog but a touch outside does not; the button
						// listener adds nothing to the button's default dismiss.
						alertDialogBuilder.setCancelable(true);
						AlertDialog alertDialog = alertDialogBuilder.create();
						alertDialog.setCanceledOnTouchOutside(false);
						alertDialog.show();
					}
				});
				}  
			};

			myThread = new Thread(runner); 
			myThread.start();					
		} catch (Exception e) {
			Log.d("showOneAlert", e.toString());
		}
	}
	//****************************************************************************
	//グラフィック関連
	//****************************************************************************
	/*---------------------------------------------------------*/
	/**
	 * ライン描画
	 */
	/*---------------------------------------------------------*/
	public static void drawLine(float x0, float y0, float x1, float y1) {
		// Coordinates are game units with y down; y is negated for the flipped projection from
		// init.
		vertexs[0] = x0;
		vertexs[1] = -y0;
		vertexs[2] = 0.0f;
		vertexs[3] = x1;
		vertexs[4] = -y1;
		vertexs[5] = 0.0f;
		// 後ほど、Colorを配列に追加できるようにするべきか
		for(int i = 0; i < 2; ++i) {
			colors[i * 4 + 0] = color[0];
			colors[i * 4 + 1] = color[1];
			colors[i * 4 + 2] = color[2];
			colors[i * 4 + 3] = color[3];
		}
		// テクスチャバインド解除(しないとおかしくなるわ)
		gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
		
		// The colour array is enabled only for this draw and disabled again at the end, so later
		// texture draws use the glColor4f value instead of per-vertex colour.
		gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
		// Three components per vertex here, against two in init's default quad; the pointer is
		// replaced on each call, so drawTexture sets its own again.
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, makeFloatBuffer(vertexs));
		gl.glColorPointer(4, GL10.GL_FLOAT, 0, makeFloatBuffer(colors));
		gl.glPushMatrix();
		gl.glDrawArrays(GL10.GL_LINE_STRIP, 0, 2);
		gl.glPopMatrix();
		gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
	}
	
	/*---------------------------------------------------------*/
	/**
	 * ポリライン描画
	 */
	/*---------------------------------------------------------*/
	public static void drawPolyline(float[] x, float[] y, int length) {
		// length must not exceed 256 or the work arrays are indexed out of range, and x and y need
		// at least length entries; the points pass dots every vertex at the size set by
		// setLineWidth.
		for(int i = 0; i < length; ++i) {
				vertexs[i * 3 + 0] = x[i];
				vertexs[i * 3 + 1] = -y[i];
				vertexs[i * 3 + 2] = 0.0f;
		}
		for(int i = 0; i < length; ++i) {
			colors[i * 4 + 0] = color[0];
			colors[i * 4 + 1] = color[1];
			colors[i * 4 + 2] = color[2];
			colors[i * 4 + 3] = color[3];
		}
		// テクスチャバインド解除(しないとおかしくなるわ)
		gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
		
		gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, makeFloatBuffer(vertexs));
		gl.glColorPointer(4, GL10.GL_FLOAT, 0, makeFloatBuffer(colors));
		gl.glPushMatrix();
		gl.glDrawArrays(GL10.GL_LINE_STRIP, 0, length);
		gl.glDrawArrays(GL10.GL_POINTS, 0, length);
		gl.glPopMatrix();
		gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
	}

	/*---------------------------------------------------------*/
	/**
	 * 四角形線描画
	 */
	/*---------------------------------------------------------*/
	public static void drawRect(float x, float y, float w, float h) {
		// Corners run top-left, bottom-left, bottom-right, top-right so GL_LINE_LOOP closes the
		// outline; e.g. x 10, y 20, w 30, h 40 gives GL points (10,-20), (10,-60), (40,-60),
		// (40,-20).
		vertexs[0] = x;
		vertexs[1] = -y;
		vertexs[2] = 0.0f;
		vertexs[3] = x;
		vertexs[4] = -y - h;
		vertexs[5] = 0.0f;
		vertexs[6] = x + w;
		vertexs[7] = -y - h;
		vertexs[8] = 0.0f;
		vertexs[9] = x + w;
		vertexs[10] = -y;
		vertexs[11] = 0.0f;
		// 後ほど、Colorを配列に追加できるようにするべきか
		for(int i = 0; i < 4; ++i) {
			colors[i * 4 + 0] = color[0];
			colors[i * 4 + 1] = color[1];
			colors[i * 4 + 2] = color[2];
			colors[i * 4 + 3] = color[3];
		}
		// テクスチャバインド解除(しないとおかしくなるわ)
		gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
		
		gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, makeFloatBuffer(vertexs));
		gl.glColorPointer(4, GL10.GL_FLOAT, 0, makeFloatBuffer(colors));
		gl.glPushMatrix();
		gl.glDrawArrays(GL10.GL_LINE_LOOP, 0, 4);
		gl.glDrawArrays(GL10.GL_POINTS, 0, 4);
		gl.glPopMatrix();
		gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
	}
	
	/*---------------------------------------------------------*/
	/**
	 * 四角形面描画
	 */
	/*---------------------------------------------------------*/
	public static void fillRect(final TImage timg, float x, float y, float w, float h, float r, float g, float b, float a) {
		// Strip order is top-left, bottom-left, top-right, bottom-right, the zigzag
		// GL_TRIANGLE_STRIP needs to cover the rectangle with two triangles.
		vertexs[0] = x;			vertexs[1] = -y;		vertexs[2] = 0.0f;
		vertexs[3] = x;			vertexs[4] = -y - h;	vertexs[5] = 0.0f;
		vertexs[6] = x + w;		vertexs[7] = -y;		vertexs[8] = 0.0f;
		vertexs[9] = x + w;		vertexs[10] = -y - h;	vertexs[11] = 0.0f;
		
		if( null == timg ) {
			// The solid path stores r, g, b, a through setColor, so that colour also stays in
			// effect for later line helpers.
			setColor(r, g, b, a);
			for(int i = 0; i < 4; ++i) {
				colors[i * 4 + 0] = color[0];
				colors[i * 4 + 1] = color[1];
				colors[i * 4 + 2] = color[2];
				colors[i * 4 + 3] = color[3];
			}
			// テクスチャバインド解除(しないとおかしくなるわ)
			gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
			
			gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, makeFloatBuffer(vertexs));
			gl.glColorPointer(4, GL10.GL_FLOAT, 0, makeFloatBuffer(colors));
			gl.glPushMatrix();
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
			gl.glPopMatrix();
			gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
		} else {
			// Texture coordinates pick the image's region inside its padded texture: from offset
			// times ratio to offset plus size times ratio on each axis, listed right-top,
			// right-bottom, left-top, left-bottom.
			float[] textureCoordinates = {
				timg.texWidthRatio * timg.getImageWidth()  + timg.texWidthRatio * timg.textureOffsetX, timg.texHeightRatio * timg.textureOffsetY,
				timg.texWidthRatio * timg.getImageWidth()  + timg.texWidthRatio * timg.textureOffsetX, timg.texHeightRatio * timg.getImageHeight() + timg.texHeightRatio * timg.textureOffsetY,
				timg.texWidthRatio * timg.textureOffsetX, timg.texHeightRatio * timg.textureOffsetY,
				timg.texWidthRatio * timg.textureOffsetX, timg.texHeightRatio * timg.getImageHeight() + timg.texHeightRatio * timg.textureOffsetY
			};
			
			float[] quadVertices = {
				timg.getImageWidth(),  timg.getImageHeight(),
				timg.getImageWidth(),  0,
				0,  timg.getImageHeight(),
				0,  0
			};
			
			// glColor4f tints the texture and is not reset afterwards, so the current colour stays
			// until the next such call.
			gl.glColor4f( r, g, b, a );

			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl.glEnable(GL10.GL_TEXTURE_2D);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, timg.texture.name);
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, makeFloatBuffer(vertexs));

			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, makeFloatBuffer(textureCoordinates));
			gl.glEnable(GL10.GL_BLEND);
			gl.glPushMatrix();
			// This shift inside the push moves the quad down by its own height, on top of the -y
			// already in the vertices.
			gl.glTranslatef(0, -h, 0);
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
			// Blending and texturing are left disabled after this draw although init enabled them;
			// drawTexture turns both on again for its own draw.
			gl.glDisable(GL10.GL_BLEND);

			gl.glDisable(GL10.GL_TEXTURE_2D);
			gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl.glPopMatrix();
		}
	}

	/*---------------------------------------------------------*/
	/**
	 * 円描画
	 */
	/*---------------------------------------------------------*/
	public static void drawCircle(float x, float y, float r) {
		// 100 points 3.6 degrees apart approximate the circle and GL_LINE_LOOP joins the last back
		// to the first; the centre's y is negated and the radius added in GL space.
		final int length = 100;
		for(int i = 0; i < length; ++i) {
			final float rad = (float)(2 * Math.PI * i / length);
			vertexs[i * 3 + 0] = (float)(x + Math.cos(rad) * r);
			vertexs[i * 3 + 1] = (float)(-y + Math.sin(rad) * r);
			vertexs[i * 3 + 2] = 0.0f;
		}
		for(int i = 0; i < length; ++i) {
			colors[i * 4 + 0] = color[0];
			colors[i * 4 + 1] = color[1];
			colors[i * 4 + 2] = color[2];
			colors[i * 4 + 3] = color[3];
		}
		// テクスチャバインド解除(しないとおかしくなるわ)
		gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
		
		gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, makeFloatBuffer(vertexs));
		gl.glColorPointer(4, GL10.GL_FLOAT, 0, makeFloatBuffer(colors));
		gl.glPushMatrix();
		gl.glDrawArrays(GL10.GL_LINE_LOOP, 0, length);
		gl.glDrawArrays(GL10.GL_POINTS, 0, length);
		gl.glPopMatrix();
		gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
	}
	
	/*---------------------------------------------------------*/
	/**
	 * 円描画（塗り潰し）
	 */
	/*---------------------------------------------------------*/
	public static void fillCircle(float x, float y, float r) {
		// 中心点 + 円周100分割(始点と終点を重ねる)
		final int length = 100 + 2;
		// Vertex 0 is the centre and vertices 1 to 101 sit at i times 3.6 degrees, so vertex 101
		// repeats vertex 1 and the fan closes.
		vertexs[0] = x;
		vertexs[1] = -y;
		vertexs[2] = 0.0f;
		for(int i = 1; i < length; ++i) {
			final float rad = (float)(2 * Math.PI * i / 100);
			vertexs[i * 3 + 0] = (float)(x + Math.cos(rad) * r);
			vertexs[i * 3 + 1] = (float)(-y + Math.sin(rad) * r);
			vertexs[i * 3 + 2] = 0.0f;
		}
		for(int i = 0; i < length; ++i) {
			colors[i * 4 + 0] = color[0];
			colors[i * 4 + 1] = color[1];
			colors[i * 4 + 2] = color[2];
			colors[i * 4 + 3] = color[3];
		}
		// テクスチャバインド解除(しないとおかしくなるわ)
		gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
		
		gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, makeFloatBuffer(vertexs));
		gl.glColorPointer(4, GL10.GL_FLOAT, 0, makeFloatBuffer(colors));
		gl.glPushMatrix();
		gl.glDrawArrays(GL10.GL_TRIANGLE_FAN, 0, length);
		gl.glPopMatrix();
		gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
	}
	
	/*---------------------------------------------------------*/
	/**
	 * 三角形描画
	 */
	/*---------------------------------------------------------*/
	public static void drawTriangle(float[] x, float[] y) {
		// x and y need three entries; the outline joins them with GL_LINE_LOOP and dots the
		// corners.
		final int length = 3;
		for(int i = 0; i < length; ++i) {
				vertexs[i * 3 + 0] = x[i];
				vertexs[i * 3 + 1] = -y[i];
				vertexs[i * 3 + 2] = 0.0f;
		}
		for(int i = 0; i < length; ++i) {
			colors[i * 4 + 0] = color[0];
			colors[i * 4 + 1] = color[1];
			colors[i * 4 + 2] = color[2];
			colors[i * 4 + 3] = color[3];
		}
		// テクスチャバインド解除(しないとおかしくなるわ)
		gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
		
		gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, makeFloatBuffer(vertexs));
		gl.glColorPointer(4, GL10.GL_FLOAT, 0, makeFloatBuffer(colors));
		gl.glPushMatrix();
		gl.glDrawArrays(GL10.GL_LINE_LOOP, 0, length);
		gl.glDrawArrays(GL10.GL_POINTS, 0, length);
		gl.glPopMatrix();
		gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
	}
	
	/*---------------------------------------------------------*/
	/**
	 * 三角形描画(塗り潰し)
	 */
	/*---------------------------------------------------------*/
	public static void fillTriangle(float[] x, float[] y) {
		final int length = 3;
		for(int i = 0; i < length; ++i) {
				vertexs[i * 3 + 0] = x[i];
				vertexs[i * 3 + 1] = -y[i];
				vertexs[i * 3 + 2] = 0.0f;
		}
		for(int i = 0; i < length; ++i) {
			colors[i * 4 + 0] = color[0];
			colors[i * 4 + 1] = color[1];
			colors[i * 4 + 2] = color[2];
			colors[i * 4 + 3] = color[3];
		}
		// テクスチャバインド解除(しないとおかしくなるわ)
		gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
		
		gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, makeFloatBuffer(vertexs));
		gl.glColorPointer(4, GL10.GL_FLOAT, 0, makeFloatBuffer(colors));
		gl.glPushMatrix();
		// Outline, fill and corner points are all drawn in the same colour, so the edges get the
		// line width on top of the filled triangle.
		gl.glDrawArrays(GL10.GL_LINE_LOOP, 0, length);
		gl.glDrawArrays(GL10.GL_TRIANGLES, 0, length);
		gl.glDrawArrays(GL10.GL_POINTS, 0, length);
		gl.glPopMatrix();
		gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
	}	
	
	/*---------------------------------------------------------*/
	/**
	 * メモリ管理に注意、選択公差
	 */
	/*---------------------------------------------------------*/
	public static void drawTexture(
		FPoint point, Texture texture, float[] TexturePoints,
		float[] DisplayPoints, float addAngle, float[] colorFilter,
		boolean rotateOnly 
	) {
		try {
			final float r = addAngle;
			// Without rotateOnly the origin moves to point plus the first display corner; with it,
			// only to point, so a rotation pivots about point itself.
			gl.glPushMatrix();
			if( false == rotateOnly ) {
				gl.glTranslatef(point.x + DisplayPoints[0], -point.y - DisplayPoints[1], 0);
			} else {
				gl.glTranslatef(point.x, -point.y, 0);
			}
			// addAngle is in degrees, unlike setRotate's radians, and is negated for the same
			// clockwise-on-screen sense; zero skips the rotate call.
			if(0 != r) {
				gl.glRotatef(-r, 0.0f, 0.0f, 1.0f);
			}
			// colorFilter needs four values, RGBA, and tints every texel of this draw.
			gl.glColor4f( colorFilter[0], colorFilter[1], colorFilter[2], colorFilter[3] );

			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl.glEnable(GL10.GL_TEXTURE_2D);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, texture.name);
	        gl.glVertexPointer(2, GL10.GL_FLOAT, 0, makeFloatBuffer(DisplayPoints));

	        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, makeFloatBuffer(TexturePoints));
	        gl.glEnable(GL10.GL_BLEND);
	        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
	        gl.glDisable(GL10.GL_BLEND);

	        gl.glDisable(GL10.GL_TEXTURE_2D);
	        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	        gl.glPopMatrix();
		} catch(Exception e) {
			// Any exception, e.g. a null texture or short arrays, is only logged, so a failed draw
			// shows nothing.
			Log.d("Graphics2D drawTexture", e.toString());
		}
	}
	
	
	//各種ユーティリティ
	/*---------------------------------------------------------*/
	/**
	 * テクスチャ作成
	 */
	/*---------------------------------------------------------*/
	public static Bitmap makeBitmap(int id) {
		// BitmapFactory returns null when the resource cannot be decoded; makeTexture then fails
		// on it and returns a null Texture.
		Log.d("makeBitmap", "id:" + Integer.toHexString(id));
		Resources r = context.getResources();
		return BitmapFactory.decodeResource(r, id);
	}
	
	public static InputStream getInputStreamByResourceFileName(String fileName) {
		int rawFileId;
		InputStream inputStream = null;
		try {
			// The name is looked up as a raw resource; any failure, including no such resource,
			// leaves the result null.
			rawFileId = getResourseID(fileName, "raw");
			Resources resources = context.getResources();
			inputStream = resources.openRawResource( rawFileId );
		} catch(Exception e) {
		}
		return inputStream;
	}
	
	public static String makeString(int rawFileId) {
		String str = "";
		try {
			Resources resources = context.getResources();
			// Decodes as UTF-8 and returns the empty string on any error instead of throwing.
			InputStreamReader inputStreamReader = new InputStreamReader(resources.openRawResource( rawFileId ), "UTF-8" );
			str = Common.inputStreamReaderToString( inputStreamReader );
		} catch(Exception e) {
		}
		return str;
	}
	
	public static String inputStreamReaderToString( InputStreamReader inputStreamReader )  throws IOException {
	    // Reads into a 100000-char buffer until the end of the stream and keeps only the chars
	    // read, so the result is the whole text.
	    char[] charBuffer = new char[100000];
	    StringBuilder result = new StringBuilder();
	    int length;
	    while( 0 < ( length = inputStreamReader.read( charBuffer, 0 , 100000) ) ) {
	    	result.append( charBuffer, 0, length );
	    }
	    return result.toString();
	}
	
	public static int getResourseID( String value, String defType ) {
		Log.d( "getResourseID typeName:" + defType, "fileName:" + value );
		// Uses activity rather than context, so setActivity must come first; getIdentifier returns
		// 0 when no resource of that name and type exists in this package.
		String packageName = "jp.solratro.nankarpg";
		return activity.getResources().getIdentifier( value, defType, packageName );
	}
	
	public static Texture makeTexture(Bitmap b, int filter) {
		Texture t = null;
		try {
			// テクスチャを2のべき乗に調整
			final boolean ENABLE_SIZETOFIT = false;
			int width = b.getWidth();
			int height = b.getHeight();
			int orgWidth = b.getWidth(); 
			int orgHeight = b.getHeight();
			
			// ENABLE_SIZETOFIT is false, so the loop stops at the first power of two not below the
			// size: 100 becomes 128, 64 stays 64, and a size of 1 is left as 1.
			if(1 < width) {
				int tmpWidth = 1;
				for( ; (ENABLE_SIZETOFIT ? tmpWidth * 2 : tmpWidth) < width; tmpWidth *= 2 ) {
				}
				width = tmpWidth;
			}
			if(1 < height) {
				int tmpHeight = 1;
				for( ; (ENABLE_SIZETOFIT ? tmpHeight * 2 : tmpHeight) < height; tmpHeight *= 2 ) {
				}
				height = tmpHeight;
			}
			
			// The source is drawn unscaled into the top-left of the padded bitmap, and the padding
			// stays transparent, which is why Texture keeps both the original and padded sizes.
			Bitmap tmpBitmap = resizeBitmap(b, width, height);
			ByteBuffer buf = ByteBuffer.allocateDirect(width * height * 4);
			// getPixels yields packed ARGB ints; ImageSwapper.swapImage rearranges them before
			// they are written big-endian into the buffer uploaded as GL_RGBA bytes.
			buf.order(ByteOrder.BIG_ENDIAN);
			IntBuffer ibuf = buf.asIntBuffer();
			
			int[] textureData = new int[width * height];
			int[] swapedTextureData = new int[width * height];
			tmpBitmap.getPixels(textureData, 0, width, 0, 0, width, height);
			ImageSwapper.swapImage(textureData, swapedTextureData, width, height);
			ibuf.put(swapedTextureData);
			
			buf.position(0);

			int[] texture = new int[1];
			gl.glGenTextures(1, texture, 0);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, texture[0]);
			// Uploaded at the padded size; the filter argument sets both magnification and
			// minification, and no mipmaps are created.
			gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, tmpBitmap.getWidth(), tmpBitmap.getHeight(),
					0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buf);

			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, filter);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, filter);

			t = new Texture();			
			t.name = texture[0];
			t.width = orgWidth;
			t.height = orgHeight;
			t.textureWidth = width;
			t.textureHeight = height;
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("makeTexture" + e.toString(), e.getMessage());
			// On any failure, e.g. a null bitmap, the caller gets null instead of an exception.
			t = null;
		}
		
		return t;
	}
	
	public static Texture makeTextTexture(String str, Paint p) {
		if(null == str) {
			str = "";
		}
		// Size comes from the Paint's measured text, at least one pixel wide, so an empty string
		// gives an empty texture.
		int width = Math.max(1, (int)p.measureText(str));
		// Height spans ascent to descent and the baseline sits at -ascent, so glyphs start at the
		// top edge; e.g. ascent -20 and descent 5 give height 25 with the baseline at y 20.
		int height = (int)(p.descent() - p.ascent());
		Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		c.drawText(str, 0, (int)-p.ascent(), p);
		return makeTexture(b, GL10.GL_LINEAR);
	}
	
	public static void deleteTexture(Texture texture){
		if( null != texture ) {
			try {
				// A one-element direct buffer carries the name; GL may hand the same name to a
				// later texture, so the Texture object should not be drawn again. null is ignored.
				IntBuffer res = ByteBuffer.allocateDirect(4).order(ByteOrder.nativeOrder()).asIntBuffer();
				res.put(0, texture.name);
				gl.glDeleteTextures(1, res );
			} catch( Exception e ) {
				 Log.d("deleteTexture ", e.getLocalizedMessage());
			}
		}
	}
	
	/**
	 * b is drawn unscaled at the top-left; width and height only size the canvas, so a smaller
	 * target crops the image.
	 */
	private static Bitmap resizeBitmap(Bitmap b, int width, int height) {
		Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bmp);
		BitmapDrawable bd = new BitmapDrawable(b);
		bd.setBounds(0, 0, b.getWidth(), b.getHeight());
		bd.draw(c);
		return bmp;
	}
	
	/**
	 * Allocates a new native-order direct buffer on every call, the form the GL10 pointer calls
	 * take; the draw helpers call this on each draw, each time copying the whole source array.
	 */
	public static FloatBuffer makeFloatBuffer(float[] array) {
		ByteBuffer byteBuffer = ByteBuffer.allocateDirect(array.length * 4);
		byteBuffer.order(ByteOrder.nativeOrder());
		FloatBuffer floatBuffer = byteBuffer.asFloatBuffer();
		floatBuffer.put(array);
		floatBuffer.position(0);
		return floatBuffer;
	}

	public static IntBuffer makeIntBuffer(int[] array) {
		ByteBuffer byteBuffer = ByteBuffer.allocateDirect(array.length * 4);
		byteBuffer.order(ByteOrder.nativeOrder());
		IntBuffer intBuffer = byteBuffer.asIntBuffer();
		intBuffer.put(array);
		intBuffer.position(0);
		return intBuffer;
	}

	/**
	 * Same as the float version with 2 bytes per element.
	 */
	public static ShortBuffer makeShortBuffer(short[] array) {
		ByteBuffer byteBuffer = ByteBuffer.allocateDirect(array.length * 2);
		byteBuffer.order(ByteOrder.nativeOrder());
		ShortBuffer shortBuffer = byteBuffer.asShortBuffer();
		shortBuffer.put(array);
		shortBuffer.position(0);
		return shortBuffer;
	}

	public static FloatBuffer makeFloatBuffer(Quad2[] quad, int length) {
		// Sized for length quads of 4 corners by 2 floats; each getFloatArray must return at most
		// 8 floats, and only the first length entries of quad are read.
		ByteBuffer byteBuffer = ByteBuffer.allocateDirect(length * (4 * 2) * 4);
		byteBuffer.order(ByteOrder.nativeOrder());
		FloatBuffer floatBuffer = byteBuffer.asFloatBuffer();
		for (int i = 0; i < length; i++) {
			Quad2 q = quad[i];

			floatBuffer.put(q.getFloatArray());
		}

		floatBuffer.position(0);
		return floatBuffer;
	}
}
