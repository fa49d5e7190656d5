/*
 * Tests a point, or the current touch, against an axis-aligned rectangle of size1 centered on
 * point1 + addPos, with both edges on each axis moved by addSize; edges count as inside.
 */
package jp.solratro.slidingcat.classes.collision;

import jp.solratro.slidingcat.classes.Common;
import jp.solratro.slidingcat.classes.DataInputStreamAddition;
import jp.solratro.slidingcat.classes.FPoint;

/**
* 四角とポイント毎の当たり判定
* point1 当たる方
* size1 サイズ
* point2 当たった人の位置
*/
public class CollisionRectAndPoint extends Collision {
	public CollisionRectAndPoint(){
		super();
	}
	
	public CollisionRectAndPoint(DataInputStreamAddition dis){
		super(dis);
	}
	
	/**
	 * Example: point1.x 100, size1.x 40 and zero offsets hit for x from 80 to 120 inclusive.
	 */
	@Override
	public boolean collision(FPoint point1, FPoint size1, FPoint point2){
		//当たってたらtrue
		return ((point1.x + addPos.x - (size1.x/2f) + addSize.x <= point2.x)
				&& (point1.x + addPos.x + (size1.x/2f) + addSize.x >= point2.x)
				&& (point1.y + addPos.y - (size1.y/2f) + addSize.y <= point2.y)
				&& (point1.y + addPos.y + (size1.y/2f) + addSize.y >= point2.y));
	}
	
	/**
	* タッチ四角タッチ有無確認
	* point1 当たる方
	* size1 サイズ
	*/
	@Override
	public int touchCollision(FPoint point1, FPoint size1){
		// Reads the touch into a fresh FPoint through Common.getTouchPos. The result is NON when
		// there is no touch or the touch falls outside, DESIDE for TOUCH_TYPE_END inside, and
		// TOUCH for any other type inside.
		int touchType;
		FPoint lTouchPos = new FPoint(0f,0f);
		//タッチポイント取得
		touchType = Common.getTouchPos(lTouchPos);

		//タッチしていなかったら抜ける
		if(touchType == Common.TOUCH_TYPE_NON){ // タッチされていない
			return COLLISION_TOUCH_COLLISION_RETURN_NUM_NON;
		}
		//当たってたら種類を返す
		if(((point1.x + addPos.x - (size1.x/2f) + addSize.x <= lTouchPos.x)
				&& (point1.x + addPos.x + (size1.x/2f) + addSize.x >= lTouchPos.x)
				&& (point1.y + addPos.y - (size1.y/2f) + addSize.y <= lTouchPos.y)
				&& (point1.y + addPos.y + (size1.y/2f) + addSize.y >= lTouchPos.y))){
			if(Common.TOUCH_TYPE_END != touchType){
				return COLLISION_TOUCH_COLLISION_RETURN_NUM_TOUCH;
			}else{	// タッチ種類3
				return COLLISION_TOUCH_COLLISION_RETURN_NUM_DESIDE;
			}
		}
		return COLLISION_TOUCH_COLLISION_RETURN_NUM_NON;
	}
}
