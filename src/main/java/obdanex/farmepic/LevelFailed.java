/*
 * Draws a level-failed dialog that slides in from the left over a dimmed screen, with a title, two
 * text lines, a row of item icons each marked with a tick or cross, and Home and Retry buttons.
 * Each call of onlevelFailed first moves the static startx and then paints every element at the
 * offset startx minus the dialog width, ending with DrawSquare. onTouchUp stores the release
 * point, raises Av.isMenuBtnPressed or Av.isRetryBtnPressed and sets move. onlevelFailed then
 * slides the dialog off to the right and only afterwards applies the chosen button, re-testing the
 * stored point. State is shared through static fields here and in Av, Canvasplay and
 * LevelComplete, so startx, move and the stored point are reset together when an action runs.
 */
package obdanex.farmepic;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;

public class LevelFailed {

	Paint paint = new Paint();
	Paint textPaint = new Paint();
	Paint strokeTextPaint = new Paint();

	RectF rectBack = new RectF();
	/**
	 * Right edge of the dialog in screen x, since it is drawn at startx minus its width; 0 keeps
	 * it fully off the left side. Static, so it outlives any instance and must go back to 0 after
	 * an action for the next slide-in.
	 */
	public static float startx = 0;
	Paint dimPaint = new Paint();
	Paint outlinePaint = new Paint();

	public float blockW, blockH;
	/**
	 * True from the button press until the slide-out finishes. It gates onTouchUp so later taps
	 * cannot change the chosen button.
	 */
	static boolean move = false;

	/**
	 * Release point, kept so the button can be acted on once the slide-out ends.
	 */
	static int x_up, y_up;

	public void onlevelFailed(Canvas c) {

		blockW = Av.screenW / 8;
		blockH = Av.screenH / 9;

		paint.setColor(Color.BLACK);
		// Alpha 150 of 255 lets black cover about 59% of the game behind the dialog.
		paint.setAlpha(150);

		dimPaint.setColor(Color.BLACK);
		dimPaint.setAlpha(150);

		outlinePaint.setStyle(Style.STROKE);

		// Slide-in: the target startx is screenW/2 plus half the dialog width, which centers it.
		// With screenW 800, a 600 wide dialog and xspeed 20, startx steps 0, 20, ... 680; then 700
		// minus 680 is 20, not greater than 20, so it snaps to 700 instead of overshooting.
		if (startx <= Av.screenW / 2 + LoadBitmap.homedialog.getWidth()
				/ 2) {
			if ((Av.screenW / 2 + LoadBitmap.homedialog.getWidth() / 2)
					- startx > Av.xspeed) {
				startx = startx + Av.xspeed;
				LevelComplete.leftGap += Av.xspeed;
				Canvasplay.isTouchEnable = true;

			} else {
				// Also reached on every call while the dialog rests at the target, because startx
				// equal to it still passes the outer test; this reassigns the same value and holds
				// leftGap at 0.
				startx = Av.screenW / 2 + LoadBitmap.homedialog.getWidth()
						/ 2;
				LevelComplete.leftGap = 0;
				Canvasplay.isTouchEnable = true;
			}

		}
		// Slide-out, started by onTouchUp: startx grows until the dialog's left edge is within one
		// step of screenW, e.g. startx 1380 for the numbers above. Once startx passes the slide-in
		// target, the block above no longer pulls it back.
		if (move) {
			if (Av.screenW + LoadBitmap.homedialog.getWidth() - startx > Av.xspeed) {
				startx = startx + Av.xspeed;
			} else {

				// The pressed flags are cleared only here, once the dialog is off-screen, so the
				// pressed button image shows for the whole slide-out.
				if (Av.isMenuBtnPressed) {
					Av.isMenuBtnPressed = false;

				} else if (Av.isRetryBtnPressed) {
					Av.isRetryBtnPressed = false;

				}

				// Same hit regions as onTouchUp, so the button that started the slide-out is the
				// one acted on.
				if (x_up >= (float) (Av.screenW * 0.29 - LoadBitmap.sella[0].getWidth() * 0.5)
						&& x_up <= (float) (Av.screenW * 0.29 - LoadBitmap.sella[0].getWidth() * 0.5) + LoadBitmap.sella[0].getWidth()
						&& y_up >= (float) (Av.screenH * 0.65)
						&& y_up <= (float) (Av.screenH * 0.65) + LoadBitmap.sella[0].getHeight()) {

					// Home: clears both result flags and play mode, sets the home page flag and
					// requests a level reset; startx 0 makes the next showing slide in again.
					move = false;
					startx = 0;
					Av.islevelCompleted = false;
					Av.isLevelFailed = false;
					Av.resetGameLevel = true;
					Av.isPlayingMode = false;
					Av.ishomepage = true;
					Canvasplay.canDetectTouch = true;
					x_up = 0;
					y_up = 0;

				}

				else if (x_up >= (float) (Av.screenW * 0.67 - LoadBitmap.selra[0].getWidth() * 0.5)
						&& x_up <= (float) (Av.screenW * 0.67 - LoadBitmap.selra[0].getWidth() * 0.5) + LoadBitmap.selra[0].getWidth()
						&& y_up >= (float) (Av.screenH * 0.65)
						&& y_up <= (float) (Av.screenH * 0.65) + LoadBitmap.selra[0].getHeight()) {
					// Retry: unlike Home, play mode and the completed flag are left alone; only
					// the failed flag is cleared and a level reset requested.
					startx = 0;
					move = false;
					Av.isLevelFailed = false;
					Av.resetGameLevel = true;
					Canvasplay.canDetectTouch = true;
					x_up = 0;
					y_up = 0;

				}
			}
		}

		// for semi-transparent overlay in background //
		rectBack = new RectF(0, 0, Av.screenW, Av.screenH);
		c.drawRect(rectBack, paint);
		c.drawRect(rectBack, outlinePaint);

		// Vertically centered; its x follows startx, so every later element adds the same offset
		// to move with it.
		c.drawBitmap(LoadBitmap.homedialog, startx
				- LoadBitmap.homedialog.getWidth(), Av.screenH / 2
				- LoadBitmap.homedialog.getHeight() / 2, null);

		// Index 1 of each button array is the image used while that button's flag is set. These x
		// values include the slide offset, while the hit tests in onTouchUp use the same columns
		// without it.
		if (!Av.isMenuBtnPressed) {

			c.drawBitmap(
					LoadBitmap.sella[0],
					(float) (startx - LoadBitmap.homedialog.getWidth() + Av.screenW * 0.29 - LoadBitmap.sella[0].getWidth() * 0.5),
					(float) (Av.screenH * 0.65), MainActivity.clear);
		} else {
			c.drawBitmap(
					LoadBitmap.sella[1],
					(float) (startx - LoadBitmap.homedialog.getWidth() + Av.screenW * 0.29 - LoadBitmap.sella[1].getWidth() * 0.5),
					(float) (Av.screenH * 0.65), MainActivity.clear);
		}

		if (!Av.isRetryBtnPressed) {
			c.drawBitmap(
					LoadBitmap.selra[0],
					(float) (startx - LoadBitmap.homedialog.getWidth() + Av.screenW * 0.67 - LoadBitmap.selra[0].getWidth() * 0.5),
					(float) (Av.screenH * 0.65), MainActivity.clear);
		} else {
			c.drawBitmap(
					LoadBitmap.selra[1],
					(float) (startx - LoadBitmap.homedialog.getWidth() + Av.screenW * 0.67 - LoadBitmap.selra[1].getWidth() * 0.5),
					(float) (Av.screenH * 0.65), MainActivity.clear);
		}

		// textPaint draws a 2 px white outline and strokeTextPaint fills in the strokeColor
		// resource; each string is drawn outline first, so the fill covers the outline's inner
		// half.
		textPaint.setAntiAlias(true);
		textPaint.setSubpixelText(true);
		textPaint.setTypeface(MainActivity.levelCompletetext);
		textPaint.setStyle(Style.STROKE);
		textPaint.setStrokeWidth(2);

		textPaint.setColor(Color.WHITE);

		strokeTextPaint.setTypeface(MainActivity.levelCompletetext);
		strokeTextPaint.setAntiAlias(true);
		strokeTextPaint.setSubpixelText(true);
		strokeTextPaint.setColor(Av.ctx.getResources().getColor(
				R.color.strokeColor));

		// Title size is a 25th of screen height, e.g. 36 px on a 900 px tall screen; the button
		// labels below use a 34th.
		textPaint.setTextSize(Av.screenH / 25);
		strokeTextPaint.setTextSize(Av.screenH / 25);

		// Centering: x is the offset plus half the screen width minus half the text width,
		// measured with the same paint that draws it.
		c.drawText(
				Av.ctx.getString(R.string.LevelFailed),
				(float) (startx - LoadBitmap.homedialog.getWidth() + Av.screenW * 0.5-textPaint.measureText(Av.ctx
								.getString(R.string.LevelFailed)) * 0.5),
				(float) (Av.screenH * 0.3),
				textPaint);
		c.drawText(
				Av.ctx.getString(R.string.LevelFailed),
				(float) (startx - LoadBitmap.homedialog.getWidth() + Av.screenW * 0.5-strokeTextPaint
								.measureText(Av.ctx
										.getString(R.string.LevelFailed)) * 0.5),
				(float) (Av.screenH * 0.3),
				strokeTextPaint);

		textPaint.setTextSize(Av.screenH / 34);
		strokeTextPaint.setTextSize(Av.screenH / 34);

		// Labels sit at 0.71 of height, under the buttons whose tops are at 0.65, centered on the
		// same 0.29 and 0.67 columns.
		c.drawText(Av.ctx.getString(R.string.home),
				(float) (startx - LoadBitmap.homedialog.getWidth()+ Av.screenW * 0.29- textPaint.measureText(Av.ctx
								.getString(R.string.home)) * 0.5),
				(float) (Av.screenH * 0.71), textPaint);
		c.drawText(Av.ctx.getString(R.string.home),
				(float) (startx - LoadBitmap.homedialog.getWidth()+ Av.screenW * 0.29- strokeTextPaint.measureText(Av.ctx
								.getString(R.string.home)) * 0.5),
				(float) (Av.screenH * 0.71), strokeTextPaint);

		c.drawText(Av.ctx.getString(R.string.retry),
				(float) (startx - LoadBitmap.homedialog.getWidth()+ Av.screenW * 0.67 - textPaint.measureText(Av.ctx
								.getString(R.string.retry)) * 0.5),(float) (Av.screenH * 0.71),textPaint);
		c.drawText(
				Av.ctx.getString(R.string.retry),
				(float) (startx - LoadBitmap.homedialog.getWidth() + Av.screenW * 0.67 - strokeTextPaint.measureText(Av.ctx
								.getString(R.string.retry)) * 0.5),
				(float) (Av.screenH * 0.71), strokeTextPaint);

		// This line is shifted left of center by screenW/28.8, about 27.8 px at 800 wide, and its
		// position is cast to int; it is drawn with Drawtext.lp and then Drawtext.wslp.
		c.drawText(
				"1." + Av.ctx.getString(R.string.Target),
				(int) (startx
						- LoadBitmap.homedialog.getWidth()
						- Av.screenW
						/ 28.8f + (Av.screenW * 0.5 - Drawtext.lp
						.measureText("1." + Av.ctx
								.getString(R.string.Target)) * 0.5)),
				(int) (Av.screenH * 0.38), Drawtext.lp);

		c.drawText(
				"1." + Av.ctx.getString(R.string.Target),
				(int) (startx
						- LoadBitmap.homedialog.getWidth()
						- Av.screenW
						/ 28.8f + (Av.screenW * 0.5 - Drawtext.wslp
						.measureText("1."
								+ Av.ctx
								.getString(R.string.Target)) * 0.5)),
				(int) (Av.screenH * 0.38), Drawtext.wslp);

		c.drawText("2."+ Av.ctx.getString(R.string.collrr),
				(int) (startx - LoadBitmap.homedialog.getWidth() + (Av.screenW * 0.5 - Drawtext.lp
						.measureText("2."+ Av.ctx.getString(R.string.collrr)) * 0.5)),
				(int) (Av.screenH * 0.48), Drawtext.lp);

		c.drawText("2."+ Av.ctx.getString(R.string.collrr),
				(int) (startx - LoadBitmap.homedialog.getWidth() + (Av.screenW * 0.5 - Drawtext.wslp
						.measureText("2."+ Av.ctx.getString(R.string.collrr)) * 0.5)),
				(int) (Av.screenH * 0.48), Drawtext.wslp);

		// Drawing box under the topic//

		c.drawBitmap(
				LoadBitmap.headerup,
				startx - LoadBitmap.homedialog.getWidth() + (Av.screenW - LoadBitmap.headerup.getWidth()) / 2.0f,
				(Av.screenH - LoadBitmap.headerup.getHeight() / 2) * 0.56f,
				MainActivity.clear);

		// Row start: centers a span of ReturnYellowBoxWidth() on screen, pads by about 1% of width
		// and adds the slide offset. At screenW 800, offset 0 and a 500 wide box: 150 plus 8 gives
		// 158.
		int xGap = (int) (Av.screenW - Canvasplay.ReturnYellowBoxWidth()) / 2
				+ (int) (Av.screenW * 0.0104)
				+ ((int) (startx - LoadBitmap.homedialog.getWidth()));
		// Icon side of about 7.3% of width, e.g. 58 px at 800 wide; icons are drawn into this
		// square.
		int fruiteWidth = (int) (Av.screenW * 0.07291);

		// Each item takes an icon, a headbox and, except after the last, a dotted line; tickSprite
		// is read with the same i, so it needs at least as many entries as the list.
		for (int i = 0; i < Canvasplay.gemsToBeCollected.size(); i++) {
			// For values from Gems1 to Gems5, the value minus 1 indexes gemsIndex to pick the
			// sheet, and the source rect keeps only the first frame: sheet width divided by
			// getframecount.
			if (Canvasplay.gemsToBeCollected.get(i) >= Canvasplay.Gems1
					&& Canvasplay.gemsToBeCollected.get(i) <= Canvasplay.Gems5) {

				c.drawBitmap(
						LoadBitmap.gemarray[Canvasplay.gemsIndex[Canvasplay.gemsToBeCollected
								.get(i) - 1]],
						new Rect(
								0,
								0,
								LoadBitmap.gemarray[Canvasplay.gemsIndex[Canvasplay.gemsToBeCollected
										.get(i) - 1]].getWidth() / Canvasplay.getframecount(Canvasplay.gemsIndex[Canvasplay
										.gemsToBeCollected.get(i) - 1]),
								LoadBitmap.gemarray[Canvasplay.gemsIndex[Canvasplay.gemsToBeCollected
										.get(i) - 1]]
										.getHeight()),
						new Rect(xGap, (int) (Av.screenH * 0.55),
								xGap + fruiteWidth, (int) (Av.screenH * 0.55)
								+ fruiteWidth), MainActivity.clear);

			} else if (Canvasplay.gemsToBeCollected.get(i) == Canvasplay.Chicken) {
				Canvasplay.drawImageFromLinearSheet(c, LoadBitmap.chicken, 2, xGap,
						(int) (Av.screenH * 0.55), fruiteWidth);

			} else if (Canvasplay.gemsToBeCollected.get(i) == Canvasplay.SunFlower) {
				Canvasplay.drawImageFromLinearSheet(c, LoadBitmap.sunflower, 5, xGap,
						(int) (Av.screenH * 0.55), fruiteWidth);

			}

			// Headbox starts right after the icon, slightly lower at 0.553 of height.
			c.drawBitmap(
					LoadBitmap.headbox,
					new Rect(
							0,
							0,
							LoadBitmap.headbox.getWidth(),
							LoadBitmap.headbox.getHeight()),
					new Rect(xGap + fruiteWidth, (int) (Av.screenH * 0.553),
							xGap + fruiteWidth + LoadBitmap.headbox.getWidth(),
							(int) (Av.screenH * 0.553)+ LoadBitmap.headbox.getHeight()),
					MainActivity.clear);
			// Tick or cross is centered horizontally inside the headbox at 0.564 of height.
			if (Canvasplay.tickSprite[i]) {
				c.drawBitmap(LoadBitmap.right, new Rect(0, 0,
						LoadBitmap.right.getWidth(), LoadBitmap.right.getHeight()),
						new Rect(xGap+fruiteWidth+(LoadBitmap.headbox.getWidth()-LoadBitmap.right.getWidth())/2,
								(int)(Av.screenH * 0.564),xGap+fruiteWidth+(LoadBitmap.headbox.getWidth()-LoadBitmap.right.getWidth())/2 +LoadBitmap.right.getWidth(),
								(int)(Av.screenH * 0.564)+LoadBitmap.right.getHeight()), MainActivity.clear);
			} else {
				c.drawBitmap(LoadBitmap.cross, new Rect(0, 0,
						LoadBitmap.cross.getWidth(), LoadBitmap.cross.getHeight()),
						new Rect(xGap+fruiteWidth+(LoadBitmap.headbox.getWidth()-LoadBitmap.cross.getWidth())/2,
								(int)(Av.screenH * 0.564),xGap+fruiteWidth+(LoadBitmap.headbox.getWidth()-LoadBitmap.cross.getWidth())/2 +LoadBitmap.cross.getWidth(),
								(int)(Av.screenH * 0.564)+ LoadBitmap.cross.getHeight()), MainActivity.clear);
			}
			if (i < Canvasplay.gemsToBeCollected.size() - 1) {
				c.drawBitmap(
						LoadBitmap.dottedline,
						new Rect(
								0,
								0,
								LoadBitmap.dottedline.getWidth(),
								LoadBitmap.dottedline.getHeight()),
						new Rect(xGap+fruiteWidth+LoadBitmap.headbox.getWidth(),(int)(Av.screenH * 0.55),xGap+fruiteWidth+LoadBitmap.headbox.getWidth()+ LoadBitmap.dottedline.getWidth(),
								(int)(Av.screenH * 0.55)+LoadBitmap.dottedline.getHeight()),
						MainActivity.clear);

			}
			// Advances by the whole item width, e.g. a 58 px icon, a 40 px headbox and a 30 px
			// line move the next item 128 px right.
			xGap += LoadBitmap.headbox.getWidth() + fruiteWidth+ LoadBitmap.dottedline.getWidth();
		}
		
		// Drawn last, so its box and mark lie over everything painted above.
		DrawSquare(c);

	}
	/**
	 * Draws one headbox centered horizontally at 0.4 of height, just below the 0.38 baseline of
	 * the first text line, moving with the dialog through the startx offset. It holds a tick when
	 * Canvasplay.levelScore is at least 100 and a cross otherwise, e.g. 99 gives a cross. It also
	 * sets Canvasplay.isTouchEnable on every draw.
	 */
	private void DrawSquare(Canvas c) {
		Canvasplay.isTouchEnable = true;
		// headbox

		c.drawBitmap(
				LoadBitmap.headbox,
				new Rect(
						0,
						0,
						LoadBitmap.headbox.getWidth(),
						LoadBitmap.headbox.getHeight()),
				new Rect((int)(startx-LoadBitmap.homedialog.getWidth()+(Av.screenW-LoadBitmap.headbox.getWidth())/2),
						(int) (Av.screenH * 0.4),(int)(startx-LoadBitmap.homedialog.getWidth() + (Av.screenW-LoadBitmap.headbox.getWidth())/2)+ LoadBitmap.headbox.getWidth(),
						(int) (Av.screenH * 0.4)+ LoadBitmap.headbox.getHeight()),
				MainActivity.clear);

		if (Canvasplay.levelScore >= 100) {
			c.drawBitmap(LoadBitmap.right, new Rect(0, 0,
					LoadBitmap.right.getWidth(), LoadBitmap.right.getHeight()),
					new Rect(
							(int) (startx - LoadBitmap.homedialog.getWidth())
									+ ((int) Av.screenW - LoadBitmap.right.getWidth()) / 2,
							(int) (Av.screenH * 0.411),
							(int) (startx - LoadBitmap.homedialog.getWidth())
									+ ((int) Av.screenW - LoadBitmap.right
									.getWidth()) / 2
									+ LoadBitmap.right.getWidth(),
							(int) (Av.screenH * 0.411)
									+ LoadBitmap.right.getHeight()),
							MainActivity.clear);
		} else {
			c.drawBitmap(LoadBitmap.cross, new Rect(0, 0,
					LoadBitmap.cross.getWidth(), LoadBitmap.cross.getHeight()),
					new Rect(
							(int) (startx - LoadBitmap.homedialog.getWidth())
									+ ((int) Av.screenW - LoadBitmap.cross
									.getWidth()) / 2,
									(int) (Av.screenH * 0.411),
									(int) (startx - LoadBitmap.homedialog.getWidth())
											+ ((int) Av.screenW - LoadBitmap.cross
											.getWidth()) / 2
											+ LoadBitmap.cross.getWidth(),
											(int) (Av.screenH * 0.411)
											+ LoadBitmap.cross.getHeight()),
											MainActivity.clear);
		}
	
	
	}
	/**
	 * Handles a touch release in fixed screen coordinates and is ignored while the slide-out runs,
	 * so a later tap cannot switch the chosen button.
	 */
	public void onTouchUp(int x, int y) {
		
		blockW = Av.screenW / 8;
		blockH = Av.screenH / 9;

		if(move==false){

			// Stored even when no button is hit; move stays false then, so the next release
			// overwrites it.
			x_up = x;
			y_up = y;

		// Home region: sella[0]'s width centered at 0.29 of screen width, from 0.65 of height down
		// by its height; with screenW 800 and a 100 px wide image, x runs 182 to 282. Home is
		// tested first, so it wins where the regions overlap.
		if (x >= (float) (Av.screenW * 0.29 - LoadBitmap.sella[0].getWidth() * 0.5)
				&& x <= (float) (Av.screenW * 0.29 - LoadBitmap.sella[0].getWidth() * 0.5) + LoadBitmap.sella[0].getWidth()
				&& y >= (float) (Av.screenH * 0.65)
				&& y <= (float) (Av.screenH * 0.65) + LoadBitmap.sella[0].getHeight()) {
			Av.isMenuBtnPressed = true;
			if (!Av.soundoff){
				// Stopping before playing restarts the sound even if it is still running.
				Sound.stopSound(6);
				Sound.playSound(6);				
			}		} else if (x >= (float) (Av.screenW * 0.67 - LoadBitmap.selra[0].getWidth() * 0.5)
				&& x <= (float) (Av.screenW * 0.67 - LoadBitmap.selra[0].getWidth() * 0.5) + LoadBitmap.selra[0].getWidth()
						&& y >= (float) (Av.screenH * 0.65)
						&& y <= (float) (Av.screenH * 0.65) + LoadBitmap.selra[0].getHeight()) {
			Av.isRetryBtnPressed = true;
			if (!Av.soundoff){
				Sound.stopSound(6);
				Sound.playSound(6);
			}		}
		// move is set only when a button flag is up, which starts the slide-out in onlevelFailed.
		if (Av.isMenuBtnPressed) {

			move = true;
		} else if (Av.isRetryBtnPressed) {
			move = true;
		}
		}
	}
}
