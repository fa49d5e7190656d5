/*
 * Builds one tile of the course selection screen. The constructor places the tile in a grid from
 * its course number and picks either that course's own image or a shared placeholder. draw paints
 * the wallpaper, the course image, an optional highlight ring and a label, while touchCollision
 * reports the course number once a tap is decided. createStaticImage must run before any instance
 * is built or drawn, because the constructor and draw read the shared images from static fields.
 * clear frees each tile's own image, and only releaseStaticImage frees the shared ones.
 */
package jp.solratro.slidingcat.classes.gameobject;

import javax.microedition.khronos.opengles.GL10;

import jp.solratro.slidingcat.classes.Common;
import jp.solratro.slidingcat.classes.FPoint;
import jp.solratro.slidingcat.classes.TImage;
import jp.solratro.slidingcat.classes.collision.Collision;
import jp.solratro.slidingcat.classes.collision.CollisionRectAndPoint;

public class CourseSelector extends GameObject {
	/**
	 * Scale used for every tile image, 360/960 = 0.375.
	 */
	public static final float COURSE_SELECTOR_COURSE_IMAGE_SCALE = 360f / 960f;
	
	/**
	 * Shared by all instances and null until createStaticImage runs.
	 */
	private static TImage courseWallPaperImage = null;
	private static TImage courseUnknownImage = null;
	private static TImage courseChoiceCircleImage = null;
	
	public TImage courseImage;
	private CollisionRectAndPoint collisionRectAndPoint;
	public boolean hiddenFlg;
	private int courseNumber;
	private boolean touchFlg;
		
	public CourseSelector(int cNumber) {
		// Index cNumber-1 gives column index % 3 and row index % 6 / 3, for a 90x90 tile. Course 5
		// gives x = 1*105+10 = 115 and y = 1*155+110 = 265, while course 7 maps back to x = 10, y
		// = 110, so positions repeat every six courses.
		super( (cNumber-1) % 3 * 105 + 10, (cNumber-1) % 6 / 3 * 155 + 110, 90, 90 );
		
		courseNumber = cNumber;
		
// courseImage setting
		if( -1 == Common.getRecord(cNumber-1) && -1 == Common.getEasyRecord(cNumber-1) ){
			courseImage = courseUnknownImage;
		}else{
			String fName = new String( "course_image_" + cNumber + "_courseselectimage" );
			courseImage = new TImage( fName, GL10.GL_LINEAR );
			courseImage.setScale( COURSE_SELECTOR_COURSE_IMAGE_SCALE, COURSE_SELECTOR_COURSE_IMAGE_SCALE );
		}

		
		collisionRectAndPoint = new CollisionRectAndPoint();
		hiddenFlg = false;
	}
	
	@Override
	public void draw(FPoint topLeft) {
		if( !hiddenFlg ){
			// Works on a copy so moving it down for the label leaves the tile in place; topLeft is
			// ignored, so tiles use screen coordinates.
			FPoint pos = new FPoint( position.x, position.y );
			courseWallPaperImage.renderAtPoint(pos, false);
			courseImage.renderAtPoint(pos, false);
			if( true == touchFlg ){
				courseChoiceCircleImage.renderAtPoint(pos, false);
			}
			pos.y += 100f;
			String str = new String("こぉす" + courseNumber );
			Common.getFont().setScale(0.74f);
			Common.getFont().drawStringAt(pos, str);
		}
	}
	
	@Override
	public int touchCollision(FPoint topLeft) {
		int returnNum = GAME_OBJECT_TOUCH_COLLISION_RETURN_NUM_NON;

		if( !hiddenFlg ){
			// The collision test gets the tile center, position plus half the size.
			FPoint pos = new FPoint( position.x, position.y );
			pos.x += size.x/2f;
			pos.y += size.y/2f;
			int collisionNum = collisionRectAndPoint.touchCollision( pos, size );
			if( GAME_OBJECT_COLLISION_RETURN_NUM_NON == collisionNum ){
				touchFlg = false;
			}else if( Collision.COLLISION_TOUCH_COLLISION_RETURN_NUM_TOUCH == collisionNum ){
				touchFlg = true;
			}else if( Collision.COLLISION_TOUCH_COLLISION_RETURN_NUM_DESIDE == collisionNum ){
				touchFlg = true;
				// Only a decided tap returns the course number; a plain touch only turns on the
				// highlight ring.
				returnNum = courseNumber;
			}
		}
		return returnNum;
	}
	
	public static void createStaticImage(){
		courseWallPaperImage = new TImage( "stageselect_course_wallpaper", GL10.GL_LINEAR );
		courseUnknownImage = new TImage( "stageselect_course_image_unknown", GL10.GL_LINEAR );
		courseChoiceCircleImage = new TImage( "stageselect_choice_circle", GL10.GL_LINEAR );
		
		courseWallPaperImage.setScale( COURSE_SELECTOR_COURSE_IMAGE_SCALE, COURSE_SELECTOR_COURSE_IMAGE_SCALE );
		courseUnknownImage.setScale( COURSE_SELECTOR_COURSE_IMAGE_SCALE, COURSE_SELECTOR_COURSE_IMAGE_SCALE );
		courseChoiceCircleImage.setScale( COURSE_SELECTOR_COURSE_IMAGE_SCALE, COURSE_SELECTOR_COURSE_IMAGE_SCALE );
	}
	
	public static void releaseStaticImage(){
		courseWallPaperImage.clear();
		courseUnknownImage.clear();
		courseChoiceCircleImage.clear();
	}

	
	public static TImage getCourseWallPaperImage(){
		return courseWallPaperImage;
	}
	
	@Override
	public int getButtonNumber() {
		return courseNumber;
	}
	
	@Override
	public boolean isCourseSelector() {
		return true;
	}
	
	public void clear(){
		// Skips the shared placeholder, so clearing one tile never frees an image that other tiles
		// still draw.
		if( courseImage != courseUnknownImage){
			courseImage.clear();
		}
	}
	
	@Override
	protected void finalize() throws Throwable{
		try{ clear(); }finally{ super.finalize(); }
	}
}
