/*
 * Base hit test whose collision returns false and whose touchCollision returns the NON code;
 * CollisionCircleAndPoint and CollisionRectAndPoint override collision, and CollisionRectAndPoint
 * also overrides touchCollision. addPos and addSize adjust the tested shape, each subclass in its
 * own way. Both start at zero, or come from the stream constructor, which reads four ints in the
 * order x, y, width, height. CollisionCreater chooses the subclass from a type int read just
 * before those four.
 */
package jp.solratro.slidingcat.classes.collision;

import jp.solratro.slidingcat.classes.DataInputStreamAddition;
import jp.solratro.slidingcat.classes.FPoint;

public class Collision {
	/**
	 * 当たりの種類定数
	*/
	public final static int COLLISION_TYPE_RECT_AND_POINT = 0;		//四角とポイント毎の当たり判定
	public final static int COLLISION_TYPE_CIRCLE_AND_POINT = 1;		//丸とポイント毎の当たり判定
	public final static int COLLISION_TYPE_LINE_AND_CIRCLE = 2;		//線と丸の当たり判定
	public final static int COLLISION_TYPE_ROT_RECT_AND_POINT = 3;		//回転のある四角とポイントの当たり判定
	
	public final static int COLLISION_TOUCH_COLLISION_RETURN_NUM_NON = 0;		//何もなし
	public final static int COLLISION_TOUCH_COLLISION_RETURN_NUM_TOUCH = 1;		//タッチあり
	/**
	 * Returned when a touch inside the area has type Common.TOUCH_TYPE_END.
	 */
	public final static int COLLISION_TOUCH_COLLISION_RETURN_NUM_DESIDE = 2;		//タッチ種類3でのタッチあり
	
	FPoint addPos;		//位置の追加値
    FPoint addSize;		//サイズ追加値
    
	//コンストラクタ
	public Collision (){
		addPos = new FPoint(0f,0f);
		addSize = new FPoint(0f,0f);
	}

	//コンストラクタ
	public Collision (DataInputStreamAddition dis){
		int x = dis.readInt();
		int y = dis.readInt();
		int w = dis.readInt();
		int h = dis.readInt();
		
		addPos = new FPoint(x,y);
		addSize = new FPoint(w,h);
	}
	
	public boolean collision(FPoint point1, FPoint size1, FPoint point2){
		return false;
	}
	
	public int touchCollision(FPoint point1, FPoint size1){
		return COLLISION_TOUCH_COLLISION_RETURN_NUM_NON;
	}
}
