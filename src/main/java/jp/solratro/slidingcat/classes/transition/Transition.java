/*
 * Base for screen transitions that are driven once per frame through update and draw. The base
 * update always returns the not-finished value, so a transition that ends must override it. frame
 * is package-visible so subclasses in this package can count elapsed frames.
 */
package jp.solratro.slidingcat.classes.transition;

import android.util.Log;

/**
 * トランジションクラス
 * 	このクラスをインスタンス化し、使用する
 */
public class Transition {
	// updateメソッド用戻り値定数
	public static final int TRANSITION_UPDATE_RETURN_NUM_NON	= 0;
	public static final int TRANSITION_UPDATE_RETURN_NUM_CLOSE	= 1;
	public static final int TRANSITION_UPDATE_RETURN_NUM_END	= 2;
	
	int frame = 0;		// トランジションの経過状態フレーム数
	
	/*
	 * 更新を行う
	 * ret = TRANSITION_UPDATE_RETURN_NUM_NON ＝ まだ続く
	 *           TRANSITION_UPDATE_RETURN_NUM_CLOSE  ＝ 画面を閉じるタイミング
	 *           TRANSITION_UPDATE_RETURN_NUM_END ＝ 完全終了
	 */
	public int update() {
		return TRANSITION_UPDATE_RETURN_NUM_NON;
	}
	
	/*
	 * 描画を行う
	 */
	public void draw() {
		
	}
	
	/*
	 * パラメータなど強制的な再設定を行うメソッド
	 */
	public void clear() {
		
	}
	
	/*
	 * パラメータなど設定にかかわる情報を出力する
	 */
	public void description() {
		Log.d("", "");
	}
}
