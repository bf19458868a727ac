package com.valvavan.blockme;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
		MainGameView.musicoff = MainGameView.soundoff = false;
		HomeScreen.helppage = false;
		HomeScreen.hmtouch = true;
		LevelPage.page = 0;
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

	void drag(int row, int col, double rows, double cols) {
		MainGameView view = activity.anim;
		float x = view.boardleft + (col + 0.5f) * view.cell, y = MainGameView.topgap + (row + 0.5f) * view.cell;
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_MOVE, x + cols * view.cell, y + rows * view.cell);
		touch(MotionEvent.ACTION_UP, x + cols * view.cell, y + rows * view.cell);
	}

	// Plays a solution found by the solver, one drag a move.
	void solveByDragging(String line) {
		List<String> path = solve(line.split(" ")[0]);
		for (int m = 1; m < path.size(); m++) {
			String before = path.get(m - 1), after = path.get(m);
			int i = 0;
			while (before.charAt(i) == after.charAt(i) || before.charAt(i) == '.') {
				i++;
			}
			char c = before.charAt(i);
			int delta = after.indexOf(c) - before.indexOf(c);
			int from = before.indexOf(c);
			drag(from / 6, from % 6, Math.abs(delta) >= 6 ? delta / 6 : 0, Math.abs(delta) >= 6 ? 0 : delta);
		}
	}

	// Buttons of the completed and failed panels.
	void tapLeftButton() {
		tap(W * 0.3, H * 0.575);
	}

	void tapRightButton() {
		tap(W * 0.7, H * 0.575);
	}

	/** The boards one move away: one block slid one or more cells along its lane. */
	static List<String> moves(String s) {
		List<String> next = new ArrayList<>();
		for (int i = 0; i < 36; i++) {
			char c = s.charAt(i);
			if (c == '.' || s.indexOf(c) != i) {
				continue;
			}
			int step = i + 6 < 36 && s.charAt(i + 6) == c ? 6 : 1;
			for (int dir = -1; dir <= 1; dir += 2) {
				char[] b = s.toCharArray();
				int head = dir < 0 ? i : s.lastIndexOf(c), tail = dir < 0 ? s.lastIndexOf(c) : i;
				for (int to = head + dir * step; to >= 0 && to < 36 && b[to] == '.'
						&& (step == 6 || to / 6 == head / 6); to += dir * step) {
					b[to] = c;
					b[tail] = '.';
					head = to;
					tail += dir * step;
					next.add(new String(b));
				}
			}
		}
		return next;
	}

	/** The boards of a shortest solution, first to solved, by breadth-first search; null if none. */
	static List<String> solve(String cells) {
		Map<String, String> from = new HashMap<>();
		ArrayDeque<String> queue = new ArrayDeque<>();
		from.put(cells, "");
		queue.add(cells);
		while (!queue.isEmpty()) {
			String s = queue.poll();
			if (s.charAt(17) == 'x') {
				List<String> path = new ArrayList<>();
				for (; !s.isEmpty(); s = from.get(s)) {
					path.add(0, s);
				}
				return path;
			}
			for (String next : moves(s)) {
				if (from.putIfAbsent(next, s) == null) {
					queue.add(next);
				}
			}
		}
		return null;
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
