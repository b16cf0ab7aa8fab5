package obdanex.farmepic;

import android.graphics.Bitmap;

/**
 * Stand-in for the ad service, which is outside code and not part of this project. It serves no
 * ad: bottomImage and topImage stay null, so the game shows its bundled ad images and their links.
 */
public class Ads {
	public static Ads objAds;
	public static Bitmap bottomImage, topImage;
	public static String bottomAdsClickUrl, topadsClickUrl;
	public static String AppUserAgent, IMEI;

	public static synchronized Ads getInstance() {
		if (objAds == null)
			objAds = new Ads();
		return objAds;
	}

	// The real service fetches new ads on a timer; there is nothing to fetch here.
	public void startTimer() {
	}

	public void stopTimer() {
	}
}
