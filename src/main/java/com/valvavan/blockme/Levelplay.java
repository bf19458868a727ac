/*
 * Runs the mode-select screen: each frame levelplaydraw paints the background, spawns and draws
 * falling blocks held in MainGameView.Blocklist, and draws three pulsing mode buttons, while
 * levelplaytouch turns presses and releases on those buttons into a chosen mode. The two methods
 * share the three pressed flags: a press sets one so the draw pass shows the pressed image, and a
 * release clears it. A release inside a button then rewrites MainGameView's static screen and mode
 * flags and hands control to the level page.
 */
package com.valvavan.blockme;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import java.util.Random;

public class Levelplay {
	
	/**
	 * counterplay is the pulse offset added to both sides of every button; pulsecounter counts
	 * frames so the offset moves only on every second frame.
	 */
	private int counterplay, pulsecounter;
	/**
	 * Direction of the pulse: true while counterplay grows, false while it shrinks.
	 */
	private boolean up;
	Random random = new Random();
	Myvector startpos, finalpos;
	private int lane;
	/**
	 * Frames since the last spawn; it starts at 0, so blocks spawn on the very first frame.
	 */
	private int counter;
	private int px,py,left;
	/**
	 * Hit areas for the three buttons, rebuilt on every touch event from the current screen size.
	 */
	private Rect time,normal,move;
	/**
	 * Set on a press inside a button and cleared on the release; while set, that button is drawn
	 * with its pressed image.
	 */
	private boolean  isnormalplaybutton=false , ismovebutton = false,istimebutton = false;
	
	
	
	public void levelplaydraw(Canvas canv) {
		
		canv.drawBitmap(ImageView.gamebg, 0, 0,MainActivity.clear);
		
		// pulsing width of the mode buttons
		if (up) {
			
			// pulsecounter counts frames, so counterplay changes by 1 only every second frame. It
			// rises until it passes w_f(10), then falls until it drops below 0.
			pulsecounter++;
			if (counterplay <= (int) Splash_scale.w_f(10)) {
				
				if (pulsecounter % 2 == 0) {
					
					counterplay += 1;
				}

			} else {

				up = false;
			}
		}
		// A plain if rather than else: on the frame where the rising branch sets up to false, this
		// falling branch runs too, so pulsecounter advances twice in that frame.
		if (!up) {
			
			pulsecounter++;
			if (counterplay >= 0) {
				
				if (pulsecounter % 2 == 0) {
					counterplay -= 1;
				}

			} else {

				up = true;
			}
		}

		// random replacement of blocks on screen
		// creating new blocks
		if (counter%80 == 0) {
			
			// lane is 0 to 4, so lane 3 (one draw in five) makes a single diagonal block and the
			// other draws make four straight drops.
			lane = random.nextInt(5);
			
			if (lane == 3) {
				
				// The diagonal block starts above and left of the screen and heads for the
				// bottom-right corner, past the bottom edge by topgap.
				left = -(int) Splash_scale.w_f(100);
				
				startpos = new Myvector(left,
						(int)-Splash_scale.h_f(100));
				finalpos = new Myvector(
						MainGameView.screenW,
						MainGameView.screenH
								+ MainGameView.topgap);
				// new block;
				Vecterarrange block = new Vecterarrange(startpos,
						finalpos, lane,
						random.nextInt(5) + 2);
				MainGameView.Blocklist.add(block);
			}
			else {
				
				// Lane 3 is skipped because it is kept for the diagonal block, so this loop adds
				// four blocks, for lanes 0, 1, 2 and 4; the last argument is a random value from 2
				// to 6.
				for (int i = 0; i < 5; i++) {
					
					if (i != 3) {
						
						// x lies in [0, 0.92 * screenW); on a 1080-pixel-wide screen that is 0 to
						// 992. Random.nextInt throws if the bound is not positive, so screenW must
						// be at least 2.
						left = random.nextInt((int) (MainGameView.screenW * (0.92)));
						
						// Start and end share the same x, so each of these blocks falls straight
						// down to past the bottom edge.
						startpos = new Myvector(left,
								(int)-Splash_scale.h_f(50));
						finalpos = new Myvector(left,
								MainGameView.screenH
										+ MainGameView.topgap);
						// new block;
						Vecterarrange block = new Vecterarrange(startpos,
								finalpos, i,
								random.nextInt(5) + 2);
						MainGameView.Blocklist.add(block);
						
					}

				}
			}
			
			
			// Reset then incremented below, so counter runs 1 to 80 and a new wave spawns every 80
			// frames.
			counter = 0;
		}
		
		counter++;
		
		// falling of shapes
		
		for (int i = 0; i < MainGameView.Blocklist.size(); i++) {

			// Null and delete-flagged entries are skipped, so a block marked for deletion is not
			// drawn even before the pass below removes it.
			if (MainGameView.Blocklist.get(i) != null) {

				if (!MainGameView.Blocklist.get(i).delete) {

					MainGameView.Blocklist.get(i).Draw(canv);
				}
			}
		}
		
		// blocks removed

				for (int i = 0; i < MainGameView.Blocklist.size(); i++) {

					if (MainGameView.Blocklist.get(i) != null) {

						if (MainGameView.Blocklist.get(i).delete) {

							MainGameView.Blocklist.remove(i);
						}
					}
				}
	
		// Each button rectangle is centred at half the screen width, w_f(84) plus counterplay out
		// on each side; if w_f(84) were 84 on a 1080-pixel screen with counterplay 5, it would run
		// from x 451 to 629. Rows sit at 0.3, 0.45 and 0.6 of the height, each h_f(65) tall.
		if (!ismovebutton) {
			
			
			canv.drawBitmap(
					ImageView.move,
					new Rect(0, 0, ImageView.normal.getWidth(), ImageView.normal
							.getHeight()), new Rect(
							(int) (MainGameView.screenW * (0.5) - counterplay - Splash_scale
									.w_f(84)),
							(int) (MainGameView.screenH * (0.3)),
							((int) (MainGameView.screenW * (0.5))
									+ (int) Splash_scale.w_f(84) + counterplay),
							(int) (MainGameView.screenH * (0.3))
									+ (int) Splash_scale.h_f(65)),
					MainActivity.clear);
			
		} else {

			canv.drawBitmap(
					ImageView.move1,
					new Rect(0, 0, ImageView.normal1.getWidth(),
							ImageView.normal1.getHeight()), new Rect(
							(int) (MainGameView.screenW * (0.5) - counterplay - Splash_scale
									.w_f(84)),
							(int) (MainGameView.screenH * (0.3)),
							((int) (MainGameView.screenW * (0.5))
									+ (int) Splash_scale.w_f(84) + counterplay),
							(int) (MainGameView.screenH * (0.3))
									+ (int) Splash_scale.h_f(65)),
					MainActivity.clear);
			

		}
		
		if (!istimebutton) {
			
			
			canv.drawBitmap(
					ImageView.time,
					new Rect(0, 0, ImageView.move
							.getWidth(), ImageView.move.getHeight()),
					new Rect((int) (MainGameView.screenW * (0.5) - counterplay - Splash_scale
							.w_f(84)), (int) (MainGameView.screenH * (0.45)),
							((int) (MainGameView.screenW * (0.5))
									+ (int) Splash_scale.w_f(84) + counterplay), (int) (MainGameView.screenH * (0.45))
									+ (int) Splash_scale.h_f(65)),
					MainActivity.clear);
			
		} else {

			canv.drawBitmap(
					ImageView.time1,
					new Rect(0, 0, ImageView.move1.getWidth(),
							ImageView.move1.getHeight()), new Rect(
							(int) (MainGameView.screenW * (0.5) - counterplay - Splash_scale
									.w_f(84)),
							(int) (MainGameView.screenH * (0.45)),
							((int) (MainGameView.screenW * (0.5))
									+ (int) Splash_scale.w_f(84) + counterplay),
							(int) (MainGameView.screenH * (0.45))
									+ (int) Splash_scale.h_f(65)),
					MainActivity.clear);

		}
		
		if (!isnormalplaybutton) {

			canv.drawBitmap(ImageView.normal, new Rect(0, 0,
					ImageView.time.getWidth(), ImageView.time.getHeight()),
					new Rect((int) (MainGameView.screenW * (0.5) - counterplay - Splash_scale
							.w_f(84)), (int) (MainGameView.screenH * (0.6)),
							((int) (MainGameView.screenW * (0.5))
									+ (int) Splash_scale.w_f(84) + counterplay),
							(int) (MainGameView.screenH * (0.6))
									+ (int) Splash_scale.h_f(65)),
					MainActivity.clear);

		} else {

			canv.drawBitmap(
					ImageView.normal1,
					new Rect(0, 0, ImageView.time1.getWidth(),
							ImageView.time1.getHeight()), new Rect(
							(int) (MainGameView.screenW * (0.5) - counterplay - Splash_scale
									.w_f(84)),
							(int) (MainGameView.screenH * (0.6)),
							((int) (MainGameView.screenW * (0.5))
									+ (int) Splash_scale.w_f(84) + counterplay),
							(int) (MainGameView.screenH * (0.6))
									+ (int) Splash_scale.h_f(65)),
					MainActivity.clear);

		}

	}

	/**
	 * Always returns false; all effects go through the fields and MainGameView's static flags.
	 */
	public boolean levelplaytouch(MotionEvent event) {
	
		// These hit rectangles start at x = 0.281 * screenW and take their size from the bitmaps,
		// so they only roughly line up with the pulsing rectangles drawn by levelplaydraw.
		move = new Rect((int)(MainGameView.screenW*(0.281)), (int)(MainGameView.screenH*(0.3075)),
				(int)(MainGameView.screenW*(0.281)+ImageView.normal.getWidth()), (int)(MainGameView.screenH*(0.3075))+ImageView.normal.getHeight());
		time = new Rect((int)(MainGameView.screenW*(0.281)), (int)(MainGameView.screenH*(0.4475)),
				(int)(MainGameView.screenW*(0.281)+ImageView.move.getWidth()), (int)(MainGameView.screenH*(0.4475))+ImageView.move.getHeight());
		normal = new Rect((int)(MainGameView.screenW*(0.281)), (int)(MainGameView.screenH*(0.5975)),
				(int)(MainGameView.screenW*(0.281)+ImageView.time.getWidth()), (int)(MainGameView.screenH*(0.5975))+ImageView.time.getHeight());
		
	if (event.getAction()==MotionEvent.ACTION_DOWN) {
			
			px = (int)event.getX();
			py = (int)event.getY();
			
			// The checks run in the order normal, move, time, so at most one button is marked
			// pressed per press.
			if (normal.contains(px, py)) {
				
				isnormalplaybutton=true;
				
			} else if (move.contains(px, py)) {

				ismovebutton = true;

			}else if (time.contains(px, py)) {

				istimebutton = true;

			}
			
		}
			
	if (event.getAction()==MotionEvent.ACTION_UP) {
				
				px = (int)event.getX();
				py = (int)event.getY();
				
				// The pressed look is cleared whatever the release point, so a press that slides
				// off a button and is released elsewhere selects nothing.
				if (isnormalplaybutton) {
					
					isnormalplaybutton = false;

				} else if (ismovebutton) {

					ismovebutton = false;

				}else if (istimebutton) {

					istimebutton = false;

				}
				
				// normal level select
				if (normal.contains(px, py)) {
					
					// The sound is stopped before it is played so that a quick second selection
					// restarts it from the beginning.
					if (!MainGameView.soundoff) {

						Sound.stopSound(52);
						Sound.playSound(52);
					}
						
					pulsecounter = 0;
					// Leaving the mode screen for the level page: exactly one of the three mode
					// flags is left true.
					MainGameView.resetGameLevel = true;
					MainGameView.islevelplay = false;
					MainGameView.isPlayingMode = false;
					MainGameView.isPageLevel = true;
					MainGameView.movesmode = false;
					MainGameView.timemode = false;
					MainGameView.normalmode = true;

					// When the saved progress for this mode is at or above the current level
					// number, the number is raised to it; for example, saved 7 and levelno 3 gives
					// levelno 7.
					if (MainActivity.gameLevel >= MainGameView.levelno) {

						MainGameView.levelno = MainActivity.gameLevel;
					}
					
				} else if (move.contains(px, py)) {

					if (!MainGameView.soundoff) {

						Sound.stopSound(52);
						Sound.playSound(52);
					}

					pulsecounter = 0;
					MainGameView.resetGameLevel = true;
					MainGameView.islevelplay = false;
					MainGameView.isPlayingMode = false;
					MainGameView.isPageLevel = true;
					MainGameView.movesmode = true;
					MainGameView.timemode = false;
					MainGameView.normalmode = false;

					if (MainActivity.gamelevel1 >= MainGameView.levelno1) {

						MainGameView.levelno1 = MainActivity.gamelevel1;
					}

					}
			// time level select, on the release like the other two
			 else if (time.contains(px, py)) {

				pulsecounter = 0;

				if (!MainGameView.soundoff) {

					Sound.stopSound(52);
					Sound.playSound(52);
				}

				MainGameView.resetGameLevel = true;
				MainGameView.islevelplay = false;
				MainGameView.isPlayingMode = false;
				MainGameView.isPageLevel = true;
				MainGameView.movesmode = false;
				MainGameView.timemode = true;
				MainGameView.normalmode = false;

				if (MainActivity.gamelevel2 >= MainGameView.levelno2) {

					MainGameView.levelno2 = MainActivity.gamelevel2;
				}
			}
			}
		
		return false;

	}

}
