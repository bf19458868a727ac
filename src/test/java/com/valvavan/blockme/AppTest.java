package com.valvavan.blockme;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Each test starts the app from the launcher as a new process would, then drives it by touches
 * and keys and reads what its frames draw.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {

	ActivityController<MainActivity> controller;
	MainActivity activity;
	int W, H;

	@Before
	public void start() throws Exception {
		// Statics a new process would not have kept.
		MainActivity.gameLevel = MainActivity.gamelevel1 = MainActivity.gamelevel2 = 0;
		MainGameView.musicof = MainGameView.soundoff = false;
		HomeScreen.helpage = false;
		HomeScreen.hmtouch = true;
		LevelPage.flag = 0;
		controller = StartApp.launch();
		activity = controller.get();
		W = Loading.screenW;
		H = Loading.screenH;
	}

	Bitmap frame() {
		return StartApp.screen(activity);
	}

	void touch(int action, double x, double y) {
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (float) x, (float) y, 0));
	}

	void tap(double x, double y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	void openModeSelect() {
		tap(W / 2, H * 0.46 + 5);
		assertTrue(MainGameView.islevelplay);
	}

	static final double MOVES = 0.3075, TIME = 0.4475, NORMAL = 0.5975;

	// The centre of a mode button, whose touch rect starts at 0.281 of the width.
	void tapMode(double top) {
		tap(W * 0.281 + ImageView.normal.getWidth() / 2, H * top + ImageView.normal.getHeight() / 2);
	}

	// The first cell of the level page: level 1 on page 1.
	void playLevelOne(double mode) {
		openModeSelect();
		tapMode(mode);
		frame();
		float w = ImageView.unlock_level.getWidth(), h = ImageView.unlock_level.getHeight();
		tap(w / 1.55 + 5, (int) (h / 2) + (int) (h / 1.5) + 5);
		assertTrue(MainGameView.isPlayingMode);
		frame();
	}

	void key(int code) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
	}

	/** The share of the box's pixels that show the colour rgb. */
	static double share(Bitmap b, double l, double t, double r, double bo, int rgb) {
		int hits = 0, all = 0;
		for (int y = (int) t; y < (int) bo; y++) {
			for (int x = (int) l; x < (int) r; x++, all++) {
				int p = b.getPixel(x, y);
				if (Math.abs(Color.red(p) - Color.red(rgb)) + Math.abs(Color.green(p) - Color.green(rgb))
						+ Math.abs(Color.blue(p) - Color.blue(rgb)) < 24) {
					hits++;
				}
			}
		}
		return hits / (double) all;
	}

	static void shows(Bitmap b, double l, double t, double r, double bo, int rgb) {
		assertTrue(Integer.toHexString(rgb) + " not shown", share(b, l, t, r, bo, rgb) > 0.4);
	}
}
