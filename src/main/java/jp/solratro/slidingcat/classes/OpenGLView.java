/*
 * Runs an OpenGL ES render loop on its own thread, driven by the surface lifecycle of a
 * SurfaceView. surfaceCreated records the frame size and starts the thread, surfaceChanged stores
 * a new size under the view's lock and raises a resize flag, and surfaceDestroyed clears the
 * running flag and joins the thread. The thread sets up EGL, hands the GL object and size to
 * Common, then builds and loads the title scene. Each loop pass waits out the optional frame rate,
 * draws through drawFrame, resets touch input and swaps buffers. EGL is torn down once running
 * goes false, and subclasses supply the per-frame drawing and may override resize.
 */
package jp.solratro.slidingcat.classes;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGL11;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

import jp.solratro.slidingcat.classes.scene.SceneTitle;

public abstract class OpenGLView extends SurfaceView implements SurfaceHolder.Callback, Runnable {

	/** ゲームに使うシーン。これはここに書いてはだめ。テンプレート的なこの機能にゲームごとのことは置いてはだめ */
	protected SceneTitle scene = null;
	
    /**
     * Render thread, created fresh in each surfaceCreated and joined and dropped in
     * surfaceDestroyed.
     */
    private Thread thread;
    /** シーン遷移アニメーター */
    private ViewAnimator animator;
    private SurfaceHolder holder;
    /**
     * Surface size, written under the lock on this view by the surface callbacks and copied under
     * the same lock at the start of each frame.
     */
    private int width;
    private int height;
    /**
     * Set by surfaceChanged and cleared by drawFrame right after resize has run for the new size.
     */
    private boolean resize;
    /**
     * Loop condition for run; set true just before the thread starts, false by surfaceDestroyed or
     * setRunning.
     */
    private boolean running;
    /** フレームレート */
    private int fps = -1;
    
    /**
     * Passes -1 as the frame rate, which leaves pacing off because run only sets deltaTime when
     * fps is positive.
     */
    public OpenGLView(Context c) {
    	this(c, -1);
	}

    /**
     * _fps is frames per second; zero or negative disables the sleep in the render loop.
     */
    public OpenGLView(Context c, int _fps) {
        super(c);
        
        holder = getHolder();
        holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_GPU);
        fps = _fps;
    }

	@Override
	protected void onAttachedToWindow() {
		try {
		    super.onAttachedToWindow();
		}
	    catch(Exception ex) {
	    	ex.printStackTrace();
	    }
	}

	@Override
	protected void onDetachedFromWindow() {
		try {
		    super.onDetachedFromWindow();
		}
	    catch(Exception ex) {
	    	ex.printStackTrace();
	    }
	}

	/*************************************************************************
	 * surfaceChanged
	 *************************************************************************/
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		try {
	    	synchronized(this) {
	    		this.width = w;
	    		this.height = h;
	    		// The render thread sees this flag on its next frame and calls resize with the
	    		// copied size.
	    		resize = true;
	    	}
		}
	    catch(Exception ex) {
	    	ex.printStackTrace();
	    }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
		try {
	    	synchronized(this) {
		        // The size is taken from the surface frame here so the first frame has dimensions
		        // even before surfaceChanged arrives.
		        Rect r = holder.getSurfaceFrame();
		        
		        this.width = r.width();
		        this.height = r.height();
	    	}
		}
	    catch(Exception ex) {
	    	ex.printStackTrace();
	    }
		
		// スレッドを再び繋げる
    	running = true;
        // running must be true before start, otherwise run would skip its loop and go straight to
        // EGL teardown.
        thread = new Thread(this);
        thread.start();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
		// スレッドを切り離す(アニメーションを止める)
    	running = false;
        try {
			// Blocks until run has left its loop and destroyed its EGL surface and context, so
			// rendering has stopped when this callback returns.
			thread.join();
			thread = null;
		}
	    catch(Exception ex) {
	    	ex.printStackTrace();
	    }
	}

	/*************************************************************************
	 * SurfaceDisplay use
	 *************************************************************************/
	public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display)
    {
		// Asks EGL for 5-6-5 RGB configs with a depth buffer, trying depths 16, 12, 8 and then 4,
		// and returns the first config from the first depth that yields any match, or null if none
		// does.
		EGLConfig eglConfig = null;
		
		// Specify a configuration for our opengl session and grab the first configuration that matches is
		int[] configSpec = new int[] {
            EGL10.EGL_RED_SIZE, 5,
            EGL10.EGL_GREEN_SIZE, 6,
            EGL10.EGL_BLUE_SIZE, 5,
            EGL10.EGL_DEPTH_SIZE, -1,
            EGL10.EGL_NONE
        };
		int[] result = new int[1];

		// 16から4ずつ減らして、一致するものが見つかるまで続ける
		final int kHighestDepth = 16; // 16 bit
		final int kLowestDepth = 4; // 4 bit
		final int kDepthDecrement = 4;
		EGLConfig[] configArray = new EGLConfig[100];
		for ( int depth = kHighestDepth; ((eglConfig == null) && (depth >= kLowestDepth)); depth -= kDepthDecrement ) {
			Log.d("OGL", "Searching with depth of '" + Integer.toString( depth ) + "' bits.");
            // Index 7 is the value slot after EGL_DEPTH_SIZE in configSpec, so this replaces the
            // -1 with the depth being tried.
            configSpec[7] = depth;
			// Up to 100 matching configs are written to configArray and their count to result[0].
			egl.eglChooseConfig(display, configSpec, configArray, configArray.length, result);

			for ( int index = 0; index < result[0]; index++ ) {
				Log.d("OGL", "   Candidate " + Integer.toString(index + 1) + ":");
				Log.d("OGL", "   ---------------------------------------");
			}

			if ( result[0] > 0 ) {
				eglConfig = configArray[0];
				Log.d("OGL", "Best Config: ");
				break;
			}
		}
		
		return eglConfig;
	}

	/**
	 * Lists every config on the display and folds them through better, keeping the largest depth
	 * size and, on a tie, the largest red size; earlier configs win full ties, and null is
	 * returned when the display reports no configs.
	 */
	public EGLConfig chooseConfig2(EGL10 egl, EGLDisplay display) {
		int[] num_configuration = new int[1];

		// This first call, with a null array, only fetches the count that sizes the array for the
		// second call.
		egl.eglGetConfigs(display, null, 0, num_configuration);

		int numberOfConfigurations = num_configuration[0];

		EGLConfig[] configurations = new EGLConfig[numberOfConfigurations];

		egl.eglGetConfigs(display, configurations, numberOfConfigurations, num_configuration);

		EGLConfig result = null;

		for (int i = 0; i < numberOfConfigurations; i++) {
			Log.d("EGLConfigChooser", "Configuration #" + i);

			result = better(result, configurations[i], egl, display);
		}

		Log.d("EGLConfigChooser", "Chosen EGLConfig:");

		return result;
	}

	/**
	 * With a null result newConfig wins outright; otherwise the larger depth wins, then the larger
	 * red size, and a full tie keeps result. Example: depths 16 and 24 pick newConfig; depths 16
	 * and 16 with red 8 and 5 keep result.
	 */
	private EGLConfig better(EGLConfig result, EGLConfig newConfig, EGL10 egl, EGLDisplay display) {
		if (result != null) {
			// One scratch slot is reused for every attribute query.
			int[] value = new int[1];

			egl.eglGetConfigAttrib(display, result, EGL10.EGL_DEPTH_SIZE, value);
			int depthA = value[0];
			egl.eglGetConfigAttrib(display, newConfig, EGL10.EGL_DEPTH_SIZE, value);
			int depthB = value[0];

			if (depthA > depthB) {
				newConfig = result;
			} else if (depthA < depthB) {
				newConfig = newConfig;
			} else {// Then check the color resolution of the red
				egl.eglGetConfigAttrib(display, result, EGL10.EGL_RED_SIZE, value);
				int redA = value[0];
				egl.eglGetConfigAttrib(display, newConfig, EGL10.EGL_RED_SIZE, value);
				int redB = value[0];

				if (redA > redB) {
					newConfig = result;
				} else if (redA < redB) {
					newConfig = newConfig;
				} else {
					newConfig = result;
				}
			}
		}
		
		return newConfig;
	}

	/*************************************************************************
	 * スレッド
	 *************************************************************************/
	@Override
    public void run() {
    	Common.makeToast("読み込み中です...", Toast.LENGTH_LONG);
    	EGL10 egl = (EGL10)EGLContext.getEGL();
        
        EGLDisplay dpy = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

        int[] version = new int[2];
        egl.eglInitialize(dpy, version);

        // -1 is EGL's don't-care value, so any config qualifies and whichever EGL lists first is
        // used.
        int[] configSpec = {
                EGL10.EGL_RED_SIZE,      -1,
                EGL10.EGL_GREEN_SIZE,    -1,
                EGL10.EGL_BLUE_SIZE,     -1,
                EGL10.EGL_DEPTH_SIZE,    -1,
                EGL10.EGL_NONE
        };

        EGLConfig[] configs = new EGLConfig[1];
        int[] num_config = new int[1];
        // Only one config is requested; configs[0] stays null if none came back.
        egl.eglChooseConfig(dpy, configSpec, configs, 1, num_config);
        EGLConfig config = configs[0];

        EGLContext context = egl.eglCreateContext(dpy, config, EGL10.EGL_NO_CONTEXT, null);
        if (context == null) {
        	Common.makeToast("コンテキスト作成に失敗しました", Toast.LENGTH_LONG);
        }

        EGLSurface surface = egl.eglCreateWindowSurface(dpy, config, holder, null);
        if (surface == null) {
        	Common.makeToast("サーフェイス作成に失敗しました", Toast.LENGTH_LONG);
        }

        // The context must be current on this thread before getGL and any GL call made later by
        // Common or the scene.
        egl.eglMakeCurrent(dpy, surface, surface, context);

        GL10 gl = (GL10)context.getGL();
        
        Log.d("run init", "5");
        // Common receives GL and the size before the scene is created, since both are set up on
        // this thread in this order.
        Common.setGL(gl);
        // 初期化
        Log.d("run init", "5.5 width " + Integer.toString(width) + "height " + Integer.toString(height));
        Common.init(width, height);
        Common.createFont();
    	
        Log.d("run init", "6");
    	// ゲームに使うシーンをここで初期化して生成
		scene = new SceneTitle(0);
		
		// 必要なデータの読み込みとかを実行
		try {
			// A loading failure only shows a toast; the loop still starts with the scene as
			// constructed.
			scene.loadData();
		}
		catch(Exception e) {
			Common.makeToast("データ読み込みに失敗しました", Toast.LENGTH_LONG);
		}

		// フレームレート管理
		int deltaTime = -1;
		if(fps > 0) {
			// Integer milliseconds per frame, for example fps 30 gives 1000 / 30 = 33 ms; with fps
			// not positive deltaTime stays -1 and, as diffTime is never negative, the sleep below
			// never runs.
			deltaTime = 1000 / fps;
		}
		long startTime = System.currentTimeMillis();
		Log.d("run", "screen w:" + width);
		Log.d("run", "screen h:" + height);
		
    	while (running) {
	    	int w;
	    	int h;
	    	
	        try {
		        // ウインドウサイズ更新
		        synchronized(this) {
		        	// Copying both values in one locked block keeps a concurrent surfaceChanged
		        	// from mixing an old width with a new height.
		        	w = width;
		        	h = height;
		        }

		        // Time since the previous swap finished; sleeping the remainder keeps at least
		        // deltaTime between that swap and this draw, so the full period is deltaTime plus
		        // drawing time. Example: deltaTime 33 with 20 ms elapsed sleeps 13 ms.
		        long diffTime = System.currentTimeMillis() - startTime;
		        // フレームレート制御
		        if(diffTime < deltaTime) {
		        	try {
		        		Thread.sleep(deltaTime - diffTime);
		        	}
		        	catch(InterruptedException ie) {
		        	}
		        }
	        	
		        drawFrame(gl, w, h);

		        // 一度入力したらここでタッチ初期化
		        Common.resetTouchPos();

		        // Error Check
		    	egl.eglSwapBuffers(dpy, surface);
	            // On a lost context the hosting Activity, if the context is one, is finished; the
	            // loop itself continues until running is cleared.
	            if (egl.eglGetError() == EGL11.EGL_CONTEXT_LOST) {
	                Context c = getContext();
	                if (c instanceof Activity) {
	                    ((Activity)c).finish();
	                }
	            }

	            // Reset after the swap so the next wait measures only the gap since this frame
	            // ended.
	            startTime = System.currentTimeMillis();
	        }
	        catch(Exception ex) {
                Looper.prepare();
    	    	Log.d("run", ex.toString());
                Looper.loop();
	        }
    	}

        // Unbind first, then destroy the surface and context and release the display; this runs
        // only after running goes false.
        egl.eglMakeCurrent(dpy, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE,
                EGL10.EGL_NO_CONTEXT);
        egl.eglDestroySurface(dpy, surface);
        egl.eglDestroyContext(dpy, context);
        egl.eglTerminate(dpy);
    }

    /**
     * Clearing this ends the loop after the current frame but does not join the thread.
     */
    public void setRunning(boolean run) {
        running = run;
    }
    
    /*************************************************************************
     * 描画関連
     *************************************************************************/
    private void drawFrame(GL10 gl, int w, int h) {
    	// resize runs on the render thread with the GL object, once for each time the flag is
    	// raised.
    	if(resize) {
    		// サイズ変更があった時だけ
    		resize(gl, w, h);
    		resize = false;
    	}
    	
        drawFrame(gl);
    }
    
    /**
     * Subclasses draw one frame here, called on the render thread with the context current and
     * after any pending resize.
     */
    protected abstract void drawFrame(GL10  gl);

    /**
     * Does nothing by default; subclasses override it to adapt projection or layout to the size
     * copied for that frame.
     */
    protected void resize(GL10  gl, int w, int h) {
    	
    }
}
