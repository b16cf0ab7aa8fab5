package obdanex.farmepic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;

/**
 * Starts loading the game's bitmaps and shows the logo until LoadBitmap has finished.
 */
public class AnimateLogo {
	public static boolean Bmp_Load_Complete = false;
	public static Typeface font1;
	private static Bitmap logo;
	private static boolean loading = false;

	public AnimateLogo(Context context) {
		// The bitmaps and the font are static and shared, so a second game view does not load them
		// again.
		if (!loading) {
			loading = true;
			logo = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo);
			font1 = Typeface.createFromAsset(context.getAssets(), "kirsty bd.ttf");
			new LoadBitmap(context);
			LoadBitmap.Load();
		}
	}

	public static void VLogoShow(Canvas c) {
		c.drawColor(Color.BLACK);
		c.drawBitmap(logo, (Av.screenW - logo.getWidth()) / 2, (Av.screenH - logo.getHeight()) / 2, MainActivity.clear);
	}
}
