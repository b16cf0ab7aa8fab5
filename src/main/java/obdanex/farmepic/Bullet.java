/*
 * Moves a projectile from its start point to a target point over about 30 Movement calls and draws
 * it with one of two sprites chosen by imgindex. canDelete is raised on arrival.
 */
package obdanex.farmepic;

import android.graphics.Canvas;

public class Bullet {
	public Vector2 current = new Vector2(0, 0),
			finals = new Vector2(0, 0), diff = new Vector2(0, 0);
	public boolean canDelete = false;
	static int delay = 0;
	protected float speed; // speed of bullet
	public int rowIndex, colIndex; // target tile
	int imgindex;

	// setting bullet to target at instant with specified target tile number
	// infos
	public Bullet(Vector2 inCurrent, Vector2 inFinal, int row, int col,
			int imgindex) {

		// The passed vectors are kept, not copied, so Movement also moves the caller's inCurrent
		// object.
		current = inCurrent;
		finals = inFinal;
		rowIndex = row;
		colIndex = col;
		// Speed is a thirtieth of the start-to-target distance, for example 10 per step for 300
		// px, so the number of steps does not depend on distance.
		speed = (Vector2.getDistance(inCurrent, inFinal)) / 30;
		this.imgindex = imgindex;
	}

	// draw bullet to screen
	public void Draw(Canvas c) {
		if (imgindex == 2)
			Canvasplay.drawImageFromLinearSheet(c, LoadBitmap.numarray[1], 0,
					(int) current.x, (int) current.y, (int) (LoadBitmap.matblockheight * 0.3077));

		else
			Canvasplay.drawImageFromLinearSheet(c, LoadBitmap.gemarray[8], 0,
					(int) current.x, (int) current.y, (int) LoadBitmap.matblockheight);
	}

	// move bullet to target gradually
	public void Movement() {
		diff.ReturnDiff(current, finals);
		diff.Normalize();
		diff.x = diff.x * speed;
		diff.y = diff.y * speed;
		// Each axis snaps to the target once the remaining gap is no larger than its step, so it
		// never passes the target.
		if (Math.abs(finals.x - current.x) > Math.abs(diff.x)) {
			current.x = current.x + diff.x;
		} else {
			current.x = finals.x;

		}

		if (Math.abs(finals.y - current.y) > Math.abs(diff.y)) {
			current.y = current.y + diff.y;
		} else {
			current.y = finals.y;
			canDelete = true;
		}

	}

}
