/*
 * Keeps a frame-driven play timer in tenths of a second and draws it as minutes, seconds and a
 * two-digit fraction. Each update advances a frame counter, adds one tenth every seven calls and
 * recomputes the display fields through setSecondWithTime. draw shows whatever the last update or
 * updateSecond produced.
 */
package jp.solratro.slidingcat.classes.gameobject;

import jp.solratro.slidingcat.classes.Common;
import jp.solratro.slidingcat.classes.FPoint;

public class GameTime {
	private int miliSecond;
	private int second;
	private int minute;
	private int time = 0;
	private int frame = 0;
	private FPoint position;
	
	public GameTime( int x, int y ){
		position = new FPoint( x, y );
	}
	
	public int update(){
		// frame counts 1 to 7; on reaching 7 it resets and time gains one tenth, so time grows
		// once per seven calls.
		frame++;
		if( 6 < frame){
			frame = 0;
			time++;
			// Caps time at 59400 tenths, which is 99 minutes.
			if( 99 * 60 * 10 < time ){
				time = 99 * 60 * 10; //99分
			}
		}
		updateSecond();
		return 0;
	}
	
	public void updateSecond(){
		int[] timeSec = new int[3];
		setSecondWithTime( time, timeSec);
		miliSecond = timeSec[0];
		second = timeSec[1];
		minute = timeSec[2];		
	}
	
	public void draw(){
		Common.getFont().setScale(1f);
		FPoint pos = new FPoint( position.x, position.y );
		if( 0 >= minute ){
			Common.getFont().drawStringAtRight(pos, "00:");
		}else if( 10 > minute ){
			Common.getFont().drawStringAtRight(pos, "0" + minute + ":");
		}else{
			Common.getFont().drawStringAtRight(pos, minute +":" );
		}
		// The three pieces are right-aligned at x, x+50 and x+84.
		pos.x += 50;
		if( 0 >= second ){
			Common.getFont().drawStringAtRight(pos, "00:");
		}else if( 10 > second ){
			Common.getFont().drawStringAtRight(pos, "0" + second + ":");
		}else{
			Common.getFont().drawStringAtRight(pos, second + ":");
		}
		pos.x += 34;
		if( 0 >= miliSecond ){
			Common.getFont().drawStringAtRight(pos, "00");
		}else{
			// The single tenths digit gets a trailing zero, so 4 tenths shows as "40".
			Common.getFont().drawStringAtRight(pos, miliSecond + "0");
		}
	}
	
	public void drawTimeText(){
		FPoint pos = new FPoint( position.x, position.y );
		pos.x -= 174;
		Common.getFont().drawStringAt(pos, "じかん" );
	}
	
	public void setPosition( float x, float y ){
		this.position.x = x;
		this.position.y = y;
	}
	
	// time -> 0.1sec 
	public static void setSecondWithTime( int t, int[] argSecondArray){
		// Splits tenths of a second: t = 754 gives tenths 4, seconds 75 % 60 = 15 and minutes 1.
		argSecondArray[0] = t % 10; //mili sec
		argSecondArray[1] = (t / 10) % 60; //second
		argSecondArray[2] = (t / 10) / 60; //minute
		
	}
	
	
	
	
	public int getTime() {
		return time;
	}
	public void setTime(int time) {
		// Does not refresh the display fields; updateSecond or the next update must run before
		// draw shows the new value.
		this.time = time;
	}
	public int getFrame() {
		return frame;
	}
	public void setFrame(int frame) {
		this.frame = frame;
	}
	public FPoint getPosition() {
		return position;
	}
	public void setPosition(FPoint position) {
		this.position = position;
	}
	public int getMiliSecond() {
		return miliSecond;
	}
	public void setMiliSecond(int miliSecond) {
		this.miliSecond = miliSecond;
	}
	public int getSecond() {
		return second;
	}
	public void setSecond(int second) {
		this.second = second;
	}
	public int getMinute() {
		return minute;
	}
	public void setMinute(int minute) {
		this.minute = minute;
	}
	
}
