package com.valvavan.blockme;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes every bitmap the screens draw, scaled from the 480 x 800 design screen to this one.
 * The screens build their touch areas from these sizes.
 */
public class ImageView {

	public static Bitmap gamebg, radial, name, play, play1, settingbtn, settingbtn1, helpbtn,
			helpbtn1, musicon, musicoff, soundon, soundoff, levelfailed, levelcompleted, exitpage,
			unlock_level, levellock, left, right, move, move1, time, time1, normal, normal1,
			board;
	/**
	 * By block kind: 0 horizontal two cells, 1 horizontal three, 2 vertical two, 3 the key block,
	 * 4 vertical three.
	 */
	public static Bitmap[] blocks = new Bitmap[5];
	private Resources res;

	public ImageView(Context context, Activity activity) {
		res = context.getResources();
		gamebg = load(R.drawable.gamebg, 480, 800);
		radial = load(R.drawable.radial, 460, 460);
		name = load(R.drawable.name, 480, 150);
		play = load(R.drawable.play, 200, 90);
		play1 = load(R.drawable.play1, 200, 90);
		settingbtn = load(R.drawable.settingbtn, 70, 62);
		settingbtn1 = load(R.drawable.settingbtn1, 70, 62);
		helpbtn = load(R.drawable.helpbtn, 70, 62);
		helpbtn1 = load(R.drawable.helpbtn1, 70, 62);
		musicon = load(R.drawable.musicon, 70, 70);
		musicoff = load(R.drawable.musicoff, 70, 70);
		soundon = load(R.drawable.soundon, 70, 70);
		soundoff = load(R.drawable.soundoff, 70, 70);
		levelfailed = load(R.drawable.levelfailed, 340, 340);
		levelcompleted = load(R.drawable.levelcompleted, 340, 340);
		exitpage = load(R.drawable.exitpage, 340, 340);
		unlock_level = load(R.drawable.unlock_level, 100, 90);
		levellock = load(R.drawable.levellock, 100, 90);
		left = load(R.drawable.left, 70, 60);
		right = load(R.drawable.right, 70, 60);
		move = load(R.drawable.move, 168, 65);
		move1 = load(R.drawable.move1, 168, 65);
		time = load(R.drawable.time, 168, 65);
		time1 = load(R.drawable.time1, 168, 65);
		normal = load(R.drawable.normal, 168, 65);
		normal1 = load(R.drawable.normal1, 168, 65);

		// The board and its blocks are square-celled, so both sides follow the screen width.
		board = scaled(R.drawable.board, Splash_scale.w_f(432), Splash_scale.w_f(432));
		float cell = board.getWidth() / 6f;
		blocks[0] = scaled(R.drawable.block0, 2 * cell, cell);
		blocks[1] = scaled(R.drawable.block1, 3 * cell, cell);
		blocks[2] = scaled(R.drawable.block2, cell, 2 * cell);
		blocks[3] = scaled(R.drawable.block3, 2 * cell, cell);
		blocks[4] = scaled(R.drawable.block4, cell, 3 * cell);

		// Loading opens the game once this reaches 100.
		Loading.imageloadingvalue = 100;
	}

	private Bitmap load(int id, int w, int h) {
		return scaled(id, Splash_scale.w_f(w), Splash_scale.h_f(h));
	}

	private Bitmap scaled(int id, float w, float h) {
		return Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, id),
				(int) w, (int) h, true);
	}
}
