/*
 * Draws the level-failed screen, a spinning radial behind the failure panel, and maps taps on that
 * screen to its two buttons. Both methods report their effect only through MainGameView flags.
 */
package com.valvavan.blockme;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class GameFailed {

	Paint outlinePaint = new Paint();
	Paint textPaint = new Paint();
	private float degree;

	public void onlevelFailed(Canvas c) {

		outlinePaint.setAntiAlias(true);
		outlinePaint.setSubpixelText(true);
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setStrokeWidth(3);
		outlinePaint.setTypeface(MainActivity.levelCompletetext);
		textPaint.setTypeface(MainActivity.levelCompletetext);
		outlinePaint.setColor(Color.BLACK);
		textPaint.setAntiAlias(true);
		textPaint.setSubpixelText(true);
		textPaint.setColor(Color.WHITE);
		outlinePaint.setTextSize(MainGameView.screenH / 20);
		textPaint.setTextSize(MainGameView.screenH / 20);
		
		// Each call turns the radial 2 more degrees around its own centre. Save and restore keep
		// the rotation off the panel drawn next.
		c.save();
		degree += 2;
		c.rotate(
				degree,
				(float) ((MainGameView.screenW * 0.0166666) + ImageView.radial
						.getWidth() / 2), ImageView.radial.getHeight() / 2);
		c.drawBitmap(ImageView.radial,(int)(MainGameView.screenW*0.016666),
				0, MainActivity.clear);
		c.restore();
		
		c.save();
		c.drawBitmap(ImageView.levelfailed, Splash_scale.w_f(70),
				Splash_scale.h_f(200), MainActivity.clear);
		c.restore();

	}

	public void onTouchUp(int x_up, int y_up) {

		// Hit boxes are fractions of the screen. The box at x 24%–38%, y 53%–62% returns to the
		// home page; the same band at x 63%–78% only resets the level; taps elsewhere do nothing.
		if ((x_up >= (float) (MainGameView.screenW * 0.24))
				&& (x_up <= (float) (MainGameView.screenW * 0.38))
				&& ((y_up >= (float) (MainGameView.screenH * 0.53)) && (y_up <= (float) (MainGameView.screenH * 0.62)))) {
			
			if (!MainGameView.soundoff) {
				// Stopping first restarts the click sound if it is still playing.
				Sound.stopSound(52);
				Sound.playSound(52);
			}

			MainGameView.isLevelFailed = false;
			MainGameView.resetGameLevel = true;
			MainGameView.isPlayingMode = false;
			MainGameView.ishomepage=true;
		} else if ((x_up >= (float) (MainGameView.screenW * 0.63))
				&& (x_up <= (float) (MainGameView.screenW * 0.78))
				&& ((y_up >= (float) (MainGameView.screenH * 0.53)) && (y_up <= (float) (MainGameView.screenH * 0.62)))) {
			
			if (!MainGameView.soundoff) {
				Sound.stopSound(52);
				Sound.playSound(52);
			}
			
			MainGameView.isLevelFailed = false;
			MainGameView.resetGameLevel = true;
		}
	}

}
