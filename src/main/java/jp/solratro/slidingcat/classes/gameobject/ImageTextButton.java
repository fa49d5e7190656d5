/*
 * Builds a button from a two-frame sprite sheet with a blue text texture drawn over it.
 * touchCollision sets a touched flag that draw uses to choose the frame, and it returns the button
 * number once a tap is decided. The same position point is used for drawing and for the collision
 * test.
 */
package jp.solratro.slidingcat.classes.gameobject;

import android.graphics.Color;
import android.graphics.Paint;

import jp.solratro.slidingcat.classes.Common;
import jp.solratro.slidingcat.classes.FPoint;
import jp.solratro.slidingcat.classes.SpriteSheet;
import jp.solratro.slidingcat.classes.TImage;
import jp.solratro.slidingcat.classes.collision.Collision;
import jp.solratro.slidingcat.classes.collision.CollisionRectAndPoint;

public class ImageTextButton extends GameObject {
	private SpriteSheet spriteSheet;
	private CollisionRectAndPoint collision;
	private TImage textImage;
	private int buttonNumber;
	private boolean touchFlg;
	public boolean hiddenFlg;
	
	public ImageTextButton( int resourseNum, String text, int x, int y, int space, float scaleX, float scaleY, int filter, int buttonNum ){
		super( x, y, 1, 1 );
		
		type = GAME_OBJECT_TYPE_IMAGE_BUTTON;
		exeNumber = GAME_OBJECT_EXE_NUMBER_IMAGE_BUTTON;
		
		// The sheet has 2 columns and 1 row: column 0 is drawn while untouched and column 1 while
		// touched, and the object size is one sprite.
		spriteSheet = new SpriteSheet( resourseNum, 2, 1, space, scaleX, scaleY, filter, false );
		collision = new CollisionRectAndPoint();
		size.x = spriteSheet.spriteWidth;
		size.y = spriteSheet.spriteHeight;
		buttonNumber = buttonNum;
		touchFlg = false;
		hiddenFlg = false;
		
		Paint pt = new Paint();
		pt.setAntiAlias(true);
		pt.setTextSize( 20f );
		pt.setColor( Color.BLUE );
		// Renders the text once, at 20 px, antialiased and in blue, into its own texture, which
		// clear frees.
		textImage = new TImage( Common.makeTextTexture( text, pt) );
	}
	
	@Override
	public int touchCollision(FPoint topLeft) {
		int returnNum = GAME_OBJECT_COLLISION_RETURN_NUM_NON;

		if( !hiddenFlg ){
			int collisionNum = collision.touchCollision( position, size );
			if( GAME_OBJECT_COLLISION_RETURN_NUM_NON != collisionNum ){
				touchFlg = true;
				if( Collision.COLLISION_TOUCH_COLLISION_RETURN_NUM_DESIDE == collisionNum ){
					// Resets the touched look once a tap is decided, so the button goes back to
					// its first frame.
					touchFlg = false;
					returnNum = buttonNumber;
				}
			}else{
				touchFlg = false;
			}
		}
		
		return returnNum;
	}
	
	@Override
	public void draw(FPoint topLeft) {
		if( !hiddenFlg ){
			if( !touchFlg ){
				spriteSheet.renderSpriteAtX( 0, 0, position, true );
				textImage.renderAtPoint( position, true );
			}else{
				spriteSheet.renderSpriteAtX( 1, 0, position, true );
				textImage.renderAtPoint( position, true );
			}
		}
		
	}
	
	@Override
	public int getButtonNumber() {
		return buttonNumber;
	}
	
	@Override
	public boolean isTextButton() {
		return true;
	}
	
	/**
	 * Frees both textures; finalize calls it as well.
	 */
	public void clear(){
		spriteSheet.clear();
		textImage.clear();
	}
	
	@Override
	protected void finalize() throws Throwable{
		try{ clear(); }finally{ super.finalize(); }
	}
}
