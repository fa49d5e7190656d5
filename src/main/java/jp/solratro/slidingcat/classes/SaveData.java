/*
 * Holds one saved record as a type code and an int value, stored in a stream as two ints, type
 * first. The constants are type codes; the time-attack and added-course entries are starting
 * numbers for ranges of codes.
 */
package jp.solratro.slidingcat.classes;

import java.io.IOException;

public class SaveData {
	
	public static final int SAVE_DATA_TYPE_CAT_NUMBER			= 0;	// 猫の数
	public static final int SAVE_DATA_TYPE_NON_SPRING			= 1;	// 大砲の使用回数
	public static final int SAVE_DATA_TYPE_TIME_START_NUM		= 1000;	// タイムアタックのベストスコア
	public static final int SAVE_DATA_TYPE_TIME_EASY_START_NUM	= 10000;// タイムアタックのベストスコア(簡単)
	public static final int SAVE_DATA_TYPE_ADD_COURSE_START_NUM = 20000;// 追加のコース解放
	public static final int SAVE_DATA_TYPE_ADD_COURSE_VALUE	= 1010;// 追加ステージA
	
	public int type;
	public int value;
	
	public SaveData(int t, int val) {
		type = t;
		value = val;
	}
	
	/**
	 * Reads type then value, the same order writeFile writes them, so files written by writeFile
	 * are read back field for field.
	 */
	public SaveData(DataInputStreamAddition dis) throws IOException {
		type = dis.readIntForSave();
		value = dis.readIntForSave();
	}

	public void writeFile(DataOutputStreamAddition dos) throws IOException {
		dos.writeInt(type);
		dos.writeInt(value);
	}
}
