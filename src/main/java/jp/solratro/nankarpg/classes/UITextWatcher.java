/*
 * Keeps a player's name in step with an edited text field, storing at most MAX_LENGTH characters
 * after each change.
 */
package jp.solratro.nankarpg.classes;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import jp.solratro.slidingcat.classes.TImage;

public class UITextWatcher implements TextWatcher {
	private static final int MAX_LENGTH = 8;

	private Player player;
	private TImage nameImage;
	
	public UITextWatcher(Player player, TImage nameImage) {
		super();
		
		this.player = player;
		this.nameImage = nameImage;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		Log.d("onEditAfter", s.toString());
		String text = s.toString();
		int leftLength = MAX_LENGTH - text.length();
		// Only the stored copy is cut, e.g. ten typed characters store the first eight; the
		// Editable itself is left unchanged.
		if (leftLength < 0) {
			text = text.substring(0, MAX_LENGTH);
		}
		player.name = text;
		Log.d("onEditAfter pla name", player.name);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
