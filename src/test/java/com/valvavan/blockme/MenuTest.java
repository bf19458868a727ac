/*
 * Checks the start, the home, help, settings, mode-select and level-page screens, the Back chain,
 * the volume keys and pause. Each step taps at the screen fractions where a screen puts its
 * buttons. It then reads the result from MainGameView's static flags, from MainActivity's music
 * player, from a shadow SoundPool or from the pixel colours of a drawn frame.
 */
package com.valvavan.blockme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowSoundPool;

/** Jobs 1 to 7, 13 and 16: the start, the menus, Back, volume and pause. */
public class MenuTest extends AppTest {

	@Test
	public void startShowsTheGameViewWithBannerMusicAndFrames() {
		// ImageView's constructor sets this last, after it has decoded every bitmap.
		assertEquals(100, Loading.imageloadingvalue);
		assertEquals(activity.getResources().getDisplayMetrics().widthPixels, MainGameView.screenW);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertSame(activity.anim, content.getChildAt(0));
		assertTrue(activity.findViewById(R.id.adView).isShown());
		assertTrue(MainActivity.mPlayer.isPlaying());
		assertTrue(MainActivity.mPlayer.isLooping());
		assertTrue(activity.anim.thread.isAlive());
	}

	@Test
	public void homeDrawsTitleButtonsAndFallingBlocksAndPlayOpensModeSelect() {
		Bitmap screen = frame();
		shows(screen, 0, H * 0.0415, W, H * 0.0415 + ImageView.name.getHeight(), 0xFF7043);
		shows(screen, W / 2 - ImageView.play.getWidth() / 2, H * 0.46, W / 2 + ImageView.play.getWidth() / 2,
				H * 0.46 + ImageView.play.getHeight(), 0x43A047);
		shows(screen, W * 0.83, H * 0.7, W * 0.97, H * 0.77, 0x1E88E5);
		shows(screen, W * 0.83, H * 0.8, W * 0.97, H * 0.87, 0x8E24AA);
		// One drawn home frame has already filled Blocklist with the falling blocks.
		assertFalse(MainGameView.Blocklist.isEmpty());
		openModeSelect();
		shows(frame(), W * 0.35, H * 0.3, W * 0.65, H * 0.37, 0xF4511E);
	}

	@Test
	public void helpShowsItsPageIgnoresHomeTouchesAndBackClosesIt() {
		tap(W * 0.9, H * 0.74);
		assertTrue(HomeScreen.helppage);
		Bitmap screen = frame();
		// None of the play button's green is left in its band, so the help page covers the button.
		assertEquals(0, share(screen, 0, H * 0.46, W, H * 0.6, 0x43A047), 0);
		assertTrue(share(screen, 0, H * 0.3, W, H * 0.6, 0xFFFFFF) > 0.01);
		// A tap on the play button while help shows leaves the home screen where it is.
		tap(W / 2, H * 0.46 + 5);
		assertTrue(MainGameView.ishomepage);
		key(KeyEvent.KEYCODE_BACK);
		assertFalse(HomeScreen.helppage);
		openModeSelect();
	}

	@Test
	public void settingsToggleMusicAndTheClick() {
		tap(W * 0.9, H * 0.84);
		assertTrue(MainGameView.settingpage);
		// This point lies 5 px inside the music toggle's top-left corner; the sound toggle is
		// tapped H / 9 to its right.
		double left = W * 0.52 - ImageView.musicon.getWidth() * 0.5 + 5, top = H * 0.7925 + 5;
		shows(frame(), left, top, left + 20, top + 20, 0x00897B);
		tap(left, top);
		assertTrue(MainGameView.musicoff);
		assertFalse(MainActivity.mPlayer.isPlaying());
		tap(left, top);
		assertTrue(MainActivity.mPlayer.isPlaying());

		ShadowSoundPool pool = shadowOf(Sound.pool());
		// Cleared, so only clicks from the taps below are counted.
		pool.clearPlayed();
		tap(left + H / 9, top);
		assertTrue(MainGameView.soundoff);
		tap(W * 0.9, H * 0.84);
		tap(W * 0.9, H * 0.84);
		// With sound off, closing and reopening settings plays no click.
		assertFalse(pool.wasResourcePlayed(R.raw.click));
		tap(left + H / 9, top);
		assertFalse(MainGameView.soundoff);
		// The only tap since sound went back on is the toggle itself, and it plays the click.
		assertTrue(pool.wasResourcePlayed(R.raw.click));
	}

	@Test
	public void musicLeftOffAtTheNextStartCanBeTurnedOnAndIsReleasedAtDestroy() throws Exception {
		tap(W * 0.9, H * 0.84);
		double left = W * 0.52 - ImageView.musicon.getWidth() * 0.5 + 5, top = H * 0.7925 + 5;
		tap(left, top);
		// Music left off stays off through a restart.
		restartWithStrictPlayer();
		assertFalse(MainActivity.mPlayer.isPlaying());
		restartWithStrictPlayer();
		// Turning music on for a player that has never played must pass the strict player's state
		// checks.
		tap(W * 0.9, H * 0.84);
		tap(left, top);
		assertTrue(MainActivity.mPlayer.isPlaying() && MainActivity.mPlayer.isLooping());
		tap(left, top);
		controller.pause().stop().destroy();
		// Destroy releases the player and clears the static reference to it.
		assertEquals(null, MainActivity.mPlayer);
	}

	void restartWithStrictPlayer() throws Exception {
		controller.pause().stop().destroy();
		controller = StartApp.launch();
		activity = controller.get();
		// A call that the player's state does not allow fails here rather than being ignored.
		shadowOf(MainActivity.mPlayer).setInvalidStateBehavior(InvalidStateBehavior.ASSERT);
	}

	@Test
	public void eachModeButtonOpensItsLevelPageOnRelease() {
		openModeSelect();
		// A tap outside the three mode buttons leaves mode select open.
		tap(W * 0.1, H * 0.9);
		assertTrue(MainGameView.islevelplay);
		tapMode(MOVES);
		assertTrue(MainGameView.isPageLevel && MainGameView.movesmode);
		key(KeyEvent.KEYCODE_BACK);
		// The press alone changes nothing; the level page opens on release.
		touch(MotionEvent.ACTION_DOWN, W * 0.5, H * 0.4475 + 5);
		assertTrue(MainGameView.islevelplay);
		touch(MotionEvent.ACTION_UP, W * 0.5, H * 0.4475 + 5);
		assertTrue(MainGameView.isPageLevel && MainGameView.timemode);
		assertFalse(MainGameView.isPlayingMode);
		key(KeyEvent.KEYCODE_BACK);
		tapMode(NORMAL);
		assertTrue(MainGameView.isPageLevel && MainGameView.normalmode);
	}

	@Test
	public void levelPageShowsLevelOneOpenTurnsPagesAndStartsOnlyOpenLevels() {
		openModeSelect();
		tapMode(NORMAL);
		Bitmap screen = frame();
		float w = ImageView.unlock_level.getWidth(), h = ImageView.unlock_level.getHeight();
		int y = (int) (h / 2) + (int) (h / 1.5);
		shows(screen, w / 1.55, y, w / 1.55 + w, y + h / 4, 0x2E7D32);
		shows(screen, 3 * w / 1.55, y, 3 * w / 1.55 + w, y + h, 0x616161);
		// Level 2's cell is locked, so tapping it keeps the level page.
		tap(3 * w / 1.55 + 5, y + 5);
		assertTrue(MainGameView.isPageLevel);

		// The left arrow wraps from page 0 to the last page, 7; the right arrow then takes 7 to 0
		// and 0 to 1.
		tap(W * 0.05 + 5, H * 0.81 + 5);
		assertEquals(7, LevelPage.page);
		tap(W * 0.8 + 5, H * 0.81 + 5);
		tap(W * 0.8 + 5, H * 0.81 + 5);
		assertEquals(1, LevelPage.page);
		tap(W * 0.05 + 5, H * 0.81 + 5);

		tap(w / 1.55 + 5, y + 5);
		assertTrue(MainGameView.isPlayingMode && !MainGameView.isPageLevel);
		assertEquals(1, MainGameView.levelno);
	}

	@Test
	public void backStepsBackThroughTheScreensAndVolumeKeysReachTheAudioManager() {
		openModeSelect();
		tapMode(MOVES);
		// Back steps from the level page to mode select, then to home, then opens the exit panel.
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(MainGameView.islevelplay && !MainGameView.isPageLevel);
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(MainGameView.ishomepage && !MainGameView.islevelplay);
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(MainGameView.isexitpage);

		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		// Each volume key moves the music stream one step, here from 5 to 6 and back to 5.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		key(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		key(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void pauseStopsFramesAndMusicAndResumeRestartsThem() throws Exception {
		Thread frames = activity.anim.thread;
		// Pause ends the frame thread's loop; join waits up to a second for the thread to finish.
		controller.pause();
		frames.join(1000);
		assertFalse(frames.isAlive());
		assertFalse(MainActivity.mPlayer.isPlaying());
		// Resume starts a new frame thread, so the thread checked here is not the one held above.
		controller.resume();
		assertTrue(activity.anim.thread.isAlive());
		assertTrue(MainActivity.mPlayer.isPlaying());
	}
}
