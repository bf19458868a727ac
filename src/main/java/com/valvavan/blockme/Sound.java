package com.valvavan.blockme;

import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * Short effects played by id over one SoundPool. 52 is the button click.
 */
public class Sound {

	private static SoundPool soundPool;
	private static SparseIntArray sounds = new SparseIntArray();
	private static SparseIntArray streams = new SparseIntArray();

	// The pool is loaded on first use, from the game view's context.
	static SoundPool pool() {
		if (soundPool == null) {
			soundPool = new SoundPool.Builder().setMaxStreams(4).build();
			sounds.put(52, soundPool.load(MainGameView.ctx, R.raw.click, 1));
		}
		return soundPool;
	}

	public static void playSound(int id) {
		streams.put(id, pool().play(sounds.get(id), 1, 1, 1, 0, 1));
	}

	public static void stopSound(int id) {
		pool().stop(streams.get(id));
	}
}
