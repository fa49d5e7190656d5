/*
 * Draws a single textured quad with rotation, scale and an RGBA color filter. Each constructor
 * gets a Texture, either built by Common from a drawable resource id or name, or passed in.
 * initImpl then derives the pixel-to-texture ratios and resets the drawing state. renderAtPoint
 * draws the whole image through renderSubImageAtPoint, which computes texture coordinates and
 * centered corner offsets into local arrays and hands them, with rotation and colorFilter, to
 * Common.drawTexture. calculateTexCoordsAtOffset and calculateVerticesAtPoint instead fill the
 * public texCoords and vertices quads. clear frees the texture through Common.deleteTexture and
 * also runs from finalize.
 */
package jp.solratro.slidingcat.classes;

import android.util.Log;

/**
 * 画像の描画
 */

public class TImage 
{
	Texture texture;
	public float rotation;
	public float scaleX;
	public float scaleY;
    
    /**
     * Multipliers in r, g, b, a order, passed unchanged to Common.drawTexture on every draw;
     * initImpl sets all four to 1.
     */
    float[] colorFilter = new float[4];
	
    /**
     * Reciprocals of the texture's storage size, so multiplying a pixel position gives a 0..1
     * texture coordinate; set once in initImpl from the texture present at construction.
     */
    float texWidthRatio;
    float texHeightRatio;
    public Quad2[] texCoords;
    public Quad2[] vertices;
    
    /**
     * Source origin in pixels used by renderAtPoint; initImpl sets both to 0 and nothing in this
     * class changes them.
     */
    int textureOffsetX;
    int textureOffsetY;
    
    //イメージのコンストラクタ
    public TImage(){
    	initImpl();
    }
    
    //イメージIDからの、画像を表示
    //rNumber 画像ID
    //filter GL10.GL_NEAREST / GL10.GL_LINEAR
    public TImage(int rNumber, int filter){
    	texture = Common.makeTexture(Common.makeBitmap(rNumber), filter);
    	initImpl();
    }
    
    //イメージIDからの、画像を表示
    //rNumber 画像ID
    //filter GL10.GL_NEAREST / GL10.GL_LINEAR
    public TImage(int rNumber, float sx, float sy, int filter){
    	texture = Common.makeTexture(Common.makeBitmap(rNumber), filter);
    	scaleX = sx;
    	scaleY = sy;
    	initImpl();
    }
    
    //テクスチャからの、画像を表示
    //tex テクスチャ
    //sX 横倍率
    //sY 縦倍率 
    public TImage(Texture tex, float sX, float sY){
    	texture = tex;
    	scaleX = sX;
    	scaleY = sY;
    	initImpl();
    }
    
    //テクスチャからの、画像を表示
    //tex テクスチャ
    public TImage(Texture tex){
    	texture = tex;
    	initImpl();
    }
    
    
    //Bitmapからの、画像を表示
    //文字列からid取得パターン
    //fileName 画像文字列
    //sX 横倍率
    //sY 縦倍率
    //filter GL10.GL_NEAREST / GL10.GL_LINEAR
    public TImage(String fileName, float sx, float sy, int filter){
    	int resID = Common.getResourseID(fileName, "drawable");
    	texture = Common.makeTexture(Common.makeBitmap(resID), filter);
    	scaleX = sx;
    	scaleY = sy;
    	initImpl();
    }
    
    //Bitmapからの、画像を表示
    //文字列からid取得パターン
    //fileName 画像文字列
    //filter GL10.GL_NEAREST / GL10.GL_LINEAR
    public TImage(String fileName, int filter){
    	int resID = Common.getResourseID(fileName, "drawable");
    	texture = Common.makeTexture(Common.makeBitmap(resID), filter);
    	initImpl();
    }
    
    
    /**
     * Must run after texture is assigned, since the ratios divide by its textureWidth and
     * textureHeight. One Quad2 is allocated for each of texCoords and vertices, and the calculate
     * methods write index 0.
     */
    private void initImpl()
	{
    	rotation = 0;
    	scaleX = 1;
    	scaleY = 1;
    	colorFilter[0] = 1;
    	colorFilter[1] = 1;
    	colorFilter[2] = 1;
    	colorFilter[3] = 1;
		   
       	texWidthRatio = 1f/(float)texture.textureWidth;
       	texHeightRatio = 1f/(float)texture.textureHeight;
       	textureOffsetX = 0;
       	textureOffsetY = 0;
       	int totalQuads = 1;
       	texCoords = new Quad2[totalQuads];
       	vertices = new Quad2[totalQuads];

       	texCoords[0] = new Quad2();
       	vertices[0] = new Quad2();
    }
    
    // テクスチャの内部テクスチャ座標計算
    public void calculateTexCoordsAtOffset(
    		FPoint offsetPoint, 
    		int subImageWidth, 
    		int subImageHeight)
    {
    	   	// Converts a pixel rectangle into texture coordinates: x runs from offset.x to
    	   	// offset.x + width and y from offset.y to offset.y + height, each multiplied by its
    	   	// ratio. The br and bl corners take the low y, tr and tl the high y. Example:
    	   	// textureWidth 256, offset.x 32, width 64 gives left 32/256 = 0.125 and right 96/256 =
    	   	// 0.375.
    	   	texCoords[0].br_x = texWidthRatio * subImageWidth + texWidthRatio * offsetPoint.x;
	    	texCoords[0].br_y = texHeightRatio * offsetPoint.y;
	    	
	    	texCoords[0].tr_x = texWidthRatio * subImageWidth + texWidthRatio * offsetPoint.x;
	    	texCoords[0].tr_y = texHeightRatio * subImageHeight + texHeightRatio *offsetPoint.y;
	    	
	    	texCoords[0].bl_x = texWidthRatio * offsetPoint.x;
	    	texCoords[0].bl_y = texHeightRatio *offsetPoint.y;
	    	
	    	texCoords[0].tl_x = texWidthRatio *offsetPoint.x;
	    	texCoords[0].tl_y = texHeightRatio * subImageHeight + texHeightRatio * offsetPoint.y;
    }
    
    // テクスチャの内部テクスチャ座標計算（左右反転）
    public void calculateTexCoordsAtOffsetForHiraFont(
    		FPoint offsetPoint, 
    		int subImageWidth, 
    		int subImageHeight)
    {
	    	// Uses the same four coordinate values but gives each corner what
	    	// calculateTexCoordsAtOffset gives the next corner clockwise: tl takes tr's, tr takes
	    	// br's, br takes bl's and bl takes tl's, so the sampled region is turned a quarter
	    	// within the quad.
	    	texCoords[0].tr_x = texWidthRatio * subImageWidth + texWidthRatio * offsetPoint.x;
	    	texCoords[0].tr_y = texHeightRatio * offsetPoint.y;
	    	
	    	texCoords[0].tl_x = texWidthRatio * subImageWidth + texWidthRatio * offsetPoint.x;
	    	texCoords[0].tl_y = texHeightRatio * subImageHeight + texHeightRatio *offsetPoint.y;
	    	
	    	texCoords[0].br_x = texWidthRatio * offsetPoint.x;
	    	texCoords[0].br_y = texHeightRatio *offsetPoint.y;
	    	
	    	texCoords[0].bl_x = texWidthRatio *offsetPoint.x;
	    	texCoords[0].bl_y = texHeightRatio * subImageHeight + texHeightRatio * offsetPoint.y;
    }
    
    // 　ポイント毎のverticesをセット
    public void calculateVerticesAtPoint(FPoint point, int subImageWidth, int subImageHeight, boolean center)
    {

    	// Scaled size in pixels; with center the quad spans half of it on each side of point,
    	// otherwise point is the tl corner and the quad grows right and down. Example: width 64,
    	// scaleX 2, point.x 100 gives 36..164 centered or 100..228 not. The b corners carry the
    	// larger y.
    	float basePlusX = subImageWidth*scaleX;
    	float basePlusY = subImageHeight*scaleY;
    	if(center){
	    	vertices[0].br_x =  point.x + (basePlusX / 2f);
	    	vertices[0].br_y =  point.y + (basePlusY / 2f);
	    	
	    	vertices[0].tr_x = point.x + (basePlusX / 2f);
	    	vertices[0].tr_y = point.y + (-basePlusY / 2f);
	    	
	    	vertices[0].bl_x = point.x + (-basePlusX / 2f);
	    	vertices[0].bl_y = point.y + (basePlusY / 2f);
	    	
	    	vertices[0].tl_x = point.x + (-basePlusX / 2f);
	    	vertices[0].tl_y = point.y + (-basePlusY / 2f);
    	}else{
	    	vertices[0].br_x =  point.x + (basePlusX );
	    	vertices[0].br_y =  point.y + (basePlusY );
	    	
	    	vertices[0].tr_x = point.x + (basePlusX );
	    	vertices[0].tr_y = point.y;
	    	
	    	vertices[0].bl_x = point.x;
	    	vertices[0].bl_y = point.y + (basePlusY );
	    	
	    	vertices[0].tl_x = point.x;
	    	vertices[0].tl_y = point.y;
    	}
    }
    
    // 　画像全体をオフセット位置から描画
    public void renderAtPoint(FPoint point, boolean center)
    {
    	// Draws the full image size (texture.width by texture.height, not the storage size) from
    	// the textureOffset origin. Any exception, for example from a texture removed by clear, is
    	// logged and nothing is drawn for this call.
    	try{
	    	FPoint texOffsetPoint = new FPoint( textureOffsetX, textureOffsetY);
	    	renderSubImageAtPoint(point, texOffsetPoint, texture.width, texture.height, center);
    	}catch(Exception e){
    		Log.d("TImage renerAtPoint", e.toString());
    	}
	}
    
    // 　テクスチャ座標と頂点を計算し、renderAt呼び　
    public void renderSubImageAtPoint(
			FPoint point, 
			FPoint offsetPoint, 
			float subImageWidth, 
			float subImageHeight, 
			boolean center)
    {
    	    //テクスチャ座標の設定
    	    float[] txV = {
    	    		texWidthRatio * subImageWidth + texWidthRatio * offsetPoint.x, 
    	    		texHeightRatio * offsetPoint.y,
    	    		
    	    		texWidthRatio * subImageWidth + texWidthRatio * offsetPoint.x, 
    	    		texHeightRatio * subImageHeight + texHeightRatio *offsetPoint.y,
    	    		
    	    		texWidthRatio * offsetPoint.x, 
    	    		texHeightRatio *offsetPoint.y,
    	    		
    	    		texWidthRatio *offsetPoint.x,
    	    		texHeightRatio * subImageHeight + texHeightRatio * offsetPoint.y
    	    		};
    	    // txV above and v here are eight floats each, as x,y pairs in br, tr, bl, tl order,
    	    // with the same texture values calculateTexCoordsAtOffset computes. v is relative to
    	    // the origin, plus or minus half the scaled size; point, center and rotation are
    	    // applied by Common.drawTexture, and the texCoords and vertices fields are left
    	    // untouched.
    	    float basePlusX = subImageWidth*scaleX;
    	    float basePlusY = subImageHeight*scaleY;
    	    //頂点座標の設定
    	    float[] v = {
    	    		basePlusX / 2f, basePlusY / 2f,
	    	    	basePlusX / 2f, -basePlusY / 2f,
	    	    	-basePlusX / 2f, basePlusY / 2f,
	    	    	-basePlusX / 2f, -basePlusY / 2f
    	    };
    		//画像の表示
    		renderAt(point, txV, v, center);
    }
    
    // 　指定ポイントに、指定画像の描画
    public void renderAt(
			FPoint point, 
			float[] tc,
			float[] quadVertices, 
			boolean center)
    {
    	// Every draw path in this class ends here, reading rotation and colorFilter as they are at
    	// call time.
    	Common.drawTexture(point, texture, tc, quadVertices, rotation, colorFilter, center);
    }
    
    // 　イメージのクリア
    public void clear()
    {
    	// Nulls texture after deleting it, so a later call, including the one from finalize, does
    	// nothing.
    	if (texture != null) {
    		Common.deleteTexture(texture);
    		texture = null;
    	}
    }
    
    // 　finalize
    @Override
    protected void finalize() throws Throwable
    {
    	
       try {
             clear();
       }finally {
          super.finalize();
       }
    }
    
    public void setScale(float sx, float sy){
    	scaleX = sx;
    	scaleY = sy;
    }
    
    public void setRotation(float rot){
    	rotation = rot;
    }
    
    /**
     * Replaces all four r, g, b, a multipliers, not only red.
     */
    public void setColorFilterRed(float r, float g, float b, float a){
    	colorFilter[0] = r;
    	colorFilter[1] = g;
    	colorFilter[2] = b;
    	colorFilter[3] = a;
    }
    
    public int getImageWidth(){
    	return texture.width;
    }
    
    public int getImageHeight(){
    	return texture.height;
    }
    
    /**
     * Scaled size truncated toward zero: width 33 with scaleX 0.5 gives 16.
     */
    public int getImageWidthAddScale(){
    	return (int) ((texture.width)*scaleX);
    }
    
    public int getImageHeightAddScale(){
    	return (int) ((texture.height)*scaleY);
    }
    
    public int getTextureWidth(){
    	return texture.textureWidth;
    }
    
    public int getTextureHeight(){
    	return texture.textureHeight;
    }
    
    /**
     * Adds to each multiplier with no clamping, so repeated calls keep moving a component: alpha 1
     * becomes 0.9 then 0.8 with a = -0.1.
     */
    public void addColorFilterRed(float r, float g, float b, float a){
    	colorFilter[0] += r;
    	colorFilter[1] += g;
    	colorFilter[2] += b;
    	colorFilter[3] += a;
    }
    
}
