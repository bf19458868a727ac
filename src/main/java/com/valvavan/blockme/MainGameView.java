package com.valvavan.blockme;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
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
	public static boolean musicoff, soundoff, settingpage, ishomepage, isexitpage, islevelplay,
			isPageLevel, isPlayingMode, islevelCompleted, isLevelFailed, resetGameLevel,
			movesmode, timemode, normalmode, isTimeStart, isTimeGap;
	public static int levelno, levelno1, levelno2, timeleft, leftmove;
	HomeScreen homeScreen = new HomeScreen();
	Levelplay levelplay = new Levelplay();
	LevelPage levelPage = new LevelPage();
	GameFailed gameFailed = new GameFailed();
	DrawTime drawTime = new DrawTime();
	volatile Thread thread;
	// One level a line: the 36 cells, the move limit, the seconds.
	ArrayList<String> levels = new ArrayList<String>();
	// The blocks on the board; position holds the cell in row and col.
	ArrayList<Vecterarrange> blocks = new ArrayList<Vecterarrange>();
	Vecterarrange dragged;
	float cell, boardleft, downX, downY, least, most;
	private int degree;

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
		cell = ImageView.board.getWidth() / 6f;
		boardleft = (screenW - ImageView.board.getWidth()) / 2;
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(getResources()
					.openRawResource(R.raw.levels)));
			for (String line; (line = reader.readLine()) != null;) {
				levels.add(line);
			}
			reader.close();
		} catch (IOException e) {
		}
	}

	public void startup() {
		// DrawTime leaves out the pause that ends here.
		isTimeGap = true;
		thread = new Thread(this);
		thread.start();
	}

	public void shutdown() {
		thread = null;
		// One more frame shows the paused state, so DrawTime marks when the pause began.
		postInvalidate();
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
			if (isexitpage) {
				canvas.drawBitmap(ImageView.exitpage, Splash_scale.w_f(70), Splash_scale.h_f(200),
						MainActivity.clear);
			}
		} else if (islevelplay) {
			levelplay.levelplaydraw(canvas);
		} else if (isPageLevel) {
			levelPage.Level_Canvas(canvas);
		} else if (isPlayingMode) {
			drawgame(canvas);
		}
	}

	// The gesture is always taken, so the release comes even where a handler returns false.
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (ishomepage && isexitpage) {
			exittouch(event);
		} else if (ishomepage) {
			homeScreen.hometouch(event);
		} else if (islevelplay) {
			levelplay.levelplaytouch(event);
		} else if (isPageLevel) {
			levelPage.onTouchEvent(event);
		} else if (isPlayingMode) {
			gametouch(event);
		}
		return true;
	}

	// The exit panel takes every touch while it shows: YES leaves the app, NO goes back to home.
	private void exittouch(MotionEvent event) {
		float x = event.getX(), y = event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (inside(x, y, 90, 400, 230, 460)) {
				((MainActivity) ctx).exit();
			} else if (inside(x, y, 250, 400, 390, 460)) {
				isexitpage = false;
			} else if (inside(x, y, 170, 475, 310, 530)) {
				ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.RateUrl)));
			}
		}
	}

	// Whether (x, y) lies in the box given on the 480 x 800 design screen.
	private static boolean inside(float x, float y, int left, int top, int right, int bottom) {
		return x >= Splash_scale.w_f(left) && x <= Splash_scale.w_f(right)
				&& y >= Splash_scale.h_f(top) && y <= Splash_scale.h_f(bottom);
	}

	private void drawgame(Canvas canvas) {
		if (resetGameLevel) {
			resetlevel();
		}
		canvas.drawBitmap(ImageView.gamebg, 0, 0, MainActivity.clear);
		canvas.drawBitmap(ImageView.board, boardleft, topgap, MainActivity.clear);
		for (Vecterarrange block : blocks) {
			block.Draw(canvas);
		}
		if (movesmode) {
			drawTime.drawlevelandmovetext1(canvas);
		} else if (timemode) {
			drawTime.drawTime(canvas);
			if (!islevelCompleted && DrawTime.hour * 3600 + DrawTime.minute * 60
					+ DrawTime.total_time >= timeleft) {
				isLevelFailed = true;
			}
		} else {
			drawTime.drawlevelandmovetext(canvas);
		}
		if (isLevelFailed) {
			gameFailed.onlevelFailed(canvas);
		} else if (islevelCompleted) {
			canvas.save();
			degree += 2;
			canvas.rotate(degree, (float) (screenW * 0.0166666) + ImageView.radial.getWidth() / 2,
					ImageView.radial.getHeight() / 2);
			canvas.drawBitmap(ImageView.radial, (int) (screenW * 0.016666), 0, MainActivity.clear);
			canvas.restore();
			canvas.drawBitmap(ImageView.levelcompleted, Splash_scale.w_f(70),
					Splash_scale.h_f(200), MainActivity.clear);
		}
	}

	/**
	 * Lays out the active mode's level afresh: normal plays levelno, moves levelno1, time
	 * levelno2.
	 */
	private void resetlevel() {
		int n = movesmode ? levelno1 : timemode ? levelno2 : levelno;
		String[] level = levels.get(n - 1).split(" ");
		String cells = level[0];
		blocks.clear();
		for (int i = 0; i < 36; i++) {
			char c = cells.charAt(i);
			// A block is placed at its first cell; its cell count and direction give its kind.
			if (c != '.' && cells.indexOf(c) == i) {
				int length = cells.length() - cells.replace(String.valueOf(c), "").length();
				boolean vertical = i + 6 < 36 && cells.charAt(i + 6) == c;
				int kind = c == 'x' ? 3 : vertical ? (length == 2 ? 2 : 4) : (length == 2 ? 0 : 1);
				Myvector at = new Myvector(boardleft + i % 6 * cell, topgap + i / 6 * cell, i / 6,
						i % 6);
				blocks.add(new Vecterarrange(at, new Myvector(at.X, at.Y), kind,
						(int) Splash_scale.w_f(16)));
			}
		}
		leftmove = Integer.parseInt(level[1]);
		timeleft = Integer.parseInt(level[2]);
		isTimeStart = isTimeGap = true;
		DrawTime.total_gap = 0;
		DrawTime.ispaused = false;
		islevelCompleted = isLevelFailed = resetGameLevel = false;
	}

	private static boolean vertical(int kind) {
		return kind == 2 || kind == 4;
	}

	private static int length(int kind) {
		return kind == 1 || kind == 4 ? 3 : 2;
	}

	// The block on the cell, or null.
	private Vecterarrange blockAt(int row, int col) {
		for (Vecterarrange block : blocks) {
			for (int k = 0; k < length(block.kind); k++) {
				if (block.position.row + (vertical(block.kind) ? k : 0) == row
						&& block.position.col + (vertical(block.kind) ? 0 : k) == col) {
					return block;
				}
			}
		}
		return null;
	}

	// The free cells next to the block along its lane, before it (dir -1) or after it (1).
	private int room(Vecterarrange block, int dir) {
		for (int n = 0;; n++) {
			int k = dir < 0 ? -n - 1 : length(block.kind) + n;
			int row = block.position.row + (vertical(block.kind) ? k : 0);
			int col = block.position.col + (vertical(block.kind) ? 0 : k);
			if (row < 0 || row > 5 || col < 0 || col > 5 || blockAt(row, col) != null) {
				return n;
			}
		}
	}

	/**
	 * A block follows the finger along its own lane as far as the free cells go. On release it
	 * settles on the nearest cell; a block left on another cell than it started is one move.
	 */
	private void gametouch(MotionEvent event) {
		float x = event.getX(), y = event.getY();
		if (isLevelFailed || islevelCompleted) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				// The completed panel has HOME and NEXT where the failed one has HOME and REPLAY.
				gameFailed.onTouchUp((int) x, (int) y);
				if (islevelCompleted && resetGameLevel && isPlayingMode) {
					if (movesmode) {
						levelno1 = Math.min(levelno1 + 1, levels.size());
					} else if (timemode) {
						levelno2 = Math.min(levelno2 + 1, levels.size());
					} else {
						levelno = Math.min(levelno + 1, levels.size());
					}
				}
			}
			return;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			dragged = null;
			if (x >= boardleft && y >= topgap && x < boardleft + 6 * cell && y < topgap + 6 * cell) {
				dragged = blockAt((int) ((y - topgap) / cell), (int) ((x - boardleft) / cell));
			}
			if (dragged != null) {
				downX = x;
				downY = y;
				least = -room(dragged, -1) * cell;
				most = room(dragged, 1) * cell;
			}
		} else if (dragged != null) {
			Myvector at = dragged.position;
			boolean vertical = vertical(dragged.kind);
			float offset = Math.max(least, Math.min(most, vertical ? y - downY : x - downX));
			at.X = boardleft + at.col * cell + (vertical ? 0 : offset);
			at.Y = topgap + at.row * cell + (vertical ? offset : 0);
			dragged.end.X = at.X;
			dragged.end.Y = at.Y;
			if (event.getAction() == MotionEvent.ACTION_UP) {
				int steps = Math.round(offset / cell);
				at.row += vertical ? steps : 0;
				at.col += vertical ? 0 : steps;
				dragged.end.X = boardleft + at.col * cell;
				dragged.end.Y = topgap + at.row * cell;
				dragged = null;
				if (steps != 0) {
					leftmove--;
					// The key block at the right end of its row has reached the exit.
					Vecterarrange exit = blockAt(2, 5);
					if (exit != null && exit.kind == 3) {
						islevelCompleted = true;
						// Solving opens the mode's next level whichever button the player takes.
						int next = Math.min((movesmode ? levelno1 : timemode ? levelno2 : levelno) + 1,
								levels.size());
						if (movesmode) {
							MainActivity.gamelevel1 = Math.max(MainActivity.gamelevel1, next);
						} else if (timemode) {
							MainActivity.gamelevel2 = Math.max(MainActivity.gamelevel2, next);
						} else {
							MainActivity.gameLevel = Math.max(MainActivity.gameLevel, next);
						}
					} else if (movesmode && leftmove == 0) {
						isLevelFailed = true;
					}
				}
			}
		}
	}
}
