/*
 * Each test starts from GameHarness's fresh home page and checks one route a player takes from it.
 * Pages are opened by taps at fixed fractions of the screen. External links are read back from the
 * activities the game starts. Sound and the saved preferences are checked through the statics that
 * MainActivity, Av, Canvasplay and Sound share. Frames are drawn between taps so that drawn pixels
 * can be compared.
 */
package obdanex.farmepic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.TimerTask;

import org.junit.Test;

/** The start, the home page and what opens from it, the keys and the saved progress. */
public class HomeTest extends GameHarness {

	/**
	 * Robolectric removes each started activity it hands back, so each call checks the link of a
	 * single tap. It gives null when the tap started nothing.
	 */
	private String nextUrl() {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getDataString();
	}

	/**
	 * One pixel near the corner stands for the whole page, so the check holds only while the
	 * backgrounds it tells apart differ at (3, 3).
	 */
	private boolean shows(android.graphics.Bitmap background) {
		return screen.getPixel(3, 3) == background.getPixel(3, 3);
	}

	@Test
	public void startLoadsEverythingThenShowsTheHomePage() {
		assertTrue(AnimateLogo.Bmp_Load_Complete);
		assertTrue(Av.ishomepage);
		assertTrue(shows(LoadBitmap.homebg));
		// the Play button's bar is drawn in the middle of the page
		assertEquals(LoadBitmap.menubar.getPixel(LoadBitmap.menubar.getWidth() / 2, 3),
				screen.getPixel((int) (Av.screenW / 2), (int) (Av.screenH * 0.32f) + 4));
	}

	@Test
	public void soundPlaysOnlyWhileOnAndIsRebuiltOnResume() {
		Av.soundoff = true;
		Sound.playSound(6);
		// With sound off, playSound returns before reaching the pool, so the shadow records no
		// play.
		assertFalse(shadowOf(Sound.soundPool).wasResourcePlayed(R.raw.sound6));
		Av.soundoff = false;
		Sound.playSound(6);
		assertTrue(shadowOf(Sound.soundPool).wasResourcePlayed(R.raw.sound6));

		// Pausing is expected to release the pool and null it. Resuming builds a new one, so the
		// shadow checked below belongs to the new pool.
		controller.pause();
		assertNull(Sound.soundPool);
		controller.resume();
		Sound.playSound(16);
		assertTrue(shadowOf(Sound.soundPool).wasResourcePlayed(R.raw.sound16));
	}

	@Test
	public void homeButtonsOpenTheirPages() throws Exception {
		// The four bottom buttons sit at 4, 12, 20 and 28 thirty-seconds of the width, the centres
		// of four equal quarters. The first one opens the default link.
		tap(Av.screenW * 4 / 32, Av.screenH * 0.92f);
		assertEquals(DefaultData.defaultUrl, nextUrl());

		tap(Av.screenW * 20 / 32, Av.screenH * 0.92f);
		frames(1);
		assertTrue(HomePage.aboutpage);
		assertTrue(shows(LoadBitmap.lockbg));
		key(KeyEvent.KEYCODE_BACK);
		frames(1);
		assertTrue(shows(LoadBitmap.homebg));

		tap(Av.screenW * 28 / 32, Av.screenH * 0.92f);
		frames(1);
		assertTrue(HomePage.helppage);
		Field gap = HomePage.class.getDeclaredField("InitialGap");
		gap.setAccessible(true);
		// The test expects a 100 px upward drag, whose ten moves all land on the same point, to
		// leave the help page's offset at -50.
		touch(MotionEvent.ACTION_DOWN, 100, 300);
		for (int i = 0; i < 10; i++)
			touch(MotionEvent.ACTION_MOVE, 100, 200);
		assertEquals(-50, gap.getInt(view.hp));
		frames(1);
		key(KeyEvent.KEYCODE_BACK);
		assertFalse(HomePage.helppage);

		tap(Av.screenW / 2, Av.screenH * 0.35f);
		frames(1);
		assertTrue(Av.isPageLevel);
		assertFalse(Av.ishomepage);
	}

	@Test
	public void adStripsShowTheBundledImageAndOpenTheirLinks() {
		assertEquals(R.drawable.addimagebottom, shadowOf(Load_Add.imgAdsBottom.getDrawable()).getCreatedFromResId());
		// the game view draws the bundled strip along its bottom
		assertEquals(LoadBitmap.localAd.getPixel(LoadBitmap.localAd.getWidth() / 2, LoadBitmap.localAd.getHeight() / 2),
				screen.getPixel((int) Av.screenW / 2, (int) (Av.screenH + Av.advHeight / 2)));
		// The strip below screenH is advHeight high, and a tap on its middle opens the default
		// link. The level page's top strip, tapped next, opens the rate link instead.
		tap(Av.screenW / 2, Av.screenH + Av.advHeight / 2);
		assertEquals(DefaultData.defaultUrl, nextUrl());

		tap(Av.screenW / 2, Av.screenH * 0.35f);
		frames(1);
		tap(Av.screenW / 2, Av.advHeight / 2);
		assertEquals(DefaultData.RateUrl, nextUrl());

		// the strip's refresh timer ends with the activity
		controller.pause().stop().destroy();
		// A java.util.Timer throws IllegalStateException from schedule once it is cancelled, which
		// shows that destroying the activity cancelled it.
		assertThrows(IllegalStateException.class, () -> activity.loadobj.myTimer.schedule(new TimerTask() {
			public void run() {
			}
		}, 0));
	}

	@Test
	public void settingsTurnSoundOffAndOnAndResetTheGame() {
		tap(Av.screenW * 12 / 32, Av.screenH * 0.92f);
		frames(1);
		assertTrue(Av.settingpage);
		// These are the button centres that SettingPage lays out at 30% and 70% of the width and
		// 45% of the height.
		float soundX = Av.screenW * 0.3f, resetX = Av.screenW * 0.7f, y = Av.screenH * 0.45f;

		tap(soundX, y);
		frames(1);
		assertTrue(Av.soundoff);
		shadowOf(Sound.soundPool).clearPlayed();
		Sound.playSound(6);
		assertFalse(shadowOf(Sound.soundPool).wasResourcePlayed(R.raw.sound6));
		// This tap switches sound on before effect 6 plays, so the click is heard. The first tap,
		// which turned sound off, played nothing.
		tap(soundX, y);
		assertFalse(Av.soundoff);
		assertTrue(shadowOf(Sound.soundPool).wasResourcePlayed(R.raw.sound6));

		// a finished level 1, saved
		MainActivity.gameLevel = 2;
		Av.levelno = 2;
		MainActivity.starArray[0] = 3;
		MainActivity.highscoreArray[0] = 150;
		Canvasplay.levelcoin = 250;
		Av.isPowerActive[1] = true;
		activity.saveState();

		// Both the down and the up land inside reset: the down arms isResetButton and the up
		// checks it before resetGame runs.
		tap(resetX, y);
		frames(1);
		assertEquals(1, MainActivity.gameLevel);
		assertEquals(0, MainActivity.starArray[0]);
		assertEquals(0, Canvasplay.levelcoin);
		assertFalse(Av.isPowerActive[1]);
		// a new start reads the same
		MainActivity.gameLevel = 0;
		// gameLevel was zeroed just before, so the values checked are the ones getState loads from
		// the emptied preferences.
		activity.getState();
		assertTrue(MainActivity.gameLevel <= 1);
		assertEquals(0, MainActivity.starArray[0]);
		assertEquals(0, MainActivity.highscoreArray[0]);
		assertEquals(0, Canvasplay.levelcoin);

		key(KeyEvent.KEYCODE_BACK);
		assertFalse(Av.settingpage);
	}

	@Test
	public void exitDialogClosesRatesOrSavesAndExits() {
		// Back on the home page opens the exit dialog, whose buttons are hit by taps at fixed
		// fractions of the screen.
		key(KeyEvent.KEYCODE_BACK);
		frames(1);
		assertTrue(Av.isexitpage);
		float y = Av.screenH * 0.77f;
		tap(Av.screenW * 0.5f, Av.screenH * 0.5f);
		assertEquals(DefaultData.defaultUrl, nextUrl());
		tap(Av.screenW * 0.5f, Av.screenH * 0.25f);
		assertEquals(DefaultData.RateUrl, nextUrl());
		tap(Av.screenW * 0.82f, y);
		assertFalse(Av.isexitpage);

		key(KeyEvent.KEYCODE_BACK);
		SecurityManager before = System.getSecurityManager();
		// Every permission passes except exiting, which throws instead, so an exit request on the
		// save-and-exit path cannot end the test run.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			tap(Av.screenW * 0.5f, y);
			assertEquals(DefaultData.RateUrl, nextUrl());
			key(KeyEvent.KEYCODE_BACK);
			tap(Av.screenW * 0.18f, y);
		} finally {
			System.setSecurityManager(before);
		}
		assertTrue(activity.isFinishing());
		assertTrue(activity.getPreferences(Context.MODE_PRIVATE).contains("currentLevel"));
	}

	@Test
	public void backKeyClosesPagesInOrderAndVolumeKeysChangeMusic() {
		tap(Av.screenW / 2, Av.screenH * 0.35f);
		frames(1);
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(Av.ishomepage);
		assertFalse(Av.isPageLevel);

		// With about and settings both open, each back closes one layer, about first, and none of
		// them reaches the exit dialog.
		HomePage.aboutpage = true;
		Av.settingpage = true;
		key(KeyEvent.KEYCODE_BACK);
		assertFalse(HomePage.aboutpage);
		assertTrue(Av.settingpage);
		key(KeyEvent.KEYCODE_BACK);
		assertFalse(Av.settingpage);
		assertFalse(Av.isexitpage);

		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		// Starting at 5 leaves room both ways, so the down key and the up key each show as one
		// step.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		int volume = 5;
		key(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(volume - 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		key(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void savedProgressIsReadBackByTheNextStart() {
		MainActivity.gameLevel = 4;
		Av.levelno = 2;
		MainActivity.starArray[1] = 2;
		MainActivity.highscoreArray[1] = 100;
		Canvasplay.levelcoin = 120;
		activity.saveState();
		SharedPreferences saved = activity.getPreferences(Context.MODE_PRIVATE);
		// Values are saved as strings: the level as "4" and the coins under the key "180".
		assertEquals("4", saved.getString("currentLevel", null));

		MainActivity.gameLevel = 0;
		MainActivity.starArray[1] = 0;
		MainActivity.highscoreArray[1] = 0;
		Canvasplay.levelcoin = 0;
		activity.getState();
		assertEquals(4, MainActivity.gameLevel);
		assertEquals(2, MainActivity.starArray[1]);
		assertEquals(100, MainActivity.highscoreArray[1]);
		assertEquals(120, Canvasplay.levelcoin);
		assertNotNull(saved.getString("180", null));
	}
}
