/*
 * Hosts the game. onCreate builds a full-screen layout, puts the GL view at the back of the main
 * frame with a transparent RelativeLayout over it, registers the handler, view, activity and
 * layout with the shared Common state, and starts the render loop. Touch events are copied into
 * Common's begin, move and end positions, where the render loop reads them. On pause the scene is
 * saved, its sounds are cleared and rendering stops, and then finish() ends the activity, so a
 * paused activity is not kept for resuming.
 */
package jp.solratro.nankarpg;

import android.app.Activity;
import android.graphics.Color;
import android.hardware.Sensor;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import jp.Adlantis.Android.AdlantisView;
import jp.solratro.slidingcat.classes.Common;

import net.nend.android.NendAdView;

public class NankaRPGActivity extends Activity {
	Graphics2DView gView;
	private AdlantisView adlantisView;
	private NendAdView nendAdView;
	
	private Handler adHandler = new Handler();
	private Runnable runnable;
	private final int REPEAT_INTERVAL = 1000;
	
	static {
        // Runs once when the class is initialised, so the native library is loaded before any
        // activity instance exists.
        System.loadLibrary("imageswapper");
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        // 初期画面のレイアウトを設定
		setContentView(R.layout.main);
		
		FrameLayout frameLayout = (FrameLayout)findViewById(R.id.mainView);

        Common.setHandler(handler);
		Log.d("onResume", "0");
		gView = new Graphics2DView(getApplicationContext());
		Common.setStatus(gView);
		Common.setActivity(this);
		
		// Index 0 places the GL view beneath the RelativeLayout added next, so widgets added later
		// through Common draw on top of the game.
		frameLayout.addView(gView, 0);

		RelativeLayout relativeLayout = new RelativeLayout(this);
		relativeLayout.setBackgroundColor(Color.TRANSPARENT);
		Common.setRelativeLayout(relativeLayout);
		frameLayout.addView(relativeLayout);

		Log.d("onResume", "1");
		Log.d("onResume", "2");
		// Rendering starts only after the view and overlay are attached and Common holds every
		// reference the scene may read.
		gView.setRunning(true);
        
        Log.d("onResume", "3");
    }
    
    @Override
    public void onResume() {
    	try {
	        super.onResume();
	        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    	} catch(Exception e) {
    		Log.d("onResume", e.toString());
    	}
    }
    
    @Override
	public void onRestart() {
    	super.onRestart();
	}
    
    @Override
	public void onPause() {
    	super.onPause();
    	try {
        	handler.removeCallbacks(runnable);
        	Log.d("onPause", "1");
    		// The scene is saved before its sounds are cleared and rendering stops, so it is
    		// stored while still intact. Any exception is only logged, so finish() still runs.
    		gView.saveData();
    		gView.sceneClear();
        	Log.d("onPause", "2");
    		gView.setRunning(false);
    	} catch(Exception e) {
    		Log.d("onPause", e.toString());
    	}
    	this.finish();
	}

	@Override
	public void onDestroy() {
		Log.d("onDestroy", "0");
		super.onDestroy();
		Log.d("onDestroy", "1");
		this.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Each stage writes its own position and clears its matching Use flag. longTouchPos
		// follows the finger on down and move, and on release its x is set to -99999.
		switch(event.getAction()) {
		case android.view.MotionEvent.ACTION_DOWN:
			Common.beginTouchPos.x = event.getX();
			Common.beginTouchPos.y = event.getY();
			Common.beginTouchUse	  = false;
			Common.longTouchPos.setFPoint(Common.beginTouchPos);
			break;
		case android.view.MotionEvent.ACTION_UP:
			Common.endTouchPos.x = event.getX();
			Common.endTouchPos.y = event.getY();
			Common.endTouchUse	= false;
			Common.longTouchPos.x = -99999;
			break;
		case android.view.MotionEvent.ACTION_MOVE:
			Common.moveTouchPos.x = event.getX();
			Common.moveTouchPos.y = event.getY();
			Common.moveTouchUse		= false;
			Common.longTouchPos.setFPoint(Common.moveTouchPos);
			break;
		}
		Common.fixTouchPos();
		// Returning true consumes every event, including ACTION_DOWN, so Android keeps delivering
		// the move and up events of the same gesture to this activity.
		return true;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Static, so the same Handler registered with Common in onCreate is the one onPause uses.
	 */
	static final Handler handler = new Handler();
    static int count = 0;

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}
	
}
