/*
 * Draws the level-completed dialog each frame and handles taps on its two buttons.
 * onlevelcompleted slides the dialog in from the left by advancing startx. When the dialog reaches
 * the centre it sets isScreenSet, which lets startotal draw the star row, animate the earned stars
 * one at a time through star and glow, and draw the coin particles. onTouchUp records a release
 * over the home or next button and sets the matching pressed flag and move. Later frames then
 * slide the dialog off to the right and, once it is gone, save the best star count and either
 * return home or start the next level. Most state is static, so it persists from one dialog to the
 * next and is reset in those two exit branches.
 */
package obdanex.farmepic;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class LevelComplete
{
	/**
	 * x of the dialog's right edge: the dialog and everything on it is drawn at startx minus the
	 * dialog width, so 0 puts it fully off the left side.
	 */
	public static  float startx = 0;
	public static  int starNumber = 1;
	
	public static boolean StarShowTime[] = new boolean[3];
	/**
	 * Counts stars that have finished landing. Stars below j are drawn filled, and star j is the
	 * one animating while j stays below Canvasplay.countStar.
	 */
	public static int j = 0;
	/**
	 * Margin added to each side of the animating star, shrinking by 5 per frame. Example: screenW
	 * 800 gives 114.29 + 57.14 = 171.43, so the star shrinks for 35 frames before it lands. Set
	 * from the screen width when the class loads.
	 */
	static float counter1= Av.screenW / 7.0f + (Av.screenW / 7.0f) / 2.0f;

	Paint paint = new Paint();
	Paint textPaint = new Paint();
	Paint strokeTextPaint = new Paint();
	
	public float blockW, blockH;
	RectF rectBack = new RectF();
	Paint ppaint= new Paint();
	/**
	 * Set by onTouchUp once a button is released; while it is set, touches are ignored and each
	 * frame slides the dialog right.
	 */
	static boolean move;
	static int x_up, y_up;
	Paint stpaint = new Paint();
	/**
	 * Grows by xspeed with each slide-in step and goes back to 0 when the dialog settles.
	 */
	public static int leftGap = 0;
	/**
	 * Direction of the glow pulse. It starts false, so the first glow call flips it to true
	 * because counterplay starts at 0.
	 */
	public static boolean up;
	static int StarCounter;
	/**
	 * counterplat2 counts glow calls; counterplay is half the side of the glow square.
	 */
	static float counter2;
	static float counter3;
	static float counterplat2;
	/**
	 * True once the dialog has settled in the centre; it gates the stars and particles and is
	 * cleared on both exits.
	 */
	public static boolean isScreenSet=false;
	static float counterplay;
	
	/**
	 * Per-frame entry point, run in this order: slide-in step, slide-out or button action, then
	 * drawing at the current startx.
	 */
	public void onlevelcompleted(Canvas c)
	{
		blockW = Av.screenW / 8.0f;
		blockH = Av.screenH / 9.0f;

		paint.setColor(Color.BLACK);
		paint.setAlpha(150);
		ppaint.setColor(Color.BLACK);
		ppaint.setAlpha(150);
		stpaint.setStyle(Paint.Style.STROKE);
		
		// slide the dialog in from the left
		if (startx <= Av.screenW/2.0f + LoadBitmap.homedialog.getWidth()/2)
		{
			// Moves a full step while more than one step remains, otherwise snaps to the target.
			// At the target, startx minus the dialog width is screenW/2 - width/2, which centres
			// the dialog. Example: screenW 800, dialog 400, xspeed 30 gives a target of 600,
			// reached by 19 steps to 570 and then a snap. After that this else branch repeats
			// every frame until move pushes startx past the target.
			if ((Av.screenW / 2.0f + LoadBitmap.homedialog.getWidth() / 2)
					- startx > Av.xspeed)
			{
				startx += Av.xspeed;
				leftGap += Av.xspeed;
				Canvasplay.isTouchEnable = true;

			} else
			{
				startx = Av.screenW / 2.0f + LoadBitmap.homedialog.getWidth()
						/ 2;
				leftGap = 0;
				Canvasplay.isTouchEnable = true;
				isScreenSet = true;
			}
		}
		
		if (move)
		{
			// Slide-out keeps moving right until the dialog's left edge (startx minus its width)
			// is within one xspeed step of the right screen edge. Only then does the chosen action
			// run, using the position recorded at release.
			if (Av.screenW + LoadBitmap.homedialog.getWidth() - startx > Av.xspeed)
			{
				startx += (Av.xspeed );
			}

			else
			{
				// Clearing the pressed flags makes the normal button bitmaps draw again. The
				// release point saved by onTouchUp then picks the action.
				if(Av.isMenuBtnPressed)
				{
					Av.isMenuBtnPressed = false;
				}
				else 
				if (Av.isNextBtnPressed)
				{
					Av.isNextBtnPressed = false;
				}
				
					// back home
				if ((x_up >= (float) (Av.screenW * 0.29
						- LoadBitmap.sella[0].getWidth() * 0.5))
						&& (x_up <= (float) (Av.screenW * 0.29
								- LoadBitmap.sella[0].getWidth() * 0.5) + LoadBitmap.sella[0]
								.getWidth())
						&& (y_up >= (float) (Av.screenH * 0.65))
						&& (y_up <= (float) (Av.screenH * 0.65) + LoadBitmap.sella[0]
								.getHeight()))
				{

					// Home was chosen: the static dialog state is reset so the next level
					// completion slides in from the left again.
					move = false;
					startx = 0;
					// Unlocks a new level only when the level just won is the highest unlocked
					// one, so replaying an earlier level leaves gameLevel alone.
					if(Av.levelno==MainActivity.gameLevel)
					{
						MainActivity.gameLevel++;
					}
					
					MainActivity obj = (MainActivity) Av.ctx;
					
					// Keeps the best result, with levels numbered from 1. The star count and a
					// high score of 50 per star are written only when this run earned more stars;
					// e.g. 3 stars over a saved 2 stores 3 and 150.
					if(MainActivity.starArray[Av.levelno - 1] < Canvasplay.countStar)
					{
						MainActivity.starArray[Av.levelno - 1] = Canvasplay.countStar; 
						MainActivity.highscoreArray[Av.levelno - 1] = Canvasplay.countStar*50;
					}
					obj.saveState();
					obj.getState();

					Av.isPlayingMode = false;
					Av.resetGameLevel = true;
					Av.ishomepage = true;
					Av.islevelCompleted = false;
					Canvasplay.canDetectTouch = true;
					x_up = 0;
					y_up = 0;
					j = 0;
					isScreenSet = false;
				} else
				// next action
				if ((x_up >= (float) (Av.screenW * 0.67
						- LoadBitmap.selra[0].getWidth() * 0.5))
						&& (x_up <= (float) (Av.screenW * 0.67
								- LoadBitmap.selra[0].getWidth() * 0.5) + LoadBitmap.selra[0]
								.getWidth())
						&& (y_up >= (float) (Av.screenH * 0.65))
						&& (y_up <= (float) (Av.screenH * 0.65) + LoadBitmap.selra[0]
								.getHeight()))
				{

					// Next was chosen: the same save as the home branch, but it plays sound 6 and
					// passes to Av.nextLevel instead of the home page, without changing gameLevel
					// here.
					startx = 0;
					move = false;

					Sound.stopSound(6);
					Sound.playSound(6);
					MainActivity obj = (MainActivity) Av.ctx;
					
					if(MainActivity.starArray[Av.levelno - 1] < Canvasplay.countStar)
					{
						MainActivity.starArray[Av.levelno - 1] = Canvasplay.countStar; 
						MainActivity.highscoreArray[Av.levelno - 1] = Canvasplay.countStar*50;
					}
					obj.saveState();
					obj.getState();

					Av.islevelCompleted = false;
					Av.nextLevel();
					Av.resetGameLevel = true;

					x_up = 0;
					y_up = 0;
					j = 0;
					isScreenSet = false;
				}

			}

		}
		
		/*draw screen*/
		rectBack = new RectF(0, 0, Av.screenW, Av.screenH);
		c.drawRect(rectBack, paint); // draw complete screen with dark color
		c.drawRect(rectBack, stpaint); //draw a strock around screen

		// The dialog is centred vertically. Every later element uses the same startx minus dialog
		// width offset, so it moves with the dialog.
		c.drawBitmap(LoadBitmap.homedialog, startx
				- LoadBitmap.homedialog.getWidth(), Av.screenH / 2.0f
				- LoadBitmap.homedialog.getHeight() / 2, null);

		// The pressed bitmap [1] shows from release until the dialog has slid off.
		if (!Av.isMenuBtnPressed)
		{
			c.drawBitmap(LoadBitmap.sella[0], (float) (startx
					- LoadBitmap.homedialog.getWidth() + Av.screenW
					* 0.29 - LoadBitmap.sella[0].getWidth() * 0.5), (float) (Av.screenH
					* 0.65), MainActivity.clear);
		} else
		{
			c.drawBitmap(LoadBitmap.sella[1], (float) (startx
					- LoadBitmap.homedialog.getWidth() + Av.screenW
					* 0.29 - LoadBitmap.sella[1].getWidth() * 0.5), (float) (Av.screenH
					* 0.65), MainActivity.clear);
		}
		if (!Av.isNextBtnPressed)
		{
			c.drawBitmap(LoadBitmap.selra[0], (float) (startx
					- LoadBitmap.homedialog.getWidth() + Av.screenW
					* 0.67 - LoadBitmap.selra[0].getWidth() * 0.5), (float) (Av.screenH
					* 0.65), MainActivity.clear);
		} else
			c.drawBitmap(LoadBitmap.selra[1], (float) (startx
					- LoadBitmap.homedialog.getWidth() + Av.screenW
					* 0.67 - LoadBitmap.selra[1].getWidth() * 0.5), (float) (Av.screenH
					* 0.65), MainActivity.clear);

		// Each label is drawn twice at the same point: first as a white 2-pixel outline by
		// textPaint, then filled in strokeColor by strokeTextPaint, which keeps the default fill
		// style. Centring subtracts half the measured text width from the anchor x.
		textPaint.setAntiAlias(true);
		textPaint.setSubpixelText(true);
		textPaint.setTypeface(MainActivity.levelCompletetext);
		textPaint.setStyle(Paint.Style.STROKE);
		textPaint.setStrokeWidth(2);
		textPaint.setColor(Color.WHITE);

		strokeTextPaint.setTypeface(MainActivity.levelCompletetext);
		strokeTextPaint.setAntiAlias(true);
		strokeTextPaint.setSubpixelText(true);
		strokeTextPaint.setColor(Av.ctx.getResources().getColor(R.color.strokeColor));

		// The title uses a text size of a 25th of the screen height; the labels below switch to a
		// 34th.
		textPaint.setTextSize(Av.screenH / 25.0f);
		strokeTextPaint.setTextSize(Av.screenH / 25.0f);

		c.drawText(Av.ctx.getString(R.string.LevelComplted),
				(float) (startx - LoadBitmap.homedialog.getWidth() + Av.screenW
						* 0.5 - textPaint.measureText(Av.ctx
						.getString(R.string.LevelComplted)) * 0.5),
				(float) (Av.screenH * 0.3), textPaint);
		c.drawText(Av.ctx.getString(R.string.LevelComplted),
				(float) (startx - LoadBitmap.homedialog.getWidth() + Av.screenW
						* 0.5 - strokeTextPaint.measureText(Av.ctx
						.getString(R.string.LevelComplted)) * 0.5),
				(float) (Av.screenH * 0.3), strokeTextPaint);

		//draw texts
		textPaint.setTextSize(Av.screenH / 34.0f);
		strokeTextPaint.setTextSize(Av.screenH / 34.0f);
		c.drawText(Av.ctx.getString(R.string.home),
				(float) (startx - LoadBitmap.homedialog.getWidth() + Av.screenW
						* 0.29 - textPaint.measureText(Av.ctx
						.getString(R.string.home)) * 0.5),
				(float) (Av.screenH * 0.71), textPaint);
		c.drawText(Av.ctx.getString(R.string.home),
				(float) (startx - LoadBitmap.homedialog.getWidth() + Av.screenW
						* 0.29 - strokeTextPaint.measureText(Av.ctx
						.getString(R.string.home)) * 0.5),
						(float) (Av.screenH * 0.71), strokeTextPaint);
		c.drawText(Av.ctx.getString(R.string.next),
				(float) (startx - LoadBitmap.homedialog.getWidth() + Av.screenW
						* 0.67 - textPaint.measureText(Av.ctx
						.getString(R.string.next)) * 0.5),
						(float) (Av.screenH * 0.71), textPaint);
		c.drawText(Av.ctx.getString(R.string.next),
				(float) (startx - LoadBitmap.homedialog.getWidth() + Av.screenW
						* 0.67 - strokeTextPaint.measureText(Av.ctx
						.getString(R.string.next)) * 0.5),
						(float) (Av.screenH * 0.71), strokeTextPaint);
		
		
		c.drawText(Av.ctx.getString(R.string.Bonus) + " "
				+ Av.ctx.getString(R.string.coins), (float) (startx
						- LoadBitmap.homedialog.getWidth() + Av.screenW * 0.5 - textPaint
						.measureText(Av.ctx.getString(R.string.Bonus) + " "
								+ Av.ctx.getString(R.string.coins))
								* 0.5), (float) (Av.screenH * 0.52), textPaint);
		c.drawText(Av.ctx.getString(R.string.Bonus) + " "
				+ Av.ctx.getString(R.string.coins), (float) (startx
						- LoadBitmap.homedialog.getWidth() + Av.screenW * 0.5 - strokeTextPaint
						.measureText(Av.ctx.getString(R.string.Bonus) + " "
								+ Av.ctx.getString(R.string.coins))
								* 0.5), (float) (Av.screenH * 0.52), strokeTextPaint);
		
		// Draws frame 0 of the coin sheet, sized by the star bitmap's width.
		Canvasplay
		.drawImageFromLinearSheet(
				c,
				LoadBitmap.coins,
				0,
				(int) (startx - LoadBitmap.homedialog.getWidth() + Av.screenW * 0.4),
				(int) (Av.screenH * 0.55),
				LoadBitmap.starBitmap[0].getWidth());

		//start particales
		if(isScreenSet)
		{
			// Coin particles appear only after the dialog has settled, so none are drawn while it
			// slides.
			for (int i = 0; i < Canvasplay.levelcompletecoin.size(); i++)
			{
				Canvasplay.levelcompletecoin.get(i).Draw(c);
			}	
		}
		
		startotal(c);
	}
	
	
	/**
	 * Draws three star slots starting at 0.27 of the screen width, one star width apart, then the
	 * landed and landing stars on top of them.
	 */
	private void startotal(Canvas c)
	{
		//screen entry completed true then draw star total
		
		if(isScreenSet)
		{
			for (int i = 0; i <= 2; i++)
			{
				if(i==1)
				{
					// Empty slots draw starBitmap[1] into a square whose side is starBitmap[0]'s
					// width. The middle slot sits at 0.35 of the screen height and the others at
					// 0.37. Example: screenW 800 and star width 60 put the slots at 216, 276 and
					// 336 plus the dialog offset.
					c.drawBitmap(LoadBitmap.starBitmap[1], new Rect(0,0,LoadBitmap.starBitmap[0].getWidth(),LoadBitmap.starBitmap[0].getHeight()),
							new Rect((int) ((Av.screenW * 0.27f) + (float) LoadBitmap.starBitmap[0]
									.getWidth() * i + startx - LoadBitmap.homedialog.getWidth()), (int) (Av.screenH * 0.35f),
									(int) ((Av.screenW * 0.27f)
											+ (float) LoadBitmap.starBitmap[0].getWidth() * i
											+ LoadBitmap.starBitmap[0].getWidth() + startx - LoadBitmap.homedialog
											.getWidth()),
											(int) (Av.screenH * 0.35f + LoadBitmap.starBitmap[0]
													.getWidth())), MainActivity.clear);
				}
					
				
				else
				{
					c.drawBitmap(LoadBitmap.starBitmap[1], new Rect(0,0,LoadBitmap.starBitmap[0].getWidth(),LoadBitmap.starBitmap[0].getHeight()),
							new Rect((int) ((Av.screenW * 0.27f) + (float) LoadBitmap.starBitmap[0]
									.getWidth() * i + startx - LoadBitmap.homedialog.getWidth()), (int) (Av.screenH * 0.37f),
									(int) ((Av.screenW * 0.27f)
											+ (float) LoadBitmap.starBitmap[0].getWidth() * i
											+ LoadBitmap.starBitmap[0].getWidth() + startx - LoadBitmap.homedialog
											.getWidth()),
											(int) (Av.screenH * 0.37f + LoadBitmap.starBitmap[0]
													.getWidth())), MainActivity.clear);
				}
					
			}

			// Only the star at index j animates. star advances j when its animation ends, so the
			// earned stars land one after another.
			if (j < Canvasplay.countStar)
			{
				glow(c,j);
				star(c, j);
			}
			

			// Landed stars are drawn filled over their empty slots. glow is called for each of
			// them but draws only for index 1.
			for (int i = 0; i < j; i++)
			{
				glow(c,i);
				
				if(i==1)
				{
					c.drawBitmap(LoadBitmap.starBitmap[0], new Rect(0,0,LoadBitmap.starBitmap[1].getWidth(),LoadBitmap.starBitmap[1].getHeight()),
							new Rect((int) ((Av.screenW * 0.27f) + (float) LoadBitmap.starBitmap[1]
									.getWidth() * i + startx - LoadBitmap.homedialog.getWidth()), (int) (Av.screenH * 0.35f),
									(int) ((Av.screenW * 0.27f)
											+ (float) LoadBitmap.starBitmap[1].getWidth() * i
											+ LoadBitmap.starBitmap[1].getWidth() + startx - LoadBitmap.homedialog
											.getWidth()),
											(int) (Av.screenH * 0.35f + LoadBitmap.starBitmap[1]
													.getWidth())), MainActivity.clear);
				}
				else
				{
					c.drawBitmap(LoadBitmap.starBitmap[0], new Rect(0,0,LoadBitmap.starBitmap[1].getWidth(),LoadBitmap.starBitmap[1].getHeight()),
							new Rect((int) ((Av.screenW * 0.27f) + (float) LoadBitmap.starBitmap[1]
									.getWidth() * i + startx - LoadBitmap.homedialog.getWidth()), (int) (Av.screenH * 0.37f),
									(int) ((Av.screenW * 0.27f)
											+ (float) LoadBitmap.starBitmap[1].getWidth() * i
											+ LoadBitmap.starBitmap[1].getWidth() + startx - LoadBitmap.homedialog
											.getWidth()),
											(int) (Av.screenH * 0.37f + LoadBitmap.starBitmap[1]
													.getWidth())), MainActivity.clear);
				}
				

			}

		}
	}
	/**
	 * Shrinks the landing star onto its slot. When counter1 is no longer positive, j advances,
	 * counter1 is reset and sound 10 plays unless sound is off. The next star is drawn only if
	 * more stars were earned.
	 */
	private void star(Canvas c, int i)
	{
		if(isScreenSet)
		{
			if (counter1 > 0)
			{
				counter1 -= 5;

			} else
			{
				j++;
				counter1= Av.screenW / 7.0f + (Av.screenW / 7.0f) / 2.0f;
				 
				if(!Av.soundoff)
				{
					Sound.stopSound(10);
					Sound.playSound(10);
				} 
				
			}

			if (j < Canvasplay.countStar)
			{
				// The glow and the star share one square: the slot grown by counter1 on every
				// side, so the image starts large and shrinks as counter1 falls.
				if(j==1)
				{
					c.drawBitmap(LoadBitmap.glow,new Rect(0,0,LoadBitmap.glow.getWidth(),LoadBitmap.glow.getHeight()),
							new Rect((int) ((Av.screenW * 0.27f) + (float) LoadBitmap.starBitmap[0]
									.getWidth() * j + startx - LoadBitmap.homedialog.getWidth()
									- counter1), (int) (Av.screenH * 0.35f - counter1),
									(int) ((Av.screenW * 0.27f)
											+ (float) LoadBitmap.starBitmap[0].getWidth() * i
											+ LoadBitmap.starBitmap[0].getWidth() + startx
											- LoadBitmap.homedialog.getWidth() + counter1),
											(int) (Av.screenH * 0.35f
													+ LoadBitmap.starBitmap[0].getWidth() + counter1)),MainActivity.clear);

					c.drawBitmap(LoadBitmap.starBitmap[0], new Rect(0,0,LoadBitmap.starBitmap[1].getWidth(),LoadBitmap.starBitmap[1].getHeight()),
							new Rect((int) ((Av.screenW * 0.27f) + (float) LoadBitmap.starBitmap[0]
									.getWidth() * j + startx - LoadBitmap.homedialog.getWidth()
									- counter1), (int) (Av.screenH * 0.35f - counter1),
									(int) ((Av.screenW * 0.27f)
											+ (float) LoadBitmap.starBitmap[0].getWidth() * i
											+ LoadBitmap.starBitmap[0].getWidth() + startx
											- LoadBitmap.homedialog.getWidth() + counter1),
											(int) (Av.screenH * 0.35f
													+ LoadBitmap.starBitmap[0].getWidth() + counter1)),MainActivity.clear);
				}
				else
				{
					c.drawBitmap(LoadBitmap.glow,new Rect(0,0,LoadBitmap.glow.getWidth(),LoadBitmap.glow.getHeight()),
							new Rect((int) ((Av.screenW * 0.27f) + (float) LoadBitmap.starBitmap[0]
									.getWidth() * j + startx - LoadBitmap.homedialog.getWidth()
									- counter1), (int) (Av.screenH * 0.37f - counter1),
									(int) ((Av.screenW * 0.27f)
											+ (float) LoadBitmap.starBitmap[0].getWidth() * i
											+ LoadBitmap.starBitmap[0].getWidth() + startx
											- LoadBitmap.homedialog.getWidth() + counter1),
											(int) (Av.screenH * 0.37f
													+ LoadBitmap.starBitmap[0].getWidth() + counter1)),MainActivity.clear);

					c.drawBitmap(LoadBitmap.starBitmap[0], new Rect(0,0,LoadBitmap.starBitmap[1].getWidth(),LoadBitmap.starBitmap[1].getHeight()),
							new Rect((int) ((Av.screenW * 0.27f) + (float) LoadBitmap.starBitmap[0]
									.getWidth() * j + startx - LoadBitmap.homedialog.getWidth()
									- counter1), (int) (Av.screenH * 0.37f - counter1),
									(int) ((Av.screenW * 0.27f)
											+ (float) LoadBitmap.starBitmap[0].getWidth() * i
											+ LoadBitmap.starBitmap[0].getWidth() + startx
											- LoadBitmap.homedialog.getWidth() + counter1),
											(int) (Av.screenH * 0.37f
													+ LoadBitmap.starBitmap[0].getWidth() + counter1)),MainActivity.clear);
				}
				
			}
			
		}
	}
	/**
	 * Draws a pulsing halo only behind the middle star. counterplay rises to screenW*0.2917, then
	 * falls to screenW*0.2604, changing by screenW*0.002083 on every second call; screenW 960
	 * gives 280, 250 and a step of about 2. It starts at 0, so the halo first grows from nothing.
	 * The pulse speed depends on how many times glow runs per frame, because counterplat2 counts
	 * calls.
	 */
	private void glow(Canvas c, int i)
	{
		Paint glowPaint = new Paint();
		glowPaint.setAlpha(150); 
		
		counterplat2+=1;
		
		// pulse the glow size between two bounds, updating every other frame
		if(up)
		{
			
			if(counterplay <= Av.screenW * 0.2916666666666667)
			{
				if(counterplat2%2 == 0)
					counterplay+=Av.screenW*0.002083;
			}
			else
			{
				up= false;
			}
		}
		
		if(!up)
		{
			if(counterplay >= Av.screenW * 0.2604166666666667)
			{
				if(counterplat2%2 == 0)
					counterplay-=Av.screenW*0.002083;
			}
			else
			{
				up= true;
			}
		}
		
		// The halo is centred on the star (left edge or top plus half the star width) and reaches
		// counterplay out on each side.
		if(i==1)
			c.drawBitmap(LoadBitmap.glow1,new Rect(0,0,LoadBitmap.glow.getWidth(),LoadBitmap.glow.getHeight()),
					new Rect((int) ((Av.screenW * 0.27f) + (float) LoadBitmap.starBitmap[0]
							.getWidth() * i +LoadBitmap.starBitmap[0]
									.getWidth()/2 + startx - LoadBitmap.homedialog.getWidth()
							- counterplay), (int) (Av.screenH * 0.35f + LoadBitmap.starBitmap[0]
									.getWidth()/2 - counterplay),
									(int) ((Av.screenW * 0.27f)
											+ (float) LoadBitmap.starBitmap[0].getWidth() * i
											+ LoadBitmap.starBitmap[0].getWidth()/2 + startx
											- LoadBitmap.homedialog.getWidth() + (int)counterplay),
											(int) (Av.screenH * 0.35f)
													+ LoadBitmap.starBitmap[0].getWidth()/2
													+ (int)counterplay), glowPaint);
	}
	
	/**
	 * Handles a release point. Each button's rectangle is its bitmap's width centred on 0.29 or
	 * 0.67 of the screen width, running down from 0.65 of the screen height by the bitmap's
	 * height. Home is tested first, so a point inside both counts as home.
	 */
	public void onTouchUp(int x, int y)
	{
		blockW = Av.screenW / 8.0f;
		blockH = Av.screenH / 9.0f;
		if(!move)
		{
			// The release position is kept and tested again once the dialog is off-screen.
			// Touches are ignored while move is set, so only the first press counts.
			x_up = x;
			y_up = y;

			if ((x >= (float) (Av.screenW * 0.29
					- LoadBitmap.sella[0].getWidth() * 0.5))
					&& (x <= (float) (Av.screenW * 0.29
							- LoadBitmap.sella[0].getWidth() * 0.5) + LoadBitmap.sella[0]
							.getWidth())
							&& (y >= (float) (Av.screenH * 0.65))
							&& (y <= (float) (Av.screenH * 0.65) + LoadBitmap.sella[0]
									.getHeight()))
			{
				Av.isMenuBtnPressed = true;
				if (!Av.soundoff) {
					Sound.stopSound(6);
					Sound.playSound(6);
				}

			} else if ((x >= (float) (Av.screenW * 0.67
					- LoadBitmap.selra[0].getWidth() * 0.5))
					&& (x <= (float) (Av.screenW * 0.67
							- LoadBitmap.selra[0].getWidth() * 0.5) + LoadBitmap.selra[0]
							.getWidth())
							&& (y >= (float) (Av.screenH * 0.65))
							&& (y <= (float) (Av.screenH * 0.65) + LoadBitmap.selra[0]
									.getHeight()))
			{
				Av.isNextBtnPressed = true;
				if (!Av.soundoff) {
					Sound.stopSound(6);
					Sound.playSound(6);
				}

			}

			// Either pressed flag starts the slide-out. A release outside both buttons leaves move
			// false, and the next release overwrites the stored point.
			if (Av.isMenuBtnPressed)
			{
				move = true;
			} else if (Av.isNextBtnPressed)
			{
				move = true;
			}
			
		}
		
	}
}
