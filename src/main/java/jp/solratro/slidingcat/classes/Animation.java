/*
 * Plays a sequence of image frames over time. Frames are appended with their own delay, scale and
 * offset, and update moves the current index by elapsed time. At the end it either stops, jumps
 * back to repeatFrameNumber, or bounces between the ends in ping-pong mode. Rendering and image
 * lookups read the current frame, whose scale and color are pushed onto its TImage just before
 * use. At least one frame must be added before update runs with running set, or before any render
 * or lookup, since they index the list directly.
 */
package jp.solratro.slidingcat.classes;

import java.util.ArrayList;

public class Animation {
    /**
     * Step added to currentFrame on each advance; ping-pong negates it to turn around.
     */
    public static final int kDirection_Forward = 1;
    public static final int kDirection_Backwards = -1;
    public static final float DEFAULT_SCALE_USE = 99999.0f;
    
    private ArrayList<Frame> frames;
    
    private int currentFrame;
    private float frameTimer;
    public boolean running;
    public boolean repeat;
    /**
     * Index a repeating animation jumps back to, and the lower turning point when going backwards;
     * only the constructor assigns it, so it is 0.
     */
    private int repeatFrameNumber;
    public boolean pingPong;
    
    private int direction;
    
    public Animation()
    {
    	frames = new ArrayList<Frame>();
    	currentFrame = 0;
    	frameTimer = 0.0f;
    	running = false;
    	repeat = false;
    	repeatFrameNumber = 0;
    	pingPong = false;
    	
    	direction = kDirection_Forward;
    }
    
    public void addFrameWithImage(TImage image, float frameDelay, 
    		float scaleX, float scaleY)
    {
    	frames.add(new Frame(image, frameDelay, scaleX, scaleY));
    }

    public void addFrameWithImage(TImage image, float frameDelay, 
    		float scaleX, float scaleY, float x, float y)
    {
    	frames.add(new Frame(image, frameDelay, scaleX, scaleY, x, y));
    }
    
    /**
     * Advances at most one frame per call, and only once frameTimer strictly exceeds the frame's
     * delay; the timer then restarts at 0, dropping any overshoot. With 3 frames and neither
     * repeat nor ping-pong, the index runs 0, 1, 2, then 3, which stops playback and rewinds to 0.
     * With ping-pong and repeat it runs 0, 1, 2, 2, 1, 0, 0, 1, because stepping out of range
     * turns around and steps back in, showing each end frame twice.
     */
    public void update(float deltaTime)
    {
    	if(running)
    	{
    		frameTimer += deltaTime;
    		
    		if(frameTimer > (frames.get(currentFrame).frameDelay))
    		{
    			currentFrame += direction;
    			frameTimer = 0;
    			
    			boolean flg = false;
    			if(kDirection_Backwards == direction){
    				if (currentFrame < repeatFrameNumber) {
    					flg = true;
    				}
    			}
    			if(flg || currentFrame > frames.size() - 1
    					|| 0 > currentFrame)
    			{
    				if(pingPong)
    				{
    					if(repeat)
    					{
    						direction = -direction;
    						currentFrame += direction;
    					}
    					else
    					{
    						if(kDirection_Forward == direction)
    						{
    							direction = -direction;
    							currentFrame += direction;
    						}
    						else if(kDirection_Backwards == direction)
    						{
    							// Ping-pong without repeat ends when the backward pass leaves the
    							// range: the index rests at repeatFrameNumber and playback stops.
    							currentFrame = repeatFrameNumber;
    							running = false;
    						}
    					}
    				}
    				else if(repeat && !pingPong)
    				{
    					currentFrame = repeatFrameNumber;
    				}
    				else if(!repeat && !pingPong)
    				{
    					running = false;
    					currentFrame = 0;
    				}
    			}
    		}
    	}
    }
    
    public void renderAtPoint(FPoint point, boolean centerOfImage)
    {
    	Frame f = getFrame(currentFrame);
    	
    	TImage i = getCurrentFrameImage();
    	
    	FPoint p = point;
    	p.x += f.x;
    	p.y += f.y;
    	i.renderAtPoint(p, centerOfImage);
    }
    
    /**
     * 
     * @return			the current frame
     */
    public TImage getCurrentFrameImage()
    {
        Frame frame = frames.get(currentFrame);
    	return frame.getFrameImageAndSetScale();
    }
    
    /**
     * 
     * @return			int				the number of frames
     */
    public int getAnimationFrameCount()
    {
    	return frames.size();
    }
    
    public int getCurrentFrameNumber()
    {
    	return currentFrame;
    }
    
    public boolean isBeginFrame()
    {
    	return currentFrame <= 0;
    }
    
    public Frame getFrame(int frameNumber)
    {
    	Frame f = null;
    	if(frameNumber > frames.size())
    	{
    		return f;
    	}
    	
    	f = frames.get(frameNumber);
    	
    	return f;
    }
    
    public void setAllFrameDelay(float delay)
    {
    	for(int i = 0; i < frames.size(); i++)
    	{
            Frame f = frames.get(i);
    		f.frameDelay = delay;
    	}
    }
    
    public void setAllFrameScale(float scaleX, float scaleY)
    {
    	for (int i = 0; i < frames.size(); i++) {
            Frame f = frames.get(i);
            f.scaleX = scaleX;
            f.scaleY = scaleY;
        }
    }
    
    public void setAllFrameColor(float red, float green, float blue,
    		float alpha)
    {
    	for (int i = 0; i < frames.size(); i++) {
            Frame f = frames.get(i);
            f.setColorFileterRed(red, green, blue, alpha);
        }
    }
    
    public void setCurrentFrameColor(float red, float green, float blue,
    		float alpha)
    {
        Frame f = frames.get(currentFrame);
        f.setColorFileterRed(red, green, blue, alpha);
    }
    
    /**
     * Also rewinds to frame 0 going forward; running is left as it is, so a running animation
     * restarts at once.
     */
    public void resetFrameTimer()
    {
    	frameTimer = 0;
    	currentFrame = 0;
    	direction = kDirection_Forward;
    }
    
    /**
     * Empties the frame list only; the frames' images are not cleared here.
     */
    public void clear()
    {
    	frames.clear();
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
