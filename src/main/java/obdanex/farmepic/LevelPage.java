/*
 * Draws the level-select screen and handles its touches: a grid of 45 rows by 2 columns of level
 * tiles, scrolled by the vertical offset y, with header and footer bitmaps and a top ad banner.
 * Tiles below MainActivity.gameLevel are drawn unlocked and numbered, and cleared ones get stars
 * under them; the rest show a lock. onTouchEvent and Level_Canvas share y, the press marker and
 * the static fling flags. A quick release starts a fling that Level_Canvas carries on frame by
 * frame, so it must be called every frame. A tap on an unlocked tile sets Av.levelno and switches
 * to playing mode.
 */
package obdanex.farmepic;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.MotionEvent;

import java.util.Date;

public class LevelPage
{

	private Paint withoutStroke = new Paint();
	private Bitmap ad;
	private int cur_x, cur_y, lcount = 0;
	private boolean move, tilePressed;
	private long time_up, time_down;
	private Date date;
	private float lx, ly, vel, acc, y = 0;
	static boolean i_vel, d_vel, start_up, start_down;
	private int pressedRow, pressedCol;
	
	private Paint re=new Paint();
	float width, height;

	/**
	 * Called at the start of every frame. It raises gameLevel to at least Av.levelno, so the level
	 * just reached always counts as unlocked, and sizes the tile-number text to one twentieth of
	 * the screen height.
	 */
	public void prepareLevelPage()
	{

		if (Av.levelno >= MainActivity.gameLevel)
			MainActivity.gameLevel = Av.levelno;

		withoutStroke.setTextSize(Av.screenH / 20);

		withoutStroke.setAntiAlias(true);

		withoutStroke.setSubpixelText(true);
		withoutStroke.setTypeface(Typeface.DEFAULT_BOLD);
		withoutStroke.setColor(Color.BLACK);
		re.setAlpha(150);

	}

	/**
	 * Draws stargot stars in one row, centred on centerX, with their top edge at top; a stargot of
	 * 0 draws nothing.
	 */
	private void drawStarRating(Canvas cc, int top, int centerX,
			int stargot)
	{

		int padding = 2;
		// Each star is a square one third of the star bitmap's width. With a 90px star, 3 stars
		// take (30 + 2) * 3 = 96px, so startX = centerX - 48.
		int totalwidth = ((LoadBitmap.starBitmap[0].getWidth() / 3) + padding)
				* stargot;
		int startX = centerX - (totalwidth / 2);

		for (int i = 1; i <= stargot; i++)
		{
			cc.drawBitmap(LoadBitmap.starBitmap[0],
					new Rect(0, 0, LoadBitmap.starBitmap[0].getWidth(),
							LoadBitmap.starBitmap[0].getHeight()), new Rect(
							startX, top, (LoadBitmap.starBitmap[0]
									.getWidth() / 3) + startX, top
									+ (LoadBitmap.starBitmap[0].getWidth() / 3)),
					MainActivity.clear);
			startX += (LoadBitmap.starBitmap[0].getWidth() / 3) + padding;
		}

	}

	public void Level_Canvas(Canvas canvas)
	{
		prepareLevelPage();
		// lcount counts tiles in row-major order, so the tile being drawn is level lcount + 1; it
		// must restart at 0 each frame.
		lcount = 0;
		width=LoadBitmap.unlock_level.getWidth();
		height=LoadBitmap.unlock_level.getHeight();

		
		canvas.drawBitmap(LoadBitmap.lockbg, 0, 0, null);
		// Column j has its left edge at 0.125W + 0.4375W*j, and row i has its top edge at 0.2175H
		// + 0.1875H*i + y. For H = 800, row 2 starts at 174 + 300 = 474 plus y.
		for (int i = 0; i < 45; i++)
			for (int j = 0; j < 2; j++)
				if (lcount < MainActivity.gameLevel)
				{
					canvas.drawBitmap(LoadBitmap.unlock_level,
							(int) (Av.screenW * 0.125)
									+ (int) (Av.screenW * 0.4375) * j,
							(int) ((Av.screenH * 0.1875) * i + (Av.screenH * 0.2175))
									+ y, MainActivity.clear);

					// Only levels before the newest unlocked one get stars, read from
					// starArray[lcount] and drawn just below the tile (top + height).
					if (lcount < MainActivity.gameLevel - 1)
						drawStarRating(canvas, (int) ((Av.screenH * 0.1875) * i + (Av.screenH * 0.2175) + y+height), 
									(int) (Av.screenW * 0.125+(width/2))+ (int) (Av.screenW * 0.4375) * j,MainActivity.starArray[lcount]);
					// While a press is held (tilePressed), the pressed tile is drawn again and its
					// number is redrawn on top of it.
					if(tilePressed && i == pressedRow && j == pressedCol)
					{
						canvas.drawBitmap(LoadBitmap.unlock_level,
								(int) (Av.screenW * 0.125)
										+ (int) (Av.screenW * 0.4375) * pressedCol,
											(int) ((Av.screenH * 0.1875) * pressedRow + (Av.screenH * 0.2175))
										+ y, null);
					canvas.drawText(String.valueOf(lcount + 1),
							((int) (Av.screenW * 0.125) + (LoadBitmap.unlock_level
									.getWidth() / 2))
									- (withoutStroke.measureText(String
											.valueOf(lcount + 1)) / 2)
									+ (int) (Av.screenW * 0.4375) * j,
							(int) ((Av.screenH * 0.1875) * i + (Av.screenH * 0.2175)
									+ (LoadBitmap.unlock_level.getHeight() / 2) + (0.0125 * Av.screenH))
									+ y, withoutStroke);
					}
					// The number is centred horizontally with measureText and placed 0.0125H below
					// the tile's middle, because text is drawn from its baseline.
					canvas.drawText(String.valueOf(lcount + 1),
							((int) (Av.screenW * 0.125) + (LoadBitmap.levellock
									.getWidth() / 2))
									- (withoutStroke.measureText(String
											.valueOf(lcount + 1)) / 2)
									+ (int) (Av.screenW * 0.4375) * j,
							(int) ((Av.screenH * 0.1875) * i + (Av.screenH * 0.2175)
									+ (LoadBitmap.levellock.getHeight() / 2) + (0.0125 * Av.screenH))
									+ y, withoutStroke);

					lcount++;
				} else
				{
					canvas.drawBitmap(LoadBitmap.levellock,
							(int) (Av.screenW * 0.125)
									+ (int) (Av.screenW * 0.4375) * j,
							(int) ((Av.screenH * 0.1875) * i + (Av.screenH * 0.2175))
									+ y, MainActivity.clear);
				}
		// Header and footer are drawn after the grid, so they cover tiles scrolled beneath them;
		// the footer is stretched down to screenH + advHeight.
		canvas.drawBitmap(LoadBitmap.levelpageup, 0, 0, MainActivity.clear); 
		canvas.drawBitmap(LoadBitmap.levelpagedown, new Rect(0, 0,
				LoadBitmap.levelpagedown.getWidth(),
				LoadBitmap.levelpagedown.getHeight()), new Rect(0,
				(int) (Av.screenH - LoadBitmap.levelpagedown.getHeight()),
				(int) Av.screenW, (int) (Av.screenH
						+ Av.advHeight)), MainActivity.clear);
		// A downloaded top image wins over the local one. The choice is kept in ad, which
		// getDestRectangle and the release hit test also read.
		if (Ads.topImage != null)
			ad = Ads.topImage;
		else
			ad = LoadBitmap.localAd1;

		canvas.drawBitmap(ad, getSourceRectangle(ad), getDestRectangle(ad),
				MainActivity.clear);
		
		// Fling: while i_vel is set, acc grows by 0.00125H per frame until it reaches vel; then
		// d_vel shrinks it back to 0, which ends the fling. y moves H*2*acc/800 per frame, so with
		// H = 800 and acc = 10 it moves 20px.
		if (start_up)
		{

			if (i_vel)
				acc += (Av.screenH * 0.00125);
			if (d_vel)
				acc -= (Av.screenH * 0.00125);

			if (acc >= vel)
			{
				i_vel = false;
				d_vel = true;
			}
			if (acc <= 0)
			{
				d_vel = false;
				start_up = false;

				acc = 0;
			}
			if ((y + Av.screenH * 0.1875) >= -getlimit())
				y -= (Av.screenH * Math.abs(((2 * acc) / 800)));
		}

		if (start_down)
		{

			if (i_vel)
				acc += (Av.screenH * 0.00125);
			if (d_vel)
				acc -= (Av.screenH * 0.00125);

			if (acc >= vel)
			{
				i_vel = false;
				d_vel = true;
			}
			if (acc <= 0)
			{
				d_vel = false;
				start_down = false;
				acc = 0;
			}
			// This test is the same as y <= 0, so downward scrolling stops once the grid is back
			// at its start (it can pass by at most one step).
			if ((y + getlimit()) <= getlimit())
				y += (Av.screenH * Math.abs(((2 * acc) / 800)));
		}

	}

	/**
	 * Lowest scroll bound used as -getlimit(). For H = 800 it is 150 + 174*34 = 6066.
	 */
	public float getlimit()
	{

		return (float) (Av.screenH * 0.1875 + Av.screenH * 0.2175
				* (45 - 11));
	}

	/**
	 * Reads the ad field, not img. An ad wider than the screen is stretched to full width;
	 * otherwise it is centred, so a 320px ad on a 480px screen spans 80 to 400. The height is
	 * always advHeight.
	 */
	private Rect getDestRectangle(Bitmap img)
	{
		if (ad.getWidth() > Av.screenW)
			return new Rect(0, 0, (int) Av.screenW,
					(int) Av.advHeight);

		else
		{

			return new Rect((int) ((Av.screenW - ad.getWidth()) / 2), 0,
					(int) ((Av.screenW - ad.getWidth()) / 2)
							+ ad.getWidth(), (int) Av.advHeight);
		}
	}

	private Rect getSourceRectangle(Bitmap img)
	{
		return new Rect(0, 0, img.getWidth(), img.getHeight());
	}

	/**
	 * Always returns true, so every touch event is consumed.
	 */
	public boolean onTouchEvent(MotionEvent event)
	{

		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				cur_y = (int) event.getY();
				cur_x=(int) event.getX();
				date = new Date();
				acc = 0;
				time_down = date.getTime();
				move = false;
				// Marks the tile under the finger for highlighting. Touches within 0.2175H of the
				// top or bottom edge are ignored, because the header and footer cover those bands.
				for (int i = 0; i < 45; i++)
					for (int j = 0; j < 2; j++)

						if (cur_x > (Av.screenW * 0.125) + (Av.screenW * 0.4375) * j		
							&& cur_x < ((Av.screenW * 0.125) + (Av.screenW * 0.4375) * j + LoadBitmap.unlock_level.getWidth())
								
								&& cur_y > ((Av.screenH * 0.1875) * i + (Av.screenH * 0.2175)) + y
								&& cur_y<(((Av.screenH * 0.1875) * i + (Av.screenH * 0.2175)) + y + LoadBitmap.unlock_level.getHeight())
								&&cur_y>0.2175*Av.screenH
								&&cur_y<Av.screenH-(0.2175*Av.screenH))
						{
							pressedRow = i;
							pressedCol = j;
							tilePressed = true;
						}
				break;

			case MotionEvent.ACTION_MOVE:
				lx = (int) event.getX();
				ly = (int) event.getY();
				move = true;
				// Each move event past 0.03H from the down point scrolls by a fixed 0.009375H
				// (24px and 7.5px for H = 800), so drag speed depends on how often events arrive,
				// not on how far the finger moves.
				if (ly - cur_y < -(Av.screenH * 0.03)
						&& (y + Av.screenH * 0.1875) >= -getlimit())

					y -= (Av.screenH * 0.009375);

				if (ly - cur_y > (Av.screenH * 0.03) && (y + getlimit()) <= getlimit())

					y += (Av.screenH * 0.009375);

				break;

			case MotionEvent.ACTION_UP:
				lx = (int) event.getX();
				ly = (int) event.getY();
				
				if (ad != null)
				{

					if (getDestRectangle(ad).contains((int) lx, (int) ly))
						topadd();

				}
				tilePressed=false;
				date = new Date();
				time_up = date.getTime();
				// Speed is 10 × pixels per millisecond over the whole gesture; 200px in 100ms
				// gives 20.
				vel = (10 * Math.abs((ly - cur_y)
						/ (time_up - time_down)));

				// A net movement within ±0.00625H still counts as a tap, even if move events
				// fired.
				if (ly - cur_y <= 0.00625 * Av.screenH
						&& ly - cur_y >= -0.00625 * Av.screenH)
					move = false;
				
				int levelcount = 1;
				// A fling needs a speed of at least 0.015625H (12.5 for H = 800); a swipe up
				// starts start_up, a swipe down start_down.
				if (vel >= 0.015625 * Av.screenH)
				{
					move = true;
					if (ly - cur_y < -(Av.screenH * 0.03))
					{
						start_up = true;
						i_vel = true;
						start_down = false;
					}
					if (ly - cur_y > (Av.screenH * 0.03))
					{
						start_down = true;
						start_up = false;
						i_vel = true;
					}
				}

				// levelcount gives 1-based tile numbers in the same row-major order as drawing. On
				// a hit, levelcount, lx and ly are reset, so no later tile in the loop can match
				// as well.
				for (int i = 0; i < 45; i++)
					for (int j = 0; j < 2; j++)

					{
						if (lx > (Av.screenW * 0.125) + (Av.screenW * 0.4375) * j
								&& lx < ((Av.screenW * 0.125) + (Av.screenW * 0.4375) * j + LoadBitmap.unlock_level.getWidth())
								&& ly 
									> ((Av.screenH * 0.1875) * i + (Av.screenH * 0.2175)) + y
									&& ly<(((Av.screenH * 0.1875) * i + (Av.screenH * 0.2175)) 
											+ y + LoadBitmap.unlock_level.getHeight())
									&& levelcount <= MainActivity.gameLevel
									&& move == false
									&&ly>0.2175*Av.screenH
									&&ly<Av.screenH-(0.2175*Av.screenH))
						{
							Av.levelno = levelcount;
							Av.isPageLevel = false;
							Av.isPlayingMode = true;
							if (!Av.soundoff)
							{
								Sound.stopSound(6);
								Sound.playSound(6);
							}

							levelcount = 0;
							lcount = 0;
							lx = 0;
							ly = 0;
						} else
							levelcount++;
					}
				break;

		}

		return true;
	}

	/**
	 * Opens the top banner's click URL through ACTION_VIEW when a downloaded image exists, and
	 * DefaultData.RateUrl otherwise.
	 */
	private void topadd()
	{
		if (Ads.topImage == null)
		{
			Intent l = new Intent(android.content.Intent.ACTION_VIEW, Uri
					.parse(DefaultData.RateUrl));
			Av.ctx.startActivity(l);
		} else
		{

			Intent l = new Intent(android.content.Intent.ACTION_VIEW, Uri
					.parse(Ads.topadsClickUrl));
			Av.ctx.startActivity(l);
		}
	}
	
}
