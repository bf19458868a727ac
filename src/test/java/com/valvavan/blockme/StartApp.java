package com.valvavan.blockme;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.View.MeasureSpec;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app as the launcher does, with Robolectric as its host: Loading by the launcher's
 * intent, then, once its loader has run, the MainActivity it opened. run() saves what the screen
 * shows as target/screen.png (mvn -B -ntp test -Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	public static ActivityController<MainActivity> launch() throws InterruptedException {
		// The host's part: Robolectric's MediaPlayer is told that the clips exist.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Loading loading = Robolectric.buildActivity(Loading.class, launcher).setup().get();
		Intent next = null;
		for (int i = 0; i < 1000 && next == null; i++) {
			Thread.sleep(10);
			next = shadowOf(loading).getNextStartedActivity();
		}
		assertNotNull("Loading opened nothing", next);
		return Robolectric.buildActivity(MainActivity.class, next).setup();
	}

	public static Bitmap screen(MainActivity activity) {
		View decor = activity.getWindow().getDecorView();
		int w = Loading.screenW, h = Loading.screenH;
		decor.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
		decor.layout(0, 0, w, h);
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		return bitmap;
	}

	@Test
	public void run() throws Exception {
		MainActivity activity = launch().get();
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			screen(activity).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
