/*
 * Keeps one animation frame: its image, display time, scale, screen offset and RGBA color filter.
 * Scale and color are applied to the TImage itself, so getFrameImageAndSetScale pushes this
 * frame's values onto the image each time it is fetched for drawing.
 */
package jp.solratro.slidingcat.classes;

public class Frame {
    private TImage frameImage;
    public float frameDelay;
    public float scaleX;
    public float scaleY;
    public float x;
    public float y;
    private float[] colorFilter;
    
    public Frame(TImage image, float delay, float argScaleX, float argScaleY)
    {
        colorFilter = new float[4];
        
        frameImage = image;
        frameDelay = delay;
        scaleX = argScaleX;
        scaleY = argScaleY;
        x = 0.0f;
        y = 0.0f;
        colorFilter[0] = 1.0f;
        colorFilter[1] = 1.0f;
        colorFilter[2] = 1.0f;
        colorFilter[3] = 1.0f;
    }

    public Frame(TImage image, float delay, float argScaleX, 
    		float argScaleY, float argX, float argY)
    {
        colorFilter = new float[4];
        
        frameImage = image;
        frameDelay = delay;
        scaleX = argScaleX;
        scaleY = argScaleY;
        x = argX;
        y = argY;
        colorFilter[0] = 1.0f;
        colorFilter[1] = 1.0f;
        colorFilter[2] = 1.0f;
        colorFilter[3] = 1.0f;
    }
    
    /**
     * These settings stay on the image after return, so calling this right before each draw keeps
     * the image matching this frame.
     */
    public TImage getFrameImageAndSetScale()
    {
    	frameImage.setScale(scaleX, scaleY);
    	frameImage.setColorFilterRed(colorFilter[0], colorFilter[1],
    			colorFilter[2], colorFilter[3]);
    	return frameImage;
    }
    
    public void setColorFileterRed(float red, float green, float blue, 
    		float alpha)
    {
    	colorFilter[0] = red;
    	colorFilter[1] = green;
    	colorFilter[2] = blue;
    	colorFilter[3] = alpha;
    }
    
    /**
     * Releases the image through TImage.clear; finalize calls this as well.
     */
    public void clear()
    {
    	frameImage.clear();
    }
    
    @Override
    protected void finalize() throws Throwable
    {
        try
        {
        	clear();
        }
        finally{
            super.finalize();
        }
    }
}
