package obdanex.farmepic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game with Robolectric as its host (see the README): launches MainActivity, hands the
 * game view its surface, waits for the loading to finish and writes the first frames that the
 * view draws to target/frames/frameN.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

	@Test
	public void start() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Av view = (Av) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		view.surfaceCreated(view.getHolder());
		File dir = new File("target/frames");
		dir.mkdirs();
		for (int frame = 0; frame < 5; frame++) {
			Bitmap screen = Bitmap.createBitmap((int) Av.screenW, (int) (Av.screenH + Av.advHeight), Bitmap.Config.ARGB_8888);
			view.onDraw(new Canvas(screen));
			try (FileOutputStream out = new FileOutputStream(new File(dir, "frame" + frame + ".png"))) {
				screen.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			Thread.sleep(AnimateLogo.Bmp_Load_Complete ? 100 : 1000);
		}
		view.surfaceDestroyed(view.getHolder());
	}
}
