/*
 * Holds a gem's position together with its color code and colorGemNumber, all set once by the
 * constructor.
 */
package obdanex.farmepic;

public class ColorGem {

	public Vector2 position;
	public int color;
	public int colorGemNumber;
	public ColorGem(Vector2 position, int color,int colorGemNumber)
	{
		this.position = position;
		this.color=color;
		this.colorGemNumber=colorGemNumber;
	}
}
