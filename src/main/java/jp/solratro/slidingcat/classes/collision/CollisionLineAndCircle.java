/*
 * Tests whether a circle centered at movePoint comes within radius of the segment linePoint1 to
 * linePoint2 on the side the line's normal points away from, and on a hit stores a pushed-out
 * position for getReboundPosition. It adds a five-argument collision rather than overriding the
 * base one.
 */
package jp.solratro.slidingcat.classes.collision;

import jp.solratro.slidingcat.classes.DataInputStreamAddition;
import jp.solratro.slidingcat.classes.FPoint;

/**
* 線と点毎の当たり判定・反発の計算
* point 移動前の位置
* movePoint 移動後の位置
* linePoint1 線の位置
* linePoint2 線の位置
* radius 半径
*/
public class CollisionLineAndCircle extends Collision {
	FPoint reboundPosition = new FPoint(0,0);	//反発位置
	public CollisionLineAndCircle(){
		super();
	}
	
	public CollisionLineAndCircle(DataInputStreamAddition dis){
		super(dis);
	}
	
	public boolean collision(FPoint point, FPoint movePoint, FPoint linePoint1, FPoint linePoint2, float radius){
		//線ベクトル
		float sx = linePoint2.x - linePoint1.x;
		float sy = linePoint2.y - linePoint1.y;
		
        // 単位法線作成
		float nx, ny, len;
        // Unit normal is (-sy, sx) divided by the length. A zero-length line leaves the normal at
        // zero, which makes t below NaN, so the method returns false.
        len = (float) Math.sqrt((double)(sx * sx + sy * sy));
        len = (0 < len) ? (1.0f / len) : len;
        nx = -(sy * len);
        ny = sx * len;
        
        //移動量が半径以上なら判定距離を広げる
        float distance = 0f;
        float x,y;
        
        // point is used only for the step size. If either axis step reaches radius, radius becomes
        // the larger step plus 15: step (30,5) with radius 10 gives 45.
        x = Math.abs(movePoint.x - point.x);
        y = Math.abs(movePoint.y - point.y);
        if(radius <= x
        	|| radius <= y){
        	if(x < y){
        		distance = y;
        	}else if(y <= x){
        		distance = x;
        	}
        	radius = distance + 15;
        }
        //法線の逆方向へ半径分のベクトル
        float vx = -nx * radius;
        float vy = -ny * radius;
        
        //定数項計算
        float d = -((linePoint1.x*nx)+(linePoint1.y*ny));
        
	    //連立方程式の解 0 < t <= 1 なら交わっている
        float t = -((movePoint.x * nx) + (movePoint.y * ny) + d) / ((nx * vx) + (ny * vy));
        
        float ax,ay,bx,by,cx,cy;
	    if (0 < t && t <= 1) {
	    	//交わるポイント
	        cx = movePoint.x + (t * vx);
	        cy = movePoint.y + (t * vy);
	        
	        // 交点が線の端点Ａ、Ｂの間にあるか確認
	        ax = cx - linePoint1.x;
	        ay = cy - linePoint1.y;
	        bx = cx - linePoint2.x;
	        by = cy - linePoint2.y;
	        
	        float result;
	        // The dot product of C-A and C-B is <= 0 only when C lies between the endpoints,
	        // inclusive.
	        result = (ax * bx) + (ay * by);
	
	        if (result <= 0) {
	        	// 衝突してたら結果を取得
	        	//　反発の場合、法線と半径を足す
	            reboundPosition.x = cx + (radius * nx);
	            reboundPosition.y = cy + (radius * ny);
	            return true;
	        }
	    }
	        
	    return false;
	}
	
	public FPoint getReboundPosition()
	{
		return reboundPosition;
	}

}
