package com.valvavan.blockme;

/**
 * Turns a length on the 480 x 800 design screen into the same length on this screen.
 */
public class Splash_scale {

	public static float w_f(float w) {
		return w * Loading.screenW / 480;
	}

	public static float h_f(float h) {
		return h * Loading.screenH / 800;
	}
}
