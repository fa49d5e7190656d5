/*
 * Describes one special effect attached to an item as a pair of ints, an effect code and a value,
 * and turns that pair into a display label. Pairs are read from a DataInputStreamAddition by one
 * of two constructors or built directly. writeFile writes them back in the same type-then-value
 * order. For the element effect the value packs two numbers, which getElementTypeAndPlusNum splits
 * before getAccountString picks the element's label.
 */
package jp.solratro.nankarpg.classes;

import java.io.IOException;

import jp.solratro.slidingcat.classes.DataInputStreamAddition;
import jp.solratro.slidingcat.classes.DataOutputStreamAddition;

// 特殊効果
public class SpecialOfItem {
	// 特徴の種類
	static final int SPECIAL_OF_ITEM_SIZE = 8;

	/**
	 * Effect codes compared against type. They are not contiguous: after 10 the next code is 18,
	 * and 37 sits between 35 and 41. A new code must not reuse any listed number, and it needs its
	 * own branch in getAccountString or it shows the error label.
	 */
	public static final int SPECIAL_OF_ITEM_MAX_HP_UP = 0;						// 最大HPアップ
	public static final int SPECIAL_OF_ITEM_MAX_MP_UP = 1;						// 最大MPアップ
	public static final int SPECIAL_OF_ITEM_CON_UP = 2;							// 体力アップ
	public static final int SPECIAL_OF_ITEM_STR_UP = 3;							// 力アップ
	public static final int SPECIAL_OF_ITEM_INTELLI_UP = 4;						// 賢さアップ
	public static final int SPECIAL_OF_ITEM_AGI_UP = 5;							// すばやさアップ

	public static final int SPECIAL_OF_ITEM_HP_GAIN = 6;						// HP回復アップ
	public static final int SPECIAL_OF_ITEM_MP_GAIN = 7;						// MP回復アップ

	public static final int SPECIAL_OF_ITEM_HP_DRAIN = 8;						// HP吸収
	public static final int SPECIAL_OF_ITEM_MP_DRAIN = 9;						// MP吸収

	public static final int SPECIAL_OF_ITEM_ITEM_DROP_UP = 10;					// アイテムドロップ率アップ（パーセント）

	public static final int SPECIAL_OF_ITEM_DEFENCE_UP = 18;					// 防御力UP
	public static final int SPECIAL_OF_ITEM_MAGIC_DEFENCE_UP = 19;				// 魔法防御UP

	public static final int SPECIAL_OF_ITEM_ELEMENT_UP = 37;					// 追加効果type 火(11)〜光(15)　　追加効果type:数字

	public static final int SPECIAL_OF_ITEM_ATTACK_UP = 35;						// 攻撃UP
	public static final int SPECIAL_OF_ITEM_MAGIC_ATTACK_UP = 41;				// 魔法攻撃UP
	public static final int SPECIAL_OF_ITEM_CRITICAL_UP = 42;					// 必殺UP
	public static final int SPECIAL_OF_ITEM_FIRE_ODDS_UP = 45;					// ブロック率UP
	public static final int SPECIAL_OF_ITEM_HIT_UP = 46;						// 命中UP
	public static final int SPECIAL_OF_ITEM_AVOID_UP = 47;						// 回避UP
	public static final int SPECIAL_OF_ITEM_ATTACK_NUM_UP = 48;					// 連続攻撃回数 連続攻撃回数:数字
	public static final int SPECIAL_OF_ITEM_PENETRATION_UP = 49;				// 貫通回数       貫通回数:数字
	public static final int SPECIAL_OF_ITEM_POISON_EFFECT = 50;
	public static final int SPECIAL_OF_ITEM_SLEEP_EFFECT = 51;
	public static final int SPECIAL_OF_ITEM_FREEZE_EFFECT = 52;
	public static final int SPECIAL_OF_ITEM_FEAR_EFFECT = 53;
	public static final int SPECIAL_OF_ITEM_CRASH_EFFECT = 54;
	public static final int SPECIAL_OF_ITEM_POISON_RESIST = 55;
	public static final int SPECIAL_OF_ITEM_SLEEP_RESIST = 56;
	public static final int SPECIAL_OF_ITEM_FREEZE_RESIST = 57;
	public static final int SPECIAL_OF_ITEM_FEAR_RESIST = 58;
	public static final int SPECIAL_OF_ITEM_CRASH_RESIST = 59;
	public static final int SPECIAL_OF_ITEM_REFLECTING_ATTACK = 60;				// 攻撃反射
	public static final int SPECIAL_OF_ITEM_REFLECTING_MAGIC = 61;				// 魔法反射
	public static final int SPECIAL_OF_ITEM_EGO_MONSTER_FIND = 62;				// エゴモンスター発見
	// 特殊攻撃
	public static final int SPECIAL_OF_ITEM_SPECIAL_ATTACK_DRAGON = 63;			// 攻撃倍率       攻撃倍率：数字
	public static final int SPECIAL_OF_ITEM_SPECIAL_ATTACK_TITAN = 64;			// 攻撃倍率       攻撃倍率：数字
	public static final int SPECIAL_OF_ITEM_SPECIAL_ATTACK_DEMI_HUMAN = 65;		// 攻撃倍率       攻撃倍率：数字
	public static final int SPECIAL_OF_ITEM_SPECIAL_ATTACK_ANIMAL = 66;			// 攻撃倍率       攻撃倍率：数字
	public static final int SPECIAL_OF_ITEM_SPECIAL_ATTACK_UN_DEAD = 67;		// 攻撃倍率       攻撃倍率：数字
	public static final int SPECIAL_OF_ITEM_SPECIAL_ATTACK_DEVIL = 68;			// 攻撃倍率       攻撃倍率：数字
	public static final int SPECIAL_OF_ITEM_SPECIAL_ATTACK_GOD = 69;			// 攻撃倍率       攻撃倍率：数字

	public static final int SPECIAL_OF_ITEM_CRITICAL_AVOID_UP = 70;				// 必殺回避率アップ

	public static final int SPECIAL_OF_ITEM_OPTION_ITEM_DROP_UP = 71;			// オプションドロップ率アップ

	static final int SPECIAL_OF_ITEM_TYPE_MAX_NUM = 41;
	
	// 追加効果の値は「種類 × この数 + 効果値」で表す
	public static final int SPECIAL_OF_ITEM_ELEMENT_UP_TYPE_NUM = 100000;
	
	/**
	 * Effect code, matched against the SPECIAL_OF_ITEM_ constants; a code with no branch in
	 * getAccountString displays the error label.
	 */
	public int type;
	/**
	 * For the option drop rate and the ego monster find code, the display divides this by 100, so
	 * it is stored in hundredths.
	 */
	public int value;														//追加効果の場合は種類と効果値をまとめた値
	
	/**
	 * Leaves type and value at 0, which reads as the max-HP-up code with amount 0 until the fields
	 * are set.
	 */
	public SpecialOfItem(){
	}

	/**
	 * Reads type then value with plain readInt, the same order writeFile uses; it declares no
	 * checked exception.
	 */
	public SpecialOfItem(DataInputStreamAddition dis){
		type = dis.readInt();
		value = dis.readInt();
	}
	
	/**
	 * The boolean is never read and only selects this overload. This overload reads both ints with
	 * readIntForSave and may throw IOException.
	 */
	public SpecialOfItem(DataInputStreamAddition dis, boolean dummy) throws IOException{
		type = dis.readIntForSave();
		value = dis.readIntForSave();
	}
	
	/**
	 * Builds an effect directly; for the element code, pass the packed value, e.g. element 12 with
	 * bonus 30 as 1200030.
	 */
	public SpecialOfItem(int t, int val){
		type = t;
		value = val;
	}
	
	/**
	 * Writes type before value; any reader must take them back in that same order.
	 */
	public void writeFile(DataOutputStreamAddition dos) throws IOException{
		dos.writeInt(type);
		dos.writeInt(value);
	}
	
	/**
	 * Splits a packed element value with integer division and remainder and returns the parts
	 * through the first slot of each array, so both arrays need a length of at least one. Example:
	 * 1200030 gives t[0] = 12 and val[0] = 30. A negative input keeps its sign in val[0] because
	 * Java's remainder follows the dividend.
	 */
	public void getElementTypeAndPlusNum(int spValue, int[] t, int[] val)
	{
		// The bonus must stay below 100000, or it spills into the quotient and changes the decoded
		// element.
		t[0] = spValue / SPECIAL_OF_ITEM_ELEMENT_UP_TYPE_NUM;
		val[0] = spValue % SPECIAL_OF_ITEM_ELEMENT_UP_TYPE_NUM;
	}
	
	/**
	 * Tests type against each code in turn and appends the value to that code's label. The first
	 * match wins, and any unmatched code falls through to the error label at the end.
	 */
	public String getAccountString(){
		String str;
		if(SpecialOfItem.SPECIAL_OF_ITEM_MAX_HP_UP == type){
			str = "maxHP " + value;
		}
		else if(SpecialOfItem.SPECIAL_OF_ITEM_MAX_MP_UP == type){
			str = "maxMP " + value;
		}
		else if(SpecialOfItem.SPECIAL_OF_ITEM_CON_UP == type){
			str = "\u4f53\u529b " + value;
		}
		else if(SpecialOfItem.SPECIAL_OF_ITEM_STR_UP == type){
			str = "\u529b " + value;
		}
		else if(SpecialOfItem.SPECIAL_OF_ITEM_INTELLI_UP == type){
			str = "\u8ce2\u3055 " + value;
		}
		else if(SpecialOfItem.SPECIAL_OF_ITEM_AGI_UP == type){
			str = "\u901f\u3055 " + value;
		}
		else if(SpecialOfItem.SPECIAL_OF_ITEM_HP_GAIN == type){
			str = "HP\u56de\u5fa9 " + value;
		}
		else if(SpecialOfItem.SPECIAL_OF_ITEM_MP_GAIN == type){
			str = "MP\u56de\u5fa9 " + value;
		}
		else if(SpecialOfItem.SPECIAL_OF_ITEM_HP_DRAIN == type){
			// Only this drain code and the item drop rate add a suffix after the number; MP drain
			// shows the bare value.
			str = "HP\u5438\u53ce " + value + "\uff05";
		}
		else if(SpecialOfItem.SPECIAL_OF_ITEM_MP_DRAIN == type){
			str = "MP\u5438\u53ce " + value;
		}
		else if(SpecialOfItem.SPECIAL_OF_ITEM_ITEM_DROP_UP == type){
			str = "\u30a2\u30a4\u30c6\u30e0\u30c9\u30ed\u30c3\u30d7 +" + value + "\uff05";
		}
		else if(SpecialOfItem.SPECIAL_OF_ITEM_DEFENCE_UP == type){
			str = "\u9632\u5fa1up " + value;
		}
		else if(SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_DEFENCE_UP == type){
			str = "\u9b54\u6cd5\u9632\u5fa1up " + value;
		}
		else if (SpecialOfItem.SPECIAL_OF_ITEM_ATTACK_UP == type) {
			str = "\u653b\u6483up " + value;
		} 
		else if (SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_ATTACK_UP == type) {
			str = "\u9b54\u6cd5\u653b\u6483up " + value;
		} 
		else if (SpecialOfItem.SPECIAL_OF_ITEM_CRITICAL_UP == type) {
			str = "\u5fc5\u6bbaup " + value;
		} 
		else if (SpecialOfItem.SPECIAL_OF_ITEM_FIRE_ODDS_UP == type) {
			str = "\u30d6\u30ed\u30c3\u30af\u7387up " + value;
		} 
		else if (SpecialOfItem.SPECIAL_OF_ITEM_HIT_UP == type) {
			str = "\u547d\u4e2dup " + value;
		} 
		else if (SpecialOfItem.SPECIAL_OF_ITEM_AVOID_UP == type) {
			str = "\u56de\u907fup " + value;
		} 
		else if (SpecialOfItem.SPECIAL_OF_ITEM_CRITICAL_AVOID_UP == type) {
			str = "\u5fc5\u6bba\u56de\u907fup " + value;
		} 
		else if (SpecialOfItem.SPECIAL_OF_ITEM_OPTION_ITEM_DROP_UP == type) {
			// Dividing by 100.0f shows the stored hundredths as a float, e.g. 250 displays as 2.5.
			str = "\u30aa\u30d7\u30b7\u30e7\u30f3\u30c9\u30ed\u30c3\u30d7up " + value/100.0f;
		} 
		else if (SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP == type) {
			// One-element arrays act as out-parameters for getElementTypeAndPlusNum.
			int[] t = new int[1];
			int[] val = new int[1];
			getElementTypeAndPlusNum(value, t, val);
			// Only the five element codes Item defines for fire, water, wind, dark and light get a
			// label. Any other element code gets the same error label as an unknown type.
			if(Item.ITEM_TYPE_FIRE == t[0]){
				str = "\u706b\u306e\u8ffd\u52a0\u52b9\u679c " + val[0];
			}
			else if(Item.ITEM_TYPE_WATER == t[0]){
				str = "\u6c34\u306e\u8ffd\u52a0\u52b9\u679c " + val[0];
			}
			else if(Item.ITEM_TYPE_WIND == t[0]){
				str = "\u98a8\u306e\u8ffd\u52a0\u52b9\u679c " + val[0];
			}
			else if(Item.ITEM_TYPE_DARK == t[0]){
				str = "\u95c7\u306e\u8ffd\u52a0\u52b9\u679c " + val[0];
			}
			else if(Item.ITEM_TYPE_LIGHT == t[0]){
				str = "\u5149\u306e\u8ffd\u52a0\u52b9\u679c " + val[0];
			}
			else{
				str = "\u7279\u6b8a\u8a72\u5f53\u306a\u3057(error)";
			}
		}
		else if (SpecialOfItem.SPECIAL_OF_ITEM_ATTACK_NUM_UP == type) {
			str = "\u9023\u7d9a\u653b\u6483 " + value;
		}
		else if (SpecialOfItem.SPECIAL_OF_ITEM_PENETRATION_UP == type) {
			str = "\u8cab\u901aup " + value;
		}
		else if (SpecialOfItem.SPECIAL_OF_ITEM_POISON_EFFECT == type) {
			str = "\u6bd2\u52b9\u679c " + value;
		}
		else if (SpecialOfItem.SPECIAL_OF_ITEM_SLEEP_EFFECT == type) {
			str = "\u7720\u308a\u52b9\u679c " + value;
		}
		else if (SpecialOfItem.SPECIAL_OF_ITEM_FREEZE_EFFECT == type) {
			str = "\u51cd\u7d50\u52b9\u679c " + value;
		}
		else if (SpecialOfItem.SPECIAL_OF_ITEM_FEAR_EFFECT == type) {
			str = "\u6050\u6016\u52b9\u679c " + value;
		}
		else if (SpecialOfItem.SPECIAL_OF_ITEM_CRASH_EFFECT == type) {
			str = "\u5d29\u58ca\u52b9\u679c " + value;
		}
		else if (SpecialOfItem.SPECIAL_OF_ITEM_POISON_RESIST == type) {
			str = "\u6bd2\u8010\u6027 " + value;
		}
		else if (SpecialOfItem.SPECIAL_OF_ITEM_SLEEP_RESIST == type) {
			str = "\u7720\u308a\u8010\u6027 " + value;
		}
		else if (SpecialOfItem.SPECIAL_OF_ITEM_FREEZE_RESIST == type) {
			str = "\u51cd\u7d50\u8010\u6027 " + value;
		}
		else if (SpecialOfItem.SPECIAL_OF_ITEM_FEAR_RESIST == type) {
			str = "\u6050\u6016\u8010\u6027 " + value;
		}
		else if (SpecialOfItem.SPECIAL_OF_ITEM_CRASH_RESIST == type) {
			str = "\u5d29\u58ca\u8010\u6027 " + value;
		}
		else if (SpecialOfItem.SPECIAL_OF_ITEM_REFLECTING_ATTACK == type) {
			str = "\u653b\u6483\u53cd\u5c04 " + value;
		}
		else if (SpecialOfItem.SPECIAL_OF_ITEM_REFLECTING_MAGIC == type) {
			str = "\u9b54\u6cd5\u53cd\u5c04 " + value;
		}
		else if (SpecialOfItem.SPECIAL_OF_ITEM_EGO_MONSTER_FIND == type) {
			// Same hundredths scaling as the option drop rate, e.g. 5 shows as 0.05.
			str = "\u30a8\u30b4\u30e2\u30f3\u30b9\u30bf\u30fc\u767a\u898b " + value/100.0f;
		}
		// 特殊攻撃
		else if (SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_DRAGON == type) {
			str = "\u7adc\u306b\u7279\u653b " + value;
		}
		else if (SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_TITAN == type) {
			str = "\u5de8\u4eba\u306b\u7279\u653b " + value;
		}
		else if (SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_DEMI_HUMAN == type) {
			str = "\u4e9c\u4eba\u306b\u7279\u653b " + value;
		}
		else if (SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_ANIMAL == type) {
			str = "\u52d5\u7269\u306b\u7279\u653b " + value;
		}
		else if (SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_UN_DEAD == type) {
			str = "\u30a2\u30f3\u30c7\u30c3\u30c9\u306b\u7279\u653b " + value;
		}
		else if (SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_DEVIL == type) {
			str = "\u60aa\u9b54\u306b\u7279\u653b " + value;
		}
		else if (SpecialOfItem.SPECIAL_OF_ITEM_SPECIAL_ATTACK_GOD == type) {
			str = "\u795e\u65cf\u306b\u7279\u653b " + value;
		}
		else{
			str = "\u7279\u6b8a\u8a72\u5f53\u306a\u3057(error)";
		}
		// Every branch assigns str, so the result is never null.
		return str;
	}
}
