package jp.solratro.slidingcat.classes;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;

/**
 *
 * 画像の表示を行う描画制御
 */

public class ViewAnimator extends Handler
{
    public static final int NEXT = 0;

    //
    // インスタンス変数
    //
    private View view;
    private long nextTime;
    private boolean running = false;
    private int diff;

    //
    // public メソッド
    //
    public ViewAnimator(View view)
    {
        // The default is the game's own 30 fps, so diff is 33 ms. An fps of 0 throws
        // ArithmeticException.
        this(view, 30);
    }

    /**
     * 特定の対象に対し、アニメーションを表示します。
     *
     * @param view 描画対象のビュー
     * @param fps  1秒あたりのコマ数
     */
    public ViewAnimator(View view, int fps)
    {
        this.view = view;
        // Integer division truncates, e.g. 30 fps gives 33 ms, so the rate runs slightly fast.
        diff = 1000 / fps; // ミリ秒
    }

    /**
     * アニメーションを開始します。
     */
    public void start()
    {
        // The guard stops a second message chain starting; a repeated start would otherwise double
        // the frame rate.
        if (!running) {
            running = true;
            Message msg = obtainMessage(NEXT);
            sendMessageAtTime(msg, SystemClock.uptimeMillis());
        }
    }

    /**
     * アニメーションを停止します。
     */
    public void stop()
    {
        running = false;
    }

    // 　ハンドラ
    @Override
    public void handleMessage(Message msg)
    {
    	try{
	        if (running && msg.what == NEXT) {
	            view.invalidate();
	
	            Message next = obtainMessage(NEXT);
	            long current = SystemClock.uptimeMillis();
	            // When nextTime has fallen behind, it resyncs to now plus one frame rather than
	            // sending a burst of catch-up frames.
	            if (nextTime < current)
	                nextTime = current + diff;
	            sendMessageAtTime(next, nextTime);
	
	            // nextTime is advanced from the scheduled time, not the current one, so the
	            // interval does not drift.
	            nextTime += diff;
	        }
    	}catch(Exception ex){
    		ex.printStackTrace();
    	}
    }
}
