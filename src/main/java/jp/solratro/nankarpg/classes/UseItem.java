/*
 * Loads a usable item's record from named data files by item number and maps its effect codes to
 * labels. The constructor first reads a header file whose first int is an entry count, then reads
 * the data offset for the requested number. It then opens the data file at that offset, lets Item
 * read the shared fields and finally reads effectType and value. getByteSize reports the record
 * length as Item's size plus the bytes of those two ints.
 */
package jp.solratro.nankarpg.classes;

import android.util.Log;

import jp.solratro.slidingcat.classes.DataInputStreamAddition;

public class UseItem extends Item{
	static final int SIZE = 8;
	
	static final int USE_ITEM_EFFECT_TYPE_CURE_HP = 0;			// HP回復
	static final int USE_ITEM_EFFECT_TYPE_CURE_HP_ALL = 1;		// 範囲HP回復
	static final int USE_ITEM_EFFECT_TYPE_RESTORE_CONDITION = 2;// 状態回復
	static final int USE_ITEM_EFFECT_TYPE_CURE_MP = 3;			// MP回復
	static final int USE_ITEM_EFFECT_TYPE_STATUS_UP = 4;		// 能力上昇
	static final int USE_ITEM_EFFECT_TYPE_WARP = 5;				// ワープ
	static final int USE_ITEM_EFFECT_TYPE_SELF_WARP = 6;		// 自ワープ
	static final int USE_ITEM_EFFECT_TYPE_ITEM_REPAIR = 7;		// 修理
	static final int USE_ITEM_EFFECT_TYPE_UNLOCK = 8;			// 解錠
	static final int USE_ITEM_EFFECT_TYPE_RANDOM_TELEPORT = 9;  // ランダムテレポ
	static final int USE_ITEM_EFFECT_TYPE_ESCAPE = 10;  //マップ離脱
	static final int USE_ITEM_EFFECT_TYPE_ACCELERATION = 11;	// 加速
	static final int USE_ITEM_EFFECT_TYPE_CLARITY = 12;			// 透明
	static final int USE_ITEM_EFFECT_TYPE_STONE = 13;			// 石
	static final int USE_ITEM_EFFECT_TYPE_GEM = 14;				// 宝石
	static final int USE_ITEM_EFFECT_TYPE_FOODSTUFF = 15;		// 食材
	static final int USE_ITEM_EFFECT_TYPE_RECIPE = 16;			// レシピ
	static final int USE_ITEM_EFFECT_TYPE_SELL_OBJECT = 17;		// 売るもの
	static final int USE_ITEM_EFFECT_TYPE_DIGGING = 18;			// 採掘可能効果
	
	//直上のタイプ数と合致させること
	static final int USE_ITEM_EFFECT_TYPE_MAX_NUM = 19;

	/**
	 * Effect code, one of the USE_ITEM_EFFECT_TYPE_ constants; it stays 0 when no record is
	 * loaded.
	 */
	int		effectType;
	int		value;
	
	public UseItem(){
		super();
		effectType = 0;
		value = 0;
		
	}
	
	public UseItem(int argType, int argNumber){
		super(argType, argNumber);

		// パス
		String pathh = null;
		String path = null;

		// Paths are set only for the inherited use-item type; for any other type both stay null
		// when the streams are opened.
		if (ITEM_TYPE_USE_ITEM == type) {
			pathh = "item_data_useitemh";
			path = "item_data_useitem";
		}
		
		DataInputStreamAddition dis = new DataInputStreamAddition(pathh);
		Log.d("UseItem path created", "0");
		
		int address = -1;
		if(dis != null){
			Log.d("useitem fp != nil", "1");
			int size = dis.readInt();
			// A number at or past the header count leaves address at -1, so no data is read and
			// effectType and value keep their default 0. Otherwise the offset is taken from
			// argNumber * 4, e.g. item 3 reads the int at byte 12.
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
			// Item's fields come first in each record, so the base read must happen before the two
			// UseItem ints.
			super.readFile(disData);
			
			effectType = disData.readInt();
			value = disData.readInt();
			disData.close();
		}
	}
	
	/**
	 * Maps an effect code to its label; any code outside 0 to 18 gets the fallback label.
	 */
	public static String getEffectString(int eType){
		String str;
		if(USE_ITEM_EFFECT_TYPE_CURE_HP == eType){
			str = "HP\u56de\u5fa9";
		}
		else if(USE_ITEM_EFFECT_TYPE_CURE_HP_ALL == eType){
			str = "\u7bc4\u56f2HP\u56de\u5fa9";
		}
		else if(USE_ITEM_EFFECT_TYPE_RESTORE_CONDITION == eType){
			str = "\u72b6\u614b\u56de\u5fa9";
		}
		else if(USE_ITEM_EFFECT_TYPE_CURE_MP == eType){
			str = "MP\u56de\u5fa9";
		}
		else if(USE_ITEM_EFFECT_TYPE_STATUS_UP == eType){
			str = "\u80fd\u529b\u4e0a\u6607";
		}
		else if(USE_ITEM_EFFECT_TYPE_WARP == eType){
			str = "\u30ef\u30fc\u30d7";
		}
		else if(USE_ITEM_EFFECT_TYPE_SELF_WARP == eType){
			str = "\u81ea\u30ef\u30fc\u30d7";
		}
		else if(USE_ITEM_EFFECT_TYPE_ITEM_REPAIR == eType){
			str = "\u4fee\u7406";
		}
		else if(USE_ITEM_EFFECT_TYPE_UNLOCK == eType){
			str = "\u89e3\u9320";
		}
		else if(USE_ITEM_EFFECT_TYPE_RANDOM_TELEPORT == eType){
			str = "\u30e9\u30f3\u30c0\u30e0\u30c6\u30ec\u30dd";
		}
		else if(USE_ITEM_EFFECT_TYPE_ESCAPE == eType){
			str = "\u30de\u30c3\u30d7\u96e2\u8131";
		}
		else if(USE_ITEM_EFFECT_TYPE_ACCELERATION == eType){
			str = "\u52a0\u901f";
		}
		else if(USE_ITEM_EFFECT_TYPE_CLARITY == eType){
			str = "\u900f\u660e";
		}
		else if(USE_ITEM_EFFECT_TYPE_STONE == eType){
			str = "\u77f3";
		}
		else if(USE_ITEM_EFFECT_TYPE_GEM == eType){
			str = "\u5b9d\u77f3";
		}
		else if(USE_ITEM_EFFECT_TYPE_FOODSTUFF == eType){
			str = "\u98df\u6750";
		}
		else if(USE_ITEM_EFFECT_TYPE_RECIPE == eType){
			str = "\u30ec\u30b7\u30d4";
		}
		else if(USE_ITEM_EFFECT_TYPE_SELL_OBJECT == eType){
			str = "\u58f2\u308b\u3082\u306e";
		}
		else if(USE_ITEM_EFFECT_TYPE_DIGGING == eType){
			str = "\u63a1\u6398\u53ef\u80fd";
		}
		else{
			str = "\u7121\u3057";
		}
		return str;
	}
	
	@Override
	public int getByteSize() {
		// SIZE is 8 for the two ints, effectType and value, read after the base record.
		return super.getByteSize() + SIZE;
	}

}
