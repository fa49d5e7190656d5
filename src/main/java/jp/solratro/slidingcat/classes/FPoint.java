/*
 * Mutable float point; setters overwrite both coordinates in place.
 */
package jp.solratro.slidingcat.classes;

public class FPoint {
	public float x;
	public float y;
	
	public FPoint()
	{
		x = 0.0f;
		y = 0.0f;
	}
	
	public FPoint(float xx, float yy)
	{
		x = xx;
		y = yy;
	}
	
	public void setFPoint(FPoint p)
	{
		x = p.x;
		y = p.y;
	}
	
	public void setXY(float xx, float yy)
	{
		x = xx;
		y = yy;
	}
}
