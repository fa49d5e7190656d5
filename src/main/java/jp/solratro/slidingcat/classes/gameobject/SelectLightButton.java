/*
 * Draws one image button that lights up when chosen and dims otherwise, so that one button in a
 * group is selected. Touching it sets its own selectedFlg, clears selectedFlg on every button in
 * the list given to setPairButton, and returns its button number.
 */
package jp.solratro.slidingcat.classes.gameobject;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import jp.solratro.slidingcat.classes.FPoint;
import jp.solratro.slidingcat.classes.TImage;
import jp.solratro.slidingcat.classes.collision.Collision;
import jp.solratro.slidingcat.classes.collision.CollisionRectAndPoint;

/*
 * 選択明暗ボタン
 */
public class SelectLightButton extends GameObject {
	private TImage image;
	private int buttonNumber;												// ボタン識別番号
	private CollisionRectAndPoint collisionRectAndPoint;		
	private ArrayList<SelectLightButton> pairButtonArray;		// 同じ役割のボタンをまとめた配列
	public boolean selectedFlg;											// 選択状態フラグ
	
	/*
	 * コンストラクタ
	 */
	public SelectLightButton(String fileName, String ext, int x, int y, int number) {
		super(x, y, 1, 1);
		
		image = new TImage(fileName, GL10.GL_LINEAR);
		
		// The hit area matches the image size and replaces the 1 by 1 passed to the superclass.
		size.x = image.getImageWidth();			// 画像幅/高さ取得
		size.y = image.getImageHeight();
		
		buttonNumber = number;									// ボタン識別番号を設定
		selectedFlg = false;			
		collisionRectAndPoint = new CollisionRectAndPoint();
		pairButtonArray = null;
	}
	/**
	 * 同じ役割のボタンまとめて設定
	 */
	public void setPairButton(ArrayList<SelectLightButton> pair) {
		// The list is stored by reference, so later changes to it affect which buttons get
		// cleared.
		pairButtonArray = pair;
	}
	/*
	 * 描画アクション(最後に実行)
	 */
	@Override
	public void afterDraw(FPoint topLocation) {
		FPoint p = new FPoint(position.x ,position.y );
		// An unselected button is tinted to half brightness and a selected one draws at full
		// colour. position is used as a screen point and topLocation is ignored.
		if(!selectedFlg) {
			image.setColorFilterRed(0.5f, 0.5f, 0.5f, 1.0f);
			image.renderAtPoint(p, true);
		} else {
			image.setColorFilterRed(1.0f, 1.0f, 1.0f, 1.0f);
			image.renderAtPoint(p, true);
		}
	}
	
	/*
	 * タッチ判定を行う
	 * 引数	:topLocatio = グラウンド座標
	 * 戻り値:以下のいずれか
	 * 				0 = タッチなし
	 * 				それ以外 = ボタン識別番号
	 */
	@Override
	public int touchCollision(FPoint topLocation) {
		// A miss returns this non-touch constant, and a hit returns buttonNumber at once.
		int returnNum = GAME_OBJECT_TOUCH_COLLISION_RETURN_NUM_NON;
		
		//自機
		FPoint pos = new FPoint(position.x, position.y);
		int collision = collisionRectAndPoint.touchCollision(pos, size);
		//タッチ判定
		if(Collision.COLLISION_TOUCH_COLLISION_RETURN_NUM_NON != collision) {
			// 他のボタンの選択を解除
			selectedFlg = true;
			// setPairButton must have been called before a touch lands, because pairButtonArray
			// starts null and is used here without a check.
			for(int i = pairButtonArray.size()-1;i>=0;i--) {
				SelectLightButton pairButton = pairButtonArray.get(i);
				pairButton.selectedFlg = false;
			}
			return buttonNumber;
		}

		return returnNum;
	}
	
	/*
	 * ボタン識別番号を返す
	 */
	@Override
	public int getButtonNumber() {
		return buttonNumber;
	}
	
	/*
	 * 選択明暗ボタンかを返す
	 * return = true ⇒ 選択明暗ボタン
	 */
	@Override
	public boolean isSelectLightButton() {
		return true;
	}
	/*
	 * 選択確定ボタンかを返す
	 * return = true ⇒ 選択確定ボタン
	 */
	@Override
	public boolean isSelectButton() {
		return true;
	}
	
	/*
	 * 選択フラグセット
	 */
	@Override
	public void setSelectedFlg(boolean flg) {
		selectedFlg = flg;
	}
	
	/*
	 * 再読み込み用データ削除
	 */
	public void clear() {
		image.clear();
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
