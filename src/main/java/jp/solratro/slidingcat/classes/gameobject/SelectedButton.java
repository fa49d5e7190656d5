/*
 * Draws a two-cell sprite button that shows its pressed cell while it is the most recently touched
 * button of its kind. The static nowSelectedButton is shared by every instance: a touch on one
 * button makes it current, and each other button drops its pressed look on its own next
 * touchCollision call. Hidden buttons neither draw nor react.
 */
package jp.solratro.slidingcat.classes.gameobject;

import jp.solratro.slidingcat.classes.FPoint;
import jp.solratro.slidingcat.classes.SpriteSheet;
import jp.solratro.slidingcat.classes.collision.Collision;
import jp.solratro.slidingcat.classes.collision.CollisionRectAndPoint;

/*
 * 選択確定ボタン
 */
public class SelectedButton extends GameObject {

	private SpriteSheet spriteSheet;										// スプライトシート
	private CollisionRectAndPoint collision;							// 二次元四角形対二次元座標コリジョンクラス
	private boolean touchFlg;													// タッチ中フラグ
	public boolean hiddenFlg;												// 不可視フラグ
	
	private int buttonNumber;												// ボタン識別番号
	
	public static SelectedButton nowSelectedButton;					// 現在選択中の選択確定ボタン
	
	
	/*
	 * コンストラクタ
	 */
	public SelectedButton(int resourseNum, int x, int y, int space, float scaleX, float scaleY, int filter, int number) {
		super(x, y, 1, 1);
		type = GAME_OBJECT_TYPE_SELECTED_BUTTON;
		exeNumber = GAME_OBJECT_EXE_NUMBER_SELECTED_BUTTON;
		spriteSheet = new SpriteSheet(resourseNum, 2, 1, space, scaleX, scaleY, filter, false);
		
		collision = new CollisionRectAndPoint();									// 二次元四角形対二次元座標クラス
		// The hit area is one sprite cell and replaces the 1 by 1 given to the superclass.
		size.x = spriteSheet.spriteWidth;
		size.y = spriteSheet.spriteHeight;
		
		buttonNumber = number;																// ボタン識別番号を設定
		touchFlg = false;
		hiddenFlg = false;
	}
	
		
	/*
	 * タッチ判定を行う
	 * 引数	:topLocation = グラウンド座標
	 * 戻り値:以下のいずれか
	 * 				0 = タッチなし
	 * 				それ以外 = ボタン識別番号
	 */
	@Override
	public int touchCollision(FPoint topLocation) {
		int returnNum = GAME_OBJECT_TOUCH_COLLISION_RETURN_NUM_NON;
		
		// While the button is hidden, touchFlg keeps whatever value it had and the result stays
		// the non-touch constant.
		if(!hiddenFlg) {
			// 自分が現在の選択中の選択確定ボタンと違う	
			if(this != nowSelectedButton) {
				// タッチ中フラグ解除
				touchFlg = false;
			} else {
				// タッチ中フラグ有効化
				touchFlg = true;
			}
			// position is tested as a screen point, and topLocation is not applied.
			int collisionRet = collision.touchCollision(position, size);
			if(Collision.COLLISION_TOUCH_COLLISION_RETURN_NUM_NON != collisionRet) {
				// 現在選択中の選択確定ボタン設定
				nowSelectedButton = this;
				// タッチ中フラグ有効化
				touchFlg = true;
				returnNum = buttonNumber;
			}
		}
		return returnNum;
	}
	
	
	/*
	 * 描画アクション
	 */
	@Override
	public void draw(FPoint topLocation) {
		if(!hiddenFlg) {
			if(!touchFlg) {
				// Cell 0 is the normal look and cell 1 is the pressed look.
				spriteSheet.renderSpriteAtX(0, 0, position, true);
			} else {
				spriteSheet.renderSpriteAtX(1, 0, position, true);
			}
		}
	}
	
	/*
	 * ボタン識別番号を返す
	 */
	@Override
	public int getButtonNumber() {
		return buttonNumber;
	}
	
	
	/*
	 * 再読み込み用データ削除
	 */
	public void clear() {
		spriteSheet.clear();
	}
	
	@Override
	protected void finalize() throws Throwable{
		try {
			clear();
		} finally {
			super.finalize();
		}
	}

}
