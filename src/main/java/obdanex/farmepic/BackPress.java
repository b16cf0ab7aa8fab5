/*
 * Shows a back dialog with home and resume buttons that slides across the screen. drawbutton runs
 * each frame. It moves startx right by Av.xspeed until the box is centred, then draws the box and
 * both buttons offset by startx minus the box width, and calls backtdraw for the labels. backtouch
 * records a tap on ACTION_UP, rebuilds the hit rects at the drawn positions and sets move when a
 * button is hit. While move is set, drawbutton slides the box right until it is off screen, and
 * only then applies the action for the stored tap.
 */
package obdanex.farmepic;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

public class BackPress {

	static boolean isHomeBtnPressed = false;
	static boolean isResumeBtnPressed = false;
	static boolean move;
	/**
	 * Hit rects of the two buttons. backtouch builds them from the box position at tap time, and
	 * drawbutton tests them again against pressX and pressY once the slide-out ends.
	 */
	static Rect home, resume;
	static int pressX = 0, pressY = 0;
	/**
	 * Right edge of the dialog box in screen x. At 0 the box sits fully off the left side, since
	 * it is drawn at startx minus its width.
	 */
	public static float startx = 0;
	Paint outlinePaint = new Paint();
	Paint strokePaint = new Paint();
	RectF rectBack;

	public void drawbutton(Canvas can) {

		// Button x inside the box, centred near 48% of screen width. For example, screenW 480 and
		// a button width of 100 give 230.4 - 50, which is cast to 180.
		int left = (int) (Av.screenW * 0.48 - LoadBitmap.selr1.getWidth() * 0.5);
		int top = (int) (Av.screenH * 0.28);
		int buttonh = LoadBitmap.selr1.getHeight();
		int gap = (int) (Av.screenH / 15);
		
		rectBack=new RectF(0, 0, Av.screenW,
				Av.screenH );
		// slide the dialog box in until it is centred
		if (startx <= Av.screenW / 2 + LoadBitmap.box.getWidth() / 2) {
			// The centred position is screen centre plus half the box width, for example 240 + 200
			// = 440 for screenW 480 and box width 400. The last step snaps to it rather than
			// passing it.
			if (Av.screenW / 2 + LoadBitmap.box.getWidth() / 2 - startx > Av.xspeed)
				startx = startx + Av.xspeed;
			else
				startx = Av.screenW / 2 + LoadBitmap.box.getWidth() / 2;
		}

		// after a button press, slide the box out and then apply the chosen action
		if (move) {
			// Slides out until startx reaches screenW plus the box width (880 in the example
			// above). There the box's left edge equals screenW, so none of it is visible.
			if (Av.screenW + LoadBitmap.box.getWidth() - startx > Av.xspeed)
				startx = startx + Av.xspeed;
			else {
				// Clearing the pressed flag matters because backtouch sets move whenever either
				// flag is still true, so a leftover flag would make the next tap anywhere close
				// the dialog.
				if (isHomeBtnPressed)
					isHomeBtnPressed = false;
				else if (isResumeBtnPressed) {
					isResumeBtnPressed = false;
				}

				// The action is chosen from the stored tap point, not from the flags, using the
				// rects built by that same tap. Resume is tested first.
				if (resume.contains(pressX, pressY)) {
					move = false;
					// Resetting startx to 0 makes the next opening slide in from off screen again.
					startx = 0;
					Av.backbuttonpress = false;
					Av.isTimeGap = true;
					Av.isUpdate = true;
				} else if (home.contains(pressX, pressY)) {
					startx = 0;
					move = false;
					Av.islevelCompleted = false;
					Av.resetGameLevel = true;
					Av.backbuttonpress = false;
					Av.isPlayingMode = false;
					Av.ishomepage = true;
					Canvasplay.canDetectTouch = false;
					Av.isUpdate = true;

				}

			}
		}
		can.drawBitmap(LoadBitmap.box, startx - LoadBitmap.box.getWidth(),
				Av.screenH / 2 - LoadBitmap.box.getHeight() / 2 , null);

		if (!isHomeBtnPressed) {

			can.drawBitmap(LoadBitmap.selr1, startx - LoadBitmap.box.getWidth()
					+ left, top, MainActivity.clear);

		} else {

			can.drawBitmap(LoadBitmap.selr1, startx - LoadBitmap.box.getWidth()
					+ left, top, MainActivity.clear);

		}
		if (!isResumeBtnPressed) {

			// The second button sits one button height plus a gap of screenH/15 below the first.
			can.drawBitmap(LoadBitmap.selr1, startx - LoadBitmap.box.getWidth()
					+ left, top + buttonh + gap, MainActivity.clear);

		} else {

			can.drawBitmap(LoadBitmap.selr1, startx - LoadBitmap.box.getWidth()
					+ left, top + buttonh + gap, MainActivity.clear);

		}

		backtdraw(can);

	}

	/**
	 * Draws the two labels centred on the buttons, repeating drawbutton's layout values so the
	 * text lines up with the bitmaps.
	 */
	private void backtdraw(Canvas canvas) {
		int left = (int) (Av.screenW * 0.48 - LoadBitmap.selr1.getWidth() * 0.5);
		int buttonw = LoadBitmap.selr1.getWidth();
		int top = (int) (Av.screenH * 0.28);
		int buttonh = LoadBitmap.selr1.getHeight();
		int gap = (int) (Av.screenH / 15);
		outlinePaint.setTextSize(Av.screenH / 15);

		outlinePaint.setAntiAlias(true);
		outlinePaint.setSubpixelText(true);
		outlinePaint.setTypeface(MainActivity.levelCompletetext);
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setStrokeWidth(3);
		outlinePaint.setColor(Color.WHITE);

		strokePaint.setTextSize(Av.screenH / 15);
		strokePaint.setAntiAlias(true);
		strokePaint.setSubpixelText(true);
		strokePaint.setTypeface(MainActivity.levelCompletetext);
		strokePaint.setColor(Av.ctx.getResources().getColor(
				R.color.strokeColor));

		// Each label is drawn twice. outlinePaint has STROKE style and gives a white 3 px outline,
		// then strokePaint fills the text on top.
		canvas.drawText(
				Av.ctx.getString(R.string.home),
				(float) (left
						+ buttonw
						* 0.5
						- outlinePaint.measureText(Av.ctx
								.getString(R.string.home)) * 0.5 + startx - LoadBitmap.box
						.getWidth()), buttonh / 2 + top
						+ (int) (Av.screenH / 60), outlinePaint);
		// x is the button left plus half the button width, minus half the text width, plus the box
		// offset, which centres the text. The baseline is the button middle plus screenH/60.
		canvas.drawText(
				Av.ctx.getString(R.string.home),
				(float) (left
						+ buttonw
						* 0.5
						- strokePaint.measureText(Av.ctx
								.getString(R.string.home)) * 0.5 + startx - LoadBitmap.box
						.getWidth()), buttonh / 2 + top
						+ (int) (Av.screenH / 60), strokePaint);

		
		// Same centring for the resume label, with the baseline moved down by buttonh + gap onto
		// the second button.
		canvas.drawText(
				Av.ctx.getString(R.string.Resume),
				(float) (left
						+ buttonw
						* 0.5
						- outlinePaint.measureText(Av.ctx
								.getString(R.string.Resume)) * 0.5 + startx - LoadBitmap.box
						.getWidth()), top + buttonh + gap + buttonh / 2
						+ (int) (Av.screenH / 60), outlinePaint);
		canvas.drawText(
				Av.ctx.getString(R.string.Resume),
				(float) (left
						+ buttonw
						* 0.5
						- strokePaint.measureText(Av.ctx
								.getString(R.string.Resume)) * 0.5 + startx - LoadBitmap.box
						.getWidth()), top + buttonh + gap + buttonh / 2
						+ (int) (Av.screenH / 60), strokePaint);
	}

	/**
	 * Acts only on ACTION_UP and ignores taps while the box is sliding out. It always returns
	 * true.
	 */
	public boolean backtouch(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {

			if (!move) {
				pressX = (int) event.getX();
				pressY = (int) event.getY();

				// left matches the x drawbutton uses at the current startx, so a tap during the
				// slide-in is tested where the buttons are drawn at that moment.
				int left = (int) (startx - LoadBitmap.box.getWidth() + (int) (Av.screenW * 0.48 - LoadBitmap.selr1
						.getWidth() * 0.5));
				int top = (int) (Av.screenH * 0.28);
				int buttonw = LoadBitmap.selr1.getWidth();
				int buttonh = LoadBitmap.selr1.getHeight();
				int gap = (int) (Av.screenH / 15);

				// The hit rects are rebuilt on each tap where drawbutton draws the buttons, offset by
				// the box's left edge (startx minus the box width).
				home = new Rect(left, top, left + buttonw, top + buttonh);

				resume = new Rect(left, top + buttonh + gap, left + buttonw,
						(buttonh * 2) + top + gap);

				// A hit plays sound 6, calling stopSound(6) first, unless Av.soundoff is set.
				if (resume.contains(pressX, pressY)) {
					if (!Av.soundoff) {
						Sound.stopSound(6);
						Sound.playSound(6);
					}
					isResumeBtnPressed = true;
				} else if (home.contains(pressX, pressY)) {
					if (!Av.soundoff) {
						Sound.stopSound(6);
						Sound.playSound(6);
					}
					isHomeBtnPressed = true;
				}

				// move is set only when a button flag is true, so a tap elsewhere leaves the
				// dialog open for the next tap.
				if (isHomeBtnPressed)
					move = true;
				else if (isResumeBtnPressed)
					move = true;

			}

		}
		return true;
	}

}
