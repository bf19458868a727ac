/*
 * Draws the in-game heads-up text: a countdown clock with a level label, a level label alone, or a
 * level label with the remaining move count. The clock keeps its state in static fields, so all
 * instances share one timer. Flags on MainGameView start it and freeze it while a level ends or
 * pauses, and the paused seconds are subtracted once play resumes.
 */
package com.valvavan.blockme;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class DrawTime {

	Paint textPaint = new Paint();
	public float left, top;
	public static int count = 0;
	static boolean ispaused;
	public static long start_time = 0, start_paused_time = 0, total_time = 0,
			minute = 0, hour = 0,total_gap = 0;
	public static int r = 0;

	public void drawTime(Canvas c) {

		textPaint.setTypeface(MainActivity.levelCompletetext);
		textPaint.setAntiAlias(true);
		textPaint.setSubpixelText(true);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextSize(MainGameView.screenW / 15);
		textPaint.setTypeface(MainActivity.levelCompletetext);

		// Whole seconds are used throughout. Clearing the flag means the start time is taken once
		// per start request.
		if (MainGameView.isTimeStart) {
			start_time = System.currentTimeMillis() / 1000;
			MainGameView.isTimeStart = false;
		}

		// isTimeGap is cleared on use, so only the first frame of a pause records its start. Later
		// paused frames leave minute and total_time at their last values, and the clock appears
		// frozen.
		if (MainGameView.islevelCompleted || MainGameView.isLevelFailed || MainActivity.isPauseClick) { 												
				if (MainGameView.isTimeGap) {
					start_paused_time = System.currentTimeMillis() / 1000;
					MainGameView.isTimeGap = false;
					ispaused = true;
				}
		} else {
			long now = System.currentTimeMillis() / 1000;
			// The full pause length is added once, on the first running frame after the pause.
			if (ispaused) {
				long gap = now - start_paused_time;
				total_gap += gap;
				ispaused = false;
			}
			total_time = now - start_time - total_gap;
			// Splits elapsed seconds: 3725 s gives minute 62 and total_time 5, then hour 1 and
			// minute 2.
			minute = total_time / 60;
			total_time = total_time - (minute * 60);
			hour = minute / 60;
			minute = minute - (hour * 60);
		}

		// The remaining time becomes a millisecond count shown as mm:ss in UTC, so no zone offset
		// shifts it. For example, timeleft 120 with 1 min 5 s elapsed gives 120000 - 65000 = 55000
		// ms, shown as 00:55.
		SimpleDateFormat outFormat = new SimpleDateFormat("mm:ss");
		outFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		Date d = new Date((MainGameView.timeleft * 1000) - ((minute * 60 * 1000) + (total_time * 1000)));
		String result = outFormat.format(d);

		c.drawText(result, (int) (MainGameView.screenW * 0.5 - textPaint
				.measureText(result) * 0.5),
				(float) (MainGameView.screenH * 0.05), textPaint);

		c.drawText("Level " + MainGameView.levelno2, (int) (MainGameView.screenW * 0.03),
				(float) (MainGameView.screenH * 0.05), textPaint);
		
		textPaint.setTextSize(MainGameView.screenH / 17);

	}

	public void drawlevelandmovetext(Canvas c) {

		textPaint.setTypeface(MainActivity.levelCompletetext);
		textPaint.setAntiAlias(true);
		textPaint.setSubpixelText(true);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextSize(MainGameView.screenW / 15);
		textPaint.setTypeface(MainActivity.levelCompletetext);
		c.drawText("Level " + MainGameView.levelno, (int) (MainGameView.screenW * 0.03),
				(float) (MainGameView.screenH * 0.05), textPaint);

	}
	public void drawlevelandmovetext1(Canvas c) {

		textPaint.setTypeface(MainActivity.levelCompletetext);
		textPaint.setAntiAlias(true);
		textPaint.setSubpixelText(true);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextSize(MainGameView.screenW / 15);
		textPaint.setTypeface(MainActivity.levelCompletetext);
		c.drawText("Level " + MainGameView.levelno1, (int) (MainGameView.screenW * 0.03),
				(float) (MainGameView.screenH * 0.05), textPaint);
		// Centred by subtracting half the measured width of the same string from mid-screen.
		c.drawText("Moves " +MainGameView.leftmove , (int) (MainGameView.screenW * 0.5 - textPaint
				.measureText("Moves "+MainGameView.leftmove) * 0.5),
				
				(float) (MainGameView.screenH * 0.05), textPaint);

	}

}
