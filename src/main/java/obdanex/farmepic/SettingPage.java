package obdanex.farmepic;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import java.util.Arrays;

/**
 * Settings panel over the home page: the sound button turns the effects on and off, the reset
 * button sets the saved game back to its first state. Back closes it.
 */
public class SettingPage {
	static Rect sound, reset;

	public void settingpageDraw(Canvas canvas) {
		getRectangles();
		canvas.drawBitmap(LoadBitmap.box, (Av.screenW - LoadBitmap.box.getWidth()) / 2,
				(Av.screenH - LoadBitmap.box.getHeight()) / 2, MainActivity.clear);
		canvas.drawBitmap(LoadBitmap.soundon, sound.left, sound.top, MainActivity.clear);
		// a cross on the sound button's corner while sound is off
		if (Av.soundoff)
			canvas.drawBitmap(LoadBitmap.cross, null, new Rect(sound.centerX(), sound.top, sound.right, sound.centerY()), MainActivity.clear);
		canvas.drawBitmap(LoadBitmap.resetgame, reset.left, reset.top, MainActivity.clear);
		// a tick on the reset button's corner once the game has been reset
		if (Av.isReset)
			canvas.drawBitmap(LoadBitmap.right, null, new Rect(reset.centerX(), reset.top, reset.right, reset.centerY()), MainActivity.clear);
	}

	// The two square buttons sit side by side at 30% and 70% of the width.
	private void getRectangles() {
		int size = LoadBitmap.soundon.getWidth();
		int top = (int) (Av.screenH * 0.45 - size / 2);
		sound = new Rect((int) (Av.screenW * 0.3 - size / 2), top, (int) (Av.screenW * 0.3 - size / 2) + size, top + size);
		reset = new Rect((int) (Av.screenW * 0.7 - size / 2), top, (int) (Av.screenW * 0.7 - size / 2) + size, top + size);
	}

	public boolean settingtouch(MotionEvent event) {
		getRectangles();
		int x = (int) event.getX();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			Av.isResetButton = reset.contains(x, y);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			if (sound.contains(x, y)) {
				Av.soundoff = !Av.soundoff;
				Sound.stopSound(6);
				Sound.playSound(6);
			} else if (Av.isResetButton && reset.contains(x, y)) {
				Sound.stopSound(6);
				Sound.playSound(6);
				resetGame();
			}
			Av.isResetButton = false;
		}
		return true;
	}

	// Level 1 the only one open, no stars, no high scores, no coins, powers off; the saved
	// preferences are emptied, so the next start reads the same.
	private void resetGame() {
		MainActivity.gameLevel = 1;
		Av.levelno = 1;
		Arrays.fill(MainActivity.starArray, 0);
		Arrays.fill(MainActivity.highscoreArray, 0);
		Canvasplay.countStar = 0;
		Canvasplay.levelcoin = 0;
		Arrays.fill(Av.isPowerActive, false);
		((Activity) Av.ctx).getPreferences(Context.MODE_PRIVATE).edit().clear().commit();
		Av.isReset = true;
	}
}
