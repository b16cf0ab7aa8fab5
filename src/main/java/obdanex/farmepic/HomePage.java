/*
 * Draws the game's home menu, an about screen and a scrollable help screen onto a Canvas, and
 * turns touches on the menu into navigation. homepagedraw picks the screen from the static flags
 * aboutpage and helppage, and otherwise draws the background and calls menudraw. hometouch
 * rebuilds the five button rectangles from the screen size, notes which button a press lands in,
 * and on release acts on the button under the release point by setting static flags here, in Av
 * and in LevelPage. While helptouch is set, touches only drag InitialGap, which is added to every
 * y coordinate in drawhelp so the whole help page scrolls.
 */
package obdanex.farmepic;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.Shader.TileMode;
import android.net.Uri;
import android.view.MotionEvent;

public class HomePage {
	/**
	 * Each flag is set when ACTION_DOWN lands inside that button and cleared on the next
	 * ACTION_UP; the action taken on release is chosen by the release point, not by these flags.
	 */
	boolean isPlayBtnPressed=false,isMoreBtnPressed=false,isAboutBtnPressed=false,isHelpBtnPressed=false,isSettingBtnPressed=false;
	/**
	 * Static, so every instance shares them; menudraw and hometouch both recompute them from
	 * Av.screenW and Av.screenH, so hit tests match what was drawn even after a size change.
	 */
	static	Rect about,help,play,moreapp,setting;
	/**
	 * Set by hometouch when the about button is released; homepagedraw checks it before helppage,
	 * so about wins if both are set.
	 */
	static boolean aboutpage=false;
	/**
	 * Gates the menu branch of hometouch; cleared when settings, about or help opens, so menu taps
	 * stop while those screens are up.
	 */
	static boolean	hometouch = true;
	static boolean helppage=false;
	/**
	 * When set, hometouch sends every touch to help-page scrolling instead of the menu buttons.
	 */
	static boolean helptouch = false;
	 /**
	  * Outline paint for the PLAY label; menudraw reconfigures it on every frame.
	  */
	 Paint pp=new Paint();
	/**
	 * Fill paint for the PLAY label, carrying a red-to-green gradient shader.
	 */
	Paint wspp=new Paint();
	/**
	 * count and count1 are frame counters for the help-page gem animation; pressX/pressY hold the
	 * press point, downy and movey the drag start and current point.
	 */
	private int count,count1,pressY,pressX,movey,downy;
	// InitialGap is the vertical scroll offset of the help page
	private int gemIndex,angryGemIndex,InitialGap;
	/**
	 * Release point of the last ACTION_UP, tested against the button rectangles.
	 */
	int ne_x;
	int ne_y;
	
	public void homepagedraw(Canvas canv) {
		if (aboutpage) {
			drawabout(canv);
		} else if (helppage) {
			drawhelp(canv);
		} else {

			// Background goes first so the menu bitmaps and text are drawn over it.
			canv.drawBitmap(LoadBitmap.homebg, 0,0, MainActivity.clear);
			menudraw(canv);
		}

	}

	/**
	 * Draws the about screen: a large title centred at screenH/6, then each piece of the abouttext
	 * string centred on its own line below it.
	 */
	private void drawabout(Canvas canv) {
		Paint paint = new Paint();
		paint.setStyle(Style.FILL);
		paint.setTextSize(Av.screenH / 12.0F);
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		paint.setTypeface(MainActivity.levelCompletetext);
		canv.drawBitmap(LoadBitmap.lockbg, 0,0,MainActivity.clear);

		// Centring: x is half the screen width minus half the measured text width.
		canv.drawText(
				Av.ctx.getString(R.string.about),
				(int) (Av.screenW * .5 - paint.measureText(Av.ctx
						.getString(R.string.about)) * .5), Av.screenH / 6.0F,
				paint);

		Paint paint1 = new Paint();
		paint1.setStyle(Style.FILL);
		paint1.setTextSize(Av.screenH / 30.0F);
		paint1.setAntiAlias(true);
		paint1.setColor(Color.WHITE);
		paint1.setTypeface(MainActivity.levelCompletetext);

		// text resources use '9' as the line separator
		String[] lines = Av.ctx.getString(R.string.abouttext).split("9");

		// Start of the body; with screenH 800 and screenW 480 this is 133.3 + 48 = 181.3, and the
		// first line is drawn at 181.3 × 1.2 ≈ 217.6.
		float yoffset = (float) (Av.screenH / 6.0F + Av.screenW * .1);

		canv.drawText(lines[0],
				(int) (Av.screenW * .5 - paint1.measureText(lines[0]) * .5),
				(float) (yoffset * 1.2), paint1);

		for (int i = 1; i < lines.length; i++) {
			// ascent() is negative, so -ascent + descent is the positive line height; because
			// yoffset is scaled by 1.2 at draw time, the line spacing is also 1.2 times that
			// height.
			yoffset += -paint1.ascent() + paint1.descent();
			canv.drawText(lines[i], (int) (Av.screenW * .5 - paint1
					.measureText(lines[i]) * .5), (float) (yoffset * 1.2),
					paint1);
		}

	}

	/**
	 * Draws the help screen as a column of sections, each an icon at the left and wrapped text at
	 * x = 0.2·screenW; every y adds InitialGap. The content reaches nearly twice the screen
	 * height, which is why hometouch lets InitialGap scroll down to about -0.95·screenH.
	 */
	private void drawhelp(Canvas canv) {
		Paint paint = new Paint();
		paint.setStyle(Style.FILL);
		paint.setTextSize(Av.screenH / 10.0F);
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		paint.setTypeface(MainActivity.levelCompletetext);
		canv.drawBitmap(LoadBitmap.lockbg, 0,0,MainActivity.clear);

		canv.drawText(
				Av.ctx.getString(R.string.Help),
				(int) (Av.screenW * .5 - paint.measureText(Av.ctx
						.getString(R.string.Help)) * .5), InitialGap+ Av.screenH / 9.0F,
				paint);

		Paint paint1 = new Paint();
		paint1.setStyle(Style.FILL);
		paint1.setTextSize(Av.screenH / 32.0F);
		paint1.setAntiAlias(true);
		paint1.setColor(Color.WHITE);
		paint1.setTypeface(AnimateLogo.font1);

		// count runs 1..180 and wraps to 0, so the gem index changes at 20, 40, ..., 180, nine
		// times per cycle.
		count++;

		// pick a new random gem every 20 frames
		if (count % 20 == 0) {
			// nextInt(9) yields 0..8, so gemarray must hold at least nine entries.
			gemIndex = Canvasplay.ran.nextInt(9);
		}
		if (count == 180) {
			count = 0;
		}

		Canvasplay.drawImageFromLinearSheet(canv, LoadBitmap.gemarray[gemIndex], 0,
				0, (int) (InitialGap + Av.screenH * 0.22 - Av.screenH / 35.0F),
				(int) LoadBitmap.matblockheight);

		// Each section's text block is laid out with the same scheme as drawabout, but
		// left-aligned, with its base height stepping by about 0.11·screenH per section.
		String[] lines = Av.ctx.getString(R.string.backplane).split("9");

		// E.g. screenH 800 and screenW 480 give (88 + 48) × 1.2 = 163.2 for the first line, plus
		// InitialGap.
		float yoffset = (float) (Av.screenH * 0.11 + Av.screenW * .1);

		canv.drawText(lines[0], (int) (Av.screenW * 0.2), (float) (InitialGap+yoffset * 1.2),
				paint1);

		for (int i = 1; i < lines.length; i++) {
			yoffset += -paint1.ascent() + paint1.descent();
			canv.drawText(lines[i], (int) (Av.screenW * 0.2), (float) (InitialGap+yoffset * 1.2),
					paint1);
		}

		// count1 runs 1..270 and wraps, so the angry gem changes every 30 frames, nine times per
		// cycle.
		count1++;

		// pick a new random angry gem every 30 frames
		if (count1 % 30 == 0) {
			angryGemIndex = Canvasplay.ran.nextInt(9);
		}
		if (count1 == 270) {
			count1 = 0;
		}

		Canvasplay.drawImageFromLinearSheet(canv, LoadBitmap.angrygemarray[angryGemIndex],
				0, 0, (int) (InitialGap + Av.screenH * 0.33 - Av.screenH / 35.0F),
				(int) LoadBitmap.matblockheight);

		lines = Av.ctx.getString(R.string.theb).split("9");

		yoffset = (float) (Av.screenH * 0.22 + Av.screenW * .1);

		canv.drawText(lines[0], (int) (Av.screenW * 0.2), (float) (InitialGap+yoffset * 1.2),
				paint1);

		for (int i = 1; i < lines.length; i++) {
			yoffset += -paint1.ascent() + paint1.descent();
			canv.drawText(lines[i], (int) (Av.screenW * 0.2), (float) (InitialGap+yoffset * 1.2),
					paint1);
		}

		// Plain bitmap drawn at x = 0; its y uses the same pattern as the sheet icons, a fraction
		// of screenH minus screenH/35 plus InitialGap.
		canv.drawBitmap(LoadBitmap.ice1, 0, (float) (InitialGap + Av.screenH * .47 - Av.screenH / 35.0F), MainActivity.clear);

		lines = Av.ctx.getString(R.string.verg).split("9");

		yoffset = (float) (Av.screenH * 0.33 + Av.screenW * .1);

		canv.drawText(lines[0], (int) (Av.screenW * 0.2), (float) (InitialGap+yoffset * 1.2),
				paint1);

		for (int i = 1; i < lines.length; i++) {
			yoffset += -paint1.ascent() + paint1.descent();
			canv.drawText(lines[i], (int) (Av.screenW * 0.2), (float) (InitialGap+yoffset * 1.2),
					paint1);
		}

		canv.drawBitmap(LoadBitmap.grass, 0, (float) (InitialGap + Av.screenH *.6 - Av.screenH / 35.0F), MainActivity.clear);

		lines = Av.ctx.getString(R.string.horg).split("9");

		yoffset = (float) (Av.screenH * 0.44 + Av.screenW * .1);

		canv.drawText(lines[0], (int) (Av.screenW * 0.2), (float) (InitialGap+yoffset * 1.2),
				paint1);

		for (int i = 1; i < lines.length; i++) {
			yoffset += -paint1.ascent() + paint1.descent();
			canv.drawText(lines[i], (int) (Av.screenW * 0.2), (float) (InitialGap+yoffset * 1.2),
					paint1);
		}

		Canvasplay.drawImageFromLinearSheet(canv, LoadBitmap.chicken, 0, 0, (int) (InitialGap + Av.screenH *.74 - Av.screenH / 35.0F),
		(int) LoadBitmap.matblockheight);

		lines = Av.ctx.getString(R.string.bomb).split("9");

		yoffset = (float) (Av.screenH * 0.55 + Av.screenW * .1);

		canv.drawText(lines[0], (int) (Av.screenW * 0.2), (float) (InitialGap+yoffset * 1.2),
				paint1);

		for (int i = 1; i < lines.length; i++) {
			yoffset += -paint1.ascent() + paint1.descent();
			canv.drawText(lines[i], (int) (Av.screenW * 0.2), (float) (InitialGap+yoffset * 1.2),
					paint1);
		}

		Canvasplay.drawImageFromLinearSheet(canv, LoadBitmap.chicken, 1, 0, (int) (InitialGap + Av.screenH *.88 - Av.screenH / 35.0F),
				(int) LoadBitmap.matblockheight);

		lines = Av.ctx.getString(R.string.magc).split("9");

		yoffset = (float) (Av.screenH * 0.66 + Av.screenW * .1);

		canv.drawText(lines[0], (int) (Av.screenW * 0.2), (float) (InitialGap+yoffset * 1.2),
				paint1);

		for (int i = 1; i < lines.length; i++) {
			yoffset += -paint1.ascent() + paint1.descent();
			canv.drawText(lines[i], (int) (Av.screenW * 0.2), (float) (InitialGap+yoffset * 1.2),
					paint1);
		}

		Canvasplay.drawImageFromLinearSheet(canv, LoadBitmap.potwater, 0, 0, (int) (InitialGap + Av.screenH *1.02 - Av.screenH / 35.0F),
				(int) LoadBitmap.matblockheight);

		lines = Av.ctx.getString(R.string.ice).split("9");

		yoffset = (float) (Av.screenH * 0.78 + Av.screenW * .1);

		canv.drawText(lines[0], (int) (Av.screenW * 0.2), (float) (InitialGap+yoffset * 1.2),
				paint1);

		for (int i = 1; i < lines.length; i++) {
			yoffset += -paint1.ascent() + paint1.descent();
			canv.drawText(lines[i], (int) (Av.screenW * 0.2), (float) (InitialGap+yoffset * 1.2),
					paint1);
		}

		Canvasplay.drawImageFromLinearSheet(canv, LoadBitmap.sunflower, 0, 0, (int) (InitialGap + Av.screenH *1.16 - Av.screenH / 35.0F),
				(int) LoadBitmap.matblockheight);

		lines = Av.ctx.getString(R.string.chain).split("9");

		yoffset = (float) (Av.screenH * 0.9 + Av.screenW * .1);

		canv.drawText(lines[0], (int) (Av.screenW * 0.2), (float) (InitialGap+yoffset * 1.2),
				paint1);

		for (int i = 1; i < lines.length; i++) {
			yoffset += -paint1.ascent() + paint1.descent();
			canv.drawText(lines[i], (int) (Av.screenW * 0.2), (float) (InitialGap+yoffset * 1.2),
					paint1);
		}

		// From here the icons run in rows at 1.3, 1.44, 1.58, 1.72 and 1.84 times screenH, each
		// with a number label and a coin image beside it.
		Canvasplay.drawImageFromLinearSheet(canv, LoadBitmap.symbol[0], 0, 0, (int) (InitialGap + Av.screenH *1.3 - Av.screenH / 35.0F),
				(int) LoadBitmap.matblockheight);

		// Label at x = 0.02·screenW, placed 1.2 block heights below the row's icon base;
		// matblockheight is cast to int before the multiply.
		canv.drawText("100", (int) (Av.screenW * .02), (int) (InitialGap + Av.screenH
				* 1.3 - Av.screenH / 35.0F + (int) LoadBitmap.matblockheight * 1.2), paint1);

		// matblockheight - matblockheight/4 is three quarters of the block height, e.g. 60 for 80;
		// that value is passed as one argument and added to the row base for the next, and the
		// last argument is half the block height.
		Canvasplay.drawImageFromLinearSheet(canv, LoadBitmap.coins, 0, (int) (LoadBitmap.matblockheight
				- LoadBitmap.matblockheight / 4.0F) + 0, (int) (LoadBitmap.matblockheight
				- LoadBitmap.matblockheight / 4.0F) + (int) (InitialGap + Av.screenH * 1.3 - Av.screenH / 35.0F),
				(int) LoadBitmap.matblockheight / 2);

		// The text blocks continue at their own bases (1.02, 1.14, 1.25, 1.36, 1.46 times
		// screenH), which are independent of the icon row heights.
		lines = Av.ctx.getString(R.string.steel).split("9");

		yoffset = (float) (Av.screenH * 1.02 + Av.screenW * .1);

		canv.drawText(lines[0], (int) (Av.screenW * 0.2), (float) (InitialGap+yoffset * 1.2),
				paint1);

		for (int i = 1; i < lines.length; i++) {
			yoffset += -paint1.ascent() + paint1.descent();
			canv.drawText(lines[i], (int) (Av.screenW * 0.2), (float) (InitialGap+yoffset * 1.2),
					paint1);
		}

		Canvasplay.drawImageFromLinearSheet(canv, LoadBitmap.symbol[1], 0, 0, (int) (InitialGap + Av.screenH *1.44 - Av.screenH / 35.0F),
				(int) LoadBitmap.matblockheight);

		canv.drawText("200", (int) (Av.screenW * .02), (int) (InitialGap + Av.screenH
				* 1.44 - Av.screenH / 35.0F + (int) LoadBitmap.matblockheight * 1.2), paint1);

		Canvasplay.drawImageFromLinearSheet(canv, LoadBitmap.coins, 0, (int) (LoadBitmap.matblockheight
				- LoadBitmap.matblockheight / 4.0F) + 0, (int) (LoadBitmap.matblockheight
				- LoadBitmap.matblockheight / 4.0F) + (int) (InitialGap + Av.screenH * 1.44 - Av.screenH / 35.0F),
				(int) LoadBitmap.matblockheight / 2);

		lines = Av.ctx.getString(R.string.stone).split("9");

		yoffset = (float) (Av.screenH * 1.14 + Av.screenW * .1);

		canv.drawText(lines[0], (int) (Av.screenW * 0.2), (float) (InitialGap+yoffset * 1.2),
				paint1);

		for (int i = 1; i < lines.length; i++) {
			yoffset += -paint1.ascent() + paint1.descent();
			canv.drawText(lines[i], (int) (Av.screenW * 0.2), (float) (InitialGap+yoffset * 1.2),
					paint1);
		}

		Canvasplay.drawImageFromLinearSheet(canv, LoadBitmap.symbol[2], 0, 0, (int) (InitialGap + Av.screenH *1.58 - Av.screenH / 35.0F),
				(int) LoadBitmap.matblockheight);

		canv.drawText("300", (int) (Av.screenW * .02), (int) (InitialGap + Av.screenH
				* 1.58 - Av.screenH / 35.0F + (int) LoadBitmap.matblockheight * 1.2), paint1);

		Canvasplay.drawImageFromLinearSheet(canv, LoadBitmap.coins, 0, (int) (LoadBitmap.matblockheight
				- LoadBitmap.matblockheight / 4.0F) + 0, (int) (LoadBitmap.matblockheight
				- LoadBitmap.matblockheight / 4.0F) + (int) (InitialGap + Av.screenH * 1.58 - Av.screenH / 35.0F),
				(int) LoadBitmap.matblockheight / 2);

		lines = Av.ctx.getString(R.string.inc).split("9");

		yoffset = (float) (Av.screenH * 1.25 + Av.screenW * .1);

		canv.drawText(lines[0], (int) (Av.screenW * 0.2), (float) (InitialGap+yoffset * 1.2),
				paint1);

		for (int i = 1; i < lines.length; i++) {
			yoffset += -paint1.ascent() + paint1.descent();
			canv.drawText(lines[i], (int) (Av.screenW * 0.2), (float) (InitialGap+yoffset * 1.2),
					paint1);
		}

		Canvasplay.drawImageFromLinearSheet(canv, LoadBitmap.symbol[3], 0, 0, (int) (InitialGap + Av.screenH *1.72 - Av.screenH / 35.0F),
				(int) LoadBitmap.matblockheight);

		canv.drawText("400", (int) (Av.screenW * .02), (int) (InitialGap + Av.screenH
				* 1.72 - Av.screenH / 35.0F + (int) LoadBitmap.matblockheight * 1.2), paint1);

		Canvasplay.drawImageFromLinearSheet(canv, LoadBitmap.coins, 0, (int) (LoadBitmap.matblockheight
				- LoadBitmap.matblockheight / 4.0F) + 0, (int) (LoadBitmap.matblockheight
				- LoadBitmap.matblockheight / 4.0F) + (int) (InitialGap + Av.screenH * 1.72 - Av.screenH / 35.0F),
				(int) LoadBitmap.matblockheight / 2);

		lines = Av.ctx.getString(R.string.dog).split("9");

		yoffset = (float) (Av.screenH * 1.36 + Av.screenW * .1);

		canv.drawText(lines[0], (int) (Av.screenW * 0.2), (float) (InitialGap+yoffset * 1.2),
				paint1);

		for (int i = 1; i < lines.length; i++) {
			yoffset += -paint1.ascent() + paint1.descent();
			canv.drawText(lines[i], (int) (Av.screenW * 0.2), (float) (InitialGap+yoffset * 1.2),
					paint1);
		}

		Canvasplay.drawImageFromLinearSheet(canv, LoadBitmap.symbol[4], 0, 0, (int) (InitialGap + Av.screenH *1.84 - Av.screenH / 35.0F),
				(int) LoadBitmap.matblockheight);

		canv.drawText("500", (int) (Av.screenW * .02), (int) (InitialGap + Av.screenH
				* 1.84 - Av.screenH / 35.0F + (int) LoadBitmap.matblockheight * 1.2), paint1);

		Canvasplay.drawImageFromLinearSheet(canv, LoadBitmap.coins, 0, (int) (LoadBitmap.matblockheight
				- LoadBitmap.matblockheight / 4.0F) + 0, (int) (LoadBitmap.matblockheight
				- LoadBitmap.matblockheight / 4.0F) + (int) (InitialGap + Av.screenH * 1.84 - Av.screenH / 35.0F),
				(int) LoadBitmap.matblockheight / 2);

		lines = Av.ctx.getString(R.string.egg).split("9");

		yoffset = (float) (Av.screenH * 1.46 + Av.screenW * .1);

		canv.drawText(lines[0], (int) (Av.screenW * 0.2), (float) (InitialGap+yoffset * 1.2),
				paint1);

		for (int i = 1; i < lines.length; i++) {
			yoffset += -paint1.ascent() + paint1.descent();
			canv.drawText(lines[i], (int) (Av.screenW * 0.2), (float) (InitialGap+yoffset * 1.2),
					paint1);
		}

	}

	/**
	 * Always returns true, so every event counts as consumed. The rectangles are rebuilt here too,
	 * so hit tests work even if menudraw has not run yet.
	 */
	public boolean hometouch(MotionEvent e) {
		// PLAY covers 22%–78% of the width and 32%–45% of the height.
		play = new Rect((int) (Av.screenW * .22f), (int) (Av.screenH * .32f),
				(int) (Av.screenW * .78f), (int) (Av.screenH * .45f));
		// The bottom row holds four buttons, each 7/32 of the width with 1/32 gaps, spanning 0.87
		// to 0.9848 of the height; with screenW 480 this one covers x 7..112.
		moreapp = new Rect((int) (Av.screenW * (0.5f / 32.0f)),
				(int) (Av.screenH * .87f), (int) (Av.screenW * (7.5f / 32.0f)),
				(int) (Av.screenH * .9848f));
		setting = new Rect((int) (Av.screenW * (8.5f / 32.0f)),
				(int) (Av.screenH * .87f),
				(int) (Av.screenW * (15.5f / 32.0f)),
				(int) (Av.screenH * .9848f));
		about = new Rect((int) (Av.screenW * (16.5f / 32.0f)),
				(int) (Av.screenH * .87f),
				(int) (Av.screenW * (23.5f / 32.0f)),
				(int) (Av.screenH * .9848f));
		help = new Rect((int) (Av.screenW * (24.5f / 32.0f)),
				(int) (Av.screenH * .87f),
				(int) (Av.screenW * (31.5f / 32.0f)),
				(int) (Av.screenH * .9848f));
		// In help mode the menu is ignored and touches only scroll.
		if (helptouch) {
			// dragging scrolls the help page up or down
			if (e.getAction() == MotionEvent.ACTION_DOWN) {
				// downy stays fixed for the whole gesture, so each MOVE compares against the
				// original press rather than the previous move.
				downy = (int)e.getY();
			}
			if (e.getAction() == MotionEvent.ACTION_MOVE) {
				movey = (int)e.getY();
				 	// wh is 1 when the finger is at or above the press point, and 0 when it is
				 	// below it.
				 	Byte wh=(byte) (( movey-downy)<=0?1:0);
			       switch (wh) {
					// Dragging down adds 10 while InitialGap ≤ 0. Because it only checks before
					// adding, InitialGap can reach +10 at most.
					case 0:
						if(InitialGap<=0)
								InitialGap+=10;
						break;
					// Dragging up subtracts 5 while above -0.95·screenH. With screenH 800 it stops
					// once it reaches -760 or lower, within one step of that limit.
					case 1:
						if(InitialGap>(-Av.screenH*0.95))
					    	InitialGap-=5;
						break;
					default:
						break;
					}		  
			}			
			return true;
		} else {
			// Button hits are tested in order, but PLAY sits above the bottom row and the bottom
			// buttons are separated by gaps, so at most one can match.
			if (hometouch) {
				if (e.getAction() == MotionEvent.ACTION_DOWN) {
					pressX = (int) e.getX();
					pressY = (int) e.getY();
					if (play.contains(pressX, pressY)) {
						isPlayBtnPressed = true;
					} else if (moreapp.contains(pressX, pressY)) {
						isMoreBtnPressed = true;
					} else if (setting.contains(pressX, pressY)) {
						isSettingBtnPressed = true;
					} else if (about.contains(pressX, pressY)) {
						isAboutBtnPressed = true;
					} else if (help.contains(pressX, pressY)) {
						isHelpBtnPressed = true;
					}

				}
				// Only the first set flag in this order is cleared; in a normal press at most one
				// is set.
				if (e.getAction() == MotionEvent.ACTION_UP) {
					ne_x = (int) e.getX();
					ne_y = (int) e.getY();
					if (isPlayBtnPressed) {
						isPlayBtnPressed = false;
					} else if (isMoreBtnPressed) {
						isMoreBtnPressed = false;
					} else if (isSettingBtnPressed) {
						isSettingBtnPressed = false;
					} else if (isAboutBtnPressed) {
						isAboutBtnPressed = false;
					} else if (isHelpBtnPressed) {
						isHelpBtnPressed = false;
					}
					// Each action stops sound 6 before playing it, so repeated taps restart the
					// click instead of stacking it.
					if (play.contains(ne_x, ne_y)) {
						Sound.stopSound(6);
						Sound.playSound(6);
						// Leaves the home page for the level page with a level reset requested,
						// and resets the four LevelPage flags to false.
						Av.ishomepage = false;
						Av.resetGameLevel=true;
						Av.isPageLevel = true;
						
						LevelPage.start_down= false;
						LevelPage.start_up= false;
						LevelPage.i_vel= false;
						LevelPage.d_vel= false;
					} else if (moreapp.contains(ne_x, ne_y)) {
						Sound.stopSound(6);
						Sound.playSound(6);
						// Opens DefaultData.defaultUrl with ACTION_VIEW through Av.ctx; Android
						// picks an app that can view it.
						Intent in = new Intent(Intent.ACTION_VIEW,
								Uri.parse(DefaultData.defaultUrl));
						Av.ctx.startActivity(in);
					} else if (setting.contains(ne_x, ne_y)) {
						Sound.stopSound(6);
						Sound.playSound(6);
						// This class only sets Av.settingpage; clearing hometouch keeps menu taps
						// from firing under the settings screen.
						Av.settingpage = true;
						hometouch = false;
					} else if (about.contains(ne_x, ne_y)) {
						Sound.stopSound(6);
						Sound.playSound(6);
						aboutpage = true;
						hometouch = false;
					} else if (help.contains(ne_x, ne_y)) {
						Sound.stopSound(6);
						Sound.playSound(6);
						helppage = true;
						hometouch = false;
						// helptouch is set together with helppage, so the next touches go to the
						// scrolling branch above.
						helptouch = true;
					}
				}
				return true;
			}
		}
		return true;
	}

	/**
	 * Draws the PLAY bar, the four bottom buttons and the PLAY label. Both paints and a new
	 * gradient are set up again on every call.
	 */
	public void menudraw(Canvas canvas) {
		// left + buttonw/2 equals screenW/2 up to truncation, so the label is centred on the
		// screen just as the stretched bar is.
		int left = (int) (Av.screenW * .5 - LoadBitmap.menubar.getWidth() * .5);

		int buttonw = LoadBitmap.menubar.getWidth();
		
		pp.setTextSize(Av.screenH / 16.0F);
		pp.setAntiAlias(true);
		pp.setSubpixelText(true);
		pp.setTypeface(MainActivity.levelCompletetext);
		// STROKE with width 3 draws only the letter outlines.
		pp.setStyle(Paint.Style.STROKE);
		pp.setStrokeWidth(3.0f);
		pp.setColor(Av.ctx.getResources().getColor(R.color.paincolor));
		
		
		wspp.setTextSize(Av.screenH / 16.0F);
		wspp.setAntiAlias(true);
		wspp.setSubpixelText(true);
		wspp.setTypeface(MainActivity.levelCompletetext);
		wspp.setColor(Av.ctx.getResources().getColor(R.color.home));
		int[] color  = {Color.RED , Color.GREEN} ;
		float [] position  = {0, 1};
		TileMode tile_mode = TileMode.MIRROR; 
		// The gradient runs red to green over canvas y 0..50, and MIRROR repeats it every 100 px.
		// At y 328 on an 800-high screen the text lands 28 px into a period, just over half way
		// toward green.
		LinearGradient lin_grad = new LinearGradient(0, 0, 0, 50, color, position, tile_mode);
		wspp.setShader(lin_grad);

		play = new Rect((int) (Av.screenW * .22f), (int) (Av.screenH * .32f),
				(int) (Av.screenW * .78f), (int) (Av.screenH * .45f));
		moreapp = new Rect((int) (Av.screenW * (0.5f / 32.0f)),
				(int) (Av.screenH * .87f), (int) (Av.screenW * (7.5f / 32.0f)),
				(int) (Av.screenH * .9848f));
		setting = new Rect((int) (Av.screenW * (8.5f / 32.0f)),
				(int) (Av.screenH * .87f),
				(int) (Av.screenW * (15.5f / 32.0f)),
				(int) (Av.screenH * .9848f));
		about = new Rect((int) (Av.screenW * (16.5f / 32.0f)),
				(int) (Av.screenH * .87f),
				(int) (Av.screenW * (23.5f / 32.0f)),
				(int) (Av.screenH * .9848f));
		help = new Rect((int) (Av.screenW * (24.5f / 32.0f)),
				(int) (Av.screenH * .87f),
				(int) (Av.screenW * (31.5f / 32.0f)),
				(int) (Av.screenH * .9848f));

		// The whole menubar bitmap is scaled into the PLAY rectangle, whatever its natural size.
		canvas.drawBitmap(LoadBitmap.menubar, new Rect(0, 0,
				LoadBitmap.menubar.getWidth(), LoadBitmap.menubar.getHeight()),
				play, MainActivity.clear);

		// homebtns is a sheet of four equally wide buttons
		canvas.drawBitmap(LoadBitmap.homebtns, new Rect(0, 0,
				LoadBitmap.homebtns.getWidth() / 4, LoadBitmap.homebtns.getHeight()),
				moreapp, MainActivity.clear);
		// Slice k of the sheet spans k·w/4 to (k+1)·w/4; with width 400 the about slice is
		// 200..300. Integer division drops up to three columns when the width is not a multiple of
		// 4.
		canvas.drawBitmap(LoadBitmap.homebtns, new Rect(
				LoadBitmap.homebtns.getWidth() / 4,
				0,
				LoadBitmap.homebtns.getWidth() / 4
						+ LoadBitmap.homebtns.getWidth() / 4,
				LoadBitmap.homebtns.getHeight()), setting, MainActivity.clear);
		canvas.drawBitmap(LoadBitmap.homebtns, new Rect(
				(LoadBitmap.homebtns.getWidth() / 4) * 2,
				0,
				(LoadBitmap.homebtns.getWidth() / 4) * 2
						+ LoadBitmap.homebtns.getWidth() / 4,
				LoadBitmap.homebtns.getHeight()), about, MainActivity.clear);
		canvas.drawBitmap(LoadBitmap.homebtns, new Rect(
				(LoadBitmap.homebtns.getWidth() / 4) * 3,
				0,
				(LoadBitmap.homebtns.getWidth() / 4) * 3
						+ LoadBitmap.homebtns.getWidth() / 4,
				LoadBitmap.homebtns.getHeight()), help, MainActivity.clear);
		
		// outline first, then the gradient fill on top
		canvas.drawText(Av.ctx.getString(R.string.play),
				(float) (left + (buttonw) * .5 - pp.measureText(Av.ctx.getString(R.string.play)) * .5),
				(float) (Av.screenH * .41), pp);
		
		// Same text at the same point, filled with the gradient after the outline, so the fill
		// covers the inner half of the stroke.
		canvas.drawText(Av.ctx.getString(R.string.play),
				(float) (left + (buttonw) * .5 - pp.measureText(Av.ctx.getString(R.string.play)) * .5),
				(float) (Av.screenH * .41), wspp);

	}
}
