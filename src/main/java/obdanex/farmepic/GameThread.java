package obdanex.farmepic;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * The draw loop: while running, locks the surface's canvas, lets the view draw one frame into it
 * and posts it, about 30 times a second.
 */
public class GameThread extends Thread {
	private static final long FRAME_TIME = 33;
	private SurfaceHolder surfaceHolder;
	private Av view;
	private boolean running;

	public GameThread() {
	}

	public GameThread(SurfaceHolder holder, Av view) {
		surfaceHolder = holder;
		this.view = view;
		Av.mSurfaceHolder = holder;
	}

	public void setRunning(boolean run) {
		running = run;
	}

	@Override
	public void run() {
		while (running) {
			long start = System.currentTimeMillis();
			Canvas c = surfaceHolder.lockCanvas();
			// No surface yet: this frame is skipped.
			if (c != null) {
				try {
					synchronized (surfaceHolder) {
						view.onDraw(c);
					}
				} finally {
					surfaceHolder.unlockCanvasAndPost(c);
				}
			}
			long wait = FRAME_TIME - (System.currentTimeMillis() - start);
			if (wait > 0) {
				try {
					sleep(wait);
				} catch (InterruptedException e) {
				}
			}
		}
	}
}
