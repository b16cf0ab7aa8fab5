/*
 * Draws an exit dialog onto a Canvas and turns touch releases on it into actions. dialog_Canvas
 * paints a background bitmap, a top image, a game banner, three button images from menubar, and
 * outlined text for the prompt and the three button labels. onTouchEvent passes each ACTION_UP
 * point to buttonclick, which tests the same screen-fraction rectangles that the drawing uses, so
 * a drawn rectangle and its hit rectangle must be changed together. Button and image taps either
 * change the shared Av page flags or open a URL through Av.ctx.
 */
package obdanex.farmepic;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.view.MotionEvent;

public class dialogexit {

	/**
	 * This paint is static, so every instance shares it, but its size and colour are set again on
	 * each draw.
	 */
	private static Paint mpaint = new Paint();
	Paint ppaint = new Paint();
	Paint stpaint = new Paint();
	int px,py;
	Paint withoutStroke = new Paint();

	public void dialog_Canvas(Canvas canvas)
	{

		canvas.drawBitmap(LoadBitmap.homedialog1, (float)(-Av.screenW*.05),(float)(Av.screenH*.08), MainActivity.clear);

		
		// The text is drawn in two layers: stpaint draws a white outline 3 pixels wide, then
		// mpaint fills the glyphs in strokeColor on top of it. Drawing the fill last keeps the
		// outline visible only around the letters.
		stpaint.setTextSize(Av.screenH/25.0f);
		stpaint.setAntiAlias(true);
		stpaint.setSubpixelText(true);
		stpaint.setTypeface(MainActivity.levelCompletetext);
		stpaint.setStyle(Paint.Style.STROKE);
		stpaint.setStrokeWidth(3);
		stpaint.setColor(Color.WHITE);
		
		mpaint.setTextSize(Av.screenH/25.0f);
		mpaint.setTypeface(MainActivity.levelCompletetext);
		mpaint.setAntiAlias(true);
		mpaint.setSubpixelText(true);
		mpaint.setColor(Av.ctx.getResources().getColor(R.color.strokeColor));

		// The top slot shows Ads.topImage when it is set and falls back to localAd1 otherwise.
		// buttonclick makes the same test to pick the URL for this area. Both branches draw the
		// banner the same way.
		if(Ads.topImage==null)
		{

			Rect src2 = new Rect(0,0,LoadBitmap.localAd1.getWidth(),LoadBitmap.localAd1.getHeight());
			// On a 480x800 screen this gives the rectangle (48,160)-(432,240). The source bitmap
			// is stretched to fit it.
			Rect dst2= new Rect((int)(Av.screenW*.1),(int)(Av.screenH*.2),(int)(Av.screenW*.9),(int)(Av.screenH*.3));
			canvas.drawBitmap(LoadBitmap.localAd1, src2, dst2,MainActivity.clear);
			Rect src3 = new Rect(0,0,LoadBitmap.gamebanner.getWidth(),LoadBitmap.gamebanner.getHeight());
			Rect dst3= new Rect((int)(Av.screenW*.1),(int)(Av.screenH*.32),(int)(Av.screenW*.9),(int)(Av.screenH*.7));
			canvas.drawBitmap(LoadBitmap.gamebanner, src3, dst3,MainActivity.clear);

		}
		else
		{

			Rect src2 = new Rect(0,0,Ads.topImage.getWidth(),Ads.topImage.getHeight());
			Rect dst2= new Rect((int)(Av.screenW*.1),(int)(Av.screenH*.2),(int)(Av.screenW*.9),(int)(Av.screenH*.3));
			canvas.drawBitmap(Ads.topImage, src2, dst2,MainActivity.clear);
			Rect src3 = new Rect(0,0,LoadBitmap.gamebanner.getWidth(),LoadBitmap.gamebanner.getHeight());
			Rect dst3= new Rect((int)(Av.screenW*.1),(int)(Av.screenH*.32),(int)(Av.screenW*.9),(int)(Av.screenH*.7));
			canvas.drawBitmap(LoadBitmap.gamebanner, src3, dst3,MainActivity.clear);

		}
		// The three buttons sit on one row from 73% to 81% of the height, with gaps of 2% of the
		// width between them. These are the bounds that buttonclick tests.
		draw_button(canvas,(int)(Av.screenW*.05),(int)(Av.screenH*.73),				
				(int)(Av.screenW*.32),(int)(Av.screenH*.81),0);
		draw_button(canvas,(int)(Av.screenW*.34),(int)(Av.screenH*.73),				
				(int)(Av.screenW*.65),(int)(Av.screenH*.81),0);
		draw_button(canvas,(int)(Av.screenW*.67),(int)(Av.screenH*.73),				
				(int)(Av.screenW*.97),(int)(Av.screenH*.81),0);

		// If any of the three strings is longer than the limits below, the dialog's paints
		// shrink from screenH/25 to screenH/35. For example, at 800 px they go from 32 to about
		// 22.9.
		if(Av.ctx.getString(R.string.WantExit).length()<=21 &&
				Av.ctx.getString(R.string.Yes).length()<=3 &&
				Av.ctx.getString(R.string.No).length()<=2)
		{
			stpaint.setTextSize(Av.screenH/25.0f);
			mpaint.setTextSize(Av.screenH/25.0f);
		}
		else
		{
			stpaint.setTextSize(Av.screenH/35.0f);
			mpaint.setTextSize(Av.screenH/35.0f);
		}

		// Each label is centred on an x fraction by subtracting half its measured width. For
		// example, on a 480-wide screen "Yes" is centred at 86.4, so a label 40 px wide starts at
		// 66.4.
		canvas.drawText(Av.ctx.getString(R.string.WantExit),(float)(Av.screenW*.5 
				- stpaint.measureText(Av.ctx.getString(R.string.WantExit))/2),(float)(Av.screenH*.16),stpaint);
		canvas.drawText(Av.ctx.getString(R.string.WantExit),(float)(Av.screenW*.5 
				- mpaint.measureText(Av.ctx.getString(R.string.WantExit))/2),(float)(Av.screenH*.16),mpaint);
		canvas.drawText(Av.ctx.getString(R.string.Yes),(float)(Av.screenW*.18 
				- stpaint.measureText(Av.ctx.getString(R.string.Yes))/2),(float)(Av.screenH*.78),stpaint);
		canvas.drawText(Av.ctx.getString(R.string.Yes),(float)(Av.screenW*.18 
				- mpaint.measureText(Av.ctx.getString(R.string.Yes))/2),(float)(Av.screenH*.78),mpaint);
		canvas.drawText(Av.ctx.getString(R.string.RateIt),(float)(Av.screenW*.5 
				- stpaint.measureText(Av.ctx.getString(R.string.RateIt))/2),(float)(Av.screenH*.78),stpaint);
		canvas.drawText(Av.ctx.getString(R.string.RateIt),(float)(Av.screenW*.5 
				- mpaint.measureText(Av.ctx.getString(R.string.RateIt))/2),(float)(Av.screenH*.78),mpaint);
		canvas.drawText(Av.ctx.getString(R.string.No),(float)(Av.screenW*.82 
				- stpaint.measureText(Av.ctx.getString(R.string.No))/2),(float)(Av.screenH*.78),stpaint);
		canvas.drawText(Av.ctx.getString(R.string.No),(float)(Av.screenW*.82 
				- mpaint.measureText(Av.ctx.getString(R.string.No))/2),(float)(Av.screenH*.78),mpaint);
	}
	
	/**
	 * The source rectangle begins frame bitmap-widths to the right. With frame 0, which every call
	 * here passes, it covers the whole menubar bitmap, and it is scaled into x1..x2 by y1..y2.
	 */
	public void draw_button(Canvas canvas,float x1,float y1,float x2,float y2,int frame)
	{

		Rect src = new Rect(LoadBitmap.menubar.getWidth()*frame,0,
				LoadBitmap.menubar.getWidth()*frame+LoadBitmap.menubar.getWidth(),LoadBitmap.menubar.getHeight());

		Rect dst = new Rect((int)(x1),(int)(y1),(int)(x2),
				(int)(y2));
		canvas.drawBitmap(LoadBitmap.menubar, src,dst,null);
		
	}
	
	/**
	 * Only ACTION_UP triggers a click. The method returns true for every action, including the
	 * ones it ignores.
	 */
	public boolean onTouchEvent(MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			int mx = (int)event.getX();
			int my = (int)event.getY();		
			
				buttonclick(mx,my);
			break;
		}
		return true;
	}


	/**
	 * The regions are tested in order, buttons first, and none of them overlap. Each left edge is
	 * exclusive and each right edge inclusive, so a tap in the gaps between buttons does nothing.
	 */
	private static  void buttonclick(float x,float y)
	{

		if(x>Av.screenW*.05 && x<=Av.screenW*.32 && y>=Av.screenH*.73 && y<= Av.screenH*.81)
		{
			Sound.stopSound(6);
			Sound.playSound(6);
			Av.isexitpage=false;
			((MainActivity) Av.ctx).exit();
		}
		else if(x>Av.screenW*.34 && x<=Av.screenW*.65 && y>=Av.screenH*.73 && y<= Av.screenH*.81)
		{
			Sound.stopSound(6);
			Sound.playSound(6);
			Av.isexitpage=false;
			Av.ishomepage=true;
			// The rating page is opened before exit() is called.
			Intent l = new Intent(Intent.ACTION_VIEW, Uri.parse(DefaultData.RateUrl));
			Av.ctx.startActivity(l);
			
			
			((MainActivity) Av.ctx).exit();
		}
		else if(x>Av.screenW*.67 && x<=Av.screenW*.97 && y>=Av.screenH*.73 && y<= Av.screenH*.81)
		{
			// "No" only clears the exit flag and sets the home page flag, which returns to the
			// home page without leaving the app.
			Sound.stopSound(6);
			Sound.playSound(6);
			Av.isexitpage=false;
			Av.ishomepage=true;
		}
		
		else if(x>Av.screenW*.1 && x<=Av.screenW*.9 && y>=Av.screenH*.32 && y<= Av.screenH*.7)
		{
			Intent l = new Intent(Intent.ACTION_VIEW, Uri.parse(DefaultData.defaultUrl));
			Av.ctx.startActivity(l);
		}
		else if(x>Av.screenW*.1 && x<=Av.screenW*.9 && y>=Av.screenH*.2 && y<= Av.screenH*.3)
		{
			if(Ads.topImage==null)
			{
			Intent l = new Intent(Intent.ACTION_VIEW, Uri.parse(DefaultData.RateUrl));
			Av.ctx.startActivity(l);
			}
			else
			{
			Intent l = new Intent(Intent.ACTION_VIEW, Uri.parse(Ads.topadsClickUrl));
			Av.ctx.startActivity(l);
			}
		}
	
	}


}
