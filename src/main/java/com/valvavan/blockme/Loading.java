/*
 * Shows the splash layout fullscreen, records the display size in static fields, and then builds
 * an ImageView on a background thread. The thread moves on to MainActivity and finishes this
 * activity only if imageloadingvalue is exactly 100 once that constructor returns.
 */
package com.valvavan.blockme;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

public class Loading extends Activity {

	static int screenW, screenH;
	/**
	 * Load progress, checked once by the loader thread against 100.
	 */
	protected static int imageloadingvalue=0;

	@Override
	public void onCreate(Bundle icic) {
		super.onCreate(icic);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.splash);
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		// Stored before imageloader starts so that the size is already set when the thread runs.
		screenW = displayMetrics.widthPixels;
		screenH = displayMetrics.heightPixels;
		imageloader();
	}

	void imageloader() {
		try {
			new Thread(new Runnable() {
				public void run() {

					new ImageView(getApplicationContext(), Loading.this);
					// Checked only once; if the value is not 100 at that moment, this activity
					// neither starts MainActivity nor finishes.
					if (imageloadingvalue==100) {
						Loading.this.startActivity(new Intent(Loading.this, MainActivity.class));
						finish();
					}

				}
			}).start();
		} catch (Exception e) {

		}

	}
}
