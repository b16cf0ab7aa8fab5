/*
 * Draws the in-game header. Level and growth score are centred at 37.5% and 62.5% of screen width
 * just below the header bitmap, while the moves label and count are centred at 12% width inside
 * the header. The coin count goes near the bottom left, and the pause bitmap is centred at 87.5%
 * width. Every text goes through outlinePaint, then strokePaint. The paints are static and set up
 * again on each call. Because lp and wslp are the same two objects, whatever is left on them here,
 * including the gradient shader, stays for any code drawing with lp or wslp.
 */
package obdanex.farmepic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;

public class Drawtext {

	static Paint outlinePaint = new Paint();
	static Paint strokePaint = new Paint();
	/**
	 * The same two paints under the names the other pages use: lp for the outline pass, then wslp
	 * for the fill pass.
	 */
	static Paint lp = outlinePaint, wslp = strokePaint;
	static int targettime = 0;
	public static boolean ispaused;

	public void drawlevelandmovetext(Canvas c) {
		outlinePaint.setAntiAlias(true);
		outlinePaint.setSubpixelText(true);
		// outlinePaint uses STROKE style and draws the outline. strokePaint then fills the same
		// text on top, so each text is drawn twice in that order.
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setStrokeWidth(2);
		outlinePaint.setTypeface(MainActivity.levelCompletetext);
		strokePaint.setTypeface(MainActivity.levelCompletetext);

		outlinePaint.setColor(Av.ctx.getResources().getColor(R.color.paincolor));

		strokePaint.setAntiAlias(true);
		strokePaint.setSubpixelText(true);
		strokePaint.setColor(Av.ctx.getResources().getColor(
				R.color.strokeColor));

		// Text sizes scale with screen height: 1/30 for the top line and 1/35 for the coin count.
		outlinePaint.setTextSize((Av.screenH / 30));
		strokePaint.setTextSize((Av.screenH / 30));
		int shader_color[] = { 0xffff0000, Av.ctx.getResources().getColor(R.color.coinyellow) }; 
	    float position[] = { 0, 1 };
	    Shader.TileMode tile_mode = Shader.TileMode.MIRROR;
	
	   // The fill gradient runs from red to coinyellow between canvas y 0 and 50 and mirrors
	   // beyond that, so a text's colour depends on where its baseline falls on screen.
	   LinearGradient lin_grad = new LinearGradient( 0, 0, 0, 50, shader_color, position, tile_mode);
	   strokePaint.setShader(lin_grad);
	   

		// Each x is a centre point minus half the measured text width. The outline pass measures
		// with outlinePaint and the fill pass with strokePaint.
		c.drawText(
				Av.ctx.getString(R.string.Level) + (": ")
						+ Av.levelno,
				(int) ((Av.screenW * 0.375) - outlinePaint
						.measureText(Av.ctx
								.getString(R.string.Level) + (": ")
								+ Av.levelno) * 0.5),
				(int) (LoadBitmap.header.getHeight() + (Av.screenH * .02635)),
				outlinePaint);
		c.drawText(
				Av.ctx.getString(R.string.Level) + (": ")
						+ Av.levelno,
				(int) ((Av.screenW * 0.375) - strokePaint
						.measureText(Av.ctx
								.getString(R.string.Level) + (": ")
								+ Av.levelno) * 0.5),
				(int) (LoadBitmap.header.getHeight() + (Av.screenH * .02635)),
				strokePaint);
		c.drawText(
				Av.ctx.getString(R.string.growth) + (": ")
						+ (int) Canvasplay.levelScore,
				(int) ((Av.screenW * 0.625) - outlinePaint
						.measureText(Av.ctx
								.getString(R.string.growth) + (": ")
								+ (int) Canvasplay.levelScore) * 0.5),
				(int) (LoadBitmap.header.getHeight() + (Av.screenH * .02635)),
				outlinePaint);
		c.drawText(
				Av.ctx.getString(R.string.growth) + (": ")
						+ (int) Canvasplay.levelScore,
				(int) ((Av.screenW * 0.625) - strokePaint
						.measureText(Av.ctx
								.getString(R.string.growth) + (": ")
								+ (int) Canvasplay.levelScore) * 0.5),
				(int) (LoadBitmap.header.getHeight() + (Av.screenH * .02635)),
				strokePaint);

		outlinePaint.setTextSize((Av.screenH / 35));
		strokePaint.setTextSize((Av.screenH / 35));
		// The coin count is left-aligned at 9% width, not centred, with its baseline at 96.5% of
		// screen height.
		c.drawText("" + Canvasplay.levelcoin, (int) ((Av.screenW * 0.09)),
				(int)(Av.screenH  *.965), outlinePaint);
		c.drawText("" + Canvasplay.levelcoin, (int) ((Av.screenW * 0.09)),
				(int)(Av.screenH  *.965), strokePaint);

		// longer "moves" labels get a smaller font
		if (Av.ctx.getString(R.string.moves).length() > 5) {

			outlinePaint.setTextSize((Av.screenH / 35));
			strokePaint.setTextSize((Av.screenH / 35));
		} else {

			outlinePaint.setTextSize((Av.screenH / 30));
			strokePaint.setTextSize((Av.screenH / 30));
		}
		
		c.drawText(
				Av.ctx.getString(R.string.moves),
				(int) ((Av.screenW * 0.12) - outlinePaint
						.measureText(Av.ctx
								.getString(R.string.moves)) * 0.5),
				(int) (LoadBitmap.header.getHeight() / 2 + (Av.screenH * .00945)),
						outlinePaint);
		c.drawText(
				Av.ctx.getString(R.string.moves),
				(int) ((Av.screenW * 0.12) - strokePaint
						.measureText(Av.ctx
								.getString(R.string.moves)) * 0.5),
				(int) (LoadBitmap.header.getHeight() / 2 + (Av.screenH * .00945)),
						strokePaint);
		// The move count sits under its label. Both baselines start at half the header height,
		// then add screenH*0.00945 for the label and screenH*0.04325 for the number.
		c.drawText(
				"" + Canvasplay.moves,
				(int) ((Av.screenW * 0.12) - outlinePaint
						.measureText("" + Canvasplay.moves) * 0.5),
				(int) (LoadBitmap.header.getHeight()
						/ 2 + (Av.screenH * .04325)), outlinePaint);
		c.drawText(
				"" + Canvasplay.moves,
				(int) ((Av.screenW * 0.12) - strokePaint
						.measureText("" + Canvasplay.moves) * 0.5),
				(int) (LoadBitmap.header.getHeight()
						/ 2 + (Av.screenH * .04325)), strokePaint);
		// The pause bitmap is centred vertically in the header.
		c.drawBitmap(LoadBitmap.pause,
				(int) ((Av.screenW * 0.875) - (LoadBitmap.pause.getWidth() / 2)),
				(LoadBitmap.header.getHeight() - LoadBitmap.pause.getHeight()) / 2,
				MainActivity.clear);

	}

	/**
	 * Full-size source rect of a bitmap, from (0,0) to its width and height.
	 */
	public Rect getSourceRectangle(Bitmap img) {

		return new Rect(0, 0, img.getWidth(), img.getHeight());
	}

}
