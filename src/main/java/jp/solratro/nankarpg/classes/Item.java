/*
 * Base record for every item. It holds the common fields read from a binary stream, a list of
 * special effects, and helpers that turn type and quality codes into Japanese labels. A subclass
 * seeks the stream to its record, calls readFile, and then reads its own fields. getByteSize gives
 * the base record length so a subclass can add its own. Type codes fall into ranges that isAttack
 * and isShield test.
 */
package jp.solratro.nankarpg.classes;

import java.util.ArrayList;
import java.util.Iterator;

import jp.solratro.slidingcat.classes.DataInputStreamAddition;

public class Item {
	static final int ITEM_TYPE_SIZE = 24;
	public static final int ITEM_TYPE_SWORD				= 1;
	public static final int ITEM_TYPE_MINI_SWORD	= 2;
	public static final int ITEM_TYPE_SMALL_SWORD	= 3;
	public static final int ITEM_TYPE_BIG_SWORD		= 4;
	public static final int ITEM_TYPE_SPEAR				= 5;
	public static final int ITEM_TYPE_LANCE				= 6;
	public static final int ITEM_TYPE_AXE					= 7;
	public static final int ITEM_TYPE_BOW					= 8;
	public static final int ITEM_TYPE_MACHINE_BOW = 9;
	public static final int ITEM_TYPE_FIRE				= 11;
	public static final int ITEM_TYPE_WATER				= 12;
	public static final int ITEM_TYPE_WIND				= 13;
	public static final int ITEM_TYPE_DARK				= 14;
	public static final int ITEM_TYPE_LIGHT				= 15;
	public static final int ITEM_TYPE_STAFF				= 20;
	public static final int ITEM_TYPE_ARROW				= 21;
	public static final int ITEM_TYPE_SMALL_SHIELD = 22;
	public static final int ITEM_TYPE_MEDIUM_SHIELD = 23;
	public static final int ITEM_TYPE_LARGE_SHIELD = 24;
	public static final int ITEM_TYPE_ARMOR				= 25;
	public static final int ITEM_TYPE_HORSE				= 26;
	public static final int ITEM_TYPE_USE_ITEM		= 27;
	public static final int ITEM_TYPE_CASE_USE_ITEM= 28;
	public static final int ITEM_TYPE_ACCESSORY = 29;
	/**
	 * Code 1 has the best label and 7 the worst, in the same order getQualityString maps them.
	 */
	static final int QUALITY_GEM = 1;	// 1 - 7
	static final int QUALITY_FINENESS = 2;
	static final int QUALITY_GOOD = 3;
	static final int QUALITY_COMMON = 4;
	static final int QUALITY_BAD = 5;
	static final int QUALITY_VERY_BAD = 6;
	static final int QUALITY_HORRIBLE = 7;

	public String name;
	int type, itemNumber, sortNumber; // 種類、アイテム番号

	int chipNumber, maxUseNum, price;
	ArrayList soleUseCharaNumberArray, soleUseJobNumberArray;
	ArrayList<SpecialOfItem> specialArray;
	
	/**
	 * name stays null until readFile runs, and getByteSize needs it set.
	 */
	public Item() {
		name = null;
		soleUseCharaNumberArray = new ArrayList(); 
		soleUseJobNumberArray = new ArrayList(); 
		specialArray = new ArrayList();
		maxUseNum = 0;
		price					= 0;
	}
	
	public Item(int argType, int argItemNumber) {
		this();
		
		type = argType;
		itemNumber = argItemNumber;
	}
	
	/**
	 * Reads in fixed order: six ints, a UTF name, two count-prefixed int lists, then
	 * count-prefixed pairs of type and value. The two int lists are appended to, not replaced, so
	 * reading twice into the same item keeps the earlier entries.
	 */
	public void readFile(DataInputStreamAddition dis) {
		int i, size;

		type								= dis.readInt();
		itemNumber					= dis.readInt();
		chipNumber					= dis.readInt();
		sortNumber					= dis.readInt();
		maxUseNum						= dis.readInt();
		price								= dis.readInt();
		name								= dis.readUTF();

		Integer integer;
		
		size = dis.readInt();
		// A zero or negative count skips the loop and reads nothing more for this list.
		for(i = 0; i < size; i ++) {
			integer = new Integer(dis.readInt());
			soleUseCharaNumberArray.add(integer);
		}
		size = dis.readInt();
		for(i = 0; i < size; i ++) {
			integer = new Integer(dis.readInt());
			soleUseJobNumberArray.add(integer);
		}
		
		// With a count of zero, specialArray keeps its previous value, an empty list after either
		// constructor.
		size = dis.readInt();
		// A positive count replaces the list, unlike the two int lists above.
		if(size > 0) {
			specialArray = new ArrayList();
			SpecialOfItem specialOfItem;
			for(i = 0; i < size; i ++) {
				specialOfItem = new SpecialOfItem();
				specialOfItem.type	= dis.readInt();
				specialOfItem.value	= dis.readInt();
				specialArray.add(specialOfItem);
			}
		}
	}
	
	/**
	 * Adds up the values of every special that matches the type and returns whether any matched.
	 * For example, specials (3,5), (3,2) and (4,1) with argType 3 give retValue[0] = 7 and true.
	 * retValue[0] is set to 0 even when nothing matches, and a null retValue is allowed.
	 */
	public boolean isSpecialTypeInSpecialArray(int argType, int[] retValue) {
		Iterator<SpecialOfItem> iter;
		boolean flg = false;
		
		if(null != retValue) retValue[0] = 0;
		if(null != specialArray) {
			SpecialOfItem specialOfItem;
			iter = specialArray.iterator();
			while(iter.hasNext()) {
				specialOfItem = iter.next();
				if(argType == specialOfItem.type) {
					if(null != retValue) retValue[0] += specialOfItem.value;
					flg = true;
				}
			}
		}
		return flg;
	}
	
	/**
	 * For a 5-byte name and three empty lists the length is 24 + 2 + 5 + 4 + 4 + 4 = 43.
	 */
	public int getByteSize() {
		// 6個のint + UTF長(2byte) + 名前 + 各配列（サイズ4byte + 要素）
		return 	6 * 4 + 2 + name.getBytes().length + 4 + 
						soleUseCharaNumberArray.size() * 4 + 4 + 
						soleUseJobNumberArray.size() * 4 + 4 + 
						specialArray.size() * 8;
	}
	
	/**
	 * Codes with no label, such as 10 or 16 to 19, return null; code 0 has its own label.
	 */
	public static String getTypeStr(int type) {
		String str = null;
		if(0 == type)									str = new String("無し");
		else if(ITEM_TYPE_SWORD == type)							str = new String("剣");
		else if(ITEM_TYPE_MINI_SWORD == type)							str = new String("短剣");
		else if(ITEM_TYPE_SMALL_SWORD == type)							str = new String("小剣");
		else if(ITEM_TYPE_BIG_SWORD == type)							str = new String("大剣");
		else if(ITEM_TYPE_SPEAR == type)							str = new String("槍");
		else if(ITEM_TYPE_LANCE == type)							str = new String("ランス");
		else if(ITEM_TYPE_AXE == type)							str = new String("斧");
		else if(ITEM_TYPE_BOW == type)							str = new String("弓");
		else if(ITEM_TYPE_MACHINE_BOW == type)							str = new String("機械弓");
		else if(Item.ITEM_TYPE_FIRE == type) 
			str = new String("火");
		else if(Item.ITEM_TYPE_WATER == type) 
			str = new String("水");
		else if(Item.ITEM_TYPE_WIND == type) 
			str = new String("風");
		else if(Item.ITEM_TYPE_DARK == type) 
			str = new String("闇");
		else if(Item.ITEM_TYPE_LIGHT == type) 
			str = new String("光");
		else if(Item.ITEM_TYPE_STAFF == type) 
			str = new String("杖");
		else if(Item.ITEM_TYPE_ARROW == type) 
			str = new String("矢");
		else if(Item.ITEM_TYPE_SMALL_SHIELD == type) 
			str = new String("小盾");
		else if(Item.ITEM_TYPE_MEDIUM_SHIELD == type) 
			str = new String("盾");
		else if(Item.ITEM_TYPE_LARGE_SHIELD == type) 
			str = new String("大盾");
		else if(Item.ITEM_TYPE_ARMOR == type) 
			str = new String("鎧");
		else if(Item.ITEM_TYPE_HORSE == type) 
			str = new String("馬");
		else if(Item.ITEM_TYPE_USE_ITEM == type) 
			str = new String("使用アイテム");
		else if(Item.ITEM_TYPE_CASE_USE_ITEM == type) 
			str = new String("状況アイテム");
		else if(Item.ITEM_TYPE_ACCESSORY == type)
			str = new String("アクセサリ");
		return str;
	}
	
	/**
	 * An unknown quality returns an empty string rather than null, unlike getTypeStr.
	 */
	public static String getQualityString(int quality) {
		String str = "";

		if(QUALITY_GEM == quality) str = "名品"; 
		else if(QUALITY_FINENESS == quality) str = "優良";
		else if(QUALITY_GOOD == quality) str = "良い"; 
		else if(QUALITY_COMMON == quality) str = "普通";
		else if(QUALITY_BAD == quality) str = "悪い";
		else if(QUALITY_VERY_BAD == quality) str = "劣悪";
		else if(QUALITY_HORRIBLE == quality) str = "最悪";
	
		return str;
	}
	
	public boolean isAttack() {
		// Covers codes 1 to 15, so both weapon types and element types count, along with the
		// unused code 10.
		return (ITEM_TYPE_SWORD <= type && ITEM_TYPE_LIGHT >= type);
	}
	
	public boolean isWeapon() {
		// Matches only the sword code, not the other blade or bow types.
		return ITEM_TYPE_SWORD == type;
	}
	public boolean isMagic() {
		return ITEM_TYPE_FIRE == type;
	}
	public boolean isArmor() {
		return ITEM_TYPE_ARMOR == type;
	}
	
	public boolean isStaff() {
		return ITEM_TYPE_STAFF == type;
	}
	
	public boolean isShield() {
		// Covers the three shield codes, 22 to 24.
		return (ITEM_TYPE_SMALL_SHIELD <= type && ITEM_TYPE_LARGE_SHIELD >= type);
	}
	
	public boolean isUseItem() {
		return ITEM_TYPE_USE_ITEM == type || ITEM_TYPE_CASE_USE_ITEM == type;
	}
	
	public boolean isAccessory() {
		return ITEM_TYPE_ACCESSORY == type;
	}
}
