package com.valvavan.blockme;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The game's one view. A thread asks for about 30 frames a second. Each frame draws the screen
 * the flags select, checked in the order MainActivity.onKeyDown reads them, and touches go to the
 * same screen.
 */
public class MainGameView extends View implements Runnable {

	public static Context ctx;
	public static int screenW, screenH, topgap;
	public static ArrayList<Vecterarrange> Blocklist;
	public static boolean musicof, soundoff, settingpage, ishomepage, isexitpage, islevelplay,
			isPageLevel, isPlayingMode, islevelCompleted, isLevelFailed, resetGameLevel,
			movesmode, timemode, normalmode, isTimeStart, isTimeGap;
	public static int levelno, levelno1, levelno2, timeleft, leftmove;
	HomeScreen homeScreen = new HomeScreen();
	Levelplay levelplay = new Levelplay();
	LevelPage levelPage = new LevelPage();
	volatile Thread thread;

	public MainGameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ctx = context;
		screenW = Loading.screenW;
		screenH = Loading.screenH;
		topgap = (int) (screenH * 0.13375);
		Blocklist = new ArrayList<Vecterarrange>();
		// A new game view starts on the home screen with level 1 open in each mode.
		ishomepage = true;
		isexitpage = islevelplay = isPageLevel = isPlayingMode = settingpage = false;
		islevelCompleted = isLevelFailed = false;
		levelno = levelno1 = levelno2 = 1;
	}

	public void startup() {
		thread = new Thread(this);
		thread.start();
	}

	public void shutdown() {
		thread = null;
	}

	public void cleanUp() {
		Blocklist.clear();
	}

	// Runs until shutdown() or a later startup() replaces this thread.
	public void run() {
		while (thread == Thread.currentThread()) {
			postInvalidate();
			try {
				Thread.sleep(33);
			} catch (InterruptedException e) {
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (ishomepage) {
			homeScreen.homepagedraw(canvas);
		} else if (islevelplay) {
			levelplay.levelplaydraw(canvas);
		} else if (isPageLevel) {
			levelPage.Level_Canvas(canvas);
		}
	}

	// The gesture is always taken, so the release comes even where a handler returns false.
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (ishomepage) {
			homeScreen.hometouch(event);
		} else if (islevelplay) {
			levelplay.levelplaytouch(event);
		} else if (isPageLevel) {
			levelPage.onTouchEvent(event);
		}
		return true;
	}
}
