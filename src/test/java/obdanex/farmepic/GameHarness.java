package obdanex.farmepic;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.Random;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the game in Robolectric the way a device would, then plays it as a person would: frames
 * are drawn through Av.onDraw on a bitmap, touches and keys go to the game view and the activity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHarness {
	ActivityController<MainActivity> controller;
	MainActivity activity;
	Av view;
	Bitmap screen;
	Canvas canvas;

	@Before
	public void startGame() throws Exception {
		// The game keeps its state in statics, which outlive a test: back to a first start.
		Av.isPageLevel = Av.isPlayingMode = Av.settingpage = Av.isexitpage = Av.backbuttonpress = false;
		Av.islevelCompleted = Av.isLevelFailed = Av.isReset = Av.soundoff = false;
		HomePage.aboutpage = HomePage.helppage = HomePage.helptouch = false;
		HomePage.hometouch = true;
		MainActivity.gameLevel = 0;
		Arrays.fill(MainActivity.starArray, 0);
		Arrays.fill(MainActivity.highscoreArray, 0);
		Canvasplay.levelcoin = 0;
		Av.levelno = 1;
		Canvasplay.ran = new Random(7);
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		view = (Av) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		for (int i = 0; i < 600 && !AnimateLogo.Bmp_Load_Complete; i++)
			Thread.sleep(50);
		screen = Bitmap.createBitmap((int) Av.screenW, (int) (Av.screenH + Av.advHeight), Bitmap.Config.ARGB_8888);
		canvas = new Canvas(screen);
		frames(1);
	}

	/** Draws n frames; each must get through to the ad strip, which onDraw draws last. */
	void frames(int n) {
		for (int i = 0; i < n; i++) {
			screen.eraseColor(0);
			view.onDraw(canvas);
			assertNotEquals("a frame stopped early", 0, screen.getPixel((int) Av.screenW / 2, (int) (Av.screenH + Av.advHeight / 2)));
		}
	}

	/** Draws frames until the condition holds, at most max of them. */
	boolean until(BooleanSupplier condition, int max) {
		for (int i = 0; i < max && !condition.getAsBoolean(); i++)
			frames(1);
		return condition.getAsBoolean();
	}

	void touch(int action, float x, float y) {
		view.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	void key(int keyCode) {
		activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	float cellX(int col) {
		return Av.borderH + Av.extra + (col + 0.5f) * LoadBitmap.matblockheight;
	}

	float cellY(int row) {
		return Av.topgap / 2 + Av.addinheight + (row - 8 + 0.5f) * LoadBitmap.matblockheight;
	}

	/** Home page, Play, then the tile of the level (levels 1 to 6 are on the first screen). */
	void openLevel(int level) {
		tap(Av.screenW / 2, Av.screenH * 0.35f);
		frames(1);
		tap(Av.screenW * 0.125f + Av.screenW * 0.4375f * ((level - 1) % 2) + 10,
				Av.screenH * 0.1875f * ((level - 1) / 2) + Av.screenH * 0.2175f + 10);
		frames(1);
	}

	/** Waits for the goal screen, taps it away and waits until the board takes touches. */
	void dismissGoals() {
		assertTrue(until(() -> Canvasplay.isGoalScreen && Canvasplay.goalScreenX == 0, 100));
		tap(Av.screenW / 2, Av.screenH / 2);
		assertTrue(until(() -> Canvasplay.canDetectTouch, 200));
	}

	static int colour(int[][] m, int r, int c) {
		return r < Av.lowerRow || r >= Av.rows || c < 0 || c >= Av.cols ? -1 : m[r][c] % 10;
	}

	/** True when the cell is part of three or more of one gem colour in a line. */
	static boolean inRun(int[][] m, int r, int c) {
		int v = colour(m, r, c);
		if (v < 1 || v > 5)
			return false;
		int across = 1, down = 1;
		for (int k = c - 1; colour(m, r, k) == v; k--) across++;
		for (int k = c + 1; colour(m, r, k) == v; k++) across++;
		for (int k = r - 1; colour(m, k, c) == v; k--) down++;
		for (int k = r + 1; colour(m, k, c) == v; k++) down++;
		return across >= 3 || down >= 3;
	}

	static boolean anyRun(int[][] m) {
		for (int r = Av.lowerRow; r < Av.rows; r++)
			for (int c = 0; c < Av.cols; c++)
				if (inRun(m, r, c))
					return true;
		return false;
	}

	/** A swap of two plain neighbouring gems that makes a line of three, as {row, col, row2, col2}. */
	static int[] findSwap() {
		int[][] m = Av.virtualMatrix;
		for (int r = Av.lowerRow; r < Av.rows; r++)
			for (int c = 0; c < Av.cols; c++)
				for (int d = 0; d < 2; d++) {
					int r2 = r + d, c2 = c + 1 - d;
					if (r2 >= Av.rows || c2 >= Av.cols || m[r][c] < 1 || m[r][c] > 5 || m[r2][c2] < 1 || m[r2][c2] > 5)
						continue;
					int a = m[r][c];
					m[r][c] = m[r2][c2];
					m[r2][c2] = a;
					boolean match = inRun(m, r, c) || inRun(m, r2, c2);
					m[r2][c2] = m[r][c];
					m[r][c] = a;
					if (match)
						return new int[] { r, c, r2, c2 };
				}
		return null;
	}

	/** Drags from the first cell onto the second, as a finger would. */
	void swap(int[] s) {
		touch(MotionEvent.ACTION_DOWN, cellX(s[1]), cellY(s[0]));
		touch(MotionEvent.ACTION_MOVE, cellX(s[3]), cellY(s[2]));
		touch(MotionEvent.ACTION_MOVE, cellX(s[3]), cellY(s[2]));
		touch(MotionEvent.ACTION_UP, cellX(s[3]), cellY(s[2]));
	}
}
