/*
 * Hosts MainGameView, adding it at index 0 of the content view. Before anything else it restores
 * per-mode level progress from the activity's preferences, then sets up shared paint, fonts,
 * looping background music and ads. onPause and onResume stop and restart the game view and the
 * music, and the back key steps between screens by rewriting static flags in MainGameView and
 * HomeScreen. Progress is written back in onDestroy and exit.
 */
package com.valvavan.blockme;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

@SuppressLint("NewApi")
public class MainActivity extends Activity {
	MainGameView anim;
	/**
	 * Shared paint with anti-aliasing and bitmap filtering, set in onCreate; Levelplay passes it
	 * to every drawBitmap call.
	 */
	public static Paint clear = new Paint();
	public static int cid = 100;
	public static SensorManager sensorManager;
	public static Typeface levelCompletetext, levelCompletetext2;
	public static Context ctxContext;
	public static int highscore;
	public static int normalhighscore;
	static MediaPlayer mPlayer;
	static boolean isPauseClick;
	/**
	 * Saved progress for the normal, moves and time modes under the keys currentLevel,
	 * currentLevel1 and currentLevel2; Levelplay compares them with levelno, levelno1 and
	 * levelno2.
	 */
	static int gameLevel, gamelevel1, gamelevel2;
	public static String RateUrl;
	private static InterstitialAd interstitial;
	public static AudioManager audio;
	

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Runs first so that saved progress is in place before the game view is built.
		getState();

		ctxContext = this;
		
		audio = (AudioManager)getSystemService(Context.AUDIO_SERVICE);

		setContentView(R.layout.activity_main);
		// Index 0 puts the game view first among the content children, so views from activity_main
		// are drawn above it.
		anim = new MainGameView(this, null);
		((ViewGroup) findViewById(android.R.id.content)).addView(anim, 0);
		
		RateUrl = "https://play.google.com/store/apps/details?id="
				+ getApplicationContext().getPackageName();

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		clear.setAntiAlias(true);
		clear.setFilterBitmap(true);
		levelCompletetext = Typeface.createFromAsset(getAssets(),
				"Berlin Sans FB Bold.ttf");
		levelCompletetext2 = Typeface.createFromAsset(getAssets(),
				"ChelaOne-Regular.ttf");

		// A placeholder player, loaded but not started, keeps mPlayer usable for onPause/onResume,
		// the music toggle and stopsound when music is off. playsound() replaces it only when
		// music is on.
		mPlayer = MediaPlayer.create(this, R.raw.bgmusic);
		mPlayer.setLooping(true);
		playsound();

		MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
		showBannerAds();
		initFullAds();

	}

	protected void onPause() {
		super.onPause();

		anim.shutdown();

		if (mPlayer.isPlaying()) {
			mPlayer.pause();
		}

		isPauseClick = true;
	}

	protected void onResume() {
		super.onResume();
		anim.startup();

		// Music is resumed only when it is not switched off, and only if it isn't already playing.
		if (!MainGameView.musicoff) {

			if (!mPlayer.isPlaying()) {
				mPlayer.start();
			}
		}

		isPauseClick = false;

	}

	public void getState() {

		SharedPreferences settings = getPreferences(Context.MODE_PRIVATE);

		if (settings.contains("currentLevel1")) {
			// Levels are stored as strings, so they are parsed back; a missing key leaves the
			// field unchanged (0 on first run), and a non-numeric string would throw
			// NumberFormatException.
			gamelevel1 = Integer.parseInt(settings.getString("currentLevel1",
					null));
		}
		if (settings.contains("currentLevel2")) {
			gamelevel2 = Integer.parseInt(settings.getString("currentLevel2",
					null));
		}
		if (settings.contains("currentLevel")) {
			gameLevel = Integer.parseInt(settings.getString("currentLevel",
					null));
		}

	}

	/**
	 * For each mode, commits the loaded progress when it is above MainGameView's level number, and
	 * the level number otherwise.
	 */
	public void saveState() {

		Editor editor;
		// Each mode keeps the larger of the two values: gamelevel1 5 with levelno1 7 stores "7",
		// and 9 with 7 stores "9".
		if (gamelevel1 > MainGameView.levelno1) {
			SharedPreferences settings = getPreferences(Context.MODE_PRIVATE);
			editor = settings.edit();

			editor.putString("currentLevel1", String.valueOf(gamelevel1));
			editor.commit();

			System.out.println("aaaaaaaaaaa" + gamelevel1);

		} else {

			SharedPreferences settings = getPreferences(Context.MODE_PRIVATE);
			editor = settings.edit();
			editor.putString("currentLevel1", String.valueOf(MainGameView.levelno1));
			editor.commit();
			System.out.println("aaaaaaaaaaa=====" + gamelevel1);
		}
		if (gamelevel2 > MainGameView.levelno2) {

			editor=getPreferences(Context.MODE_PRIVATE).edit();
			editor.putString("currentLevel2", String.valueOf(gamelevel2));
			editor.commit();

		} else {

			editor = getPreferences(Context.MODE_PRIVATE).edit();
			editor.putString("currentLevel2", String.valueOf(MainGameView.levelno2));
			editor.commit();
		}
		if (gameLevel > MainGameView.levelno) {

			editor=getPreferences(Context.MODE_PRIVATE).edit();
			editor.putString("currentLevel", String.valueOf(gameLevel));
			editor.commit();

		} else {

			editor = getPreferences(Context.MODE_PRIVATE).edit();
			editor.putString("currentLevel", String.valueOf(MainGameView.levelno));
			editor.commit();
		}

	}

	protected void onDestroy() {

		// The player is stopped and released before the activity goes away, and stopsound sets it
		// to null.
		stopsound();
		super.onDestroy();
		saveState();
		if (anim != null) {

			anim.cleanUp();
		}
		anim = null;
	}

	public void exit() {

		// Sound and progress are handled first because System.exit does not return.
		stopsound();
		saveState();
		try {
			System.exit(0);
			finalize();
		} catch (Throwable e) {

		}

		this.finish();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Only the first back event counts; held-key repeats do not match this test and fall
		// through to super.onKeyDown.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			
			if (HomeScreen.helppage) {

				HomeScreen.helppage = false;
				HomeScreen.hmtouch = true;

			}
			else if (MainGameView.settingpage) {
				MainGameView.settingpage = false;
				HomeScreen.hmtouch = true;
			}

			else if (MainGameView.ishomepage) {
				
				// On the home page, back shows the interstitial or starts loading one, and then
				// opens the exit page.
				displayInterstitial();

				MainGameView.isexitpage = true;

			}
			 else if (MainGameView.islevelplay) {

				MainGameView.islevelplay = false;
				MainGameView.ishomepage = true;
			}
			
			else if (MainGameView.isPageLevel) {
				MainGameView.isPageLevel = false;
				MainGameView.islevelplay = true;

			} else if (!MainGameView.islevelCompleted
					&& !MainGameView.isLevelFailed) {
				// Back during play opens the level page unless a completed or failed result is on
				// screen.
				MainGameView.isPageLevel = true;
			}

		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
		            AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
		            AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
		} else {
			// Back and both volume keys are consumed by returning true; every other key gets the
			// default handling.
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	public void stopsound() {

		// Setting mPlayer to null makes a second call do nothing.
		if (mPlayer != null) {
			mPlayer.stop();
			mPlayer.release();
			mPlayer = null;
		}
	}

	public void playsound() {
		// When music is off the placeholder player from onCreate is left as it is; otherwise it is
		// released and replaced by a new looping player.
		if (!MainGameView.musicoff) {
			mPlayer.release();
			mPlayer = MediaPlayer
					.create(MainGameView.ctx, R.raw.bgmusic);
			mPlayer.start();
			mPlayer.setLooping(true);
			mPlayer.setVolume(100, 100);
		}
	}

	private void showBannerAds() {
		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

	}

	public static void displayInterstitial() {

		// When no ad is loaded yet, this call only starts a load, so one back press may start
		// loading an ad and a later back press shows it.
		if (interstitial.isLoaded()) {
			interstitial.show();
		} else {
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);

		}
	}

	private void initFullAds() {
		// Create the interstitial.
		interstitial = new InterstitialAd(this);
		// Loading starts at launch so that an ad may be ready by the first back press on the home
		// page.
		interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);

	}

}
