/*
 * Loads one armor record in the same way as other items: it reads the count from the header, looks
 * up a 4-byte address, then reads the base Item record followed by seven armor ints in fixed
 * order. The no-argument constructor gives an empty armor of common quality. getByteSize adds the
 * armor fields to the base record length.
 */
package jp.solratro.nankarpg.classes;

import android.util.Log;

import jp.solratro.slidingcat.classes.DataInputStreamAddition;

public class Armor extends Item {
	// AC 装甲値
	int defence, magicDefence;
	int avoid;
	int quality;	// 品質（1 - 7）
	int weight;
	int mindNeeds;
	int customNum;
	/**
	 * Seven ints of 4 bytes each make 28, matching the seven readInt calls after super.readFile.
	 * Adding a field means changing this value and the read order together.
	 */
	static final int SIZE = 28;
	
	public Armor() {
		defence				= 0;
		magicDefence	= 0;
		avoid					= 0;
		quality				= QUALITY_COMMON;
		weight				= 0;
		mindNeeds			= 0;
		customNum			= 0;
	}
	
	/**
	 * If argNumber is not below the header count, address stays -1 and every armor field stays at
	 * its Java default of 0, not the values the no-argument constructor sets.
	 */
	public Armor(int argType, int argNumber) {
		super(argType, argNumber);
		String headerPath = null, dataPath = null;
		if(ITEM_TYPE_ARMOR == type) {
			headerPath	= "item_data_armorh";
			dataPath		= "item_data_armor";
		}
		DataInputStreamAddition dis = new DataInputStreamAddition(headerPath);
		int address = -1, size = 0;
		Log.d("Armor path created", "0");
		if(dis != null) {
			Log.d("armor fp != nil", "1");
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
			// This order must match the data file layout exactly, because each value is read from
			// where the previous read stopped.
			defence				= disData.readInt();
			magicDefence	= disData.readInt();
			avoid					= disData.readInt();
			quality				= disData.readInt();
			weight				= disData.readInt();
			mindNeeds			= disData.readInt();
			customNum			= disData.readInt();
			disData.close();
		}
	}
	
	@Override
	public int getByteSize() {
		return super.getByteSize() + SIZE;
	}
}
