/*
 * Base scene that subclasses extend by overriding action, disp, clear and the number getters; the
 * defaults here do nothing or return fixed values. actionDroit and dispDroit say whether this
 * scene may run action and disp. compareTo orders scenes by exeNumber, largest first. The
 * no-argument constructor leaves both rights false and exeNumber 0.
 */
package jp.solratro.slidingcat.classes.scene;

import android.util.Log;

import jp.solratro.slidingcat.classes.transition.Transition;

/*
 * シーンの基底クラス
 */
public class Scene implements Comparable<Scene>{
	
	// SceneManagerで使用する定数
	public static final int SCENE_NUMBER_NON 	= 0;		// 無効なシーン番号
	
	// actionメソッド用戻り値定数
	public static final int SCENE_ACTION_RETURN_NUM_NON 	= 0; 	// 特になし

	
	// packメソッド用戻り値定数
	public static final int PACK_RETURN_VALUE_NON 									= 0;	// 特になし
	public static final int PACK_RETURN_VALUE_TITLE_TRANSITION_CLOSE				= 1;	// タイトルトランジション終了
	public static final int PACK_RETURN_VALUE_STAGE_SELECT_TRANSITION_CLOSE 	= 2;	// ステージ選択のトランジション終了
	public static final int PACK_RETURN_VALUE_ORDINARY_CLEAR_TRANSITION_CLOSE 	= 3;	// 通常クリアリザルトのトランジション終了
	public static final int PACK_RETURN_VALUE_CIRCLE_DISP_TRANSITION_CLOSE			= 4;	// 円形の表示/非表示のトランジション終了
	//
	public boolean actionDroit;						// actionメソッドを呼び出す権利
														// false = 他のシーンがactionメソッドを呼び出す権利を所持しているため、actionメソッドを呼び出さない
	public boolean dispDroit;							// dispメソッドを呼び出す権利
														// false = 他のシーンがdispメソッドを呼び出す権利を所持しているため、dispメソッドを呼び出さない
	//
	protected Transition transition;				// トランジション
	protected int exeNumber;							// 実行順の参照番号  compareToでは大きい数字が先に並ぶ

	/*
	 * コンストラクタ
	 * param = 参照番号
	 */
	public Scene(int number) {
		exeNumber = number;
		actionDroit = true;
		dispDroit 	= true;
	}
	
	/*
     * コンストラクタ
     */
    public Scene() {
        
    }

	/*
	 * アクション
	 * 引数なし 戻り値 = アクション結果
	 */
	public int action() {
		// 何もしない
		return SCENE_ACTION_RETURN_NUM_NON;
	}
	
	/*
	 * 描画アクション
	 */
	public void disp() {
		
	}
	
	/*
	 * ソート
	 */
	public void sort() {
		// 何もしない
	}
	
	/*
	 * シーン番号を取得する
	 */
	public int getSceneNumber() {
		return SCENE_NUMBER_NON;
	}
	
	/*
	 * トランジションを取得する
	 */
	public Transition getTransition() {
		Log.d("getTransition","0");
		// This only logs when no transition has been set, and null is still returned, so callers
		// must handle it.
		if(null == transition) {
			Log.d("null null","poppo");
		}
		return transition;
	}
	
	public void setTransition(Transition trans) {
		transition = trans;
	}
	
	/*
	 * 既読ステージ番号を取得する
	 */
	public int getReadStageNumber() {
		return 1;			// 既読なし
	}
	
	/*
	 * 再読み込み用データ削除
	 */
	public void clear() {
		
	}
	
	@Override
	protected void finalize() throws Throwable{
		try {
			// Runs clear so that subclass overrides release their data, and the finally block
			// makes sure super.finalize still runs.
			clear();
		} finally {
			super.finalize();
		}
	}

	@Override
	public int compareTo(Scene sc) {
		// A larger exeNumber sorts first: exeNumber 5 against 3 gives 3 - 5 = -2, so the scene
		// with 5 comes before the one with 3.
		return sc.exeNumber - this.exeNumber;
	}
	
}
