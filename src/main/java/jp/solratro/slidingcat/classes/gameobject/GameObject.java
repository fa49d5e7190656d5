/*
 * Base for scene objects: it holds a position, a pending movePosition, a size and an acceleration,
 * and offers no-op update, collision, touch and draw hooks for subclasses to override. afterUpdate
 * copies movePosition into position, so between the two the object holds both its old and its next
 * place, which LineObject's collision test uses as a path. compareTo orders objects by exeNumber,
 * and the inScreen helpers cull against a screen-sized rectangle that starts at topLeft. Several
 * constant groups reuse the same numbers, so a type or exe value only has meaning within its own
 * group.
 */
package jp.solratro.slidingcat.classes.gameobject;

import android.util.Log;

import jp.solratro.slidingcat.classes.Common;
import jp.solratro.slidingcat.classes.DataInputStreamAddition;
import jp.solratro.slidingcat.classes.FPoint;

public class GameObject implements Comparable< GameObject >{
	public static final int GAME_OBJECT_TYPE_IMAGE_OBJECT = 0;
	public static final int GAME_OBJECT_TYPE_LINE_OBJECT = 1;
	public static final int GAME_OBJECT_TYPE_SPRING = 2;
	public static final int GAME_OBJECT_TYPE_IMAGE_WITH_COLLISION = 3;
	public static final int GAME_OBJECT_TYPE_FISH = 4;
	public static final int GAME_OBJECT_TYPE_EEL = 5;
	public static final int GAME_OBJECT_TYPE_DOG_BLOCK = 6;
	public static final int GAME_OBJECT_TYPE_SMELL_STICK = 7;
	public static final int GAME_OBJECT_TYPE_WHIRLING_WAVES = 8;
	
	public static final int GAME_OBJECT_TYPE_TARAI = 2;
	public static final int GAME_OBJECT_TYPE_NON = -1;

	public static final int GAME_OBJECT_TYPE_CHARACTER = 1;
	public static final int GAME_OBJECT_TYPE_FAIL_TEXT = 4;
	public static final int GAME_OBJECT_TYPE_BUTUKERO_TEXT = 3;
	public static final int GAME_OBJECT_TYPE_IMAGE_BUTTON = 5;
	public static final int GAME_OBJECT_TYPE_SELECTED_BUTTON = 6;
	public static final int GAME_OBJECT_TYPE_RANKING_BOARD = 7;
	
	/**
	 * Zero, the same value as the untouched touch result, so touch results are also compared
	 * against this constant.
	 */
	public static final int GAME_OBJECT_COLLISION_RETURN_NUM_NON = 0;

	
	public static final int GAME_OBJECT_EXE_NUMBER_IMAGE_OBJECT = 1;	
	public static final int GAME_OBJECT_EXE_NUMBER_CHARACTER = 2;
	public static final int GAME_OBJECT_EXE_NUMBER_BUTUKERO_TEXT = 4;
	public static final int GAME_OBJECT_EXE_NUMBER_FAIL_TEXT = 4;
	public static final int GAME_OBJECT_EXE_NUMBER_TARAI = 3;
	public static final int GAME_OBJECT_EXE_NUMBER_IMAGE_BUTTON = 5;
	public static final int GAME_OBJECT_EXE_NUMBER_SELECTED_BUTTON = 6;
	public static final int GAME_OBJECT_EXE_NUMBER_RANKING_BOARD = 7;
	
	public static final int GAME_OBJECT_EXE_NUMBER = 0;
	
	public static final int GAME_OBJECT_UPDATE_RETURN_NUM_NON = 0;
	public static final int GAME_OBJECT_UPDATE_RETURN_NUM_DELETE = 1;
	public static final int GAME_OBJECT_UPDATE_RETURN_NUM_START_ANIMATION = 2;
	public static final int GAME_OBJECT_UPDATE_RETURN_NUM_START_ANIME_END = 3;
	public static final int GAME_OBJECT_UPDATE_RETURN_NUM_GOAL_ANIMATION = 4;
	public static final int GAME_OBJECT_UPDATE_RETURN_NUM_GOAL_ANIME_END = 5;
	public static final int GAME_OBJECT_UPDATE_RETURN_NUM_SCORE_BOARD_END = 6;
	public static final int GAME_OBJECT_UPDATE_RETURN_NUM_TIME_COUNT = 7;
	public static final int GAME_OBJECT_UPDATE_RETURN_NUM_TITLE_UP_END = 8;
	
	//selectImageButton:TouchCollisionの戻り値
	public static final int GAME_OBJECT_TOUCH_COLLISION_RETURN_NUM_NON = 0;//touchしてない
	public static final int GAME_OBJECT_TOUCH_RETURN_NUM_TEXT_BUTTON_DECIDE = 2;//テキストボタン決定タッチ
	public static final int GAME_OBJECT_TOUCH_RETURN_NUM_STAGE_SELECT = 1;
	public static final int GAME_OBJECT_TOUCH_RETURN_NUM_COURSE_YES_NO = 3;
	
	public static final int GAME_OBJECT_BUTTON_NUMBER_NON = -1;
	
	/**
	 * Stays 0, equal to GAME_OBJECT_TYPE_IMAGE_OBJECT, after the no-argument or stream constructor
	 * until a subclass sets its own value.
	 */
	protected int type;
	protected FPoint position;
	/**
	 * Next position for the frame; afterUpdate copies it into position.
	 */
	protected FPoint movePosition;
	protected FPoint size;
	protected FPoint acceleration;
	
	/**
	 * Sort key for compareTo, where higher values sort first.
	 */
	protected int exeNumber;

	public GameObject(){
		position = new FPoint( 0, 0 );
		movePosition = new FPoint( 0, 0 );
		size = new FPoint( 1, 1 );
		acceleration = new FPoint( 0, 0 );
	}
	
	
	/**
	 * Reads x, y, width and height as four ints in this order; subclasses then read their own
	 * fields from the same stream, so this order fixes the start of every record.
	 */
	public GameObject(DataInputStreamAddition dis) {
		int x = dis.readInt();
		int y = dis.readInt();
		int w = dis.readInt();
		int h = dis.readInt();
		Log.d("GameObject init by dis", "x,y,w,h:" + x + ","+ y + ","+ w + ","+ h);
		position = new FPoint( x, y );
		movePosition = new FPoint( x, y );
		size = new FPoint( w, h );
		acceleration = new FPoint( 0, 0 );
	}
	
	public GameObject(int x, int y, int w, int h){
		position = new FPoint( x, y );
		movePosition = new FPoint( x, y );
		size = new FPoint( w, h );
		acceleration = new FPoint( 0, 0 );
		exeNumber = GAME_OBJECT_EXE_NUMBER;
		type = GAME_OBJECT_TYPE_NON;
	}
	
	public int update(GameObject myceroBody, FPoint topLeft) {
		return GAME_OBJECT_UPDATE_RETURN_NUM_NON;
	}
	/**
	 * Commits the pending move; objects that only write movePosition never change position without
	 * this call.
	 */
	public void afterUpdate(FPoint topLeft) {
		position.x = movePosition.x;
		position.y = movePosition.y;
	}
	
	public int collision(GameObject go, FPoint topLeft) {
		return GAME_OBJECT_COLLISION_RETURN_NUM_NON;
	}
	
	//returns the touch result number, zero if not touched
	public int touchCollision(FPoint topLeft) {
		return GAME_OBJECT_TOUCH_COLLISION_RETURN_NUM_NON;
	}
	
	public void draw(FPoint topLeft) {
	}
	public void afterDraw(FPoint topLeft) {
		;
	}
	
	/**
	 * Axis-aligned overlap test between the box from position to position+size and the screen box
	 * from topLeft. Touching edges count as visible, and coordinates are truncated to int first.
	 */
	protected boolean inScreen( FPoint topLeft ){
		return ( (int)position.x <= topLeft.x + Common.SCREEN_WIDTH &&
				 (int)(position.x + size.x) >= topLeft.x) &&
				( (int)position.y <= topLeft.y + Common.SCREEN_HEIGHT &&
				 (int)(position.y + size.y) >= topLeft.y) ;
	}
	
	/**
	 * Same overlap test, but position is the box center, so the box reaches half the size on each
	 * side.
	 */
	protected boolean inScreenForCenter( FPoint topLeft ){
		return ( (int)(position.x - size.x/2f) <= topLeft.x + Common.SCREEN_WIDTH &&
				 (int)(position.x + size.x/2f) >= topLeft.x) &&
				( (int)(position.y - size.y/2f) <= topLeft.y + Common.SCREEN_HEIGHT &&
				 (int)(position.y + size.y/2f) >= topLeft.y) ;
	}
	
	/**
	 * Builds the bounding box of the segment from position to position2, ordering each axis so
	 * left <= right and top <= bottom, then applies the same overlap test.
	 */
	protected boolean inScreenForLine( FPoint position2, FPoint topLeft ){
		int left = 0;
		int right = 0;
		int top = 0;
		int bottom = 0;
		
		if( position.x < position2.x ){
			left = (int)position.x;
			right = (int)position2.x;
		}else{
			left = (int)position2.x;
			right = (int)position.x;
		}
		if( position.y < position2.y ){
			top = (int)position.y;
			bottom = (int)position2.y;
		}else{
			top = (int)position2.y;
			bottom = (int)position.y;
		}
		
		return left <= (int)topLeft.x + Common.SCREEN_WIDTH &&
				 right >= (int)topLeft.x &&
				top <= (int)topLeft.y + Common.SCREEN_HEIGHT &&
				 bottom >= (int)topLeft.y ;
	}
	
	public int getObjectType(){
		return type;
	}
	
	public int getButtonNumber(){
		return GAME_OBJECT_BUTTON_NUMBER_NON;
	}
	
	/**
	 * Mean of half-width and half-height; a 40x20 object gets (20+10)/2 = 15.
	 */
	public float getRadius(){
		return ( size.x/2f + size.y/2f ) / 2f;
	}
	
	/**
	 * Scale that stretches an image of width w to the object's width. Size 45 with w 90 gives 0.5,
	 * and equal widths give exactly 1.
	 */
	public float getFixImageScaleX( int w ){
		return ( size.x == w ? 1f : size.x /(float) w);
	}
	public float getFixImageScaleY( int h ){
		return ( size.y == h ? 1f : size.y /(float) h);
	}
	
	public boolean isCourseSelector(){
		return false;
	}
	public boolean isDogBlock(){
		return false;
	}
	public boolean isSelectLightButton(){
		return false;
	}
	public boolean isSelectButton(){
		return false;
	}
	
	

	public boolean isTextButton() {
		return false;
	}
	
	/**
	 * The reversed subtraction sorts by descending exeNumber. Comparing exeNumber 1 with 5 gives
	 * 4, so the object with 5 comes first.
	 */
	@Override
	public int compareTo(GameObject go) {
		return go.exeNumber - exeNumber;
	}
	public void setHitNum(int hitNum) {
		return;
	}
	public int getHitNum() {
		return 0;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}

	
	/**
	 * Returns the live point, so a caller that changes it moves the object.
	 */
	public FPoint getPosition() {
		return position;
	}


	public void setPosition( float x, float y ) {
		this.position.x = x;
		this.position.y = y;
	}
	/**
	 * Keeps the given point itself, so later changes to that point move this object; the float
	 * overload writes into the current point instead.
	 */
	public void setPosition( FPoint position) {
		this.position = position;
	}

	public FPoint getMovePosition() {
		return movePosition;
	}


	public void setMovePosition( float x, float y ) {
		this.movePosition.x = x;
		this.movePosition.y = y;
	}
	public void setMovePosition( FPoint movePosition) {
		this.movePosition = movePosition;
	}

	public FPoint getSize() {
		return size;
	}


	public void setSize( float x, float y ) {
		this.size.x = x;
		this.size.y = y;
	}
	public void setSize( FPoint size) {
		this.size = size;
	}


	public FPoint getAcceleration() {
		return acceleration;
	}


	public void setAcceleration( float x, float y ) {
		this.acceleration.x = x;
		this.acceleration.y = y;
	}
	public void setAcceleration( FPoint acceleration) {
		this.acceleration = acceleration;
	}


	public int getExeNumber() {
		return exeNumber;
	}


	public void setExeNumber(int exeNumber) {
		this.exeNumber = exeNumber;
	}
	public void setSelectedFlg(boolean b) {
		return;
	}
	public void restart(){
		return;
	}
	
}
