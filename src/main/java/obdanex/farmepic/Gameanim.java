/*
 * Draws an animated highlight from the powersel sheet, whose six frames sit side by side, into a
 * square 1.2 times the width of the first symbol bitmap, and moves on a frame every time it is
 * drawn.
 */
package obdanex.farmepic;

import android.graphics.Canvas;
import android.graphics.Rect;

public class Gameanim {

	int is_sheetW;
	int is_SheetH;
	int is_currentFrame = 0;
	int is_internal_counter = 0;
	Rect is_destRect;
	Rect is_sourceRect;
	float blockW;
	float blockH;

	public void powerselect(Canvas c, float left, float top) {
		blockW = (int) (LoadBitmap.symbol[0].getWidth() * 1.2);
		blockH = blockW;
		is_sheetW = LoadBitmap.powersel.getWidth() / 6;
		is_SheetH = LoadBitmap.powersel.getHeight();
		is_sourceRect = new Rect(0, 0, is_sheetW, is_SheetH);
		is_sourceRect.left = is_currentFrame * is_sheetW;
		is_sourceRect.right = is_sourceRect.left + is_sheetW;

		is_destRect = new Rect((int) left, (int) top, (int) (left + blockW),
				(int) (top + blockH));
		c.drawBitmap(LoadBitmap.powersel, is_sourceRect, is_destRect,
				MainActivity.clear);
		iscounterMethod();
	}

	/**
	 * Moves to the next frame on every fifth call. After the sixth frame, both the frame and the
	 * counter go back to zero, so one full loop takes 30 draws.
	 */
	public void iscounterMethod() {
		is_internal_counter++;
		if (is_internal_counter % 5 == 0) {// change 5 for speed change
			is_currentFrame++;
			if (is_currentFrame >= 6) {
				is_currentFrame = 0;
				is_internal_counter = 0;
			}
		}
	}

}
