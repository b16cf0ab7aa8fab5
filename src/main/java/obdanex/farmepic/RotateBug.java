package obdanex.farmepic;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class RotateBug {

	// returns a copy of the bitmap turned clockwise by the given degrees
	public Bitmap getOrientedPhoto(Bitmap bitmap, int degrees) {
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
}
