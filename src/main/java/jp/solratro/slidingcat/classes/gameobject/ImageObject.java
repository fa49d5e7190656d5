/*
 * Draws one texture at a world position, culled against the screen and shifted by the scroll
 * offset topLeft. clear, exchangeImage and finalize all free the held TImage, so a texture handed
 * to this object is released when the object lets go of it. Objects built from a stream get no
 * image, and draw skips them until one is set.
 */
package jp.solratro.slidingcat.classes.gameobject;

import android.util.Log;

import jp.solratro.slidingcat.classes.DataInputStreamAddition;
import jp.solratro.slidingcat.classes.FPoint;
import jp.solratro.slidingcat.classes.TImage;

public class ImageObject extends GameObject {
	public static final int IMAGE_OBJECT_MAX_HEIGHT = 480;
	public static final int IMAGE_OBJECT_MAX_WIDTH = 320;
	
	TImage image;
	public boolean center;
		
	public ImageObject( int x, int y, boolean center_ ){
		super(x,y,1,1);
		type = GAME_OBJECT_TYPE_IMAGE_OBJECT;
		exeNumber = GAME_OBJECT_EXE_NUMBER_IMAGE_OBJECT;
		center = center_;
	}	
	
	public ImageObject( int rNumber, int posX, int posY, int filter ){
		super(posX,posY,1,1);
		type = GAME_OBJECT_TYPE_IMAGE_OBJECT;
		exeNumber = GAME_OBJECT_EXE_NUMBER_IMAGE_OBJECT;
		image = new TImage( rNumber, filter );
		// Size comes from the loaded texture, so culling uses the image's pixel size.
		size.x = image.getImageWidth();
		size.y = image.getImageHeight();
		center = false;
		Log.d("ImageObject init","ok:" + rNumber);
	}
	
	public ImageObject( TImage im, int posX, int posY ){
		super(posX,posY,im.getImageWidth(),im.getImageHeight());
		type = GAME_OBJECT_TYPE_IMAGE_OBJECT;
		exeNumber = GAME_OBJECT_EXE_NUMBER_IMAGE_OBJECT;
		center = false;
		image = im;

		Log.d("ImageObject init","ok2");
	}
	
	public ImageObject( TImage im, int posX, int posY, int width, int height ){
		super(posX,posY,width,height);
		type = GAME_OBJECT_TYPE_IMAGE_OBJECT;
		exeNumber = GAME_OBJECT_EXE_NUMBER_IMAGE_OBJECT;
		center = false;
		image = im;

		Log.d("ImageObject init","ok1");
	}
	
	public ImageObject( DataInputStreamAddition dis, int[] imageNumber ){
		super(dis);
		// Reads one more int after the base fields and hands it back through imageNumber[0]; image
		// stays null here.
		imageNumber[0] = dis.readInt();
		center = false;
		Log.d("ImageObject init","imageNumber:" + imageNumber);
		Log.d("ImageObject init","ok2");
	}
	
	
	
	@Override
	public void draw( FPoint topLeft ) {
		if( image != null && (super.inScreen(topLeft)) ){
			// Converts world coordinates to screen coordinates by subtracting the scroll offset.
			FPoint pos = new FPoint( position.x - topLeft.x, position.y- topLeft.y );
			image.renderAtPoint(pos, center);
		}
	}
	
	public void exchangeImage(int rNumber, int fil){
		// Frees the current texture before the replacement is loaded.
		clear();
		Log.d("exchangeImage","0");
		
		image = new TImage( rNumber, fil );
		size.x = image.getImageWidth();
		size.y = image.getImageHeight();
	}
	
	public void exchangeImage(TImage im){
		clear();
		image = im;
		size.x = image.getImageWidth();
		size.y = image.getImageHeight();
	}
	
	public void clear(){		
		if( null != image ){
			image.clear();
			image = null;
		}
	}
	
	
	@Override
	protected void finalize() throws Throwable{
		// Exceptions from clear are logged and swallowed, and super.finalize still runs through
		// finally.
		try{ clear(); }catch(Exception e){Log.d("ImageObject finalize",e.getLocalizedMessage());return; }
		finally{ super.finalize(); }
	}

	public void setImage( TImage im ){
		// Unlike exchangeImage, this neither frees the previous texture nor updates size.
		image = im;
	}
}
