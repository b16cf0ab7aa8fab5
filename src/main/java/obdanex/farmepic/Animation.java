package obdanex.farmepic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Animates the fruit of one board cell: its sheet frames from frameOnSheet to lastFrame, one
 * frame every speed updates, while it bobs in its cell. A repeating animation (the idle hint)
 * runs until it is dropped; any other ends after two rounds and sets candelete.
 */
public class Animation {
	public int row, col;
	public boolean candelete;
	private Bitmap sheet;
	private int lastFrame, frameOnSheet, speed, frame, ticks, rounds;
	private boolean repeat;

	public Animation(int row, int col, Bitmap sheet, int value, int lastFrame, int frameOnSheet,
			int speed, boolean repeat) {
		this.row = row;
		this.col = col;
		this.sheet = sheet;
		this.lastFrame = lastFrame;
		this.frameOnSheet = frameOnSheet;
		this.speed = speed;
		this.repeat = repeat;
		frame = frameOnSheet;
	}

	public void Draw(Canvas c) {
		int h = sheet.getHeight();
		// the fruit rises and falls by up to a tenth of a cell
		int bob = (int) (LoadBitmap.matblockheight * 0.1 * Math.sin(ticks * Math.PI / 8));
		int left = (int) (Av.extra + Av.borderH + Canvasplay.leftGap1 + col * LoadBitmap.matblockheight);
		int top = (int) (Av.addinheight + Av.topgap / 2.0F + (row - 8) * LoadBitmap.matblockheight) - Math.abs(bob);
		c.drawBitmap(sheet, new Rect(frame * h, 0, (frame + 1) * h, h),
				new Rect(left, top, left + (int) LoadBitmap.matblockheight, top + (int) LoadBitmap.matblockheight),
				MainActivity.clear);
	}

	public void Update() {
		ticks++;
		if (ticks % speed == 0) {
			if (frame < lastFrame) {
				frame++;
			} else {
				frame = frameOnSheet;
				rounds++;
				if (!repeat && rounds >= 2)
					candelete = true;
			}
		}
	}
}
