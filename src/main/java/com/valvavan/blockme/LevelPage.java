/*
 * Draws a paged level-select grid for whichever of three game modes is active and turns taps into
 * either a page change or a chosen level. Each page holds up to 12 cells. A cell is drawn open
 * with its number when its level is within that mode's unlocked count kept in MainActivity;
 * otherwise it is drawn locked. Level_Canvas must run before touches are handled, because it
 * caches the cell bitmap size in width and height, which Get_Level uses for hit testing. On touch
 * down, rectangle builds the arrow hit boxes and the pressed arrow is marked; on touch up,
 * Get_Level checks the grid and then the marked arrow turns the static page, wrapping between 0
 * and 7.
 */
package com.valvavan.blockme;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

public class LevelPage {

	/**
	 * Hit boxes for the page arrows. rectangle rebuilds them on each touch down, and they are null
	 * until the first touch down.
	 */
	Rect left, right;
	private int degree;
	/**
	 * Set on touch down over an arrow and cleared on touch up once the page has turned, so a press
	 * takes effect only when the finger lifts.
	 */
	boolean leftclick = false, rightclick = false;
	/**
	 * width and height hold the size of the open-cell bitmap, refreshed on every draw and reused
	 * by Get_Level, so they stay 0 until the first frame is drawn; touchX and touchY keep the
	 * touch point truncated to whole pixels.
	 */
	float width, height, topgap, screenH, screenW, touchX, touchY;
	/**
	 * Text paint for cell numbers and the page label; getLevelNo reconfigures it on every frame.
	 */
	Paint withoutStroke = new Paint();
	/**
	 * Number of the next open cell during a draw, seeded from page * 12; only open cells advance
	 * it.
	 */
	int lcounter = 0;
	/**
	 * Static, so the current page is shared by all instances and kept while they come and go.
	 */
	public static int page = 0; // current level page, 0 to 7
	Rotation buttonRotation = new Rotation();
	/**
	 * Supplies the arrow bitmaps drawn at the end of Level_Canvas.
	 */
	Rotation arrowRotation = new Rotation();

	/**
	 * Raises each active mode's unlocked count in MainActivity to the level number MainGameView
	 * holds for that mode and never lowers it: with gameLevel 5 and levelno 7 the count becomes 7,
	 * but with levelno 3 it stays 5. It then sets up the text paint, sizing text to a twentieth of
	 * MainGameView.screenH.
	 */
	public void getLevelNo() {
		if (MainGameView.movesmode == true) {
			if (MainGameView.levelno1 >= MainActivity.gamelevel1)
				MainActivity.gamelevel1 = MainGameView.levelno1;
		}
		if (MainGameView.timemode == true) {
			if (MainGameView.levelno2 >= MainActivity.gamelevel2)
				MainActivity.gamelevel2 = MainGameView.levelno2;
		}
		if (MainGameView.normalmode == true) {
			if (MainGameView.levelno >= MainActivity.gameLevel)
				MainActivity.gameLevel = MainGameView.levelno;
		}

		withoutStroke.setTextSize(MainGameView.screenH / 20.0F);
		withoutStroke.setAntiAlias(true);
		withoutStroke.setSubpixelText(true);
		withoutStroke.setTypeface(MainActivity.levelCompletetext);
		withoutStroke.setColor(Color.WHITE);
	}

	public void Level_Canvas(Canvas canvas) {

		// Runs first so the unlocked counts are current and the paint is ready before any cell or
		// number is drawn.
		getLevelNo();
		topgap = (float) (screenH * 0.13375);
		lcounter = page * 12; // index of the first level shown on this page

		canvas.drawBitmap(ImageView.gamebg, 0, 0, null);
		// The open-cell bitmap's size sets the spacing for every cell, locked ones included, and
		// is kept for Get_Level's hit tests.
		width = ImageView.unlock_level.getWidth();
		height = ImageView.unlock_level.getHeight();

		// Each mode reads its own unlocked count: moves uses gamelevel1, time uses gamelevel2 and
		// normal uses gameLevel. The three loops are laid out alike.
		if (MainGameView.movesmode == true) {
			for (int i = 0; i < 8; i++) {
				for (int j = 0; j < 7; j++) {
					// Only odd rows (1, 3, 5, 7) and odd columns (1, 3, 5) hold a cell, which
					// gives 12 cells per page and is why a page starts at page * 12. Get_Level
					// walks the same cells in the same order, so both loops must change together.
					if (i % 2 != 0 && j % 2 != 0) {
						// Pages 0 to 6 fill all 12 cells. For example, on page 2 with 30 levels
						// unlocked, lcounter starts at 24, so the cells show 25 to 30 and the six
						// after them are locked.
						if (page <= 6) {
							// lcounter rises only on open cells. Once it reaches the unlocked
							// count, every later cell on the page is locked, so open cells always
							// come first in walk order.
							if (lcounter < MainActivity.gamelevel1) {
								if (lcounter == MainActivity.gamelevel1 - 1) {
									// With a 100 by 100 px bitmap, a cell's left edge is j * 64.5
									// px (64.5, 193.5 and 322.6 for columns 1, 3 and 5) and its
									// top is 50 + (int)(i * 66.7) px (116, 250, 383 and 516 for
									// rows 1, 3, 5 and 7).
									canvas.drawBitmap(ImageView.unlock_level,
											(float) (j * (width / 1.55)),
											(int) (height / 2)
													+ (int) (i * (height / 1.5)),
											MainActivity.clear);

								} else {
									canvas.drawBitmap(ImageView.unlock_level,
											(float) (j * (width / 1.55)),
											(int) (height / 2)
													+ (int) (i * (height / 1.5)),
											MainActivity.clear);
								}
								// Centres the number over the cell: half the bitmap width in from
								// the cell's left edge, minus half the text width. The baseline
								// sits 0.6 of a bitmap height below the cell's top.
								canvas.drawText(
										String.valueOf(lcounter + 1),
										(float) ((int) (width / 2)
												+ j * (width / 1.55)
												- (withoutStroke
														.measureText(String
																.valueOf(lcounter + 1)) / 2)),
										(int) (height * 1.1)
												+ (int) (i * (height / 1.5)),
										withoutStroke);
								lcounter++;
							} else {
								// Locked cells get the lock bitmap and no number, and they leave
								// lcounter unchanged, which keeps later numbers in step with
								// levels.
								canvas.drawBitmap(ImageView.levellock,
										(float) (j * (width / 1.55)),
										(int) (height / 2)
												+ (int) (i * (height / 1.5)),
										MainActivity.clear);
							}
						}

						// On page 7 the i <= 4 filter keeps only rows 1 and 3, so six cells follow
						// from 84 and show levels 85 to 90.
						if (page == 7 && i <= 4) {
							if (lcounter < MainActivity.gamelevel1) {
								if (lcounter == MainActivity.gamelevel1 - 1) {
									canvas.drawBitmap(ImageView.unlock_level,
											(float) (j * (width / 1.55)),
											(int) (height / 2)
													+ (int) (i * (height / 1.5)),
											MainActivity.clear);
								} else if (lcounter < MainActivity.gamelevel1 - 1) {
									canvas.drawBitmap(ImageView.unlock_level,
											(float) (j * (width / 1.55)),
											(int) (height / 2)
													+ (int) (i * (height / 1.5)),
											MainActivity.clear);
								} else {
									canvas.drawBitmap(ImageView.unlock_level,
											(float) (j * (width / 1.55)),
											(int) (height / 2)
													+ (int) (i * (height / 1.5)),
											MainActivity.clear);
								}
								canvas.drawText(
										String.valueOf(lcounter + 1),
										(float) ((int) (width / 2)
												+ j * (width / 1.55)
												- (withoutStroke
														.measureText(String
																.valueOf(lcounter + 1)) / 2)),
										(int) (height * 1.1)
												+ (int) (i * (height / 1.5)),
										withoutStroke);
								lcounter++;
							} else {
								canvas.drawBitmap(ImageView.levellock,
										(float) (j * (width / 1.55)),
										(int) (height / 2)
												+ (int) (i * (height / 1.5)),
										MainActivity.clear);
							}
						}

						if (page == 7 && i == 4 && j <= 4) {
							if (lcounter < MainActivity.gamelevel1) {
								if (lcounter == MainActivity.gamelevel1 - 1) {
									canvas.drawBitmap(ImageView.unlock_level,
											(float) (j * (width / 1.55)),
											(int) (height / 2)
													+ (int) (i * (height / 1.5)),
											MainActivity.clear);
								} else if (lcounter < MainActivity.gamelevel1 - 1) {
									canvas.drawBitmap(ImageView.unlock_level,
											(float) (j * (width / 1.55)),
											(int) (height / 2)
													+ (int) (i * (height / 1.5)),
											MainActivity.clear);
								} else {
									canvas.drawBitmap(ImageView.unlock_level,
											(float) (j * (width / 1.55)),
											(int) (height / 2)
													+ (int) (i * (height / 1.5)),
											MainActivity.clear);
								}
								canvas.drawText(
										String.valueOf(lcounter + 1),
										(float) ((int) (width / 2)
												+ j * (width / 1.55)
												- (withoutStroke
														.measureText(String
																.valueOf(lcounter + 1)) / 2)),
										(int) (height * 1.1)
												+ (int) (i * (height / 1.5)),
										withoutStroke);
								lcounter++;
							} else {
								canvas.drawBitmap(ImageView.levellock,
										(float) (j * (width / 1.55)),
										(int) (height / 2)
												+ (int) (i * (height / 1.5)),
										MainActivity.clear);
							}
						}
					}
				}
			}
		} else if (MainGameView.timemode == true) {
			// Time mode walks the same cells as the moves loop, gated by gamelevel2.
			for (int i = 0; i < 8; i++) {
				for (int j = 0; j < 7; j++) {
					if (i % 2 != 0 && j % 2 != 0) {
						if (page <= 6) {
							if (lcounter < MainActivity.gamelevel2) {
								if (lcounter == MainActivity.gamelevel2 - 1) {
									canvas.drawBitmap(ImageView.unlock_level,
											(float) (j * (width / 1.55)),
											(int) (height / 2)
													+ (int) (i * (height / 1.5)),
											MainActivity.clear);

								} else {
									canvas.drawBitmap(ImageView.unlock_level,
											(float) (j * (width / 1.55)),
											(int) (height / 2)
													+ (int) (i * (height / 1.5)),
											MainActivity.clear);
								}
								canvas.drawText(
										String.valueOf(lcounter + 1),
										(float) ((int) (width / 2)
												+ j * (width / 1.55)
												- (withoutStroke
														.measureText(String
																.valueOf(lcounter + 1)) / 2)),
										(int) (height * 1.1)
												+ (int) (i * (height / 1.5)),
										withoutStroke);
								lcounter++;
							} else {
								canvas.drawBitmap(ImageView.levellock,
										(float) (j * (width / 1.55)),
										(int) (height / 2)
												+ (int) (i * (height / 1.5)),
										MainActivity.clear);
							}
						}

						if (page == 7 && i <= 4) {
							if (lcounter < MainActivity.gamelevel2) {
								if (lcounter == MainActivity.gamelevel2 - 1) {
									canvas.drawBitmap(ImageView.unlock_level,
											(float) (j * (width / 1.55)),
											(int) (height / 2)
													+ (int) (i * (height / 1.5)),
											MainActivity.clear);
								} else if (lcounter < MainActivity.gamelevel2 - 1) {
									canvas.drawBitmap(ImageView.unlock_level,
											(float) (j * (width / 1.55)),
											(int) (height / 2)
													+ (int) (i * (height / 1.5)),
											MainActivity.clear);
								} else {
									canvas.drawBitmap(ImageView.unlock_level,
											(float) (j * (width / 1.55)),
											(int) (height / 2)
													+ (int) (i * (height / 1.5)),
											MainActivity.clear);
								}
								canvas.drawText(
										String.valueOf(lcounter + 1),
										(float) ((int) (width / 2)
												+ j * (width / 1.55)
												- (withoutStroke
														.measureText(String
																.valueOf(lcounter + 1)) / 2)),
										(int) (height * 1.1)
												+ (int) (i * (height / 1.5)),
										withoutStroke);
								lcounter++;
							} else {
								canvas.drawBitmap(ImageView.levellock,
										(float) (j * (width / 1.55)),
										(int) (height / 2)
												+ (int) (i * (height / 1.5)),
										MainActivity.clear);
							}
						}

						if (page == 7 && i == 4 && j <= 4) {
							if (lcounter < MainActivity.gamelevel2) {
								if (lcounter == MainActivity.gamelevel2 - 1) {
									canvas.drawBitmap(ImageView.unlock_level,
											(float) (j * (width / 1.55)),
											(int) (height / 2)
													+ (int) (i * (height / 1.5)),
											MainActivity.clear);
								} else if (lcounter < MainActivity.gamelevel2 - 1) {
									canvas.drawBitmap(ImageView.unlock_level,
											(float) (j * (width / 1.55)),
											(int) (height / 2)
													+ (int) (i * (height / 1.5)),
											MainActivity.clear);
								} else {
									canvas.drawBitmap(ImageView.unlock_level,
											(float) (j * (width / 1.55)),
											(int) (height / 2)
													+ (int) (i * (height / 1.5)),
											MainActivity.clear);
								}
								canvas.drawText(
										String.valueOf(lcounter + 1),
										(float) ((int) (width / 2)
												+ j * (width / 1.55)
												- (withoutStroke
														.measureText(String
																.valueOf(lcounter + 1)) / 2)),
										(int) (height * 1.1)
												+ (int) (i * (height / 1.5)),
										withoutStroke);
								lcounter++;
							} else {
								canvas.drawBitmap(ImageView.levellock,
										(float) (j * (width / 1.55)),
										(int) (height / 2)
												+ (int) (i * (height / 1.5)),
										MainActivity.clear);
							}
						}
					}
				}
			}
		}
		// Normal mode walks the same cells again, gated by gameLevel.
		if (MainGameView.normalmode == true) {
			for (int i = 0; i < 8; i++) {
				for (int j = 0; j < 7; j++) {
					if (i % 2 != 0 && j % 2 != 0) {
						if (page <= 6) {
							if (lcounter < MainActivity.gameLevel) {
								if (lcounter == MainActivity.gameLevel - 1) {
									canvas.drawBitmap(ImageView.unlock_level,
											(float) (j * (width / 1.55)),
											(int) (height / 2)
													+ (int) (i * (height / 1.5)),
											MainActivity.clear);

								} else {
									canvas.drawBitmap(ImageView.unlock_level,
											(float) (j * (width / 1.55)),
											(int) (height / 2)
													+ (int) (i * (height / 1.5)),
											MainActivity.clear);
								}
								canvas.drawText(
										String.valueOf(lcounter + 1),
										(float) ((int) (width / 2)
												+ j * (width / 1.55)
												- (withoutStroke
														.measureText(String
																.valueOf(lcounter + 1)) / 2)),
										(int) (height * 1.1)
												+ (int) (i * (height / 1.5)),
										withoutStroke);
								lcounter++;
							} else {
								canvas.drawBitmap(ImageView.levellock,
										(float) (j * (width / 1.55)),
										(int) (height / 2)
												+ (int) (i * (height / 1.5)),
										MainActivity.clear);
							}
						}

						if (page == 7 && i <= 4) {
							if (lcounter < MainActivity.gameLevel) {
								if (lcounter == MainActivity.gameLevel - 1) {
									canvas.drawBitmap(ImageView.unlock_level,
											(float) (j * (width / 1.55)),
											(int) (height / 2)
													+ (int) (i * (height / 1.5)),
											MainActivity.clear);
								} else if (lcounter < MainActivity.gameLevel - 1) {
									canvas.drawBitmap(ImageView.unlock_level,
											(float) (j * (width / 1.55)),
											(int) (height / 2)
													+ (int) (i * (height / 1.5)),
											MainActivity.clear);
								} else {
									canvas.drawBitmap(ImageView.unlock_level,
											(float) (j * (width / 1.55)),
											(int) (height / 2)
													+ (int) (i * (height / 1.5)),
											MainActivity.clear);
								}
								canvas.drawText(
										String.valueOf(lcounter + 1),
										(float) ((int) (width / 2)
												+ j * (width / 1.55)
												- (withoutStroke
														.measureText(String
																.valueOf(lcounter + 1)) / 2)),
										(int) (height * 1.1)
												+ (int) (i * (height / 1.5)),
										withoutStroke);
								lcounter++;
							} else {
								canvas.drawBitmap(ImageView.levellock,
										(float) (j * (width / 1.55)),
										(int) (height / 2)
												+ (int) (i * (height / 1.5)),
										MainActivity.clear);
							}
						}

						if (page == 7 && i == 4 && j <= 4) {
							if (lcounter < MainActivity.gameLevel) {
								if (lcounter == MainActivity.gameLevel - 1) {
									canvas.drawBitmap(ImageView.unlock_level,
											(float) (j * (width / 1.55)),
											(int) (height / 2)
													+ (int) (i * (height / 1.5)),
											MainActivity.clear);
								} else if (lcounter < MainActivity.gameLevel - 1) {
									canvas.drawBitmap(ImageView.unlock_level,
											(float) (j * (width / 1.55)),
											(int) (height / 2)
													+ (int) (i * (height / 1.5)),
											MainActivity.clear);
								} else {
									canvas.drawBitmap(ImageView.unlock_level,
											(float) (j * (width / 1.55)),
											(int) (height / 2)
													+ (int) (i * (height / 1.5)),
											MainActivity.clear);
								}
								canvas.drawText(
										String.valueOf(lcounter + 1),
										(float) ((int) (width / 2)
												+ j * (width / 1.55)
												- (withoutStroke
														.measureText(String
																.valueOf(lcounter + 1)) / 2)),
										(int) (height * 1.1)
												+ (int) (i * (height / 1.5)),
										withoutStroke);
								lcounter++;
							} else {
								canvas.drawBitmap(ImageView.levellock,
										(float) (j * (width / 1.55)),
										(int) (height / 2)
												+ (int) (i * (height / 1.5)),
										MainActivity.clear);
							}
						}
					}
				}
			}
		}

		// The page label shows page + 1, so pages read 1 to 8.
		canvas.drawText(String.valueOf(page + 1), MainGameView.screenW / 2
				- (withoutStroke.measureText(String.valueOf(page + 1)) / 2),
				(float) (MainGameView.screenH * 0.86), withoutStroke);
		// Arrows are drawn at the same screen fractions that rectangle uses for their hit boxes,
		// 5% and 80% across and 81% down, so the two must change together.
		if (leftclick) {
			canvas.drawBitmap(arrowRotation.getOrientedPhoto(ImageView.left, 0),
					(int) (0.05 * MainGameView.screenW),
					(int) (0.81 * MainGameView.screenH), MainActivity.clear);
		} else {
			canvas.drawBitmap(arrowRotation.getOrientedPhoto(ImageView.left, 0),
					(int) (0.05 * MainGameView.screenW),
					(int) (0.81 * MainGameView.screenH), MainActivity.clear);
		}
		if (rightclick) {
			canvas.drawBitmap(
					arrowRotation.getOrientedPhoto(ImageView.right, 0),
					(int) (0.8 * MainGameView.screenW),
					(int) (0.81 * MainGameView.screenH), MainActivity.clear);
		} else {
			canvas.drawBitmap(
					arrowRotation.getOrientedPhoto(ImageView.right, 0),
					(int) (0.8 * MainGameView.screenW),
					(int) (0.81 * MainGameView.screenH), MainActivity.clear);
		}

	}

	/**
	 * Handles only down and up. Down records which arrow, if any, is under the finger; the left
	 * box is tested first, so a point inside both counts as left. Up runs the grid check at the
	 * lift position and then turns the page for an arrow marked at down, even if the finger has
	 * moved off it. Every event returns true.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchX = (int) event.getX();
			touchY = (int) event.getY();
			// Rebuilt here so the boxes exist and match the current screen size before the
			// contains tests below.
			rectangle();

			if (left.contains((int) touchX, (int) touchY)) {
				leftclick = true;
			} else {
				if (right.contains((int) touchX, (int) touchY)) {
					rightclick = true;
				}
			}
			break;

		case MotionEvent.ACTION_UP:
			touchX = (int) event.getX();
			touchY = (int) event.getY();

			// Runs before the page turn, so the lift point is tested against the cells of the page
			// that was on screen.
			Get_Level();

			if (leftclick) {
				// Wraps around: left from page 0 goes to page 7, and right from page 7 goes back
				// to 0.
				if (page == 0) {
					page = 7;
				} else {
					page--;
				}
				leftclick = false;

                // The tap sound is skipped entirely while MainGameView.soundoff is set; otherwise
                // sound 52 is stopped and played again.
                if(!MainGameView.soundoff) {
                    Sound.stopSound(52);
                    Sound.playSound(52);
                }
			} else if (rightclick) {
				if (page == 7) {
					page = 0;
				} else
					page++;
				rightclick = false;

                if(!MainGameView.soundoff) {
                    Sound.stopSound(52);
                    Sound.playSound(52);
                }
			}
			break;
		}
		return true;
	}

	/**
	 * Builds both arrow hit boxes from MainGameView's screen size. Each box starts at the
	 * fractions used to draw its arrow and extends by the width and height of ImageView.left. On a
	 * 1000 by 2000 px screen, the left box starts at (50, 1620) and the right box at (800, 1620).
	 */
	public void rectangle() {
		left = new Rect((int) (MainGameView.screenW * 0.05),
				(int) (MainGameView.screenH * 0.81),
				(int) (MainGameView.screenW * 0.05)
						+ ImageView.left.getWidth(),
				(int) (MainGameView.screenH * 0.81)
						+ ImageView.left.getHeight());
		right = new Rect((int) (MainGameView.screenW * 0.8),
				(int) (MainGameView.screenH * 0.81),
				(int) (MainGameView.screenW * 0.8)
						+ ImageView.left.getWidth(),
				(int) (MainGameView.screenH * 0.81)
						+ ImageView.left.getHeight());
	}

	/**
	 * Maps the touch point to a level number by walking the 12 cells in the same order
	 * Level_Canvas draws them. levelcount starts at page * 12 + 1 and rises by one for each cell
	 * the touch misses, locked or not. For example, on page 1 a tap in row 3, column 3 passes four
	 * cells first, so levelcount is 17, and level 17 is chosen if it is within the unlocked count.
	 */
	private void Get_Level() {
		if (MainGameView.movesmode == true) {
			int levelcount = page * 12 + 1;
			for (int i = 0; i < 8; i++) {
				for (int j = 0; j < 7; j++) {

					if (i % 2 != 0 && j % 2 != 0) {
						// The box covers the open-cell bitmap at the position Level_Canvas draws
						// it, edges included, using the width and height cached by the last draw.
						if (touchX >= j * (width / 1.55)
								&& touchX <= j * (width / 1.55)
										+ ImageView.unlock_level.getWidth()
								&& touchY >= (int) (height / 2)
										+ (int) (i * (height / 1.5))
								&& touchY <= (int) (height / 2)
										+ (int) (i * (height / 1.5) + ImageView.unlock_level
												.getHeight())) {
							// A hit on a cell beyond the unlocked count is counted like a miss, so
							// nothing is chosen.
							if (levelcount <= MainActivity.gamelevel1) {
								// Stores the chosen level for moves mode and switches MainGameView
								// from the level page to play, with resetGameLevel set.
								MainGameView.levelno1 = levelcount;
								MainGameView.isPageLevel = false;
								MainGameView.isPlayingMode = true;
								MainGameView.resetGameLevel = true;
								if(!MainGameView.soundoff) {
                                    Sound.stopSound(52);
                                    Sound.playSound(52);
                                }
								// Zeroing the touch point stops the rest of the walk from matching
								// again, because every cell's left edge lies right of x = 0 once
								// width is set.
								touchX = 0.0f;
								touchY = 0.0f;
								// levelcount and lcounter go back to 0, and the walk runs on to
								// the end of the grid with no further effect.
								levelcount = 0;
								lcounter = 0;
							} else {
								levelcount++;
							}
						} else {
							levelcount++;
						}
					}
				}
			}
		} else if (MainGameView.timemode == true) {
			// Time mode uses the same walk, gated by gamelevel2, and stores the result in
			// levelno2.
			int levelcount = page * 12 + 1;
			for (int i = 0; i < 8; i++) {
				for (int j = 0; j < 7; j++) {

					if (i % 2 != 0 && j % 2 != 0) {
						if (touchX >= j * (width / 1.55)
								&& touchX <= j * (width / 1.55)
										+ ImageView.unlock_level.getWidth()
								&& touchY >= (int) (height / 2)
										+ (int) (i * (height / 1.5))
								&& touchY <= (int) (height / 2)
										+ (int) (i * (height / 1.5) + ImageView.unlock_level
												.getHeight())) {
							if (levelcount <= MainActivity.gamelevel2) {
								MainGameView.levelno2 = levelcount;
								MainGameView.isPageLevel = false;
								MainGameView.isPlayingMode = true;
								MainGameView.resetGameLevel = true;
					            if(!MainGameView.soundoff) {
					                Sound.stopSound(52);
					                Sound.playSound(52);
				                }
								touchX = 0.0f;
								touchY = 0.0f;
								levelcount = 0;
								lcounter = 0;
							} else {
								levelcount++;
							}
						} else {
							levelcount++;
						}
					}
				}
			}
		} else if (MainGameView.normalmode == true) {
			// Normal mode uses the same walk, gated by gameLevel, and stores the result in
			// levelno.
			int levelcount = page * 12 + 1;
			for (int i = 0; i < 8; i++) {
				for (int j = 0; j < 7; j++) {

					if (i % 2 != 0 && j % 2 != 0) {
						if (touchX >= j * (width / 1.55)
								&& touchX <= j * (width / 1.55)
										+ ImageView.unlock_level.getWidth()
								&& touchY >= (int) (height / 2)
										+ (int) (i * (height / 1.5))
								&& touchY <= (int) (height / 2)
										+ (int) (i * (height / 1.5) + ImageView.unlock_level
												.getHeight())) {
							if (levelcount <= MainActivity.gameLevel) {
								MainGameView.levelno = levelcount;
								MainGameView.isPageLevel = false;
								MainGameView.isPlayingMode = true;
								MainGameView.resetGameLevel = true;
					            if(!MainGameView.soundoff) {
					                Sound.stopSound(52);
					                Sound.playSound(52);
			                    }
								touchX = 0.0f;
								touchY = 0.0f;
								levelcount = 0;
								lcounter = 0;
							} else {
								levelcount++;
							}
						} else {
							levelcount++;
						}
					}
				}
			}
		}
	}

}
