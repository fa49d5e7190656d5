/*
 * Moves the player cat from per-frame input and draws it with a down-facing or up-facing image.
 * action folds the input into acceleration and sets movePosition, collisionScreen wraps that
 * target vertically, and updatePosition commits it, so within a frame they must run in that order
 * or the wrap is lost. While a count set by startFalldownAnimation runs, action plays a
 * blink-and-shrink effect instead of moving, and its return value reports progress.
 * beforeAccelerationReserve keeps the acceleration from before the latest move so a caller can
 * undo it.
 */
package jp.solratro.slidingcat.classes.gameobject;

import javax.microedition.khronos.opengles.GL10;

import android.util.Log;

import jp.solratro.slidingcat.classes.FPoint;
import jp.solratro.slidingcat.classes.TImage;

/*
 * プレイヤーの猫
 */
public class PlayerCat extends GameObject{

	public static final float PLAYER_IMAGE_SCALE =  0.4f;	// 猫画像で元画像のスケール率
	
	public static final int PLAYER_ACTION_RETURN_NUM_TITLE_DOWN_MAX = 1;

	int falldownFrame;			// コリジョンアウト演出ＦＲＡＭＥ
	TImage downImage;			// 下向き画像
	TImage upImage;				// 上向き画像
	TImage currentImage;		// 現在使用中の画像ポインタ
	
	FPoint beforeAccelerationReserve = new FPoint(0,0);	// １ＦＲＡＭＥ前の加速度成分保持

	
	/*
	 * コンストラクタ
	 */
	public PlayerCat(int x, int y, int w, int h) {
		super(x, y, w, h);
		acceleration.x = 0;
		acceleration.y = 0;
		downImage = new TImage("cat_down", GL10.GL_NEAREST);
		upImage   = new TImage("cat_up", GL10.GL_NEAREST);
		downImage.setScale(PLAYER_IMAGE_SCALE, PLAYER_IMAGE_SCALE);
		upImage.setScale(PLAYER_IMAGE_SCALE, PLAYER_IMAGE_SCALE);
		currentImage = downImage;
		falldownFrame = 0;
		
		// The hit size is fixed at 10 by 10 whatever w and h are passed, independent of the image
		// scale.
		size.x = 10;
		size.y = 10;
		
		// 次ＦＲＡＭｅに移動する座標の初期化
		movePosition.x = position.x;
		movePosition.y = position.y;
	}
	
	/*
	 * 描画アクション
	 * 猫は常に画面中央に描画する
	 */
	@Override
	public void draw(FPoint topLocation) {
		FPoint p = new FPoint();
		// topLocation is not used here, so the cat always renders at 160,240, while drawForTitle
		// places it relative to topLocation.
		p.x = 160;
		p.y = 240;
		currentImage.renderAtPoint(p, true);
	}
	
	/*
	 * 描画アクション(タイトル)
	 */
	public void drawForTitle(FPoint topLocation) {
		FPoint p = new FPoint(position.x - topLocation.x, position.y - topLocation.y);
		currentImage.renderAtPoint(p, true);
	}
	
	/*
	 * アクション
	 * x、y = 加速度(値を追加する)
	 * 戻り値 = 0 通常 / 1 落下演出中 / 2 落下演出終了
	 */
	public int action(float x, float y) {
		int returnNum = 0;

		// The effect lasts 30 calls after startFalldownAnimation: calls 1 to 29 return 1, and the
		// 30th returns 2 and restores scale, colour and both accelerations. Alpha flips every two
		// calls (counts 30 and 29 opaque, 28 and 27 at 0.2), and scale drops 0.01 per call.
		if(0 < falldownFrame) {
			// 猫画像の点滅表示演出
			if(0 == falldownFrame%4 || 1 == falldownFrame%4) {
				// 縮小&消失
				currentImage.setColorFilterRed(1, 1, 1, 0.2f);
			} else {
				// 縮小&出現
				currentImage.setColorFilterRed(1, 1, 1, 1);
			}
			currentImage.setScale(currentImage.scaleX - 0.01f,currentImage.scaleY - 0.01f);
			
			falldownFrame--;
			
			// 点滅表示終了
			if(0 >= falldownFrame) {
				currentImage.setScale(PLAYER_IMAGE_SCALE,PLAYER_IMAGE_SCALE);
				currentImage.setColorFilterRed(1, 1, 1, 1);
				acceleration.x = 0;
				acceleration.y = 0;
				beforeAccelerationReserve.x = 0;
				beforeAccelerationReserve.y = 0;
				returnNum = 2;
			} else {
				returnNum = 1;
			}
		} else {
			// １ＦＲＡＭＥ前の加速度成分保持
			beforeAccelerationReserve.x = acceleration.x;
			beforeAccelerationReserve.y = acceleration.y;
			
			// X軸の変化量が0.05以上なら加速度を加算
			// 極性が同じなら1/4、逆なら1/2を加算する
			if((0.05 <= x || -0.05 >= x)) {
				if(0 < acceleration.x) {
					if(0 < x) {
						acceleration.x += x/4;
					} else {
						acceleration.x += x/2;
					}
				} else {
					if(0 < x) {
						acceleration.x += x/2;
					}
					else {
						acceleration.x += x/4;
					}
				}
			}
			// Y軸の変化量が0.05以上なら加速度を加算
			// 極性が同じなら1/4、逆なら1/2を加算する
			if(0.05 <= y || -0.05 >= y) {
				if(0 < acceleration.y) {
					if(0 < y) {
						acceleration.y += y/4;
					} else {
						acceleration.y += y/2;
					}
				} else {
					if(0 < y) {
						acceleration.y += y/2;
					}
					else {
						acceleration.y += y/4;
					}
				}
			}
			
			//回転
			float rotate = acceleration.x * 10;
			if(90 < rotate) {
				rotate = 90;
			}
			if(-90 > rotate) {
				rotate = -90;
			}
			
			if(0 >= acceleration.y) {
				// 落ちてる時
				currentImage = downImage;
				currentImage.setRotation(-rotate);
			} else {
				// 昇ってる時
				currentImage = upImage;
				currentImage.setRotation(rotate);
			}
			
			// コリジョン後の移動先座標を保持
			movePosition.x = position.x + acceleration.x;
			movePosition.y = position.y - acceleration.y;
			if(position == movePosition) {
				Log.d("Player action", "position == movePosition");
			}
		}
				
		return returnNum;
	}
	
	/*
	 * 画面見切れ処理
	 * Y軸は画面外に出たら反対側へ回り込ませる
	 */
	public void collisionScreen() {
		// Only y wraps: 0 or less becomes 479, and 480 or more becomes 1. x is not touched.
		if(0.f >= movePosition.y) {
			// 上辺見切れ
			movePosition.y = 479;
		} else if(480.f <= movePosition.y) {
			// 下辺見切れ
			movePosition.y = 1;
		}
	}
	
	/*
	 * 座標更新
	 */
	public void updatePosition() {
		position.x = movePosition.x;
		position.y = movePosition.y;
	}
	
	/*
	 * 落ちる演出 
	 */
	public void startFalldownAnimation() {
		falldownFrame = 30;
	}
	
	/*
	 * 加速度成分リセット
	 */
	public void resetAccelerationReserve() {
		acceleration.x = 0;
		acceleration.y = 0;
		beforeAccelerationReserve.x = 0;
		beforeAccelerationReserve.y = 0;
	}
	
	/**
	 * １fr前の加速度に戻す
	 */
	public void revertAccelerationReserve() {
		// Undoes the input added by the latest normal action call, because
		// beforeAccelerationReserve was copied before that addition.
		acceleration.x = beforeAccelerationReserve.x;
		acceleration.y = beforeAccelerationReserve.y;
	}
	
	/*
	 * 画像リセット
	 */
	public void resetImage() {
		upImage.rotation = 0;
		downImage.rotation = 0;
		currentImage = downImage;
	}
	
	/*
	 * 再読み込み用データ削除
	 */
	public void clear() {
		downImage.clear();
		upImage.clear();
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
