package jp.solratro.slidingcat.classes;

public class SpriteSheet // Like character bitmap data, but more generalized.
{
	TImage image;
	public int spriteWidth;				// The width of one sprite inside the image
	public int spriteHeight;			// The height of one sprite inside the image
	int spacing;				// The pixel spacing between each sprite
	int horizontal;				// The number of sprites that are across
	int vertical;				// The number of sprites that go down
	Quad2[] vertices;			// The vertices of the sprites.
	Quad2[] texCoords;			// The texture coordinates for the sprites.

	public SpriteSheet(int rNumber, int w, int h, int space, float scaleW, float scaleH, int filter) {
		image = new TImage(rNumber, scaleW, scaleH, filter);
        initImpl(w, h,  space, scaleW, scaleH);
	}
	
	public SpriteSheet(String filePath, int w, int h, int space, float scaleW, float scaleH, int filter) {
		image = new TImage(filePath, scaleW, scaleH, filter);
        initImpl(w, h,  space, scaleW, scaleH);
	}

	public SpriteSheet(int rNumber, int divW, int divH, int space, float scaleW, float scaleH, int filter, boolean dummy) {
		image = new TImage(rNumber, scaleW, scaleH, filter);
		// These constructors take a grid count rather than a pixel size, e.g. a 256 wide image
		// with divW 4 gives 64 pixel sprites. The boolean only selects the overload.
		int w = image.getImageWidth() / divW;
		int h = image.getImageHeight() / divH;
        initImpl(w, h,  space, scaleW, scaleH);
	}
	
	public SpriteSheet(String filePath, int divW, int divH, int space, float scaleW, float scaleH, int filter, boolean dummy) {
		image = new TImage(filePath, scaleW, scaleH, filter);
		int w = image.getImageWidth() / divW;
		int h = image.getImageHeight() / divH;
        initImpl(w, h,  space, scaleW, scaleH);
	}
	
	
    private void initImpl (int w, int h,  int space, float scaleW, float scaleH) {
        spriteWidth = w;
        spriteHeight = h;
        spacing = space;
        // Counts sprites that fit, e.g. width 100, sprite 30, spacing 5 gives (70 / 35) + 1 = 3.
        horizontal = ((image.getImageWidth()-spriteWidth)/(spriteWidth+spacing))+1;
        vertical   = ((image.getImageHeight()-spriteHeight)/(spriteHeight+spacing))+1;
        // A leftover partial row still counts as one more row. Columns get no such adjustment.
        if (((image.getImageHeight()-spriteHeight)%(spriteHeight+spacing)) != 0) {		// Do we have a few pixels error?
            vertical++;
        }
	}
	
	public void renderSpriteAtX( int x, int y, FPoint point, boolean place) {
		FPoint sp = getOffsetForSpriteAtX(x, y);
		image.renderSubImageAtPoint(point, sp, spriteWidth, spriteHeight, place);
	}

	private FPoint getOffsetForSpriteAtX( int x, int y) {
		// Pixel offset of sprite (x, y) in the sheet, e.g. sprite 30 with spacing 5 at x = 2 gives
		// 70.
		return new FPoint( (spriteWidth+spacing)*x, (spriteHeight+spacing)*y );
	}

	public void clear() {
		image.clear();
	}

	@Override
	protected void finalize() throws Throwable {
        try {
            clear();
        } finally {
            super.finalize();
        }
	}
}
