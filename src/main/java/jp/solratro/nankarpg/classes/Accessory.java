/*
 * Loads one accessory record. The header resource starts with a record count and holds 4-byte
 * addresses, so entry n is read after seeking to n*4 (entry 3 seeks to 12). The base Item fields
 * are then read from that address in the data resource. If argNumber is not below the count,
 * address stays -1 and the item keeps its constructor defaults.
 */
package jp.solratro.nankarpg.classes;

import android.util.Log;

import jp.solratro.slidingcat.classes.DataInputStreamAddition;

public class Accessory extends Item {
	public Accessory(int argType, int argNumber) {
		super(argType, argNumber);
		
		// ヘッダーファイルからデータファイル内のアドレスを読む
		// アドレスは 4byteごと
		String headerPath = null, dataPath = null;
		// Only the accessory type chooses resource paths; any other type leaves both paths null.
		if(ITEM_TYPE_ACCESSORY == type) {
			headerPath	= "item_data_accessoryh";
			dataPath		= "item_data_accessory";
		}
		DataInputStreamAddition dis = new DataInputStreamAddition(headerPath);
		int address = -1, size = 0;
		Log.d("Accessory path created", "0");
		if(dis != null) {
			Log.d("accessory fp != nil", "1");
			size = dis.readInt();
			if(argNumber < size) {
				dis.seek(argNumber * 4);
				address = dis.readInt();
			}
			dis.close();
		}
		
		if(-1 != address) {
			DataInputStreamAddition disData = new DataInputStreamAddition(dataPath);
			disData.seek(address);
			super.readFile(disData);
			disData.close();
		}
	}
}
