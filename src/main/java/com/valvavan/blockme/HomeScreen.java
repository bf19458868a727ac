/*
 * Runs the home menu as two calls from the game view: homepagedraw once per frame and hometouch
 * for each touch event. They share the pressed flags, which swap a button to its pressed image,
 * and the hit rectangles, which hometouch rebuilds from the same screen fractions and bitmap sizes
 * the drawing uses. Menu choices take effect by setting static flags on MainGameView. Falling
 * blocks live in MainGameView.Blocklist, where this class adds, draws and removes them.
 */
package com.valvavan.blockme;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import java.util.Random;

/**
 * Home menu: falling blocks, spinning radials, a pulsing play button, help and setting buttons,
 * and the music and sound toggles. While helppage is set, the help page replaces all of it.
 */
public class HomeScreen {

	int ne_x, ne_y;
	private int counter;
	private boolean up;
	private int counterplay;
	private int pulsecounter;
	public static boolean hmtouch = true;
	public static boolean helppage = false;
	private int dne_x;
	private int dne_y;
	/**
	 * degree grows by 2 each frame and degree1 falls by 1; each wraps to 0 at 360 or -360.
	 */
	private int degree, degree1;
	private int lane;
	/**
	 * Set on ACTION_DOWN inside a button and cleared on ACTION_UP; while set, that button is drawn
	 * with its pressed bitmap.
	 */
	boolean isPlayClick = false, isHelpClick = false, isSettingClick = false;
	static Rect play, help, setting, music, sound;
	private int gap;
	private int left;
	private int top;
	Paint paint1 = new Paint();
	Myvector finalpos, startpos;
	Random random = new Random();

	public void homepagedraw(Canvas canv) {

		// ==================help page=========================
		if (helppage) {
			this.drawhelp(canv);
		} else {
			drawImage(0, 0, MainGameView.screenW,
					MainGameView.screenH, canv, ImageView.gamebg);
			
		

			// ===================block======================

			if (counter % 60 == 0) {
				// counter starts at 0, so the first frame spawns; it is reset here and incremented
				// below, giving one spawn every 60 frames. nextInt(5) picks 0 to 4. A 3 sends one
				// block diagonally from beyond the top-left corner to the bottom-right. Any other
				// value sends four blocks, lanes 0, 1, 2 and 4, straight down from random x
				// positions in the left 92% of the width. The last constructor argument is 2 to 6.
				lane = random.nextInt(5);
				if (lane == 3) {
					left = -(int) Splash_scale.w_f(100);
					startpos = new Myvector(left,
							(int) -Splash_scale.h_f(100));
					finalpos = new Myvector(MainGameView.screenW,
							MainGameView.screenH + MainGameView.topgap);
					Vecterarrange block = new Vecterarrange(startpos, finalpos, lane,
							random.nextInt(5) + 2);
					MainGameView.Blocklist.add(block);
				} else {
					for (int i = 0; i < 5; i++) {

						if (i != 3) {
							left = random.nextInt((int) (MainGameView.screenW * .92));
							startpos = new Myvector(left,
									(int) -Splash_scale.h_f(50));
							finalpos = new Myvector(left,
									MainGameView.screenH
											+ MainGameView.topgap);
							Vecterarrange block = new Vecterarrange(startpos, finalpos, i,
									random.nextInt(5) + 2);
							MainGameView.Blocklist.add(block);

						}
					}
				}

				counter = 0;
			}

			counter++;

			// Drawing and removal are separate passes. Removing by index shifts later blocks down,
			// so a deleted block that moves into the freed slot is skipped and removed on a later
			// frame.
			for (int i = 0; i < MainGameView.Blocklist.size(); i++) {
				if (MainGameView.Blocklist.get(i) != null
						&& (MainGameView.Blocklist.get(i).delete == false)) {
					MainGameView.Blocklist.get(i).Draw(canv);
				}
			}

			for (int j = 0; j < MainGameView.Blocklist.size(); j++) {
				if (MainGameView.Blocklist.get(j) != null
						&& (MainGameView.Blocklist.get(j).delete == true)) {
					MainGameView.Blocklist.remove(j);

				}
			}

			// ============================================================

			if (degree >= 360) {
				degree = 0;
			}
			
			if (degree1 <= -360) {
				degree1 = 0;
			}
			// Both copies of the radial turn about the centre of the bitmap drawn at 1.67% of the
			// width and 12.5% of the height above the top edge, in opposite directions and at
			// different speeds. Each rotate sits inside its own save and restore, so it does not
			// reach later drawing.
			canv.save();
			degree += 2;
			canv.rotate(
					degree,
					(float) ((MainGameView.screenW * 0.0166666)
							+ ImageView.radial.getWidth() / 2),
					(int) (MainGameView.screenH * -0.125)
							+ ImageView.radial.getHeight() / 2);
			canv.drawBitmap(ImageView.radial,
					(int) (MainGameView.screenW * 0.016666),
					(int) (MainGameView.screenH * -0.125), MainActivity.clear);
			canv.restore();
			canv.save();
			degree1--;
			canv.rotate(
					degree1,
					(float) ((MainGameView.screenW * 0.0166666)
							+ ImageView.radial.getWidth() / 2),
					(int) (MainGameView.screenH * -0.125)
							+ ImageView.radial.getHeight() / 2);
			canv.drawBitmap(ImageView.radial,
					(int) (MainGameView.screenW * 0.016666),
					(int) (MainGameView.screenH * -0.125), MainActivity.clear);
			canv.restore();
			
			canv.drawBitmap(ImageView.name, 0,
					(float) (MainGameView.screenH * 0.0415), MainActivity.clear);
			
			
			play(canv);
			// ============================================================

			if (!isSettingClick) {

				canv.drawBitmap(ImageView.settingbtn,
						(float) (MainGameView.screenW * 0.825416),
						(float) (MainGameView.screenH * 0.8000),
						MainActivity.clear);

			}

			else {

				canv.drawBitmap(ImageView.settingbtn1,
						(float) (MainGameView.screenW * 0.825416),
						(float) (MainGameView.screenH * 0.8000),
						MainActivity.clear);

			}

			if (!isHelpClick) {

				canv.drawBitmap(ImageView.helpbtn,
						(float) (MainGameView.screenW * 0.825416),
						(float) (MainGameView.screenH * 0.7000),
						MainActivity.clear);
			} else {

				canv.drawBitmap(ImageView.helpbtn1,
						(float) (MainGameView.screenW * 0.825416),
						(float) (MainGameView.screenH * 0.7000),
						MainActivity.clear);

			}

			// =======================setting button=======================

			if (MainGameView.settingpage) {

				// The music icon is centred at 52% of the width, and the sound icon sits screenH /
				// 9 to its right. hometouch repeats these numbers for the hit areas, so both
				// places must change together.
				left = (int) (MainGameView.screenW * .52 - ImageView.musicon
						.getWidth() * .5);
				top = (int) (MainGameView.screenH * .7925);
				gap = (int) (MainGameView.screenH / 9f);
				if (MainGameView.musicoff) {
					canv.drawBitmap(ImageView.musicoff, left, top,
							MainActivity.clear);
				} else {
					canv.drawBitmap(ImageView.musicon, left, top,
							MainActivity.clear);
				}
				if (MainGameView.soundoff) {
					canv.drawBitmap(ImageView.soundoff, left + gap, top,
							MainActivity.clear);
				} else {
					canv.drawBitmap(ImageView.soundon, left + gap, top,
							MainActivity.clear);
				}

			}
		}

	}

	private void drawhelp(Canvas canv) {

		paint1.setStyle(Paint.Style.FILL);
		paint1.setTextSize(MainGameView.screenW / 12);
		paint1.setAntiAlias(true);
		paint1.setFilterBitmap(true);
		paint1.setTypeface(MainActivity.levelCompletetext2);
        paint1.setColor(Color.WHITE);

		drawImage(0, 0, MainGameView.screenW, MainGameView.screenH,
				canv, ImageView.gamebg);
		canv.drawText(
				MainGameView.ctx.getString(R.string.Help),
				(int) (MainGameView.screenW * .5 - paint1.measureText(MainGameView.ctx
						.getString(R.string.Help)) * 0.5),
				(float) (MainGameView.screenH * 0.1), paint1);

		paint1.setTextSize(MainGameView.screenW / 18);
		// help text lines are separated by the character '9'
		String[] lines = MainGameView.ctx.getString(R.string.Helptext).split(
				"9");
		// ascent() is negative, so each step moves down one line height before drawing; the first
		// baseline lies one line below 30% of the height.
		float mY = (float) (MainGameView.screenH * 0.3);
		for (int i = 0; i < lines.length; i++) {
			mY += -paint1.ascent() + paint1.descent();
			canv.drawText(lines[i], (int) (MainGameView.screenW * 0.05), mY,
					paint1);
		}
	}

	/**
	 * Returns true for every event. The rectangles are rebuilt on each call from current screen
	 * and bitmap sizes; the play area covers the button at rest, not its pulse widening.
	 */
	public boolean hometouch(MotionEvent e) {

		// =================================

		play = new Rect(
				(int) ((MainGameView.screenW) / 2 - ImageView.play.getWidth() / 2),
				(int) (MainGameView.screenH * 0.46), (int) ((MainGameView.screenW) / 2
						+ ImageView.play.getWidth() / 2), (int) ((MainGameView.screenH * 0.46)
						+ ImageView.play.getHeight()));

		help = new Rect((int) (MainGameView.screenW * .830f), (int) (0.7f * MainGameView.screenH),
				(int) (MainGameView.screenW * .970), (int) (MainGameView.screenH * 0.780));

		setting = new Rect((int) (MainGameView.screenW * .830),
				(int) (0.8f * MainGameView.screenH), (int) (MainGameView.screenW * .970),
				(int) (MainGameView.screenH * .880));

		// ============musicsetting=================================

		left = (int) (MainGameView.screenW * .52 - ImageView.musicon.getWidth() * .5);
		top = (int) (MainGameView.screenH * .7925);
		gap = (int) (MainGameView.screenH / 9f);

		music = new Rect(left, top, left + ImageView.soundoff.getWidth(),
				top + ImageView.soundoff.getWidth());
		sound = new Rect(left + gap, top, left + gap
				+ ImageView.soundoff.getWidth(), top
				+ ImageView.soundoff.getWidth());

		// hmtouch is cleared when the help page opens, and from then on every event is ignored
		// until it is set to true again.
		if (hmtouch) {
			// On a press only the first button hit is marked, checked in the order play, setting,
			// help.
			if (e.getAction() == MotionEvent.ACTION_DOWN) {
				dne_x = (int) e.getX();
				dne_y = (int) e.getY();
				if (play.contains(dne_x, dne_y)) {
					isPlayClick = true;
				}

				else if (setting.contains(dne_x, dne_y)) {
					isSettingClick = true;
				}

				else if (help.contains(dne_x, dne_y)) {
					isHelpClick = true;
				}

			}
			if (e.getAction() == MotionEvent.ACTION_UP) {

				ne_x = (int) e.getX();
				ne_y = (int) e.getY();
				// Release clears one pressed flag, then acts on where the finger is lifted,
				// whatever it first touched.
				if (isPlayClick) {

					isPlayClick = false;
				}

				else if (isSettingClick) {
					isSettingClick = false;
				}

				else if (isHelpClick) {
					isHelpClick = false;
				}

				if (play.contains(ne_x, ne_y)) {
					if (!MainGameView.soundoff) {
						Sound.stopSound(52);
						Sound.playSound(52);
					}

					// Hands control from the home page to the islevelplay state; resetting
					// pulsecounter restarts the pulse timing.
					MainGameView.ishomepage = false;
					MainGameView.islevelplay = true;

					pulsecounter = 0;

				}

				else if (setting.contains(ne_x, ne_y)) {

					if (!MainGameView.soundoff) {
						Sound.stopSound(52);
						Sound.playSound(52);
					}
					// Each tap on setting toggles whether the music and sound icons are shown.
					if (MainGameView.settingpage == false) {
						MainGameView.settingpage = true;

					} else if (MainGameView.settingpage) {
						MainGameView.settingpage = false;
					}

				}

				else if (help.contains(ne_x, ne_y)) {

					if (!MainGameView.soundoff) {
						Sound.stopSound(52);
						Sound.playSound(52);
					}

					// Opening help stops hometouch from handling further touches and hides the
					// settings icons.
					helppage = true;
					hmtouch = false;
					MainGameView.settingpage = false;
				}
				// The icons respond only while settingpage is set, which the setting branch above
				// may have just changed.
				if (MainGameView.settingpage) {
					if (music.contains(ne_x, ne_y)) {// music on/off

						if (!MainGameView.soundoff) {
							Sound.stopSound(52);
							Sound.playSound(52);
						}

						if (MainGameView.musicoff) {
							MainGameView.musicoff = false;

							// The isPlaying checks mean start is called only on a player that is
							// not playing, and pause only on one that is.
							if (!MainActivity.mPlayer.isPlaying()) {
								MainActivity.mPlayer.start();
							}

						} else {
							if (MainActivity.mPlayer.isPlaying()) {
								MainActivity.mPlayer.pause();
							}

							MainGameView.musicoff = true;

						}

					} else if (sound.contains(ne_x, ne_y)) {// sound on/off
						
						// The flag is flipped before the click check, so turning sound on plays a
						// click and turning it off is silent. The music toggle above clicks
						// according to the sound setting it finds.
						if (MainGameView.soundoff) {
							MainGameView.soundoff = false;
							
						} else {
							MainGameView.soundoff = true;
						}

						
						if (!MainGameView.soundoff) {
							Sound.stopSound(52);
							Sound.playSound(52);
						}
					}
				}

			}
		}
		return true;
	}

	// ==============================all draw fun.==================

	private void play(Canvas c) {

		// counterplay swings between -1 and one past Splash_scale.w_f(20), moving one step every
		// second frame. The play button is widened by that many pixels on each side while its
		// height stays fixed, giving a horizontal pulse.
		pulsecounter++;

		if (up) {
			if (counterplay <= (int) Splash_scale.w_f(20)) {

				if (pulsecounter % 2 == 0)
					counterplay++;

			} else
				up = false;
		}

		if (!up) {
			if (counterplay >= 0) {

				if (pulsecounter % 2 == 0) {
					counterplay--;
				}

			} else
				up = true;
		}

		if (!isPlayClick) {

			c.drawBitmap(ImageView.play, new Rect(0, 0,
					ImageView.play.getWidth(), ImageView.play.getHeight()),
					new Rect((int) (MainGameView.screenW * 0.5 - counterplay - ImageView.play
							.getWidth() / 2),
							(int) (MainGameView.screenH * .46),
							(int) (MainGameView.screenW * 0.5)
									+ ImageView.play.getWidth() / 2
									+ counterplay, (int) (MainGameView.screenH * .46)
									+ ImageView.play.getHeight()),
					MainActivity.clear);
		}

		else

			c.drawBitmap(ImageView.play1, new Rect(0, 0,
					ImageView.play.getWidth(), ImageView.play.getHeight()),
					new Rect((int) (MainGameView.screenW * 0.5 - counterplay - ImageView.play
							.getWidth() / 2),
							(int) (MainGameView.screenH * .46),
							(int) (MainGameView.screenW * 0.5)
									+ ImageView.play.getWidth() / 2
									+ counterplay, (int) (MainGameView.screenH * .46)
									+ ImageView.play.getHeight()),
					MainActivity.clear);
	}




	/**
	 * Stretches the whole bitmap to fill the given corners, truncated to whole pixels. x2 and y2
	 * are the right and bottom edges, not width and height.
	 */
	public static void drawImage(float x1, float y1, float x2, float y2,
			Canvas canvas, Bitmap bitmap) {

		Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		Rect dstRect = new Rect((int) x1, (int) y1, (int) x2, (int) y2);
		canvas.drawBitmap(bitmap, src, dstRect, MainActivity.clear);
	}

}
