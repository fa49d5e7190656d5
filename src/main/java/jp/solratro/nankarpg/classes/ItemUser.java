/*
 * Wraps a catalogue Item with state for one owned copy: an optional custom name, durability, use
 * count, flags and extra special effects. Stat getters cast the wrapped item to its subclass and
 * add bonuses. Those bonuses are summed by isSpecialTypeInSpecialArray from both this copy's
 * specials and the item's own. The stream constructor mirrors the field order of writeFile, and
 * compareTo orders copies for lists. Most methods dereference item, so it must be set before they
 * are called.
 */
package jp.solratro.nankarpg.classes;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import jp.solratro.slidingcat.classes.DataInputStreamAddition;
import jp.solratro.slidingcat.classes.DataOutputStreamAddition;

public class ItemUser implements Comparable<ItemUser>
{

	// ---データ領域
	public String name = null;
	public int type;
	public int itemNumber;
	public int permanence;	// 耐久値
	public Item item;
	public int useNum;
	public int exFlg;
	public int customNum;
	/**
	 * Null until a special is added or loaded. Every reader here treats null as meaning no
	 * specials.
	 */
	public ArrayList<SpecialOfItem> specialArray = null;

	/**
	 * Sorts by item type ascending, with accessories placed as if they had the horse type. Within
	 * a type, a higher sortNumber comes first: 5 against 3 gives -1. Ties go to the copy with more
	 * specials of its own; the item's catalogue specials are not counted.
	 */
	@Override
	public int compareTo( ItemUser other ) 
	{
		int ret = -1;
		int type1 = item.type;
		int type2 = other.item.type;
		
		// ---タイプ29はタイプ26と同じ扱いで並べる
		if ( type1 == Item.ITEM_TYPE_ACCESSORY ) type1 = Item.ITEM_TYPE_HORSE;
		if ( type2 == Item.ITEM_TYPE_ACCESSORY ) type2 = Item.ITEM_TYPE_HORSE;
		
		if ( type1 < type2 )
		{
			ret = -1;
		}
		else if ( type1 > type2 )
		{
			ret = 1;
		}
		else
		{
			if ( item.sortNumber < other.item.sortNumber )
			{
				ret = 1;
			}
			else if ( item.sortNumber > other.item.sortNumber )
			{
				ret = -1;
			}
			else
			{
				// ---追加効果の数で比べる
				ret = 0;
				
				int otherSpecialNum;
				int specialNum = 0;
				
				specialNum = 0;
				if ( specialArray != null ) 
					specialNum = specialArray.size();
				otherSpecialNum = 0;
				if ( other.specialArray != null )
					otherSpecialNum = other.specialArray.size();
				
				if ( specialNum < otherSpecialNum ) ret = 1;
				else if ( specialNum > otherSpecialNum ) ret = -1;
			}
		}
		
		return ret;
	}

	public ItemUser()
	{
	}

	/**
	 * Reads fields in the same order writeFile writes them. A special count of zero or less leaves
	 * specialArray null, so an empty list that was saved loads back as null.
	 */
	public ItemUser( DataInputStreamAddition dis ) throws IOException
	{
		name = dis.readUTFForSave();
		type = dis.readIntForSave();
		itemNumber = dis.readIntForSave();
		permanence = dis.readIntForSave();
		useNum = dis.readIntForSave();
		exFlg = dis.readIntForSave();
		customNum = dis.readIntForSave();
		
		int speNum = dis.readIntForSave();
		if ( speNum > 0 )
		{
			specialArray = new ArrayList<SpecialOfItem>();
			for ( int j = 0; j < speNum; j++ )
			{
				SpecialOfItem special = new SpecialOfItem( dis, false );
				specialArray.add( special );
				Log.d( "ItemUser specialOfItem", special.type + "," + special.value );
			}
			
		}
	}
	/**
	 * When specialArray is null, a count of 0 is written, which the stream constructor reads back
	 * as no list.
	 */
	public void writeFile( DataOutputStreamAddition dos ) throws IOException
	{
		dos.writeUTF( name );
		dos.writeInt( type );
		dos.writeInt( itemNumber );
		dos.writeInt( permanence );
		dos.writeInt( useNum );
		dos.writeInt( exFlg );
		dos.writeInt( customNum );
		
		SpecialOfItem sp;
		if ( specialArray != null )
		{
			int num = specialArray.size();
			dos.writeInt( num );
			for ( int j = 0; j < num; j++ )
			{
				sp = specialArray.get( j );
				sp.writeFile( dos );
			}
		}
		else
		{
			dos.writeInt( 0 );
		}
	}

	/**
	 * These use-item checks test the type before casting, so any other kind of item returns false
	 * instead of throwing.
	 */
	public boolean isCureHpItem()
	{
		if ( Item.ITEM_TYPE_USE_ITEM == item.type )
		{
			UseItem ui = (UseItem) item;
			return ( ui.effectType == UseItem.USE_ITEM_EFFECT_TYPE_CURE_HP );
		}
		return false;
	}
	public boolean isCureMpItem()
	{
		return ( Item.ITEM_TYPE_USE_ITEM == item.type && UseItem.USE_ITEM_EFFECT_TYPE_CURE_MP == ((UseItem) item).effectType );
				
	}
	public boolean isRestoreConditionItem()
	{
		return ( Item.ITEM_TYPE_USE_ITEM == item.type && UseItem.USE_ITEM_EFFECT_TYPE_RESTORE_CONDITION == ((UseItem) item).effectType );
				
	}
	public boolean isRebirthItem()
	{
		return ( Item.ITEM_TYPE_USE_ITEM == item.type && 5 == ((UseItem) item).effectType );
	}
	/**
	 * Resets retValue[0] to 0, then adds the value of every special of argType from this copy's
	 * list, then adds the total the item reports for its own specials. Example: the copy has
	 * ATTACK_UP 3 and 2, and the item reports 4, so retValue[0] becomes 9 and the method returns
	 * true. retValue may be null when only the yes/no answer is wanted.
	 */
	public boolean isSpecialTypeInSpecialArray( int argType,  int [] retValue )
	{
		boolean flg = false;
		if ( retValue != null ) retValue[ 0 ] = 0;
		SpecialOfItem sp;
		if ( specialArray != null )
		{
			for ( Iterator<SpecialOfItem> iter = specialArray.iterator(); iter.hasNext(); )
			{
				sp = iter.next();
				if ( argType == sp.type )
				{
					if ( retValue != null ) retValue[ 0 ] += sp.value;
					flg = true;
				}
			}
		}
		int [] val = new int[1];
		if ( item.isSpecialTypeInSpecialArray( argType, val ) )
		{
			if ( retValue != null ) retValue[ 0 ] += val[0];
			flg = true;
		}
		return flg;
	}
	public String getName()
	{
		// A custom name on this copy overrides the catalogue name.
		return ( name != null ) ? name : item.name;
	}
	public void addSpecial( SpecialOfItem addSpecial )
	{
		// A null special is ignored; the list is created on the first add.
		if ( addSpecial != null )
		{
			Log.d( "addSpecial", "0 sp=" + addSpecial.type + "," + addSpecial.value );
			if ( this.specialArray == null ) 
			{
				Log.d( "addSpecial", "0.5" );
				this.specialArray = new ArrayList<SpecialOfItem>();
			}
			Log.d( "addSpecial", "1" );
			this.specialArray.add( addSpecial );
			Log.d( "addSpecial", "2" );
		}
	}
	/**
	 * Each stat getter casts item to the subclass it reads, so calling one on the wrong kind of
	 * item throws ClassCastException. The result is the base stat plus every matching bonus from
	 * both special lists.
	 */
	public int getMagicAttackWeapon()
	{
		int [] val = new int[1];
		
		Weapon w = (Weapon) item;
		
		isSpecialTypeInSpecialArray( SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_ATTACK_UP, val );
		return w.magicAttack + val[0];
	}
	public int getAttackWeapon()
	{
		int [] val = new int[1];

		Weapon w = (Weapon) item;
		
		isSpecialTypeInSpecialArray( SpecialOfItem.SPECIAL_OF_ITEM_ATTACK_UP, val );
		return w.attack + val[0];
	}
	public int getAttackNumWeapon()
	{
		int [] val = new int[1];
		
		Weapon w = (Weapon) item;
		
		isSpecialTypeInSpecialArray( SpecialOfItem.SPECIAL_OF_ITEM_ATTACK_NUM_UP, val );
		return w.attackNum + val[0];
	}
	public int getPenetrationWeapon()
	{
		int [] val = new int[1];
		
		Weapon w = (Weapon) item;
		
		isSpecialTypeInSpecialArray( SpecialOfItem.SPECIAL_OF_ITEM_PENETRATION_UP, val );
		return w.penetration + val[0];
	}
	/**
	 * Sums only this copy's ELEMENT_UP specials, decoding each value into an element and an
	 * amount. A bonus counts when its element matches the weapon's, or always when the weapon's
	 * element is 0. Example: addAttack 10, weapon element 0, bonuses +3 and +5 gives 18.
	 */
	public int getAddAttackWeapon()
	{
		int attackUp = 0;
		int [] t = new int[1];
		int [] val = new int[1];

		Weapon w = (Weapon) item;
		
		if ( specialArray != null )
		{
			for ( Iterator<SpecialOfItem> iter=specialArray.iterator(); iter.hasNext(); )
			{
				SpecialOfItem sp = iter.next();
				if ( SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP == sp.type )
				{
					sp.getElementTypeAndPlusNum( sp.value, t, val );
					if ( w.addAttackType == t[ 0 ] || w.addAttackType == 0/*無属性*/ )
					{
						attackUp += val[ 0 ];
					}
				}
			}
		}
		return w.addAttack + attackUp;		
	}
	/**
	 * Uses the weapon's own element when it is positive. Otherwise it takes the element of the
	 * first ELEMENT_UP special on this copy, falling back to 0 when there is none.
	 */
	public int getAddAttackTypeWeapon()
	{
		int addType = 0;
		
		Weapon w = (Weapon) item;
			if ( w.addAttackType > 0 )
			{
				addType = w.addAttackType;
			}
			else 
			{
				if ( specialArray != null )
				{
					for ( Iterator<SpecialOfItem> iter=specialArray.iterator(); iter.hasNext(); )
					{
						SpecialOfItem sp = iter.next();
						if ( SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP == sp.type )
						{
							int [] t = new int[1];
							int [] val = new int[1];

							sp.getElementTypeAndPlusNum( sp.value, t, val );
							addType = t[ 0 ];
							break;
						}
					}
				}
			}
		
		return addType;		
	}
	/**
	 * Returns null rather than an empty list when nothing matches. The local variable shadows the
	 * field, hence the explicit this.
	 */
	public ArrayList<SpecialOfItem> getAddAttackArray()
	{
		SpecialOfItem tmp;
		ArrayList<SpecialOfItem> specialArray = null;

		if ( this.specialArray != null )
		{
			for ( Iterator<SpecialOfItem> iter=this.specialArray.iterator(); iter.hasNext(); )
			{
				tmp = iter.next();
				if ( SpecialOfItem.SPECIAL_OF_ITEM_ELEMENT_UP == tmp.type )
				{
					if ( specialArray == null ) specialArray = new ArrayList<SpecialOfItem>();
					specialArray.add( tmp );
				}
			}
		}
		return specialArray;
	}
	public int getHitWeapon()
	{
		int [] val = new int[1];
		
		Weapon w = (Weapon) item;
		
		isSpecialTypeInSpecialArray( SpecialOfItem.SPECIAL_OF_ITEM_HIT_UP, val );
		return w.hit + val[0];
	}
	public int getCriticalWeapon()
	{
		int [] val = new int[1];
		
		Weapon w = (Weapon) item;
		
		isSpecialTypeInSpecialArray( SpecialOfItem.SPECIAL_OF_ITEM_CRITICAL_UP, val );
		return w.critical + val[0];
	}
	/**
	 * Unlike the other weapon getters, no special bonus is added here.
	 */
	public int getLossMpWeapon()
	{
		Weapon w = (Weapon) item;
		
		return w.lossMp;			
	}
	public int getDefenceShield()
	{
		int [] val = new int[1];
		
		Shield s = (Shield) item;
		
		isSpecialTypeInSpecialArray( SpecialOfItem.SPECIAL_OF_ITEM_DEFENCE_UP, val );
		return s.defence + val[0];
	}
	public int getMagicDefenceShield()
	{
		int [] val = new int[1];
		
		Shield s = (Shield) item;
		
		isSpecialTypeInSpecialArray( SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_DEFENCE_UP, val );
		return s.magicDefence + val[0];
	}
	public int getFireOddsShield()
	{
		int [] val = new int[1];
		
		Shield s = (Shield) item;
		
		isSpecialTypeInSpecialArray( SpecialOfItem.SPECIAL_OF_ITEM_FIRE_ODDS_UP, val );
		return s.fireOdds + val[0];
	}
	public int getDefenceArmor()
	{
		int [] val = new int[1];
		
		Armor s = (Armor) item;
		
		isSpecialTypeInSpecialArray( SpecialOfItem.SPECIAL_OF_ITEM_DEFENCE_UP, val );
		return s.defence + val[0];
	}
	public int getMagicDefenceArmor()
	{
		int [] val = new int[1];
		
		Armor a = (Armor) item;
		
		isSpecialTypeInSpecialArray( SpecialOfItem.SPECIAL_OF_ITEM_MAGIC_DEFENCE_UP, val );
		return a.magicDefence + val[0];
	}
	public int getAvoidArmor()
	{
		int [] val = new int[1];
		
		Armor a = (Armor) item;
		
		isSpecialTypeInSpecialArray( SpecialOfItem.SPECIAL_OF_ITEM_AVOID_UP, val );
		return a.avoid + val[0];
	}
	public int getUseItemValue()
	{
		UseItem useItem = (UseItem) item;
		
		return useItem.value;
	}
	/**
	 * Turns the element from getAddAttackTypeWeapon into a one-character label. A value of 0, or
	 * any value not listed, gives the default label.
	 */
	String getAddAttackTypeStrWeapon()
	{
		String str;
		
		switch ( getAddAttackTypeWeapon() )
		{
		case Item.ITEM_TYPE_FIRE:
			str = "火";
			break;

		case Item.ITEM_TYPE_WATER:
			str = "水";
			break;

		case Item.ITEM_TYPE_WIND:
			str = "風";
			break;

		case Item.ITEM_TYPE_DARK:
			str = "闇";
			break;

		case Item.ITEM_TYPE_LIGHT:
			str = "光";
			break;

		default :
			str = "無";
			break;
		}
		return str;
	}
	/**
	 * Builds the multi-line description shown for this copy. The stat lines come from the
	 * bonus-aware getters, followed by one line per special.
	 */
	public String createItemAccountText()
	{
		String text = new String( "" );
		
		if ( item.isWeapon() )
		{
			text += "攻撃 " + getAttackWeapon() + " 魔法攻撃 " + getMagicAttackWeapon() + "\n命中 " + getHitWeapon() + " 必殺 " + getCriticalWeapon() + "\n貫通 " + getPenetrationWeapon() + " 属性 ";
			text += getAddAttackTypeStrWeapon();
		}
		if ( item.isMagic() )
		{
			text += "攻撃 " + getAttackWeapon() + " 魔法攻撃 " + getMagicAttackWeapon() + "\n命中 " + getHitWeapon() + " 必殺 " + getCriticalWeapon() + "\n貫通 " + getPenetrationWeapon() + " 消費 " + getLossMpWeapon() + "\n属性 ";
			text += getAddAttackTypeStrWeapon();
		}
		else if ( item.isArmor() )
		{
			text += "防御 " + getDefenceArmor() + " 魔法防御 " + getMagicDefenceArmor() + "\n回避 " + getAvoidArmor();
		}
		else if ( item.isShield() )
		{
			text += "防御 " + getDefenceShield() + " 魔法防御 " + getMagicDefenceShield() + "\nブロック率 " + getFireOddsShield();
		}
		else if ( item.isAccessory() )
		{
			text += "装飾品";
		}
		else if ( isCureHpItem() )
		{
			text += "HPを" + getUseItemValue() + "回復する";
		}
		else if ( isCureMpItem() )
		{
			text += "MPを" + getUseItemValue() + "回復する";
		}
		else if ( isRestoreConditionItem() )
		{
			text += "状態異常を回復する";
		}
		else if ( isRebirthItem() )
		{
			text += "能力は上昇値/10に、特殊、アイテムは引き継ぎ";
		}
		
		// Catalogue specials are listed first, then this copy's own.
		SpecialOfItem sp;
		if ( item.specialArray != null )
		{
			for ( Iterator<SpecialOfItem> iter = item.specialArray.iterator(); iter.hasNext(); )
			{
				sp = iter.next();
				text += "\n" + sp.getAccountString();
			}
		}

		if ( specialArray != null )
		{
			for ( Iterator<SpecialOfItem> iter=specialArray.iterator(); iter.hasNext(); )
			{
				sp = iter.next();
				text += "\n" + sp.getAccountString();
			}
		}
		return text;
	}
}
