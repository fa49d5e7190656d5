/*
 * Slides a full-screen image down from above to cover the screen, then slides it back up. update
 * moves position and counts frame, draw renders the image at position, and callers use the CLOSE
 * and END results to act when the screen is covered and when it is clear again.
 */
package jp.solratro.slidingcat.classes.transition;

import javax.microedition.khronos.opengles.GL10;

import android.util.Log;

import jp.solratro.slidingcat.classes.FPoint;
import jp.solratro.slidingcat.classes.TImage;

/*
 * デフォルトの画像を上からスライドさせて覆うトランジション演出
 */

public class TransitionDefault extends Transition {
	
	// updateメソッド用戻り値定数
	public static final int TRANSITION_UPDATE_RETURN_NUM_CLOSE	= 1;
	public static final int TRANSITION_UPDATE_RETURN_NUM_END	= 2;
	//
	private FPoint position = new FPoint(0, -480);
	TImage wallPaperImage = new TImage("transition0", GL10.GL_LINEAR);
	
	/*
	 * コンストラクタ
	 */
	public TransitionDefault() {
		
	}
	
	/*
	 * 更新を行う
	 * ret = 0 ＝ まだ続く
	 *           1 = TRANSITION_UPDATE_RETURN_NUM_CLOSE  ＝ 画面を閉じるタイミング
	 *           2 = TRANSITION_UPDATE_RETURN_NUM_END ＝ 完全終了
	 */
	@Override
	public int update() {
					
		// Thirty calls of +16 move y from -480 to 0, and the 31st call snaps y to 0 and returns
		// CLOSE. Calls 32 to 61 move it back up by 16 each, and the 61st snaps y to -480 and
		// returns END. Any later call returns END again.
		if(31 >frame) {
			position.y +=16;
			frame++;
			if(31 <= frame) {
				position.y = 0;
				return TRANSITION_UPDATE_RETURN_NUM_CLOSE;
			}
		} else {
			position.y -=16;
			frame++;
			if(61 <= frame) {
				position.y = -480;
				return TRANSITION_UPDATE_RETURN_NUM_END;
			}
		}
		return TRANSITION_UPDATE_RETURN_NUM_NON;
	}
	
	/*
	 * 描画を行う
	 */
	@Override
	public void draw() {
		FPoint p = new FPoint(position.x, position.y);
		wallPaperImage.renderAtPoint(p, false);
	}
	
	/*
	 * パラメータなど設定にかかわる情報を出力する
	 */
	@Override
	public void description() {
		Log.d("TransitionDefault pos fra",position.x+","+position.y+":"+frame);
	}
	
	/*
	 * 強制的な再設定を行うメソッド
	 */
	@Override
	public void clear() {
	
	}
	
	@Override
	protected void finalize() throws Throwable{
		try {
			wallPaperImage.clear();
		} finally {
			super.finalize();
		}
	}
}
