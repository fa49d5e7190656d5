/*
 * Builds ItemUser records, either from explicit values or from a save stream, and attaches the
 * matching Item subclass. It does this by building a plain Item from the type and number and
 * asking which category that Item belongs to.
 */
package jp.solratro.nankarpg.classes;

import android.util.Log;

import java.io.IOException;

import jp.solratro.slidingcat.classes.DataInputStreamAddition;

public class ItemArrayController 
{
	public ItemUser setItemUser( int argType, int argNumber, int argPermanence, int argUseNum )
	{
		Log.d( "setItemUser", "0" );
		ItemUser iu = new ItemUser();

		iu.type = argType;
		iu.itemNumber = argNumber;
		iu.permanence = argPermanence;
		iu.useNum = argUseNum;
		Log.d( "setItemUser", "1" );
		
		Item it = null;
		
		// This Item exists only for classification. The checks run in order and the first match
		// wins; if no predicate matches, iu.item stays null.
		Item tmp = new Item( argType, argNumber );
		if ( tmp.isAttack() )
		{
			it = new Weapon( argType, argNumber );
		}
		else if ( tmp.isShield() )
		{
			it = new Shield( argType, argNumber );
		}
		else if ( tmp.isArmor() )
		{
			it = new Armor( argType, argNumber );
		}
		else if ( tmp.isUseItem() )
		{
			it = new UseItem( argType, argNumber );
		}
		else if ( tmp.isAccessory() )
		{
			it = new Accessory( argType, argNumber );
		}

		Log.d( "setItemUser", "2" );

		iu.item = it;

		Log.d( "setItemUser", "3" );
		
		return iu;
	}
	public ItemUser createItemUserWithDataController( DataInputStreamAddition dis ) throws IOException
	{
		ItemUser iu = null;
	
		// An IOException while reading the record propagates, because this call sits outside the
		// try. Failures while building the Item are only logged below, and the ItemUser is
		// returned with item null.
		iu = new ItemUser( dis );
		
		Item it = null;
		
		try
		{
			Item tmp = new Item( iu.type, iu.itemNumber );
			Log.d( "ciuwdc", iu.type + "," + iu.itemNumber );
			if ( tmp.isAttack() )
			{
				it = new Weapon( iu.type, iu.itemNumber );
			}
			else if ( tmp.isShield() )
			{
				it = new Shield( iu.type, iu.itemNumber );
			}
			else if ( tmp.isArmor() )
			{
				it = new Armor( iu.type, iu.itemNumber );
			}
			else if ( tmp.isUseItem() )
			{
				it = new UseItem( iu.type, iu.itemNumber );
			}
			else if ( tmp.isAccessory() )
			{
				it = new Accessory( iu.type, iu.itemNumber );
			}		

			iu.item = it;
		}
		catch (Exception e)
		{
			Log.d( "createItemUserWithDataController", e.toString() );
		}
		return iu;
	}
}
