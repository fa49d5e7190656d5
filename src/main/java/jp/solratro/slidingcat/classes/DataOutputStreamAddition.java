/*
 * Writes big-endian save data through DataOutputStream in the layouts the ForSave readers expect.
 * Floats are stored as fixed-point ints, and strings as a short length followed by raw bytes.
 */
package jp.solratro.slidingcat.classes;

import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class DataOutputStreamAddition {
	
	DataOutputStream stream;
	
	public DataOutputStreamAddition(FileOutputStream fileOutputStream)
	{
		stream = new DataOutputStream(fileOutputStream);
	}
	
	public void writeByte(byte b) throws IOException
	{
		stream.writeByte(b);
	}
	
	public byte reverseByte(byte inbyte) {
		int i;
		byte ret = 0;
		for (i = 0; i < 8; i++) {
			ret |= i < 4 ? (1 << i & inbyte) << (7 - i * 2)
					: (1 << i & inbyte) >> ((i - 3) * 2 - 1);
		}
		return ret;
	}
	
	public void writeInt(int value) throws IOException
	{
		stream.writeInt(value);
	}
	
	public void writeLong(long value) throws IOException
	{
		stream.writeLong(value);
	}
	
	public void writeFloat(float value) throws IOException
	{
		// Scaled by 10000 and truncated toward zero: 1.5 is stored as 15000 and 0.00005 as 0.
		stream.writeInt((int) (value*10000));
	}
	
	public void writeUTF(String str) throws IOException
	{
		short length;
		byte[] buffer;
		int i;
		
		if(null != str)
		{
        	// Length counts bytes in the platform default charset, not characters; null writes
        	// length 0.
        	length = (short) str.getBytes().length;
        	stream.writeShort(length);
        	buffer = str.getBytes();
        	for(i = 0; i < length; i++)
        	{
        		stream.writeByte(buffer[i]);
        	}
        }else{
        	stream.writeShort(0);
        }
	}
	
	public void close() throws IOException
	{
		stream.close();
	}
}
