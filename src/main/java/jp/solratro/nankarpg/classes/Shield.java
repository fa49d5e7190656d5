/*
 * Loads shield stats for an item number from bundled data. A header file gives a count and an
 * offset for each number. At that offset, the data file holds the common Item fields followed by
 * seven shield ints, which is why getByteSize adds 28 bytes.
 */
package jp.solratro.nankarpg.classes;

import android.util.Log;

import jp.solratro.slidingcat.classes.DataInputStreamAddition;

public class Shield extends Item
{
	static final int SIZE = 28;
	
	int defence;
	int magicDefence;
	int fireOdds;
	int level;
	int quality;
	int weight;
	int customNum;
	
	public Shield()
	{
		defence = 0;
		magicDefence = 0;
		fireOdds = 0;
		level = 1;
		quality = QUALITY_COMMON;
		weight = 0;
		customNum = 0;
	}
	public Shield( int argType, int argNumber )
	{
		super( argType, argNumber );
		String headerPath = null;
		String dataPath = null;
		
		if ( ITEM_TYPE_SMALL_SHIELD == type )
		{
			headerPath = "item_data_shieldh";
			dataPath = "item_data_shield";
		}
		DataInputStreamAddition dis = new DataInputStreamAddition( headerPath );
		// address stays -1 when argNumber is not below the header count. In that case no stats are
		// read, and every field keeps Java's default 0, level included, unlike the 1 set by the
		// no-arg constructor.
		int address = -1;
		Log.d( "Shield path created", "0" );
		if ( dis != null )
		{
			Log.d( "shield fp != nil", "1" );
			int number = dis.readInt();
			if ( argNumber < number )
			{
				dis.seek( argNumber * 4 );
				address = dis.readInt();
			}
			dis.close();
			dis = null;
		}	
		if ( -1 != address )
		{
			DataInputStreamAddition dis2 = new DataInputStreamAddition( dataPath );
			dis2.seek( address );
				
			// The base Item fields must be read first. The seven ints then follow in this exact
			// order, giving SIZE = 7 × 4 = 28.
			super.readFile( dis2 );		
			defence = dis2.readInt();
			magicDefence = dis2.readInt();
			fireOdds = dis2.readInt();
			level = dis2.readInt();
			quality = dis2.readInt();
			weight = dis2.readInt();
			customNum = dis2.readInt();
			dis2.close();
		}
	}
	@Override
	public int getByteSize()
	{
		int size = super.getByteSize();
		size += SIZE;
		return size;
	}
}
