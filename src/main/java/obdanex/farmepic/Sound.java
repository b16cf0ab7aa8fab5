/*
 * Keeps one SoundPool in statics for the whole game. initSounds releases any earlier pool and
 * builds one that plays at most four streams together. loadSounds must run next, so that soundIds
 * is filled before playSound looks up an effect. cleanup releases the pool. playSound keeps the
 * stream of each effect's latest play, so that stopSound can cut it short.
 */
package obdanex.farmepic;

import android.content.Context;
import android.media.SoundPool;

/**
 * Plays the game's sound effects 0 to 20 by number. Nothing plays while Av.soundoff is set.
 */
public class Sound {
	private static final int[] EFFECTS = { R.raw.sound0, R.raw.sound1, R.raw.sound2, R.raw.sound3,
			R.raw.sound4, R.raw.sound5, R.raw.sound6, R.raw.sound7, R.raw.sound8, R.raw.sound9,
			R.raw.sound10, R.raw.sound11, R.raw.sound12, R.raw.sound13, R.raw.sound14, R.raw.sound15,
			R.raw.sound16, R.raw.sound17, R.raw.sound18, R.raw.sound19, R.raw.sound20 };
	private static Sound instance;
	private static Context context;
	static SoundPool soundPool;
	private static int[] soundIds = new int[EFFECTS.length];
	private static int[] streamIds = new int[EFFECTS.length];

	public static synchronized Sound getInstance() {
		if (instance == null)
			instance = new Sound();
		return instance;
	}

	public static void initSounds(Context ctx) {
		cleanup();
		context = ctx;
		soundPool = new SoundPool.Builder().setMaxStreams(4).build();
	}

	public static void loadSounds() {
		for (int i = 0; i < EFFECTS.length; i++)
			soundIds[i] = soundPool.load(context, EFFECTS[i], 1);
	}

	public static void playSound(int index) {
		if (Av.soundoff || soundPool == null)
			return;
		// A second play of the same effect replaces the kept stream, so stopSound then stops only
		// the newer one.
		streamIds[index] = soundPool.play(soundIds[index], 1, 1, 1, 0, 1);
	}

	public static void stopSound(int index) {
		// A zero entry means no stream is kept for this effect.
		if (soundPool != null && streamIds[index] != 0) {
			soundPool.stop(streamIds[index]);
			streamIds[index] = 0;
		}
	}

	public static void cleanup() {
		if (soundPool != null) {
			soundPool.release();
			soundPool = null;
		}
	}
}
