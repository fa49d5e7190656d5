/*
 * Holds one dungeon character's stats, ailment counters, learned skills, inventory and five
 * equipment slots, and runs combat, healing, levelling and rebirth on them. Derived values such as
 * strength or maximum HP are computed on each call by adding the matching special values of every
 * equipped item (and, for some, learned skills) to the base fields, so a change of equipment takes
 * effect at once. Saving is a fixed sequence: the stream constructor must read fields in exactly
 * the order writeFile writes them, with equipment stored as indices into the inventory list and
 * resolved only after that list is rebuilt. attackMonster reads equipment and skill totals,
 * changes the HP and ailment counters of both sides, and reports results through one-element
 * arrays.
 */
package jp.solratro.nankarpg.classes;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import jp.solratro.slidingcat.classes.DataInputStreamAddition;
import jp.solratro.slidingcat.classes.DataOutputStreamAddition;

public class Player
{
	/**
	 * Negative codes put in damag[0] in place of an amount, so callers can tell a lost or missed
	 * turn from the non-negative totals attackMonster adds up.
	 */
	public static final int PLAYER_DAMAGE_FREEZE = -3;
	public static final int PLAYER_DAMAGE_SLEEP = -2;
	public static final int PLAYER_DAMAGE_MISS = -1;
	/**
	 * Inventory cap; addItemUser checks this constant directly when deciding whether to drop the
	 * last item.
	 */
	public static final int PLAYER_ITEM_MAX_NUM = 40;
	/**
	 * Upper bound that statusFix applies to the base str, con, intelli and agi fields.
	 */
	public static final int PLAYER_STATUS_MAX = 999;
	/**
	 * Upper bound that statusFix applies to the base maxHp and maxMp, before equipment bonuses are
	 * added by getMaxHp and getMaxMp.
	 */
	public static final int PLAYER_HPMP_MAX = 9999;
	/**
	 * addStairCount clamps the current stair count to this value.
	 */
	public static final int PLAYER_MAX_STAIR_COUNT = 2001;
	public static final int PLAYER_SKILL_LEARN_NUM = 4;
	/**
	 * Cap for the save* accumulators in levelUp; the per-class level counters are reset to 0 once
	 * they pass it.
	 */
	public static final int PLAYER_SAVE_STATUS_MAX = 999999;
	public static final int PLAYER_REBIRTH_LEVEL = 100;
	/**
	 * addExp stops levelling once level reaches this value and pins exp instead.
	 */
	public static final int LEVEL_MAX_NUM = 200;

	/**
	 * Current depth, kept between 0 and PLAYER_MAX_STAIR_COUNT by addStairCount; maxStairCount
	 * below is its high-water mark.
	 */
	public int stairCount;
	public int maxStairCount;
	public int maxItemNum;
	
	/**
	 * ↓Dungeon変数始まり.
	 */
	public String name;
	public int level;
	/**
	 * Current HP; every heal clamps it against getMaxHp(), which includes equipment bonuses, not
	 * against the base maxHp.
	 */
	public int hp;//max 9999
	public int maxHp;
	public int mp;//max 9999
	public int maxMp;

	/**
	 * Base stats without equipment; getStr, getCon, getIntelli and getAgi add the equipped items'
	 * bonuses on top.
	 */
	public int con;	//体力
	public int str;	//力
	public int intelli;//知力
	public int agi;
	/**
	 * Experience toward the next level; the surplus is carried over when addExp levels up.
	 */
	public int exp;	//経験値
	/**
	 * Experience needed for the next level, recomputed by addExp as level*level + level*5.
	 */
	public int nextLevel;//next level

	/**
	 * Remaining turns of each ailment, counted down in attackMonster. The stream constructor does
	 * not read them, so a loaded player starts with all of them at 0.
	 */
	public int poisonNum;
	public int sleepNum;
	public int freezeNum;
	public int crashNum;
	public int fearNum;
	/**
	 * Number of levelUp calls made for each class (type 0 to 3); every fourth one in a class also
	 * grants a skill point.
	 */
	public int fighterNum;
	public int mageNum;
	public int monkNum;
	public int thiefNum;

	/**
	 * ↓転生時、これらの値の10分の１を初期値に設定する.
	 */
	int saveHp;
	/**
	 * Totals of every stat gain from levelUp, kept apart from the capped base stats; rebirth
	 * rebuilds the base stats from a tenth of these.
	 */
	int saveMp;
	public int saveStr;
	public int saveCon;
	public int saveIntelli;
	public int saveAgi;

	/**
	 * ↓プレイヤーが習得したスキル.
	 */
	public ArrayList<SpecialOfItem> specialArray;
	
	/**
	 * ↓装備品（セーブ時は itemUserArray 内のインデックスで保存）.
	 */
	public ItemUser equipWeapon;
	/**
	 * Each equipment slot refers to an object that should also be in itemUserArray, because
	 * writeFile saves a slot as its index in that list and -1 when empty.
	 */
	public ItemUser equipMagic;
	public ItemUser equipArmor;
	public ItemUser equipShield;
	public ItemUser equipAccessory;
	
	/**
	 * ↓所持できるのは最大 PLAYER_ITEM_MAX_NUM 個.
	 */
	public ArrayList<ItemUser> itemUserArray;

	/**
	 * Builds a new level-1 character with the starting stats, an empty inventory, no skills and
	 * nothing equipped.
	 */
	public Player()
	{
		stairCount = 0;
		maxStairCount = 0;
		maxItemNum = PLAYER_ITEM_MAX_NUM;

		/*** Dungeon変数始まり ***/
		name             = "\u3086\u3046\u3057\u3083";
		level            = 1;
		hp               = 20;        //現在のHP
		maxHp            = 20;        //最大のHP
		mp               = 5;         //現在のMP
		maxMp            = 5;         //最大のMP

		con              = 3;         //体力
		str              = 3;         //力
		intelli          = 3;         //知力
		agi              = 3;         //交わす能力
		exp              = 0;         //経験値
		nextLevel        = 5;         //next level
		
		poisonNum        = 0;         //毒状態
		sleepNum         = 0;         //睡眠状態
		freezeNum        = 0;         //凍結状態
		crashNum         = 0;
		fearNum          = 0;         //恐怖状態
		
		fighterNum       = 0;
		mageNum          = 0;
		monkNum          = 0;
		thiefNum         = 0;

		saveHp           = 0;         //セーブファイルに保存される変数
		saveMp           = 0;         //セーブファイルに保存される変数
		saveStr          = 0;
		saveCon          = 0;
		saveIntelli      = 0;
		saveAgi          = 0;

		equipWeapon       = null;
		equipMagic        = null;
		equipArmor        = null;
		equipShield       = null;
		equipAccessory    = null;

		equipAccessory    = null;
		// Both lists start empty and are never null afterwards in this class; several methods
		// iterate them without a null check.
		itemUserArray      = new ArrayList<ItemUser>();
		specialArray      = new ArrayList<SpecialOfItem>();
		/*** Dungeon変数マーク　終わり ***/
		
	}

	/**
	 * @param dis セーブデータ読み込みストリーム.
	 * @param itemArrayController ItemUserをインスタンス化する際に使用.
	 * @throws IOException
	 */
	public Player(DataInputStreamAddition dis, ItemArrayController itemArrayController) throws IOException
	{
		// Reads a saved player. The order of these reads must match writeFile field for field;
		// moving or adding one value on either side alone shifts every later value.
		stairCount       = dis.readIntForSave();
		maxStairCount    = dis.readIntForSave();
		maxItemNum       = dis.readIntForSave();
		level            = dis.readIntForSave();
		hp               = dis.readIntForSave();
		maxHp            = dis.readIntForSave();
		mp               = dis.readIntForSave();
		maxMp            = dis.readIntForSave();

		con              = dis.readIntForSave();//体力
		str              = dis.readIntForSave();//力
		intelli          = dis.readIntForSave();//知力
		agi              = dis.readIntForSave();//回避力
		exp              = dis.readIntForSave();
		nextLevel        = dis.readIntForSave();

		saveHp           = dis.readIntForSave();
		saveMp           = dis.readIntForSave();
		saveCon          = dis.readIntForSave();
		saveStr          = dis.readIntForSave();
		saveIntelli      = dis.readIntForSave();
		saveAgi          = dis.readIntForSave();
		
		fighterNum       = dis.readIntForSave();
		mageNum          = dis.readIntForSave();
		monkNum          = dis.readIntForSave();
		thiefNum         = dis.readIntForSave();
		
		name             = dis.readUTFForSave();

		itemUserArray          = new ArrayList<ItemUser>();
		specialArray      = new ArrayList<SpecialOfItem>();

		equipWeapon       = null;
		equipMagic        = null;
		equipArmor        = null;
		equipShield       = null;
		equipAccessory    = null;

		// Equipment indices come before the item list in the stream, so they are held in locals
		// until the list has been rebuilt.
		int equipWeaponIndex        = dis.readIntForSave();
		int equipMagicIndex         = dis.readIntForSave();
		int equipArmorIndex         = dis.readIntForSave();
		int equipShieldIndex        = dis.readIntForSave();
		int equipAccessoryIndex     = dis.readIntForSave();
		
		// A count precedes the items so the loop knows how many entries to decode.
		int itemUserArraySize = dis.readIntForSave();
		for (int i = 0; i < itemUserArraySize; ++i)
		{
			// Each item is decoded from the same stream by ItemArrayController, so its read order
			// must match ItemUser.writeFile.
			ItemUser itemUser = itemArrayController.createItemUserWithDataController(dis);
			itemUserArray.add(itemUser);
			Log.d("Player itemUser", itemUser.getName()+","+itemUser.item.name);
		}
		int specialArraySize = dis.readIntForSave();
		for (int i = 0; i < specialArraySize; ++i)
		{
			// Each learned skill reads its own data from the stream, right after the items,
			// matching the order writeFile uses.
			SpecialOfItem sp = new SpecialOfItem(dis, false);
			specialArray.add(sp);
		}

		/* 保存されたインデックスから装備品を復元する */
		if (-1 != equipWeaponIndex && equipWeaponIndex < itemUserArray.size())
		{
			// -1 marks an empty slot; an index at or beyond the list size also leaves the slot
			// null rather than failing.
			equipWeapon      = itemUserArray.get(equipWeaponIndex);
		}
		if (-1 != equipMagicIndex && equipMagicIndex < itemUserArray.size())
		{
			equipMagic      = itemUserArray.get(equipMagicIndex);
		}
		if (-1 != equipArmorIndex && equipArmorIndex < itemUserArray.size())
		{
			equipArmor     = itemUserArray.get(equipArmorIndex);
		}
		if (-1 != equipShieldIndex && equipShieldIndex < itemUserArray.size())
		{
			equipShield      = itemUserArray.get(equipShieldIndex);
		}
		if (-1 != equipAccessoryIndex && equipAccessoryIndex < itemUserArray.size())
		{
			equipAccessory    = itemUserArray.get(equipAccessoryIndex);
		}
		/*** Dungeon変数マーク　終わり ***/
	}

	/**
	 * Writes the player in the exact order the stream constructor reads it back; keep the two in
	 * step.
	 */
	public void writeFile(DataOutputStreamAddition dos) throws IOException
	{
		dos.writeInt(stairCount);
		dos.writeInt(maxStairCount);
		dos.writeInt(maxItemNum);

		dos.writeInt(level);
		dos.writeInt(hp);
		dos.writeInt(maxHp);

		dos.writeInt(mp);
		dos.writeInt(maxMp);

		dos.writeInt(con);                        //体力
		dos.writeInt(str);
		dos.writeInt(intelli);                    //知力
		dos.writeInt(agi);                        //回避力

		dos.writeInt(exp);
		dos.writeInt(nextLevel);

		dos.writeInt(saveHp);
		dos.writeInt(saveMp);
		dos.writeInt(saveCon);
		dos.writeInt(saveStr);
		dos.writeInt(saveIntelli);
		dos.writeInt(saveAgi);

		dos.writeInt(fighterNum);
		dos.writeInt(mageNum);
		dos.writeInt(monkNum);
		dos.writeInt(thiefNum);

		dos.writeUTF(name);

		int equipWeaponIndex;
		// indexOf compares with equals, and an equipped item that is not in the list also yields
		// -1, so it is saved as an empty slot.
		if (null != equipWeapon)     { equipWeaponIndex = itemUserArray.indexOf(equipWeapon); }     else { equipWeaponIndex = -1; }
		int equipMagicIndex;
		if (null != equipMagic)      { equipMagicIndex = itemUserArray.indexOf(equipMagic); }       else { equipMagicIndex = -1; }
		int equipArmorIndex;
		if (null != equipArmor)      { equipArmorIndex = itemUserArray.indexOf(equipArmor); }     else { equipArmorIndex = -1; }
		int equipShieldIndex;
		if (null != equipShield)      { equipShieldIndex = itemUserArray.indexOf(equipShield); }     else { equipShieldIndex = -1; }
		int equipAccessoryIndex;
		if (null != equipAccessory)      { equipAccessoryIndex = itemUserArray.indexOf(equipAccessory); }     else { equipAccessoryIndex = -1; }

		dos.writeInt(equipWeaponIndex);
		dos.writeInt(equipMagicIndex);
		dos.writeInt(equipArmorIndex);
		dos.writeInt(equipShieldIndex);
		dos.writeInt(equipAccessoryIndex);

		int itemUserArraySize = itemUserArray.size();
		// The item count is written before the items so the reader knows how many to decode.
		dos.writeInt(itemUserArraySize);
		
		for (int i = 0; i < itemUserArraySize; ++i)
		{
			Log.d("writeFile player itemUser", ""+i);
			ItemUser itemUser = itemUserArray.get(i);
			itemUser.writeFile(dos);
		}

		int specialArraySize = specialArray.size();
		dos.writeInt(specialArraySize);
		for (int i = 0; i < specialArraySize; ++i)
		{
			SpecialOfItem sp = specialArray.get(i);
			sp.writeFile(dos);
		}
	}

	/**
	 * @param monster  戦うモンスター.
	 * @param attackItemUser  攻撃アイテム（自分のあるもの、未装備も可能）.
	 * @param damag[]  ダメージ総量.
	 * @param hitNum[]  ヒット数.
	 * @param escapeFlg  逃げるフラグ（逃げ成功）の場合、プレイヤーステータス処理だけ行う.
	 * @return モンスターが死ぬか.
	 */
	public boolean attackMonster(Monster monster, ItemUser attackItemUser, int[] damag, int[] hitNum, boolean escapeFlg)
	{
		// Runs one player turn: regeneration first, then ailment ticks that may end the turn, then
		// the number of strikes, then per strike the hit roll, damage, ailments inflicted,
		// critical, element bonus, fear halving and drain. The damage total and hit count go out
		// through damag[0] and hitNum[0]; the return value is true when monster.hp is at or below
		// 0.
		int damage;

		// Regeneration from equipment and skills happens on every call, even when the turn is then
		// lost or the player escapes, and is capped at the current maximum.
		hp           += getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_HP_GAIN, false);        //装備品の特殊能力適用
		mp           += getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_MP_GAIN, false);
		if (getMaxHp() < hp)
		{
			hp        = getMaxHp();
		}
		if (getMaxMp() < mp)
		{
			mp        = getMaxMp();
		}

		Log.d("attackMonster", "1");
		
		boolean statusReturnFlg	= false;
		
		/**** 毒状態の処理[start] ****/
		if (0 < poisonNum)
		{
			// Poison takes 3 to 7 percent of the base maxHp. Example: maxHp 200 gives minusHp 2.0,
			// and randNum 3 to 7 gives a loss of 6 to 14 HP.
			float minusHp    = (float)maxHp/100.0f;
			int randNum      = (int)(Math.random() * 5) + 3;
			hp      -= (int)(randNum * minusHp);
			poisonNum--;

		}

		/**** 毒状態の処理[end] ****/

		/**** 睡眠状態の処理[start] ****/
		
		if (0 < sleepNum)
		{
			// 50 percent chance to wake up. Waking clears sleepNum, but the turn is still lost
			// because statusReturnFlg is set and the sleep code is written either way.
			if (50 > (int)(Math.random() * 100))
			{
				sleepNum = 0;
				if (damag != null)
					damag[0] = Player.PLAYER_DAMAGE_SLEEP;
			}

			if (damag != null)
				damag[0] = Player.PLAYER_DAMAGE_SLEEP;
		
			if (0 != sleepNum)
			{
				sleepNum--;
			}
			statusReturnFlg	= true;
		}

		/**** 睡眠状態の処理[end] ****/
		
		/**** 凍結状態の処理[start] ****/
		if (0 < freezeNum)
		{
			// 45 percent chance to lose the turn while frozen; the counter goes down whether or
			// not the turn is lost.
			if (45 > (int)(Math.random() * 100))
			{
				if (damag != null)
					damag[0] = Player.PLAYER_DAMAGE_FREEZE;				
				statusReturnFlg	= true;
			}
			
			freezeNum--;
		}
		/**** 凍結状態の処理[end] ****/

		/**** 恐怖状態の処理[start] ****/
		int fearVal = 1;
		// Fear halves the final damage of each strike later on, using integer division.
		if (0 < fearNum)
		{
// ダメージ減少
			fearVal = 2;		
			fearNum--;
		}
		/**** 恐怖状態の処理[end] ****/

		/**** パニック状態の処理[start] ****/
		if (0 < crashNum)
			crashNum--;
		/**** パニック状態の処理[end] ****/

		if (escapeFlg == true || statusReturnFlg)
		{
			// Escape, sleep or freeze ends the turn before damag and hitNum are reset, so they
			// keep any code written above; the crash counter above only counts down here and has
			// no other effect in this method. Past this point damag and hitNum are written without
			// null checks, so callers must pass arrays whenever the turn goes on.
			return false;	// モンスター死なない
		}

		// Agility bonus added to the hit chance in percent. Example: getAgi() 30 and monster.avoid
		// 2 give +4.
		int agiFix		= (getAgi() / 5) - monster.avoid;
		int continuityPercent	= 0;
		// Chance of an extra strike, in percent; with no item it stays 0, so only one strike is
		// made.
		if (attackItemUser != null)
			continuityPercent	= attackItemUser.getAttackNumWeapon() - 1 + getSkillSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_ATTACK_NUM_UP);
		Log.d("attackMonster continuityPercent", ""+continuityPercent);

		int attackNum	= 1;
		// Each roll r (0 to 99) below the chance adds a strike and lowers the chance by 5 + r.
		// Example: chance 40, roll 10 gives 2 strikes and chance 25; a next roll of 30 ends the
		// loop.
		while (continuityPercent > 0)
		{
			int randNumC	= (int)(Math.random() * 100);
			if (continuityPercent > randNumC)
			{
				++attackNum;
				continuityPercent	-= (5 + randNumC);
			}
			else
			{
				break;
			}
		}
		
		// Reset here so the values from the ailment checks don't mix into this turn's totals.
		damag[0]	= 0;
		hitNum[0]	= 0;
		
		while (attackNum > 0)
		{
			// 命中判定
			if (attackItemUser != null)
			{
				// Hit chance in percent is the item's hit value plus agiFix; with no item it is 70
				// plus agiFix.
				if ((attackItemUser.getHitWeapon() + agiFix) > (int)(Math.random() * 100))
				{
					// 避けられなければ攻撃続行の処理へ
				}
				else
				{
					// The miss code is written only when no damage has been recorded yet, so a
					// later miss never hides damage from an earlier strike.
					if (damag[0] == 0)
					{
						damag[0]	= Player.PLAYER_DAMAGE_MISS;
					}

					--attackNum;
					if (attackNum == 0)
					{
						// An earlier strike of this turn may already have brought the monster to 0
						// HP.
						return monster.hp <= 0;	// 先の攻撃で倒していれば死ぬ
					}
					continue;	// 次の攻撃へ
				}
			}
			else
			{
				if (70 + agiFix > (int)(Math.random() * 100))
				{
					// 避けられなければ攻撃続行の処理へ
				}
				else
				{
					if (damag[0] == 0)
					{
						damag[0]	= Player.PLAYER_DAMAGE_MISS;
					}

					--attackNum;
					if (attackNum == 0)
					{
						// Without an item only one strike is made, so no earlier strike this turn
						// could have done damage.
						return false;	// モンスター死なない
					}
					continue;	// 次の攻撃へ
				}
			}
			// Counts strikes that passed the hit roll, including those that go on to deal no
			// damage.
			++hitNum[0];
			damage	= 0;

			int critical	= 0;
			float killerFix	= 1.0f;
	
			Log.d("attackMonster", "2");

			if (attackItemUser != null)
			{
				if (monster.type != 0)
				{
					// The monster's type is passed as the special type, so the item's value for it
					// is a percent bonus. Example: 50 gives killerFix 1.5.
					float killerNum = (float)getItemUserSpecialValue(monster.type, attackItemUser);
					killerFix += (killerNum/100);
				}

				int monsterDefense			= monster.getDefense();
				int monsterMagicDefense		= monster.getMagicDefense();

				// 貫通処理[start]
				if (attackItemUser.getPenetrationWeapon() + getSkillSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_PENETRATION_UP) > (int)(Math.random() * 100))
				{
					// Penetration (the item's value plus the skill total, in percent) sets both
					// defenses to 0 for this strike only.
					monsterDefense			= 0;
					monsterMagicDefense		= 0;
				}
				// 貫通処理[end]

				if (attackItemUser.item.isWeapon())
				{
					// Physical damage is attack * killerFix * (1 + str/100) minus defense, plus a
					// random value from -3 to 3 + str/10. Example: str 20, attack 10, defense 4
					// gives 12 - 4 = 8, then 5 to 13; only a positive result is added.
					int randNumA		= (int)(Math.random() * ( 7 + (getStr() / 10))) - 3;
					float strFix		= (float)1 + ((float)getStr() / 100);
					float attack		= (float)attackItemUser.getAttackWeapon() * killerFix * strFix - (float)monsterDefense;
					int pAttack			= (int)attack + randNumA;
					if (pAttack > 0)
						damage			+= pAttack;
					
			// 魔法攻撃力も持つ場合の追加ダメージ
					if (attackItemUser.getMagicAttackWeapon() > 0)
					{
						// A weapon that also has magic attack adds a second part, scaled by
						// intelligence and reduced by magic defense, with the same random spread.
						int randNum2		= (int)(Math.random() * ( 7 + (getIntelli() / 10))) - 3;
						float intelliFix	= (float)1 + ((float)getIntelli() / 100);
						float mAttack		= (float)attackItemUser.getMagicAttackWeapon() * killerFix * intelliFix - (float)monsterMagicDefense;
						int mmAttack		= (int)mAttack + randNum2;
						if (mmAttack > 0)
							damage			+= mmAttack;
					}
				}
				else if (attackItemUser.item.isMagic())
				{
					// Magic items do the same with the roles swapped: magic attack first, scaled
					// by intelligence, then any physical attack as the second part.
					int randNumM		= (int)(Math.random() * ( 7 + (getIntelli() / 10))) - 3;
					float intelliFix	= (float)1 + ((float)getIntelli() / 100);
					float attack		= (float)attackItemUser.getMagicAttackWeapon() * killerFix * intelliFix - (float)monsterMagicDefense;
					int mAttack			= (int)attack + randNumM;
					if (mAttack > 0)
						damage			+= mAttack;
					
			// 物理攻撃力も持つ場合の追加ダメージ
					if (attackItemUser.getAttackWeapon() > 0)
					{
						int randNum2		= (int)(Math.random() * ( 7 + (getStr() / 10))) - 3;
						float strFix		= (float)1 + ((float)getStr() / 100);
						float pAttack		= (float)attackItemUser.getAttackWeapon() * killerFix * strFix - (float)monsterDefense;
						int ppAttack		= (int)pAttack + randNum2;
						if (ppAttack > 0)
							damage			+= ppAttack;
					}
				}

				// Critical chance comes only from the attacking item; bare hands have none.
				critical	= attackItemUser.getCriticalWeapon();
			}
			else
			{
				// Bare hands use attack 3 and the monster's defence field directly. Any nonzero
				// result is added, negative ones too, unlike the item paths that add only positive
				// values.
				int randNumP         =  (int)(Math.random() * ( 7 + (getStr() / 10))) - 3;
				float strFix         =  (float)1 + ((float)getStr() / 100);
				float attack         =  (float)3 * strFix - monster.defence;                //素手の場合は攻撃力３
				int pAttack          =  (int)attack + randNumP;
				if  (0 != pAttack)
					damage               += pAttack;
			}

			Log.d("attackMonster", "3");

			// Ailment chances come only from the attacking item; getItemUserSpecialValue returns 0
			// for null, so bare hands inflict none.
			int poisonEffect			=	getItemUserSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_POISON_EFFECT, attackItemUser);
			int sleepEffect				=	getItemUserSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_SLEEP_EFFECT, attackItemUser);
			int freezeEffect			=	getItemUserSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_FREEZE_EFFECT, attackItemUser);
			int fearEffect				=	getItemUserSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_FEAR_EFFECT, attackItemUser);
			int crashEffect				=	getItemUserSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_CRASH_EFFECT, attackItemUser);

			// Each ailment is a percent roll made on every strike that hits, even one that deals
			// no damage. A new ailment lasts 4 turns and an existing one is extended by 1.
			if (poisonEffect > 0)
			{
				if (poisonEffect > (int)(Math.random() * 100))
				{
					if (monster.poisonNum <= 0)
					{
						monster.poisonNum   = 4;
					}
					else
					{
						monster.poisonNum++;
					}
				}
			}

			if (sleepEffect > 0)
			{
				if (sleepEffect > (int)(Math.random() * 100))
				{
					if (monster.sleepNum <= 0)
					{
						monster.sleepNum	= 4;
					}
					else
					{
						monster.sleepNum++;
					}
				}
			}
			
			if (freezeEffect > 0)
			{
				if (freezeEffect > (int)(Math.random() * 100))
				{
					if (monster.freezeNum <= 0)
					{
						monster.freezeNum	= 4;
					}
					else
					{
						monster.freezeNum++;
					}
				}
			}
			
			if (fearEffect > 0)
			{
				if (fearEffect > (int)(Math.random() * 100))
				{
					if (monster.fearNum <= 0)
					{
						monster.fearNum		= 4;
					}
					else
					{
						monster.fearNum++;
					}
				}
			}

			if (crashEffect > 0)
			{
				if (crashEffect > (int)(Math.random() * 100))
				{
					if (monster.crashNum <= 0)
					{
						monster.crashNum	= 4;
					}
					else
					{
						monster.crashNum++;
					}
				}
			}

			// A successful critical roll doubles this strike's damage before element bonuses are
			// added.
			if (critical > 0)
			{
				if (critical > (int)(Math.random() * 100))
					damage *= 2;
			}
        
			if (attackItemUser != null)
			{
		// 追加ダメージの処理
				ArrayList<SpecialOfItem> adArray = attackItemUser.getAddAttackArray();
				// Each added-damage entry is decoded into an element t[0] and an amount val[0];
				// the amount counts double when the element matches monster.weakPoint.
				int addDamageValue = 0;
				if (adArray != null)
				{
					Iterator<SpecialOfItem> iter	= adArray.iterator();
					while (iter.hasNext() == true) 
					{
						SpecialOfItem sp	= iter.next(); 
						int[] t = new int[1];
						int[] val = new int[1];
						
						sp.getElementTypeAndPlusNum(sp.value, t, val);
						if (monster.weakPoint != t[0])
						{
							addDamageValue	+= val[0];
						}
						else
						{
							addDamageValue	+= (val[0] * 2);
						}
					}
				}
				// An item whose own add-attack type equals the monster's weak point doubles the
				// base damage, before the added damage is applied.
				if (attackItemUser.getAddAttackTypeWeapon() != 0)
				{
					if (monster.weakPoint == attackItemUser.getAddAttackTypeWeapon())
					{
						damage *= 2;
					}
				}
				// When there is added damage, a negative base is first raised to 0 so the added
				// damage is not cancelled out.
				if (addDamageValue > 0)
				{
					if (damage < 0)
					{
						damage  = 0;
					}
					damage += addDamageValue;
				}
			}

			// Example: fearVal 2 turns 7 damage into 3.
			damage  /= fearVal;      // 恐怖状態の途中処理

			// Only positive damage is applied and counted; zero or negative damage leaves the
			// monster unchanged and triggers no drain.
			if (damage > 0)
			{
				damag[0]	+= damage;
				monster.hp  -= damage;
				int hpDrain  = getItemUserSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_HP_DRAIN, attackItemUser);
				int mpDrain  = getItemUserSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_MP_DRAIN, attackItemUser);
		// HP/MP ドレイン処理
				if (hpDrain > 0)
				{
					// HP drain is a percent of the damage dealt. Example: 40 damage with drain 25
					// heals 10 HP, capped at getMaxHp().
					int value	= (int)((float)damage * ((float)hpDrain/100.0f));
					hp      += value;
					if (getMaxHp() < hp)
					{
						hp   = getMaxHp();
					}
				}
				if (mpDrain > 0)
				{
					// mpDrain above 0 means attackItemUser is not null. MP drain is a flat amount;
					// for a magic item it is replaced by half the item's MP cost when larger than
					// that half. Example: cost 10, drain 8 gives +5.
					if (attackItemUser.item.isMagic())
					{
						int half	= attackItemUser.getLossMpWeapon() / 2;
						if (mpDrain > half)
						{
							mp	+= half;
						}
						else
						{
							mp	+= mpDrain;
						}
					}
					else
					{
						mp	+= mpDrain;
					}
					if (getMaxMp() < mp)
					{
						mp		= getMaxMp();
					}
				}
			}
			--attackNum;
		} // 連続攻撃処理終わり

		Log.d("attackMonster", "4");

		// Reached when the strike loop runs out; earlier exits are the miss returns inside the
		// loop.
		if (monster.hp <= 0)
		{
            return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Checks only whether the current MP covers the equipped magic's cost; MP is not deducted
	 * here.
	 */
	public boolean isUseMagic()
	{
		if ((null != equipMagic) && (mp >= equipMagic.getLossMpWeapon()))
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Equippable items are checked first and only placed in their slot, staying in the inventory.
	 * Healing and restore items are applied and then removed from it. An item matching no category
	 * changes nothing, and equipping does not check that the item is in itemUserArray.
	 */
	public void actionItem(ItemUser itemUser)
	{
		if (itemUser.item.isWeapon())
		{
			equipWeapon    = itemUser;
		}
		else if (itemUser.item.isMagic())
		{
			equipMagic     = itemUser;
		}
		else if (itemUser.item.isShield())
		{
			equipShield   = itemUser;
		}
		else if (itemUser.item.isArmor())
		{
			equipArmor  = itemUser;
		}
		else if (itemUser.item.isAccessory())
		{
			equipAccessory    = itemUser;
		}
		else if (itemUser.isCureHpItem())
		{
			// The heal is capped at the maximum including equipment bonuses.
			hp  += itemUser.getUseItemValue();
			if (hp > getMaxHp())
				hp   = getMaxHp();
			itemUserArray.remove(itemUser);
		}
		else if (itemUser.isCureMpItem())
		{
			mp  += itemUser.getUseItemValue();
			if (mp > getMaxMp())
				mp   = getMaxMp();
			itemUserArray.remove(itemUser);
		}
		else if (itemUser.isRestoreConditionItem())
		{
			// Clears every ailment counter at once.
			poisonNum        = 0;
			sleepNum         = 0;
			freezeNum        = 0;
			fearNum          = 0;
            crashNum         = 0;
			itemUserArray.remove(itemUser);
		}
	}
	
	/**
	 * 所持数が上限の場合、最後のアイテムを外して置き換える.
	 * @param itemUser 拾うアイテム.
	 */
	public void addItemUser(ItemUser itemUser)
	{
		if (itemUser != null)
		{
			// When the inventory is full, the item at the last index is dropped to make room, so
			// the size stays at PLAYER_ITEM_MAX_NUM. Example: 40 items plus a new one removes
			// index 39 and appends the new item.
			if (itemUserArray.size() >= PLAYER_ITEM_MAX_NUM)               //もう40個持っている場合、最後の一つが拾ったものと置き換える。
			{
				// A slot that refers to the dropped item is cleared first so no equipment points
				// at a removed item; the chain stops at the first matching slot.
				if (itemUserArray.indexOf(equipWeapon) == PLAYER_ITEM_MAX_NUM - 1)
				{
					equipWeapon    = null;
				}
				else if (itemUserArray.indexOf(equipArmor) == PLAYER_ITEM_MAX_NUM - 1)
				{
					equipArmor   = null;
				}
				else if (itemUserArray.indexOf(equipShield) == PLAYER_ITEM_MAX_NUM - 1)
				{
					equipShield   = null;
				}
				else if (itemUserArray.indexOf(equipMagic) == PLAYER_ITEM_MAX_NUM - 1)
				{
					equipMagic    = null;
				}
				else if (itemUserArray.indexOf(equipAccessory) == PLAYER_ITEM_MAX_NUM - 1)
				{
					equipAccessory      = null;
				}
				itemUserArray.remove(PLAYER_ITEM_MAX_NUM - 1);
			}
			// A null argument is ignored entirely, so nothing is dropped for it.
			itemUserArray.add(itemUser);
		}
	}
	
	/**
	 * 指定したアイテムが持っている特殊能力の数値を取得する.
	 * @param type：特殊能力のタイプ.
	 * @param itemUser：対象のアイテム（null可）.
	 * @return itemUserの持った特殊能力タイプ数値.
	 */
	public int getItemUserSpecialValue(int type, ItemUser itemUser)
	{
		// Returns 0 for a null item; otherwise the item reports its value for the type through the
		// one-element array.
		int maxVal	= 0;
		if (itemUser != null)
		{
			int[] val = new int[1];
			itemUser.isSpecialTypeInSpecialArray(type, val);
			maxVal	+= val[0];
		}
		return maxVal;
	}
	
	/**
	 * 装備品とスキルの特殊能力の数値を合計する.
	 * @param type：特殊能力のタイプ.
	 * @param nonShieldFlg：盾の特殊能力を除く場合 true.
	 * @return 装備品の持った特殊能力タイプ数値.
	 */
	public int getItemSpecialValue(int type, boolean nonShieldFlg)
	{
		// Adds the type's value from each equipped item and from every learned skill of that type;
		// this is the source of regeneration, max HP/MP bonuses and the shield chance bonus.
		int maxVal	= 0;

		if (equipWeapon != null)
		{
			int[] val = new int[1];
			equipWeapon.isSpecialTypeInSpecialArray(type, val);
			maxVal	+= val[0];
		}
		if (equipMagic != null)
		{
			int[] val = new int[1];
			equipMagic.isSpecialTypeInSpecialArray(type, val);
			maxVal	+= val[0];
		}
		if (equipArmor != null)
		{
			int[] val = new int[1];
			equipArmor.isSpecialTypeInSpecialArray(type, val);
			maxVal	+= val[0];
		}
		// getDefense and getMagicDefense pass true, so the shield's own value of this type is not
		// added to its chance to block.
		if (equipShield != null && nonShieldFlg == false)
		{
			int[] val = new int[1];
			equipShield.isSpecialTypeInSpecialArray(type, val);
			maxVal	+= val[0];
		}
		if (equipAccessory != null)
		{
			int[] val = new int[1];
			equipAccessory.isSpecialTypeInSpecialArray(type, val);
			maxVal		+= val[0];
		}
		// Learned skills also count here, unlike getStr, getCon, getIntelli and getAgi, which add
		// up equipment only.
		if (specialArray != null)
		{
			int val		= 0;
			Iterator<SpecialOfItem> iter	= specialArray.iterator();
			while (iter.hasNext() == true) 
			{
				SpecialOfItem sp = iter.next();
				if (type == sp.type)
				{
					val += sp.value;
				}
			}
			maxVal	+= val;
		}

		return maxVal;
	}

	/**
	 * ↓LEVEL UP でmaxHPが変わる為.
	 * @return プレイヤーの特殊能力含んだmaxhp.
	 */
	public int getMaxHp()
	{
		// Worked out on every call, so taking off an item lowers it at once; hp is not clamped
		// here and is only brought down by the next heal or levelUp.
		return maxHp + getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_MAX_HP_UP, false);
	}

	/**
	 * ↓LEVEL UP でmaxMPが変わる為.
	 * @return プレイヤーの特殊能力含んだmaxmp.
	 */
	public int getMaxMp()
	{
		return maxMp + getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_MAX_MP_UP, false);
	}
	
	public int getStr()
	{
		// Base strength plus STR_UP from all five slots, the shield included; learned skills are
		// not added.
		int maxVal	= str;

		if (equipWeapon != null)
		{
			int[] val = new int[1];
			equipWeapon.isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_STR_UP, val);
			maxVal	+= val[0];
		}
		if (equipMagic != null)
		{
			int[] val = new int[1];
			equipMagic.isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_STR_UP, val);
			maxVal	+= val[0];
		}
		if (equipArmor != null)
		{
			int[] val = new int[1];
			equipArmor.isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_STR_UP, val);
			maxVal	+= val[0];
		}
		if (equipShield != null)
		{
			int[] val = new int[1];
			equipShield.isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_STR_UP, val);
			maxVal	+= val[0];
		}
		if (equipAccessory != null)
		{
			int[] val = new int[1];
			equipAccessory.isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_STR_UP, val);
			maxVal	+= val[0];
		}

		return maxVal;
	}

	public int getCon()
	{
		// Same scheme as getStr with CON_UP; levelUp uses the result to choose its HP gain tier.
		int maxVal	= con;

		if (equipWeapon != null)
		{
			int[] val = new int[1];
			equipWeapon.isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_CON_UP, val);
			maxVal	+= val[0];
		}
		if (equipMagic != null)
		{
			int[] val = new int[1];
			equipMagic.isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_CON_UP, val);
			maxVal	+= val[0];
		}
		if (equipArmor != null)
		{
			int[] val = new int[1];
			equipArmor.isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_CON_UP, val);
			maxVal	+= val[0];
		}
		if (equipShield != null)
		{
			int[] val = new int[1];
			equipShield.isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_CON_UP, val);
			maxVal	+= val[0];
		}
		if (equipAccessory != null)
		{
			int[] val = new int[1];
			equipAccessory.isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_CON_UP, val);
			maxVal	+= val[0];
		}

		return maxVal;
	}

	public int getIntelli()
	{
		// Same scheme with INTELLI_UP; levelUp uses the result to choose its MP gain tier.
		int maxVal	= intelli;

		if (equipWeapon != null)
		{
			int[] val = new int[1];
			equipWeapon.isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_INTELLI_UP, val);
			maxVal	+= val[0];
		}
		if (equipMagic != null)
		{
			int[] val = new int[1];
			equipMagic.isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_INTELLI_UP, val);
			maxVal	+= val[0];
		}
		if (equipArmor != null)
		{
			int[] val = new int[1];
			equipArmor.isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_INTELLI_UP, val);
			maxVal	+= val[0];
		}
		if (equipShield != null)
		{
			int[] val = new int[1];
			equipShield.isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_INTELLI_UP, val);
			maxVal	+= val[0];
		}
		if (equipAccessory != null)
		{
			int[] val = new int[1];
			equipAccessory.isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_INTELLI_UP, val);
			maxVal	+= val[0];
		}
		
		return maxVal;
	}

	public int getAgi()
	{
		// Same scheme with AGI_UP; attackMonster divides it by 5 for the hit bonus.
		int maxVal	= agi;

		if (equipWeapon != null)
		{
			int[] val = new int[1];
			equipWeapon.isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_AGI_UP, val);
			maxVal	+= val[0];
		}
		if (equipMagic != null)
		{
			int[] val = new int[1];
			equipMagic.isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_AGI_UP, val);
			maxVal	+= val[0];
		}
		if (equipArmor != null)
		{
			int[] val = new int[1];
			equipArmor.isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_AGI_UP, val);
			maxVal	+= val[0];
		}
		if (equipShield != null)
		{
			int[] val = new int[1];
			equipShield.isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_AGI_UP, val);
			maxVal	+= val[0];
		}
		if (equipAccessory != null)
		{
			int[] val = new int[1];
			equipAccessory.isSpecialTypeInSpecialArray(SpecialOfItem.SPECIAL_OF_ITEM_AGI_UP, val);
			maxVal	+= val[0];
		}
		
		return maxVal;
	}

	
    /**
     * @return Skill文字.
     */
    public String getAllSkillStr()
    {
        String mStr;

    	// Returns null when no skill has been learned, which callers can tell apart from an empty
    	// string.
    	if (specialArray.size() == 0)
		{
			mStr = null;
		}
		else
		{
			// Each non-null description is preceded by a newline, so the result starts with one;
			// if every description is null the result is the empty string.
			mStr = "";
			Iterator<SpecialOfItem> iter	= specialArray.iterator();
			while (iter.hasNext() == true) 
			{
				SpecialOfItem sp = iter.next();
				String string		= sp.getAccountString();
				if (string != null)
				{
					mStr        = mStr + "\n"+ string;
				}
			}
		}
        return mStr;

    }

    /**
     * 習得スキルの数値を合計する.
     *
     * @param type 特殊スキルのタイプ.
     * @return 合計値.
     */
    public int getSkillSpecialValue(int type)
	{
		// Adds up only learned skills of the type; equipment is not included, unlike
		// getItemSpecialValue.
		int maxOdds	= 0;
		if (specialArray != null)
		{
			int val	= 0;
			Iterator<SpecialOfItem> iter	= specialArray.iterator();
			while (iter.hasNext() == true) 
			{
				SpecialOfItem sp = iter.next(); 
				if (type == sp.type)
				{
					val += sp.value;
				}
			}
			maxOdds += val;
		}
		return maxOdds;
	}
	
	/**
	 * Armor defense is scaled by 1 + con/200; the shield adds its defense only when its block roll
	 * succeeds, and shieldFlg[0] reports that. Example: con 40 gives 1.2, so armor 25 gives 30.
	 */
	public int getDefense(boolean[] shieldFlg) 
	{
		shieldFlg[0]	= false;
		int armorDefense		= 0;
		int shieldDefense		= 0;
		if (equipArmor != null)
		{
			float conValue              = ((float)getCon()/200) + 1;
			armorDefense            = (int)((float)equipArmor.getDefenceArmor() * conValue);
		}
		if (equipShield != null)
		{
			// Block chance in percent is the shield's own value plus FIRE_ODDS_UP from the other
			// equipment and the skills.
			if (equipShield.getFireOddsShield() + getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_FIRE_ODDS_UP, true) > (int)(Math.random() * 100))
			{
				shieldFlg[0]	= true;
				shieldDefense           = equipShield.getDefenceShield();
			}
		}
		return armorDefense + shieldDefense;
	}

	/**
	 * Works like getDefense with intelligence and the magic defense values; its block roll is
	 * separate, so the two methods may disagree in the same turn.
	 */
	public int getMagicDefense(boolean[] shieldFlg) 
	{
		shieldFlg[0]	= false;
		int armorDefense		= 0;
		int shieldDefense		= 0;
		if (equipArmor != null)
		{
			float inValue             = ((float)getIntelli()/200) + 1;
			armorDefense          = (int)((float)equipArmor.getMagicDefenceArmor() * inValue);
		}
		if (equipShield != null)
		{
			if (equipShield.getFireOddsShield() + getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_FIRE_ODDS_UP, true) > (int)(Math.random() * 100))
			{
				shieldFlg[0]	= true;
				shieldDefense           = equipShield.getMagicDefenceShield();
			}
		}
		return armorDefense + shieldDefense;
	}

	public void addStairCount(int count)
	{
		stairCount   += count;
		// The upper clamp comes before the high-water update so maxStairCount never passes the
		// cap. Example: 1995 plus 10 gives 2001 for both.
		if (stairCount > PLAYER_MAX_STAIR_COUNT) stairCount = PLAYER_MAX_STAIR_COUNT;
		if (maxStairCount < stairCount) maxStairCount = stairCount;
		
		// A negative count can move the player back up, but never below 0.
		if (stairCount < 0) stairCount	= 0;
	}

	/**
	 * Returns false without changing anything when HP is already at the maximum.
	 */
	public boolean cureHp(long num)
	{
		boolean cured	= false;
		if (hp < getMaxHp())
		{
			long cureNum        = (num > 99999) ? 99999 : num;
			// The amount, capped at 99999, is multiplied by 1 plus the HP_GAIN total. Example: num
			// 10 with HP_GAIN 2 adds 30. The compound assignment narrows the long result to int
			// before the clamp.
			hp += (1 + (getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_HP_GAIN, false))) * cureNum;
			if (hp > getMaxHp())
			{
				hp   = getMaxHp();
			}
			cured	= true;
		}
		return cured;
	}

	/**
	 * Same as cureHp for MP, multiplied by 1 plus the MP_GAIN total.
	 */
	public boolean cureMp(long num)
	{
		boolean cured	= false;
		if (mp < getMaxMp())
		{
			long cureNum            = (num > 99999) ?
					99999: num;
			mp      += (1 + (getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_MP_GAIN, false))) * cureNum;
			if (mp > getMaxMp())
			{
				mp      = getMaxMp();
			}
			cured	= true;
		}
		return cured;
	}


/**
 * ↓LEVELを上がれるかどうか判断.
 * @return LEVELを上がれるかどうか.
 */
	public boolean addExp(int argExp)
	{
		exp += argExp;
		// Grants at most one level per call and keeps the surplus, so a large gain may need
		// further calls to reach later levels.
		if (nextLevel <= exp)
		{
			if  (level < LEVEL_MAX_NUM)
			{
				level++;
				exp -= nextLevel;
				// Uses the new level. Example: going from level 1 to 2 sets nextLevel to 4 + 10 =
				// 14.
				nextLevel = level * level + level * 5;
				return true;
			}
			else
			{
				// At the maximum level exp is pinned at the threshold and false is returned.
				exp = nextLevel;
			}
		}
		return false;
	}

	/**
	 * ↓LEVEL UP のとき使う.
	 * @param type 自分のLEVELを上げるのタイプ.
	 */
	public void levelUp(int type)
	{
		// Applies one level of growth for class type 0 to 3: class stat gains, a skill point on
		// every fourth level in that class, then HP and MP gains chosen by tiers of con and
		// intelligence, including equipment. Any other type skips the class part but still gets
		// the general bonus below.
		int hpValue	= 0;
		int mpValue	= 0;
		int tmpCon;
			
		if (type == 0)                        /////////fighter level up///////////
		{			
			fighterNum++;
			
			// Fighter levels 4, 12, 20 and so on give FIRE_ODDS_UP; 8, 16 and so on give
			// ATTACK_NUM_UP, since divide alternates between 1 and 0.
			if (fighterNum % 4 == 0)
			{
				int divide	= fighterNum / 4;
				divide	%= 2;
				
				if (divide == 1)
					addSpecialPower(SpecialOfItem.SPECIAL_OF_ITEM_FIRE_ODDS_UP, 1);	//盾の発動率が上がる
				else if (divide == 0)
					addSpecialPower(SpecialOfItem.SPECIAL_OF_ITEM_ATTACK_NUM_UP, 1);	//連続攻撃チャンスが上がる
			}
			str      += 2;
			con		++;
			
			saveStr += 2;
			saveCon		++;
			
			// The tier is read after the con increase and includes equipment bonuses. Example: con
			// 12 gives +4.
			int tmpCon1           =  getCon();
			if (10 > tmpCon1)
			{
				hpValue   += 3;
			}
			else if (15 > tmpCon1)
			{
				hpValue += 4;
			}
			else if (20 > tmpCon1)
			{
				hpValue += 6; 
			}
			else if (30 > tmpCon1)
			{
				hpValue += 7;
			}
			else if (40 > tmpCon1)
			{
				hpValue += 10;
			}
			else if (50 > tmpCon1)
			{
				hpValue += 11;
			}
			else if (60 > tmpCon1)
			{
				hpValue += 12;
			}
			else
			{
				hpValue += 14;
			}
		}
		else if (1 == type)                        /////////mage level up///////////
		{			
			mageNum++;
			
			if (mageNum % 4 == 0)
			{
				int divide	= mageNum / 4;
				// Mage skills cycle through five resistances: level 4 poison, 8 sleep, 12 freeze,
				// 16 fear, then 20 crash (20/4 = 5 and 5 % 5 = 0).
				divide	%= 5;
				
				if (divide == 1)
					addSpecialPower(SpecialOfItem.SPECIAL_OF_ITEM_POISON_RESIST, 1);
				else if (divide == 2)
					addSpecialPower(SpecialOfItem.SPECIAL_OF_ITEM_SLEEP_RESIST, 1);
				else if (divide == 3)
					addSpecialPower(SpecialOfItem.SPECIAL_OF_ITEM_FREEZE_RESIST, 1);
				else if (divide == 4)
					addSpecialPower(SpecialOfItem.SPECIAL_OF_ITEM_FEAR_RESIST, 1);
				else if (divide == 0)
					addSpecialPower(SpecialOfItem.SPECIAL_OF_ITEM_CRASH_RESIST, 1);
			}
			intelli += 2;
			agi	++;
			saveIntelli += 2;
			saveAgi += 1;
			
			int tmpCon1           =  getCon();
			if (10 > tmpCon1)
			{
				hpValue   += 1;
			}
			else if (30 > tmpCon1)
			{
				hpValue += 2;
			}
			else
			{
				hpValue += 3;
			}
			int tmpIntelli           =  getIntelli();
			if (10 > tmpIntelli)
			{
				mpValue   += 4;
			}
			else if (15 > tmpIntelli)
			{
				mpValue += 6;
			}
			else if (20 > tmpIntelli)
			{
				mpValue += 8;
			}
			else if (30 > tmpIntelli)
			{
				mpValue += 9;
			}
			else if (40 > tmpIntelli)
			{
				mpValue += 10;
			}
			else if (50 > tmpIntelli)
			{
				mpValue += 11;
			}
			else if (60 > tmpIntelli)
			{
				mpValue += 12;
			}
			else if (70 > tmpIntelli)
			{
				mpValue += 13;
			}
			else if (80 > tmpIntelli)
			{
				mpValue += 14;
			}
			else
			{
				mpValue += 15;
			}
		}
		else if (2 == type)        /////////monk level up///////////
		{			
			monkNum++;
			
			// Monk levels alternate between a higher critical chance and better critical
			// avoidance.
			if (monkNum % 4 == 0)
			{
				int divide	= monkNum / 4;
				divide	%= 2;
				
				if (divide == 1)
					addSpecialPower(SpecialOfItem.SPECIAL_OF_ITEM_CRITICAL_UP, 1);
				else if (divide == 0)
					addSpecialPower(SpecialOfItem.SPECIAL_OF_ITEM_CRITICAL_AVOID_UP, 1);
			}
			con             += 2;
			str             ++;
			
			saveCon += 2;
			saveStr     ++;
			
			int tmpCon1           =  getCon();
			if (10 > tmpCon1)
			{
				hpValue   += 5;
			}
			else if (15 > tmpCon1)
			{
				hpValue += 6;
			}
			else if (20 > tmpCon1)
			{
				hpValue += 7; 
			}
			else if (30 > tmpCon1)
			{
				hpValue += 9;
			}
			else if (40 > tmpCon1)
			{
				hpValue += 12;
			}
			else if (50 > tmpCon1)
			{
				hpValue += 14;
			}
			else if (60 > tmpCon1)
			{
				hpValue += 15;
			}
			else if (70 > tmpCon1)
			{
				hpValue += 18;
			}
			else if (80 > tmpCon1)
			{
				hpValue += 20;
			}
			else
			{
				hpValue += 24;
			}
		}
		else if (3 == type)        /////////thief level up///////////
		{			
			thiefNum++;
			// Thief levels alternate between penetration chance and the item drop bonus.
			if (thiefNum % 4 == 0)
			{
				int divide	= thiefNum / 4;
				divide	%= 2;
				
				if (divide == 1)
					addSpecialPower(SpecialOfItem.SPECIAL_OF_ITEM_PENETRATION_UP, 1);	//貫通攻撃チャンスが上がる
				else if (divide == 0)
					addSpecialPower(SpecialOfItem.SPECIAL_OF_ITEM_OPTION_ITEM_DROP_UP, 1);
			}
			agi             += 2;
			intelli		++;
			
			saveAgi	+= 2;
			saveIntelli		++;
			
			tmpCon           = getCon();
			if (10 > tmpCon)
			{
				hpValue   += 2;
			}
			else if (15 > tmpCon)
			{
				hpValue += 3;
			}
			else if (30 > tmpCon)
			{
				hpValue += 4; 
			}
			else if (50 > tmpCon)
			{
				hpValue += 5;
			}
			else
			{
				hpValue += 6;
			}
			int tmpIntelli           =  getIntelli();
			
			if (10 > tmpIntelli)
			{
				mpValue   += 2;
			}
			else if (15 > tmpIntelli)
			{
				mpValue += 3;
			}
			else if (20 > tmpIntelli)
			{
				mpValue += 4;
			}
			else if (40 > tmpIntelli)
			{
				mpValue += 5;
			}
			else if (60 > tmpIntelli)
			{
				mpValue += 6;
			}
			else
			{
				mpValue += 7;
			}
		}

		// General bonus for every type: con below 10 gives nothing, 10 to 29 gives +1, 30 to 79
		// gives +2, 80 and above gives +3; intelligence adds to MP the same way.
		tmpCon          = getCon();

		if (10 <= tmpCon)
		{
			if (30 > tmpCon)
			{
				hpValue += 1;
			}
			else if (80 > tmpCon)
			{
				hpValue += 2;
			}
			else
			{
				hpValue += 3;
			}
			
		}

		int tmpIntelli           =  getIntelli();

		if (10 <= tmpIntelli)
		{			
			if (30 > tmpIntelli)
			{
				mpValue += 1;
			}
			else if (80 > tmpIntelli)
			{
				mpValue += 2;
			}
			else
			{
				mpValue += 3;
			}
			
		}
		
		// Every level adds one more HP on top. Example: a fighter at con 12 gets 4 + 1 + 1 = 6
		// more maximum HP.
		maxHp	+= hpValue + 1;
		maxMp	+= mpValue;
		
		saveHp += hpValue + 1;
		saveMp += mpValue;
		
		// statusFix caps only the base values; the save* totals go on growing up to their own cap
		// just below.
		statusFix();

		if (saveStr > PLAYER_SAVE_STATUS_MAX)		saveStr = PLAYER_SAVE_STATUS_MAX;
		if (saveCon > PLAYER_SAVE_STATUS_MAX)		saveCon = PLAYER_SAVE_STATUS_MAX;
		if (saveIntelli > PLAYER_SAVE_STATUS_MAX)		saveIntelli = PLAYER_SAVE_STATUS_MAX;
		if (saveAgi > PLAYER_SAVE_STATUS_MAX)		saveAgi = PLAYER_SAVE_STATUS_MAX;
		if (saveHp > PLAYER_SAVE_STATUS_MAX)		saveHp = PLAYER_SAVE_STATUS_MAX;
		if (saveMp > PLAYER_SAVE_STATUS_MAX)		saveMp = PLAYER_SAVE_STATUS_MAX;
		// Class counters go back to 0 past the cap, so their skill cycle starts again.
		if (fighterNum > PLAYER_SAVE_STATUS_MAX)		fighterNum = 0;
		if (mageNum > PLAYER_SAVE_STATUS_MAX)		mageNum = 0;
		if (monkNum > PLAYER_SAVE_STATUS_MAX)		monkNum = 0;
		if (thiefNum > PLAYER_SAVE_STATUS_MAX)		thiefNum = 0;
		
		// Every level-up fully heals to the new maximum, equipment bonuses included.
		hp	= getMaxHp();
		mp	= getMaxMp();
	}

	/**
	 * Returns to level 1 with base stats set to a tenth of the save* totals; items, equipment,
	 * skills, class counters and the totals themselves are kept. Example: saveStr 250 gives str
	 * 25.
	 */
	public void rebirth()
	{
		level	= 1;
		exp		= 0;
		nextLevel	= 5;
		
		str		= saveStr/10;
		con		= saveCon/10;
		intelli	= saveIntelli/10;
		agi		= saveAgi/10;
		
		// HP and MP add the starting 20 and 5. Example: saveHp 400 gives 60. Current HP is set to
		// the base value, without equipment bonuses.
		hp		= saveHp/10 + 20;
		mp		= saveMp/10 + 5;
		
		maxHp	= hp;
		maxMp	= mp;
		
		statusFix();
	}
	/**
	 * Only upper bounds are applied; nothing here raises a negative value.
	 */
	public void statusFix()
	{
		if (str > PLAYER_STATUS_MAX)
			str	= PLAYER_STATUS_MAX;
		if (con > PLAYER_STATUS_MAX)
			con	= PLAYER_STATUS_MAX;
		if (intelli > PLAYER_STATUS_MAX)
			intelli	= PLAYER_STATUS_MAX;
		if (agi > PLAYER_STATUS_MAX)
			agi	= PLAYER_STATUS_MAX;
		if (maxHp > PLAYER_HPMP_MAX)
			maxHp	= PLAYER_HPMP_MAX;
		if (maxMp > PLAYER_HPMP_MAX)
			maxMp	= PLAYER_HPMP_MAX;
	}

	/**
	 * ItemUserをプレイヤーが所持しているかどうかを判断する.
	 * @param itemUser ItemUserオブジェクト.
	 * @return プレイヤーが所持しているかどうか
	 */
	public boolean isItemUser(ItemUser itemUser)
	{
		Iterator<ItemUser> iter	= itemUserArray.iterator();
		while (iter.hasNext() == true) 
		{
			ItemUser iu	= iter.next(); 
			// Compares by identity, unlike the indexOf calls elsewhere, which use equals.
			if (itemUser == iu)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Adds value to the existing skill of that type, so at most one entry per type is kept by this
	 * method; if none exists, a new entry is added.
	 */
	public void addSpecialPower(int spType, int value)
	{
		boolean flg		= false;
		Iterator<SpecialOfItem> iter	= specialArray.iterator();
		while (iter.hasNext() == true) 
		{
			SpecialOfItem specialOfItem	= iter.next(); 
			if (specialOfItem.type == spType)
			{
				flg = true;
				// Caps apply after the increase: 200 for item drop, 30 for shield chance and 50
				// for every other type. Example: shield chance at 30 plus 1 stays 30.
				specialOfItem.value	+= value;

				// スキルパワーの上限
				if (specialOfItem.type == SpecialOfItem.SPECIAL_OF_ITEM_OPTION_ITEM_DROP_UP)
				{
					if (specialOfItem.value > 200)	specialOfItem.value	= 200;
				}
				else if (specialOfItem.type == SpecialOfItem.SPECIAL_OF_ITEM_FIRE_ODDS_UP)
				{
					if (specialOfItem.value > 30)	specialOfItem.value	= 30;
				}
				else
				{
					if (specialOfItem.value > 50)
					{
						specialOfItem.value = 50;
					}
				}
			}
		}
		if (!flg)
		{
			// A new entry takes value as given, with no cap applied.
			SpecialOfItem sp	= new SpecialOfItem(spType, value); 
			specialArray.add(sp);
		}
	}
}
