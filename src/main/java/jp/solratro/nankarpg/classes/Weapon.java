/*
 * Loads a weapon or magic item's combat stats from named data files by item number. It uses the
 * same header-then-data layout as UseItem: the header gives a count and per-item offsets, and the
 * data file holds Item's fields followed by fifteen ints in field order.
 */
package jp.solratro.nankarpg.classes;

import android.util.Log;

import jp.solratro.slidingcat.classes.DataInputStreamAddition;

// 武器データ
public class Weapon extends Item {
	static final int SIZE = 60;
	
	int		magicAttack;
	int		attack;
	int		addAttack;
	int		addAttackType;
	int		penetration;	// 貫通
	int		critical;
	int		hit;
	int		attackNum;
	int		continuityAttackNum;
	int		level;
	int		quality;
	int		weight;
	int		lossMp;
	int		longRange;		// 飛び道具
	int		customNum;
	
	/**
	 * Only this constructor sets the non-zero defaults. The loading constructor leaves every field
	 * at 0 when the number is not in the header.
	 */
	public Weapon(){
		super();
		magicAttack = 0;
		attack = 0;
		addAttack = 0;
		addAttackType = 0;
		penetration = 0;
		critical = 0;
		hit = 0;
		attackNum = 1;
		continuityAttackNum = 0;
		level = 1;
		quality = QUALITY_COMMON;
		weight = 0;
		lossMp = 0;
		longRange = 1;
		customNum = 3;
	}
	
	public Weapon(int argType, int argNumber){
		super(argType, argNumber);
		
		// パス
		String pathh = null;
		String path = null;
		// Only the sword and fire types get paths, selecting the weapon or magic files
		// respectively.
		if(ITEM_TYPE_SWORD == type){
			pathh = "item_data_weaponh";
			path = "item_data_weapon";
		}
		else if(ITEM_TYPE_FIRE == type){
			pathh = "item_data_magich";
			path = "item_data_magic";
		}
		
		DataInputStreamAddition dis = new DataInputStreamAddition(pathh);
		Log.d("Weapon path created", "0");
		
		int address = -1;
		if(dis != null){
			Log.d("weapon fp != nil", "1");
			int size = dis.readInt();
			if(argNumber < size){
				// ヘッダには4バイトごとにデータ位置が並ぶ
				dis.seek(argNumber * 4);
				address = dis.readInt();
			}
			dis.close();
		}
		
		DataInputStreamAddition disData;
		if(-1 != address){
			disData = new DataInputStreamAddition(path);
			disData.seek(address);
			// Read order must match the file layout: Item's fields first, then these fifteen ints
			// in this exact sequence.
			super.readFile(disData);
			magicAttack = disData.readInt();
			attack = disData.readInt();
			addAttack = disData.readInt();
			addAttackType = disData.readInt();
			penetration = disData.readInt();
			critical = disData.readInt();
			hit = disData.readInt();
			attackNum = disData.readInt();
			continuityAttackNum = disData.readInt();
			level = disData.readInt();
			quality = disData.readInt();
			weight = disData.readInt();
			lossMp = disData.readInt();
			longRange = disData.readInt();
			customNum = disData.readInt();
			disData.close();
		}
	}
	
	@Override
	public int getByteSize() {
		// SIZE 60 covers the fifteen int fields at four bytes each.
		return super.getByteSize() + SIZE;
	}

}
