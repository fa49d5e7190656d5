/*
 * Tests whether point2 lies inside a circle around point1 sized from size1.
 */
package jp.solratro.slidingcat.classes.collision;

import jp.solratro.slidingcat.classes.DataInputStreamAddition;
import jp.solratro.slidingcat.classes.FPoint;

/**
* 丸とポイント毎の当たり判定
* point1 当たる方
* size1 サイズ
* point2 当たった人の位置
*/
public class CollisionCircleAndPoint extends Collision {

	public CollisionCircleAndPoint(){
		super();
	}
	
	public CollisionCircleAndPoint(DataInputStreamAddition dis){
		super(dis);
	}
	public boolean collision(FPoint point1, FPoint size1, FPoint point2){
		int radius;
		
		// Radius is half the larger side, cast to int before dividing: size 41x30 gives 20. The
		// test compares squared distance with the squared radius, so no square root is taken;
		// addSize.x widens the radius and addPos is added to the offset point2 - point1.
		if(size1.y <= size1.x){
			radius = (int)size1.x/2;
		}else{
			radius = (int)size1.y/2;
		}
		//当たってたらtrue
		return (Math.pow((int)(radius+addSize.x),2)>=(Math.pow(point2.x-point1.x+addPos.x,2)+Math.pow(point2.y-point1.y+addPos.y,2)));
	}
}
