/*
 * Drives the game scene from the OpenGL render loop. Each frame clears the screen, takes the
 * pending touch positions, runs the scene's action step and then its drawing, and then resets the
 * touch state. A resize passes the new size to the shared Common state. The activity calls
 * saveData and sceneClear when it pauses.
 */
package jp.solratro.nankarpg;

import android.content.Context;
import android.util.Log;

import javax.microedition.khronos.opengles.GL10;

import jp.solratro.slidingcat.classes.Common;
import jp.solratro.slidingcat.classes.OpenGLView;

public class Graphics2DView extends OpenGLView {
	
	public Graphics2DView(Context context) {
		super(context, 30);
		getContext();
		Log.d("gview", "init");
	}
	
	// 中断時にデータを保存
	public void saveData() {
		if(scene != null) {
			try {
				scene.saveData();
			} catch(Exception e) {
			}
		}
	}
	public void sceneClear() {
		scene.soundClear();
	}
	
	@Override
	protected void resize(GL10 gl, int w, int h) {
		Common.init(w, h);
		Common.clear();
	}
	
	@Override
	protected void drawFrame(GL10 gl) {
		Common.clear();
		Common.useTouchPos();
		scene.action();
		scene.disp();
		Common.resetTouchPos();
	}
	
}
