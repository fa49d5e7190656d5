/*
 * Reads binary data from a resource file or a file stream. Methods without the ForSave suffix swap
 * the bytes DataInputStream reads, treating values as little-endian, and on error return a
 * default. The ForSave methods read big-endian, throw IOException and match the writers in
 * DataOutputStreamAddition.
 */
package jp.solratro.slidingcat.classes;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;

public class DataInputStreamAddition {

	DataInputStream stream;
	int readBytes;
	
	public DataInputStreamAddition(String fileName)
	{
		stream = new DataInputStream(Common.getInputStreamByResourceFileName(fileName));
	}
	
	public DataInputStreamAddition(FileInputStream fileInputStream)
	{
		stream = new DataInputStream(fileInputStream);
		
		readBytes = 0;
	}
	
	public void seek(long seekNum)
	{
		try {
			stream.skip(seekNum);
			readBytes += seekNum;
		} catch (IOException e) {
		}
	}
	
	public byte readByteForSave() throws IOException
	{
		byte b;
		b = stream.readByte();
		readBytes += 1;
		
		return b;
	}
	
	public boolean readBoolean()
	{
		boolean b = false;
		byte value;
		try {
			value = stream.readByte();
			// Reversing bits keeps zero as zero, so any nonzero byte reads as true; a read error
			// gives false.
			value = reverseByte(value);
			if(0 != value)
			{
				b = true;
			}
			else if (0 == value)
			{
				b = false;
			}
		} catch (Exception e1) {
		}
		
		return b;
	}
	
	/**
	 * リバースビット
	 */
	public byte reverseByte(byte inbyte) {
		int i;
		byte ret = 0;
		// Bits 0-3 shift left by 7 - 2i and bits 4-7 shift right by 2i - 7, so bit i lands at 7 -
		// i; 0x01 becomes 0x80 and 0x0F becomes 0xF0.
		for (i = 0; i < 8; i++) {
			ret |= i < 4 ? (1 << i & inbyte) << (7 - i * 2)
					: (1 << i & inbyte) >> ((i - 3) * 2 - 1);
		}
		return ret;
	}
	
	public short readShort()
	{
		short s = -1;
		try {
			s = Short.reverseBytes(stream.readShort());
		} catch (Exception e) {
		}
		
		return s;
	}
	
	public int readInt()
	{
		int i = -1;
		
		try {
			i = Integer.reverseBytes(stream.readInt());
		} catch (Exception e) {
		}
		
		return i;
	}
	
	public int readIntForSave() throws IOException
	{		
		return stream.readInt();
	}
	
	public long readLongForSave() throws IOException
	{		
		return stream.readLong();
	}
	
	public float readFloat()
	{
		float f = -1.0f;
		try {
			// Fixed-point value: the little-endian int is divided by 10000, so 12345 reads as
			// 1.2345; a read error gives -1.
			f = Integer.reverseBytes(stream.readInt());
			
			f = f/10000.0f;
		} catch (Exception e) {
		}
		
		return f;
	}
	
	public String readUTF()
	{
		String s = null;		
		try {
			// The length prefix is a little-endian short, and the bytes are decoded with the
			// platform default charset; failures give null.
			short length = stream.readShort();
			length = Short.reverseBytes(length);
			byte[] buf = new byte[length];
			int i = 0;
			for(i = 0; i < length; i++)
			{
				buf[i] = stream.readByte();
			}
			s = new String(buf, 0, length);
		} catch (Exception e) {
		}
		
		return s;
	}
	
	public String readUTFForSave() throws IOException
	{
		String s = null;
		short length = stream.readShort();
		// Length 0 returns null, which is what writeUTF writes for both null and the empty string.
		if(0 != length){
			byte[] buf = new byte[length];
			int i = 0;
			for(i = 0; i < length; i++)
			{
				buf[i] = stream.readByte();
			}
			
			s = new String(buf, 0, length);
		}
		
		return s;
	}
	
	public void close()
	{
		try {
			stream.close();
		} catch (Exception e) {
		}
	}
}
