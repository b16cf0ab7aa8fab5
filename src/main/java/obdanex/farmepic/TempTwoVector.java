package obdanex.farmepic;

import android.graphics.Bitmap;

/**
 * One fruit of the "no more match" reshuffle on its way from current to finalp, where it takes
 * cell (row, col) with its value Index and counter score.
 */
public class TempTwoVector {
	public int row, col, Index, score, frameX;
	public Vector2 current, finalp;
	public Bitmap texture;
	public float speed;

	public TempTwoVector(int row, int col, int Index, int score, Vector2 current, Vector2 finalp,
			Bitmap texture, int frameX) {
		this.row = row;
		this.col = col;
		this.Index = Index;
		this.score = score;
		this.current = current;
		this.finalp = finalp;
		this.texture = texture;
		this.frameX = frameX;
		// every fruit arrives after about 20 steps
		speed = Vector2.getDistance(current, finalp) / 20;
	}
}
