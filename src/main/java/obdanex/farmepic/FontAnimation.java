/*
 * Grows a centred banner text from size 0 and holds it before signalling Canvasplay. A caller sets
 * startRequested, and the next draw_Anim call resets the static paints and counters. Each later
 * call draws the text for f_no 1 (moves plus Bonus) or f_no 2 (NoMatch) and grows textSize by 20
 * until its scaled size passes the target. After that it counts frames, and once the count passes
 * 30 it clears the counters and sets the Canvasplay flags for that f_no.
 */
package obdanex.farmepic;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class FontAnimation {
	static Paint paint = new Paint();
	static Paint paint1 = new Paint();

	static boolean startRequested;
	static int count;
	static float size;
	static float textSize = Av.screenH;
	ScreenScaler scaler = new ScreenScaler();
	static int time;
	static boolean animating;

	// function for text animation

	void draw_Anim(Canvas canvas, int f_no) {
		// The caller sets startRequested to start the animation. The counters and paints are reset
		// once here.
		if (startRequested) {
			startRequested = false;
			animating = true;
			paint.setTypeface(MainActivity.levelCompletetext);

			paint.setStyle(Paint.Style.FILL);
			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);
			paint.setColor(Color.YELLOW);

			paint1.setStyle(Paint.Style.STROKE);
			paint1.setStrokeWidth(scaler.w_f(2));
			paint1.setAntiAlias(true);
			paint1.setFilterBitmap(true);
			paint1.setColor(Color.BLACK);
			paint1.setTypeface(MainActivity.levelCompletetext);

			textSize = 0;
			count = 0;
			size = 0;
			time = 0;
			paint.setTextSize(scaler.w_f(textSize));
			paint1.setTextSize(scaler.w_f(textSize));
		}

		paint.setTextSize(scaler.w_f(textSize));
		paint1.setTextSize(scaler.w_f(textSize));

		// Only f_no 1 also requires animating, so after it finishes it draws nothing until the
		// next start.
		if (f_no == 1 && !startRequested && animating) {
			// When the combined string is longer than 11 characters, the target size halves from
			// screenH/15 to screenH/30.
			if ((Av.ctx.getString(R.string.moves).length() + Av.ctx
					.getString(R.string.Bonus).length()) > 11)
				size = Av.screenH / 30;
			else
				size = Av.screenH / 15;
			time = 30;
			canvas.drawText(
					Av.ctx.getString(R.string.moves)
							+ Av.ctx.getString(R.string.Bonus),
					(int) ((Av.screenW * 0.5) - paint
							.measureText(Av.ctx
									.getString(R.string.moves)
									+ Av.ctx.getString(R.string.Bonus))
							* 0.5), Av.screenH / 2, paint);
			canvas.drawText(
					Av.ctx.getString(R.string.moves)
							+ Av.ctx.getString(R.string.Bonus),
					(int) ((Av.screenW * 0.5) - paint1
							.measureText(Av.ctx
									.getString(R.string.moves)
									+ Av.ctx.getString(R.string.Bonus))
							* 0.5), Av.screenH / 2, paint1);

		} else if (f_no == 2 && !startRequested) {
			if (Av.ctx.getString(R.string.NoMatch).length() > 13)
				size = Av.screenH / 30;
			else
				size = Av.screenH / 15;
			time = 30;
			canvas.drawText(Av.ctx.getString(R.string.NoMatch),
					(int) ((Av.screenW * 0.5) - paint
							.measureText(Av.ctx
									.getString(R.string.NoMatch)) * 0.5),
					Av.screenH / 2, paint);
			canvas.drawText(Av.ctx.getString(R.string.NoMatch),
					(int) ((Av.screenW * 0.5) - paint1
							.measureText(Av.ctx
									.getString(R.string.NoMatch)) * 0.5),
					Av.screenH / 2, paint1);
		}
		// Example for a 480 px wide, 740 px high screen: w_f returns its input and the target is
		// about 49. textSize then goes 0, 20, 40, 60, and from there each call increments count
		// until it exceeds 30.
		if (scaler.w_f(textSize) < size)
			textSize += 20;

		if (scaler.w_f(textSize) > size) {

			count++;
			if (count > time) {
				textSize = 0;
				count = 0;
				size = 0;
				animating = false;
				paint.setTextSize(0);
				paint1.setTextSize(0);
				if (f_no == 1) {
					Canvasplay.showFinalTryText = false;
					Canvasplay.canFinalTry = true;

				} else if (f_no == 2) {
					Canvasplay.noMoreMatchText = false;
					Canvasplay.noMoreMatch = true;

				}
			}
		}
	}

}
