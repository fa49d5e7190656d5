/*
 * Holds x and y for a quad's four corners (top-left, top-right, bottom-left, bottom-right), all
 * starting at zero. set copies another quad field by field, and getFloatArray returns a new
 * eight-float array in that corner order, x before y.
 */
package jp.solratro.slidingcat.classes;

/*****************************************************************************
 * Rect 4点座標管理
 *****************************************************************************/
public class Quad2 {
    float tl_x = 0;
    float tl_y = 0;
    float tr_x = 0;
    float tr_y = 0;
    float bl_x = 0;
    float bl_y = 0;
    float br_x = 0;
    float br_y = 0;
    
    public void set(Quad2 rect) {
    	this.tl_x = rect.tl_x;
        this.tl_y = rect.tl_y;
        this.tr_x = rect.tr_x;
        this.tr_y = rect.tr_y;
        this.bl_x = rect.bl_x;
        this.bl_y = rect.bl_y;
        this.br_x = rect.br_x;
        this.br_y = rect.br_y;
    }
    
    public float[] getFloatArray() {
    	return new float[] {
                tl_x, tl_y,
                tr_x, tr_y,
                bl_x, bl_y,
                br_x, br_y
    	};
    }
    
}
