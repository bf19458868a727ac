package com.valvavan.blockme;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class Rotation {

	/**
	 * The bitmap turned by degrees about its centre.
	 */
	public Bitmap getOrientedPhoto(Bitmap bitmap, int degrees) {
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
	}
}
