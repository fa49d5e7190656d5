/*
 * Wraps one MediaPlayer built from a raw resource looked up by name, optionally looping. play
 * restarts from the beginning only when the player is not already playing, stopSound pauses and
 * rewinds, and a non-looping clip is rewound when it finishes. After clear releases the player,
 * every method does nothing because each one checks for null.
 */
package jp.solratro.slidingcat.classes;

import android.media.MediaPlayer;

public class SoundManager implements  MediaPlayer.OnCompletionListener {
	private MediaPlayer player;
	private boolean playFlg;
	
	public SoundManager(String resourceName, boolean loop) {
		player = MediaPlayer.create(Common.getContext(), Common.getResourseID(resourceName, "raw"));
		if(player != null) {
			player.setLooping(loop);
		}
		playFlg = false;
	}
	
	public void play() {
		try {
			if(player != null) {
				if(player.isPlaying() == false) {
					// Rewinding before start makes every play begin from the start, even after a
					// pause partway through.
					player.seekTo(0);
					player.start();
					
					// 再生終了イベント
					player.setOnCompletionListener(this);
				}
			}
		}
		catch(Exception e) {
			
		}
	}
	
    public void setVolume(float left, float right) {
		if(player != null) {
			player.setVolume(left, right);
		}
    }
	
	public void stopSound() {
		try {
			if(player != null) {
				player.pause();
				player.seekTo(0);
			}
		}
		catch(Exception e) {
			
		}
	}
	
	public void clear() {
		if(player != null) {
			player.release();
			player = null;
		}
	}
	
    @Override
    protected void finalize() throws Throwable {
        try {
            clear();
        } finally {
            super.finalize();
        }
    }

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Looping players never finish, so only one-shot clips are paused and rewound here, ready
		// for the next play.
		if(player != null && player.isLooping() == false) {
			stopSound();
		}
	}
}
