package com.valvavan.blockme;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class Rotation {

	/**
	 * The bitmap turned by degrees about its centre. No turn gives the bitmap itself, so a screen
	 * that draws it each frame makes no copy.
	 */
	public Bitmap getOrientedPhoto(Bitmap bitmap, int degrees) {
		if (degrees % 360 == 0) {
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
	}
}
