/*
 * Represents a line segment from position to position2 that reports its collisionNumber when the
 * moving body's circle crosses it; draw renders nothing. The test runs only while the segment's
 * bounding box is on screen, and getReboundPosition returns the rebound point from the most recent
 * test.
 */
package jp.solratro.slidingcat.classes.gameobject;

import jp.solratro.slidingcat.classes.DataInputStreamAddition;
import jp.solratro.slidingcat.classes.FPoint;
import jp.solratro.slidingcat.classes.collision.CollisionLineAndCircle;

public class LineObject extends GameObject {
	int collisionNumber;
	FPoint position2;
	
	CollisionLineAndCircle collisionLineAndCircle;

	float red;
	float green;
	float blue;
	float alpha;
	
	public LineObject( DataInputStreamAddition dis ){
		super(dis);
		type = GAME_OBJECT_TYPE_LINE_OBJECT;
		
		// The stream continues after the base four ints with the collision number, the second end
		// point's x and y, then red, green, blue and alpha.
		collisionNumber = dis.readInt();
		
		int ax2 = dis.readInt();
		int ay2 = dis.readInt();
		int r = dis.readInt();
		int g = dis.readInt();
		int b = dis.readInt();
		int a = dis.readInt();
		position2 = new FPoint( ax2, ay2 );
		// Colors are stored as ten-thousandths, so 5000 becomes 0.5.
		red = r / 10000f;
		green = g / 10000f;
		blue = b / 10000f;
		alpha = a / 10000f;
		
		
		collisionLineAndCircle = new CollisionLineAndCircle();
	}
	
	public LineObject( int ax, int ay, int bx, int by ){
		super(ax, ay, 0, 0);
		type = GAME_OBJECT_TYPE_LINE_OBJECT;
		collisionNumber = 0;
		position2 = new FPoint( bx, by );
		collisionLineAndCircle = new CollisionLineAndCircle();
		red = 1.0f;
		green = 0;
		blue = 0;
		alpha = 1.0f;
	}
	
	@Override
	public void draw(FPoint topLeft) {
	}
	
	@Override
	public int collision(GameObject myceroBody, FPoint topLeft) {
		int returnNum = GAME_OBJECT_COLLISION_RETURN_NUM_NON;

		if( super.inScreenForLine( position2, topLeft) ){
			// Sweeps the body's circle, sized by getRadius, from its current position to its
			// pending movePosition against the segment.
			boolean collisionFlg = collisionLineAndCircle.collision( myceroBody.position, myceroBody.movePosition, position, position2, myceroBody.getRadius() );
			if( collisionFlg ){
				returnNum = collisionNumber;
			}
		}
		
		return returnNum;
	}

	public FPoint getReboundPosition(){
		return collisionLineAndCircle.getReboundPosition();
	}
}
