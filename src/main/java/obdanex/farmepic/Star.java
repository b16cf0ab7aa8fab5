package obdanex.farmepic;

/**
 * The star that drops onto the growth bar when a third of it is reached: it starts large round
 * its slot and shrinks onto it, then is gone.
 */
public class Star {
	public Vector2 current;
	public float scaling;

	public Star(Vector2 start, int scaling) {
		current = start;
		this.scaling = scaling;
	}

	public void Movement() {
		if (scaling > 10) {
			scaling -= 10;
		} else if (Canvasplay.movingStar == this) {
			Canvasplay.movingStar = null;
		}
	}
}
