/*
 * Feeds a list view with three fixed rows (back, the item count against the player's capacity, and
 * sort), followed by one row per item. Rows from position 3 onward map to item index position - 3.
 * An item equipped in any of the player's five slots gets an "E " prefix. The item list is read
 * again on every call rather than copied.
 */
package jp.solratro.nankarpg.classes;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class ItemAdapter extends ArrayAdapter<String> {
	private Context mContext;
	private ArrayList<ItemUser> itemUserArray;
	private Player player;

	public ItemAdapter(Context context, ArrayList<ItemUser> itemUArray, Player pla) {
		// No layout resource or backing array is given; getCount, getItem and getView are
		// overridden, so ArrayAdapter's own storage is never used.
		super(context, 0); // 0=未使用
		mContext = context; 
		itemUserArray = itemUArray;
		player = pla;
	}

	@Override
	public int getCount() {
		// For example, 5 items give 8 rows.
		return itemUserArray.size() + 3; // +「もどる」+アイテム数+「ソート」;
	}

	@Override
	public String getItem(int position) {
		String s;
		Log.d("getItem", "0");
		if(position == 0) {
			s = "もどる";
		} else if(position == 1) {
			s = getItemNumStr();
		} else if(position == 2) {
			s = "ソート";
		} else {
			Log.d("getItem", "1");
			s = itemUserArray.get(position - 3).getName();
		}
		return s;
	}

	public String getItemNumStr() {
		return "アイテム" + "(" + itemUserArray.size() + "/" + player.maxItemNum + ")";
	}
	
	@Override
	public long getItemId(int position) {
		return (long)position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tv;

		if (convertView == null) {
			tv = new TextView(mContext);
		} else {
			// The cast holds because this adapter only ever creates TextViews.
			tv = (TextView) convertView;
		}
		tv.setBackgroundColor(Color.WHITE);
		if(position == 0) {
			tv.setText("もどる");
		} else if(position == 1) {
			tv.setText("アイテム" + "(" + itemUserArray.size() + "/" + player.maxItemNum + ")");
		} else if(position == 2) {
			tv.setText("ソート");
		} else {
			boolean equipped = false;
			ItemUser itemUser = itemUserArray.get(position - 3);
			// Uses reference comparison, so only the same ItemUser object counts as equipped, not
			// an equal copy.
			if(
				player.equipWeapon == itemUser ||
				player.equipMagic == itemUser ||
				player.equipArmor == itemUser ||
				player.equipShield == itemUser ||
				player.equipAccessory == itemUser
			) {
				equipped = true;
			}
			if(equipped) {
				tv.setText("E " + itemUser.getName());
			} else {
				tv.setText(itemUser.getName());
			}
		}
		// Size and height are set again on every call because a reused view may have come from any
		// row.
		tv.setTextSize(20);
		tv.setHeight(60);
		return tv;
	}
}
