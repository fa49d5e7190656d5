/*
 * Draws text from a bitmap font, which is one texture holding every glyph plus a text definition
 * file of glyph rectangles and metrics. The constructor loads the texture, and parseFont then
 * fills charsArray, indexed by character code, reads the line height and allocates 100 reusable
 * quads. Each draw call walks the string and has the glyph's TImage compute texture coordinates
 * and vertices. It copies them into the quad arrays and submits everything in one indexed
 * GL_TRIANGLES draw, tinted by the color filter. Drawing needs the GL object from Common.getGL().
 */
package jp.solratro.slidingcat.classes;

import javax.microedition.khronos.opengles.GL10;

import android.util.Log;

public class BMFont {               /*ビットマップフォントを扱う*/
    /**
     * First character of the platform line separator, compared with each char to detect a line
     * break.
     */
    private static final int CRLF =
            System.getProperty("line.separator").charAt(0);
    private static final String NR = System.getProperty("line.separator");
    
    /**
     * Glyph table indexed directly by character code; codes with no definition leave a null slot.
     */
    CharDef[] charsArray;
    TImage image;
    int lineHeight;
    Quad2[] texCoords;
    Quad2[] vertices;
    
    /**
     * RGBA multiplier given to glColor4f for a whole string; starts as opaque white.
     */
    float[] colorFilter;
    
    /**
     * Scales line height and glyph advance during layout; each CharDef keeps the scale it was
     * created with.
     */
    private float scale;
    
    public BMFont(final int fontImageNum,  /*フォントを読み込む*/
            final int fontControlFileNum, final float fontScale,
            final int filter)
    {
    	// Character codes index this array, so every glyph id in the definition file must be below
    	// 13000.
    	charsArray = new CharDef[13000];
    	colorFilter = new float[4];
        image = new TImage(fontImageNum,
        		fontScale, fontScale, filter);
        scale = fontScale;
        
        colorFilter[0] = 1.0f;
        colorFilter[1] = 1.0f;
        colorFilter[2] = 1.0f;
        colorFilter[3] = 1.0f;
        
        // Parsing comes last because each CharDef captures image and scale, which must already be
        // set.
        parseFont(fontControlFileNum);
    }
    
    public void drawStringAt(final FPoint point, final String string)
    {
    	// Working copy, so moving the pen leaves the caller's point unchanged.
    	FPoint p = new FPoint(point.x, point.y);
    	try{
	        final float tmpX = p.x;                    /*改行時に戻す行頭のX座標*/
	        int currentQuad = 0;
	        
	        Common.getGL().glEnable(GL10.GL_TEXTURE_2D);
	        
	        Common.getGL().glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	        Common.getGL().glEnable(GL10.GL_BLEND);
	        
	        Common.getGL().glBindTexture(GL10.GL_TEXTURE_2D,
	                image.texture.name);
	        
	        
	        for (int i = 0; i < string.length(); i++) {
	            final int charID = string.charAt(i);
	            // The separator's first char and carriage return (13) both start a new line: x
	            // goes back to the starting column and y moves down by lineHeight times scale,
	            // e.g. 32 * 0.5 = 16.
	            if (CRLF == charID || 13 == charID) {
	                p.x = tmpX;
	                p.y += lineHeight * scale;
	            } else {
	            	
	            	if( p.x > 0 - charsArray[charID].width * scale
	            	 || p.x < Common.SCREEN_WIDTH
	            	 || p.y > 0 - charsArray[charID].height * scale
	            	 || p.y < Common.SCREEN_HEIGHT)
	            	{
	                // x is shifted by the glyph's scaled x offset; y is negated, then reduced by
	                // height plus scaled y offset. For p.y = 100, height 20, yOffset 4 and scale
	                // 1, this gives -100 - 24 = -124.
	                final FPoint newPoint =
	                        new FPoint(p.x + charsArray[charID].xOffset *
	                                charsArray[charID].scale, -p.y -
	                                (charsArray[charID].height + charsArray[charID].yOffset *
	                                charsArray[charID].scale));
	                final FPoint pointOffset = new FPoint(charsArray[charID].x,
	                        charsArray[charID].y);
	                
	                // Codes from 10000 up, except 12540, take the hiragana texture path and pass
	                // height and width to calculateVerticesAtPoint in swapped order.
	                if (10000 <= charID && 12540 != charID) {       /*ひらがな用*/
	                    charsArray[charID].image.calculateTexCoordsAtOffsetForHiraFont(
	                            pointOffset, charsArray[charID].width,
	                            charsArray[charID].height);
	                    charsArray[charID].image.calculateVerticesAtPoint(newPoint,
	                            charsArray[charID].height, charsArray[charID].width,
	                            false);
	                } else {
	
	                    charsArray[charID].image.calculateTexCoordsAtOffset(
	                            pointOffset, charsArray[charID].width,
	                            charsArray[charID].height);
	                    charsArray[charID].image.calculateVerticesAtPoint(newPoint,
	                            charsArray[charID].width, charsArray[charID].height,
	                            false);
	                }
	                
	                // Only the first quad of the image's computed arrays is copied. The staging
	                // arrays hold 100 quads, so a string with more staged glyphs throws here and
	                // ends in the catch below.
	                texCoords[currentQuad].set(charsArray[charID].image.texCoords[0]);
	                vertices[currentQuad].set(charsArray[charID].image.vertices[0]);
	                currentQuad++;
	            	}
	                
	                // The pen moves by the advance scaled with the current font scale, whether or
	                // not the glyph was staged.
	                p.x += charsArray[charID].xAdvance * scale;
	            }
	        }
	        
	        Common.getGL().glVertexPointer(2, GL10.GL_FLOAT, 0,
	                Common.makeFloatBuffer(vertices, currentQuad));
	        Common.getGL().glTexCoordPointer(2, GL10.GL_FLOAT, 0,
	                Common.makeFloatBuffer(texCoords, currentQuad));
	        
	        /*colorFilter*/	
	        Common.getGL().glColor4f(colorFilter[0], colorFilter[1],
	        		colorFilter[2], colorFilter[3]);
	        
	        
	        // Each quad's four vertices form two triangles, (0,1,2) and (3,2,1) from its first
	        // vertex; for the second quad (i = 1) that is 4,5,6 and 7,6,5.
	        final short[] indices = new short[currentQuad * 6];
	        for (int i = 0; i < currentQuad; i++) {
	            indices[i * 6 + 0] = (short) (i * 4 + 0);
	            indices[i * 6 + 1] = (short) (i * 4 + 1);
	            indices[i * 6 + 2] = (short) (i * 4 + 2);
	            
	            indices[i * 6 + 5] = (short) (i * 4 + 1);
	            indices[i * 6 + 4] = (short) (i * 4 + 2);
	            indices[i * 6 + 3] = (short) (i * 4 + 3);
	        }
	        
	        Common.getGL().glDrawElements(GL10.GL_TRIANGLES, currentQuad * 6,
	                GL10.GL_UNSIGNED_SHORT, Common.makeShortBuffer(indices));
	        
	        // Vertex color goes back to opaque white so later drawing is not tinted by this font's
	        // filter.
	        Common.getGL().glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
	        
	        Common.getGL().glDisable(GL10.GL_TEXTURE_2D);
	        Common.getGL().glDisable(GL10.GL_BLEND);
	        Common.getGL().glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	        
	    	}catch(final Exception e) {
	            // Any exception is only logged, including a null glyph slot for an undefined
	            // character.
	            Log.d("drawStringAt", e.toString() + "//" + e.getMessage());
	        }
    }
    
    /**
     * Right-aligns the string so its last glyph ends at point.x. It walks the characters from the
     * end, and the pen moves left by each advance before the glyph is placed. With point.x = 200
     * and "AB" with advances 10 and 12 at scale 1, B starts at 188 and A at 178. Only the
     * separator's first char breaks lines here.
     */
    public void drawStringAtRight(final FPoint point, final String string)
    {
    	FPoint p = new FPoint(point.x, point.y);
    	try{
	        final float tmpX = p.x;                    /*改行時に戻す行頭のX座標*/
	        int currentQuad = 0;
	        
	        Common.getGL().glEnable(GL10.GL_TEXTURE_2D);
	        
	        Common.getGL().glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	        Common.getGL().glEnable(GL10.GL_BLEND);
	        
	        Common.getGL().glBindTexture(GL10.GL_TEXTURE_2D,
	                image.texture.name);
	        
	        
	        for (int i = string.length() - 1; i >= 0; i--) {
	            final int charID = string.charAt(i);
	            if (CRLF == charID) {
	                p.x = tmpX;
	                p.y += lineHeight * scale;
	            } else {
	            	
	            	p.x -= charsArray[charID].xAdvance * scale;
	            	if( p.x > 0 - charsArray[charID].width * scale
	            			 || p.x < Common.SCREEN_WIDTH
	            			 || p.y > 0 - charsArray[charID].height * scale
	            			 || p.y < Common.SCREEN_HEIGHT)
	            			{
	            			                final FPoint newPoint =
	            			                        new FPoint(p.x + charsArray[charID].xOffset *
	            			                                charsArray[charID].scale, -p.y -
	            			                                (charsArray[charID].height + charsArray[charID].yOffset *
	            			                                charsArray[charID].scale));
	            			                final FPoint pointOffset = new FPoint(charsArray[charID].x,
	            			                        charsArray[charID].y);
	            			                
	            			                if (10000 <= charID && 12540 != charID) {       /*ひらがな用*/
	            			                    charsArray[charID].image.calculateTexCoordsAtOffsetForHiraFont(
	            			                            pointOffset, charsArray[charID].width,
	            			                            charsArray[charID].height);
	            			                    charsArray[charID].image.calculateVerticesAtPoint(newPoint,
	            			                            charsArray[charID].height, charsArray[charID].width,
	            			                            false);
	            			                } else {
	            			
	            			                    charsArray[charID].image.calculateTexCoordsAtOffset(
	            			                            pointOffset, charsArray[charID].width,
	            			                            charsArray[charID].height);
	            			                    charsArray[charID].image.calculateVerticesAtPoint(newPoint,
	            			                            charsArray[charID].width, charsArray[charID].height,
	            			                            false);
		                }
			                texCoords[currentQuad].set(charsArray[charID].image.texCoords[0]);
			                vertices[currentQuad].set(charsArray[charID].image.vertices[0]);
			                currentQuad++;
			            	}
	                
	            }
	        }
	        
	        Common.getGL().glVertexPointer(2, GL10.GL_FLOAT, 0,
	                Common.makeFloatBuffer(vertices, currentQuad));
	        Common.getGL().glTexCoordPointer(2, GL10.GL_FLOAT, 0,
	                Common.makeFloatBuffer(texCoords, currentQuad));
	        
	        /*colorFilter*/	
	        Common.getGL().glColor4f(colorFilter[0], colorFilter[1],
	        		colorFilter[2], colorFilter[3]);
	        
	        
	        final short[] indices = new short[currentQuad * 6];
	        for (int i = 0; i < currentQuad; i++) {
	            indices[i * 6 + 0] = (short) (i * 4 + 0);
	            indices[i * 6 + 1] = (short) (i * 4 + 1);
	            indices[i * 6 + 2] = (short) (i * 4 + 2);
	            
	            indices[i * 6 + 5] = (short) (i * 4 + 1);
	            indices[i * 6 + 4] = (short) (i * 4 + 2);
	            indices[i * 6 + 3] = (short) (i * 4 + 3);
	        }
	        
	        Common.getGL().glDrawElements(GL10.GL_TRIANGLES, currentQuad * 6,
	                GL10.GL_UNSIGNED_SHORT, Common.makeShortBuffer(indices));
	        
	        Common.getGL().glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
	        
	        Common.getGL().glDisable(GL10.GL_TEXTURE_2D);
	        Common.getGL().glDisable(GL10.GL_BLEND);
	        Common.getGL().glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	        
	    	}catch(final Exception e) {
	            Log.d("drawStringAt", e.toString() + "//" + e.getMessage());
	        }
    }
    
    /**
     * which doesn't yet work properly
     */
    public int getWidthForString(final String string)
    {
    	int width = 0;
    	return width;
    }
    
    public int getHeightForString(final String string)
    {
    	int height = 0;
    	return height;
    }
    
    public void setColorFilterRed(float red, float green, float blue,
    		float alpha)
    {
    	colorFilter[0] = red;
    	colorFilter[1] = green;
    	colorFilter[2] = blue;
    	colorFilter[3] = alpha;
    }
    
    /**
     * Changes layout spacing and the font image's scale; glyph x and y offsets still use each
     * CharDef's parse-time scale.
     */
    public void setScale(float newScale)
    {
    	scale = newScale;
    	image.setScale(scale, scale);
    }
    
    /**
     * Loads the definition text by resource number and scans it line by line. A line beginning
     * with "char" becomes a CharDef stored at its id, and the line beginning with "common"
     * supplies lineHeight. Any exception stops parsing where it happened and is logged; the quad
     * arrays are allocated only if the whole file parses.
     */
    private void parseFont(final int fontDefinitionFileNum)
    {
        try {
        	Log.d("parseFont start", "aaa");
        	String contents = Common.makeString(fontDefinitionFileNum);
        	Log.d("parseFont", contents);
        	String cr = System.getProperty("line.separator");
        	String[] splitContent = contents.split(cr);
        	
            int q = 0;
            
            for (String splitLine : splitContent) {
                // The "chars" test comes first because "chars" also begins with "char".
                if (0 != splitLine.indexOf("chars")) {       /*キーワードに適合しない場合は*/
                    if (0 == splitLine.indexOf("char")) {
                    	Log.d("parseFont", splitLine);
                        final CharDef characterDefinition = new CharDef(image, scale);
                        
                        Log.d("parseFont", "aaa");
                        
                        parseCharacterDefinition(splitLine, characterDefinition);
                        Log.d("parseFont", "bbb");

                        charsArray[characterDefinition.charID] = characterDefinition;
                        Log.d("parseFont", "ccc");

                        q++;
                    }else if (0 == splitLine.indexOf("common")) {
                    	int index = splitLine.indexOf("lineHeight=");
                    	int index2 = splitLine.indexOf(" base=");
                    	// Takes the text between "lineHeight=" (11 characters) and " base=", so
                    	// "common lineHeight=32 base=26" yields 32.
                    	String splitLineHeight = splitLine.substring(index + 11, index2);
                    	lineHeight = Integer.parseInt(splitLineHeight);
                    }
                }
            }
            Log.d("parseFont", "ddd");
            
            /*1回の描画で使える文字数の上限*/
    		initVertexArrays(100);
    		Log.d("parseFont", "eee");

            
        } catch (final Exception e) {
            Log.d("parseFont:", e.getMessage());
        }
    }
    
    /**
     * allocate the texture-coordinate and vertex quads used for drawing
     *
     * @param quadSize          number of quads to allocate
     */
    private void initVertexArrays(final int quadSize)
    {
        texCoords = new Quad2[quadSize];
        vertices = new Quad2[quadSize];
        // Every slot gets its own Quad2 because the draw methods call set on these objects rather
        // than replacing them.
        for (int i = 0; i < quadSize; i++) {
            texCoords[i] = new Quad2();
            vertices[i] = new Quad2();
        }
    }
    
    /**
     * parse a line of char definitions
     *
     * @param splitLine         line to be parsed
     * @param characterDefinition .fnt file definition
     */
    private void parseCharacterDefinition(final String splitLine,
            final CharDef characterDefinition)
    {
        // Splitting on '=' leaves each value at the start of the next piece, followed by a space
        // and the next key: "char id=65 x=10 ..." gives "65 x", then "10 ...". Keys are never
        // checked, so the fields must appear in the order id, x, y, width, height, x offset, y
        // offset, x advance.
        final String[] values = splitLine.split("=");

        characterDefinition.charID =
                Integer.parseInt(values[1].split(" ")[0]);

        characterDefinition.x = Integer.parseInt(values[2].split(" ")[0]);

        characterDefinition.y = Integer.parseInt(values[3].split(" ")[0]);

        characterDefinition.width = Integer.parseInt(values[4].split(" ")[0]);

        characterDefinition.height = Integer.parseInt(values[5].split(" ")[0]);

        characterDefinition.xOffset =
                Integer.parseInt(values[6].split(" ")[0]);

        characterDefinition.yOffset =
                Integer.parseInt(values[7].split(" ")[0]);

        characterDefinition.xAdvance =
                Integer.parseInt(values[8].split(" ")[0]);
    }
    
    /**
     * Releases the font image; finalize calls this too.
     */
    protected void clear()
    {
    	image.clear();
    }
    
    @Override
    protected void finalize()
    {
        clear();
    }
}
