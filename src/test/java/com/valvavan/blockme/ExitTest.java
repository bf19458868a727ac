/*
 * Drives the exit panel that Back opens on the home screen, and checks the level saved to
 * preferences. One test taps each panel box on the 480 x 800 design grid and traps System.exit.
 * The other solves two levels, destroys the activity, clears gameLevel as a new process would,
 * starts again and reads which level cells the new level page shows open.
 */
package com.valvavan.blockme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;

import java.security.Permission;

import org.junit.Test;

/** Jobs 14 and 15: the exit page and the progress kept between starts. */
public class ExitTest extends AppTest {

	// A box on the 480 x 800 design screen, tapped at its centre.
	void tapDesign(int x, int y) {
		tap(Splash_scale.w_f(x), Splash_scale.h_f(y));
	}

	@Test
	public void exitPanelsButtonsRateReturnAndSaveAndEnd() {
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(MainGameView.isexitpage);
		shows(frame(), Splash_scale.w_f(80), Splash_scale.h_f(210), Splash_scale.w_f(400),
				Splash_scale.h_f(230), 0x37474F);
		// The panel takes every touch, so this tap on the play button does nothing; 0.46 of 800 is
		// about 368, above the YES and NO boxes, which start at 400.
		tap(W / 2, H * 0.46 + 5);
		assertFalse(MainGameView.islevelplay);

		tapDesign(240, 502);
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(MainActivity.RateUrl, rate.getDataString());

		tapDesign(320, 430);
		assertFalse(MainGameView.isexitpage);
		openModeSelect();
		key(KeyEvent.KEYCODE_BACK);
		key(KeyEvent.KEYCODE_BACK);

		int[] status = { -1 };
		// checkPermission is empty, so every other check passes; checkExit records the code and
		// throws, so exit() comes back here instead of ending the run.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission permission) {
			}

			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException("exit trapped");
			}
		});
		try {
			tapDesign(160, 430);
		} finally {
			// Cleared in finally, so later tests run without the manager.
			System.setSecurityManager(null);
		}
		assertEquals(0, status[0]);
		// No level was solved, so the level saved is "1".
		assertEquals("1", activity.getPreferences(Context.MODE_PRIVATE).getString("currentLevel", null));
	}

	@Test
	public void levelReachedIsSavedOnDestroyAndOpenAtTheNextStart() throws Exception {
		playLevelOne(NORMAL);
		for (int level = 0; level < 2; level++) {
			solveByDragging(activity.anim.levels.get(level));
			tapRightButton();
			frame();
		}
		key(KeyEvent.KEYCODE_BACK);
		frame();
		assertEquals(3, MainActivity.gameLevel);
		float w = ImageView.unlock_level.getWidth(), h = ImageView.unlock_level.getHeight();
		// These are the tops of the first and second rows of level cells; with h = 90 they are 45
		// + 60 = 105 and 45 + 180 = 225.
		int row1 = (int) (h / 2) + (int) (h / 1.5), row2 = (int) (h / 2) + (int) (3 * h / 1.5);
		tap(w / 1.55 + 5, row1 + 5);
		assertEquals(1, MainGameView.levelno);
		controller.pause().stop().destroy();

		// The next start, in a new process.
		MainActivity.gameLevel = 0;
		activity = StartApp.launch().get();
		openModeSelect();
		tapMode(NORMAL);
		Bitmap page = frame();
		// Level 3's cell is open and the first cell of the second row is locked, both taken from
		// the value saved at destroy.
		shows(page, 5 * w / 1.55, row1, 5 * w / 1.55 + w, row1 + h / 4, 0x2E7D32);
		shows(page, w / 1.55, row2, w / 1.55 + w, row2 + h / 4, 0x616161);
	}
}
