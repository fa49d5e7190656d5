/*
 * Holds one glyph's definition: its rectangle in the font texture, drawing offsets and advance,
 * plus the font image and the scale at creation.
 */
package jp.solratro.slidingcat.classes;

public class CharDef {
    public TImage image;
    public int charID;

    public int x;
    public int y;
    public int width;
    public int height;
    public int xOffset;
    public int yOffset;
    public int xAdvance;
    public float scale;

    public CharDef()
    {
    	
    }
    
    public CharDef(final TImage fontImage, float fontScale)
    {
    	image = fontImage;
    	scale = fontScale;
    }
}
