/*
 * Main activity of the game. onCreate restores saved progress into static arrays and sets up
 * audio, the full-screen Av view, a GameThread and ads. onPause and onResume stop and restart
 * sound, the Av animation and the Ads timer together. Progress is written by saveState on destroy
 * or exit. The back key walks screens through static flags in HomePage, Av and Canvasplay.
 */
package obdanex.farmepic;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.WindowManager;

public class MainActivity extends Activity
{
	public static AudioManager audio;
	/**
	 * Shared paint for bitmap drawing across classes; anti-aliasing and filtering are enabled in
	 * onCreate.
	 */
	public static Paint clear;
	static
	{
		clear = new Paint();
	}
	public static boolean isPausePress = false;

	static int gameLevel;
	

	static int[] starArray = new int[Av.TOTAL_NO_OF_LEVEL];
	static int[] highscoreArray = new int[Av.TOTAL_NO_OF_LEVEL];
	Load_Add loadobj;
	public static Typeface levelCompletetext;
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		getState();
		
		audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
	
	
		
		setContentView(R.layout.activity_main);

		
	
		anim = new Av(this, null);
		gthread = new GameThread();

		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
	
		clear.setAntiAlias(true);
		clear.setFilterBitmap(true);
		levelCompletetext = Typeface.createFromAsset(getAssets(),
				"kirsty bd.ttf");

		loadobj = new Load_Add(this);

		loadobj.uagent();
		loadobj.loadAds();

		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

		Ads.IMEI = tm.getDeviceId();

	}
	
	
	
	
	Av anim;
	GameThread gthread;

	@Override
	protected void onPause()
	{
		
		super.onPause();
	
		 Sound.cleanup();
		 anim.shutdown();
		 Av.backbuttonpress=true;
		isPausePress = true;
		
		Ads.objAds.stopTimer();

	}

	@Override
	protected void onResume()
	{
		super.onResume();
		
		 Sound.getInstance();
		 Sound.initSounds(Av.ctx);
		 Sound.loadSounds();
		 anim.startup();
		 
		Ads.objAds.startTimer();
		isPausePress = false;
	
	} 

	/**
	 * Saved preference keys: "currentLevel", "0"–"89" for stars, "90"–"179" for high scores, and
	 * "180" for coins, all stored as strings and read back with parseInt. Av.TOTAL_NO_OF_LEVEL
	 * must be at least 90 for the loops.
	 */
	public void getState()
	{

		SharedPreferences myPrefs = getPreferences(MODE_PRIVATE);
		if (myPrefs.contains("currentLevel"))
		{
			gameLevel = Integer.parseInt(myPrefs.getString("currentLevel",
					null));
		}

		for (int i = 0; i <= 89; i++)
		{
			if (myPrefs.contains("" + i))
			{
				starArray[i] = Integer.parseInt(myPrefs.getString("" + i,
						null));
			}
		}

		for (int i = 90; i <= 179; i++)
		{
			if (myPrefs.contains("" + i))
			{
				highscoreArray[i - 90] = Integer.parseInt(myPrefs.getString(
						"" + i, null));
			}
		}

		if (myPrefs.contains("180"))
		{
			Canvasplay.levelcoin = Integer.parseInt(myPrefs.getString("180",
					null));
		}
	}

	public void saveState()
	{

		// When gameLevel is above levelno, a replayed earlier level is being saved: stars up to
		// levelno, all high scores and coins are written. For gameLevel 5 and levelno 3, keys "0"
		// to "2" get stars.
		if (gameLevel > Av.levelno)
		{
			SharedPreferences myPrefs = getPreferences(MODE_PRIVATE);
			Editor myEditor = myPrefs.edit();

			myEditor.putString("currentLevel", String.valueOf(gameLevel));

			for (int i = 0; i <= Av.levelno - 1; i++)
			{

				myEditor.putString("" + i, String.valueOf(starArray[i]));
			}

			for (int i = 90; i <= 179; i++)
			{

				myEditor.putString("" + i, String.valueOf(highscoreArray[i - 90]));
			}
			myEditor.putString("180", String.valueOf(Canvasplay.levelcoin));
			myEditor.commit();

		} else
		{
			// Otherwise levelno becomes the saved current level, and only that level's star count
			// (from Canvasplay.countStar) and the coins are written; high scores are left as they
			// are.
			SharedPreferences myPrefs = getPreferences(MODE_PRIVATE);
			Editor myEditor = myPrefs.edit();
			myEditor.putString("currentLevel", String.valueOf(Av.levelno));

			{

				myEditor.putString("" + (Av.levelno - 1),
						String.valueOf(Canvasplay.countStar));
			}

			{

				myEditor.putString("180", String.valueOf(Canvasplay.levelcoin));
			}

			myEditor.commit();

		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		
		saveState();
		loadobj.myTimer.cancel();
		if(anim!=null)
		anim.cleanUp();
		anim=null;
		gthread=null;
		
		

	}

	public void exit()
	{
		// The ad timer is stopped and progress saved before the process is ended.
		Ads.objAds.stopTimer();
		saveState();
		try
		{
			System.exit(0);
			finalize();
		} catch (Throwable e)
		{

		}
		finish();
	}

	public void BottomAdsClick()
	{
		Load_Add.BottomAdsClick();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean flag = true;
		// A repeat count of 0 handles only the first event of a held back press. Checks run in
		// priority order: about, help and settings pages, then home (shows the exit page), then
		// level page (returns home), then gameplay. In gameplay backbuttonpress is set only when
		// no result or goal screen is showing.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
		{
			if (HomePage.aboutpage)
			{
				HomePage.aboutpage = false;
				HomePage.hometouch=true;
			} else if (HomePage.helppage)
			{
				HomePage.helppage = false;
				HomePage.helptouch=false;
				HomePage.hometouch=true;
			} else if (Av.settingpage)
			{
				Av.settingpage = false;
				HomePage.hometouch=true;
			}
			
			else if (Av.ishomepage)
			{

				Av.isexitpage = true;

			} 
			else if (Av.isPageLevel)
			{
				Av.isPageLevel = false;
				Av.ishomepage=true;
			}

			else if (!Av.backbuttonpress&&!Av.islevelCompleted&&
					!Av.isLevelFailed&&!Canvasplay.isGoalScreen&&
					!Canvasplay.isLevelCompleteScreen&&
					!Canvasplay.isLevelFailedScreen)
			Av.backbuttonpress = true;
			

		} 
		
		else if (keyCode == KeyEvent.KEYCODE_POWER)
		{
			onPause();

		}
		
		else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP)
		{
			
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE,
					AudioManager.FLAG_SHOW_UI);

		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
		{
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER,
					AudioManager.FLAG_SHOW_UI);

		} else
		{
		// Keys not handled here go to the default handling; handled keys return true.
		flag = super.onKeyDown(keyCode, event);
		}
	
	
		return flag;
		
		
	}
}
