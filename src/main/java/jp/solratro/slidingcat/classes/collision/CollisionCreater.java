/*
 * Builds a Collision from a stream: reads the type int, and the chosen subclass's constructor
 * reads the next four ints.
 */
package jp.solratro.slidingcat.classes.collision;

import jp.solratro.slidingcat.classes.DataInputStreamAddition;

/**
 * 当たり判定の生成
 */
public class CollisionCreater {
	//データ読み込み系
	static public Collision createCollisionWithFile(DataInputStreamAddition dis){
		//当たり判定の種類を読み込む
		int type = dis.readInt();
		// Type 3 and any unknown value leave this null, with only the type int consumed from the
		// stream.
		Collision collision = null;

		//タイプごとにクラスを作成
		if(type == Collision.COLLISION_TYPE_RECT_AND_POINT){
			collision = new CollisionRectAndPoint(dis);
		}else if(type == Collision.COLLISION_TYPE_CIRCLE_AND_POINT){
			collision = new CollisionCircleAndPoint(dis);
		}else if(type == Collision.COLLISION_TYPE_LINE_AND_CIRCLE){
			collision = new CollisionLineAndCircle(dis);
		}
		return collision;
	}
}
