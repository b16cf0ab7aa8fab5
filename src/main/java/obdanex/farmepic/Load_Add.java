/*
 * Shows the bottom banner ad in an ImageView and refreshes it every 10 seconds. uagent must run
 * before loadAds, because it looks up the views; it also gives Ads the WebView's user agent and
 * starts the Ads timer. Each timer tick starts a thread that posts the update to handler, so the
 * ImageView is only changed on the handler's thread. isDBottomTarget records whether a downloaded
 * image is showing, which picks the URL that BottomAdsClick opens.
 */
package obdanex.farmepic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

public class Load_Add
{

	static String defaultUrl;

	public static ImageView imgAdsBottom;

	public static WebView mwebView;
	Activity activityRef;
	static boolean isDBottomTarget = false;
	static boolean isDTopTarget = false;
	static Context ctx;

	Timer myTimer;
	Ads objAds;
	String UserAgent;
	String UserAgent1;

	static
	{
	
		defaultUrl = DefaultData.defaultUrl;
		

	}

	public Load_Add(Activity activityReference)
	{
		super();
		activityRef = activityReference;
	}

	public void uagent()
	{

		objAds = Ads.getInstance();
		
		imgAdsBottom = (ImageView) activityRef.findViewById(R.id.AdsBottom);
		mwebView = (WebView) activityRef.findViewById(R.id.webView1);

		UserAgent = mwebView.getSettings().getUserAgentString();

		Ads.AppUserAgent = UserAgent;
		
		ctx = Av.ctx;
		
		
		objAds.startTimer();

	}

	/**
	 * Sets the banner right away instead of waiting for the first tick, and then starts the
	 * repeating refresh.
	 */
	public void loadAds()
	{
		
		if (Ads.bottomImage != null)
		{
			isDBottomTarget = true;
			imgAdsBottom.setImageBitmap(Ads.bottomImage);
		} else
		{
			imgAdsBottom.setImageResource(R.drawable.addimagebottom);
			isDBottomTarget = false;
		}
		

		try
		{
			runNewTimer();
		} catch (Exception ex)
		{
		}

	}

	public void runNewTimer()
	{
		// The first run is immediate and later runs follow every 10000ms on the Timer's own
		// thread.
		myTimer = new Timer();
		myTimer.schedule(new TimerTask()
		{
			@Override
			public void run()
			{
				MainProcessing();
			}
		}, 0, 10000); // repeat every 10 sec

	}

	/**
	 * Opens Ads.bottomAdsClickUrl while a downloaded image is shown, and defaultUrl otherwise.
	 */
	public static void BottomAdsClick()
	{
		if (!isDBottomTarget)
		{
			Intent l = new Intent(android.content.Intent.ACTION_VIEW,
					Uri.parse(defaultUrl));
			ctx.startActivity(l);
		} else
		{

			Intent l = new Intent(android.content.Intent.ACTION_VIEW,
					Uri.parse(Ads.bottomAdsClickUrl));

			ctx.startActivity(l);
		}
	}

	// //////background processing

	private Handler handler = new Handler();

	private Runnable doBackGroundProcessing = new Runnable()
	{
		@Override
		public void run()
		{
			backgroundThreadProcessing();
		}
	};

	private void MainProcessing()
	{

		Thread thread = new Thread(null, doBackGroundProcessing, "Background");
		thread.start();
	}

	private void backgroundThreadProcessing()
	{

		handler.post(doUpdateAds);
	}

	private Runnable doUpdateAds = new Runnable()
	{

		@Override
		public void run()
		{
			if (Ads.bottomImage != null)
			{
				isDBottomTarget = true;
				imgAdsBottom.setImageBitmap(Ads.bottomImage);
			} else
			{
				imgAdsBottom.setImageResource(R.drawable.addimagebottom);
				isDBottomTarget = false;
			}

		}

	};
}
