/*
 * Hosts the game view and keeps app-wide static state: the shared paint, typefaces, audio manager,
 * background music player, interstitial ad and saved level for each mode. onCreate loads the saved
 * levels first, then builds MainGameView, sets up music and requests ads. onPause and onResume
 * shut down and restart the view and pause or resume the music. The back key steps between screens
 * by changing MainGameView's page flags, and levels are kept as strings in this activity's
 * preferences.
 */
package com.free.blockme;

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
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import com.valvavan.blockme.HomeScreen;
import com.valvavan.blockme.MainGameView;

@SuppressLint("NewApi")
public class MainActivity extends Activity {

    public static SensorManager sensorManager;
    public static Typeface levelCompletetext;
    public static Typeface levelCompletetext2;
    public static Paint clear = new Paint();
    public static int  highscore;
    public static int normalhighscore;
    /**
     * These are the saved levels: gameLevel for normal mode, gamelevel1 for moves mode and
     * gamelevel2 for time mode. Levelplay copies each into the matching MainGameView levelno field
     * when it is at least as high.
     */
    static int gameLevel = 0;
    public static AudioManager audio;
    static boolean isPauseClick = false;
    public static InterstitialAd interstitial;
    static int gamelevel1 = 0 ;
    static int gamelevel2 =0;
    static MediaPlayer mPlayer;
    public static Context ctxContext;

    MainGameView anim;
    public static String RateUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This runs first, so the static level fields hold the saved values before the view and
        // the rest of setup are created.
        getState();

        ctxContext = this;
        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        setContentView(R.layout.activity_main);
        anim = new MainGameView(this, null);

        RateUrl = "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        clear.setAntiAlias(true);
        clear.setFilterBitmap(true);
        levelCompletetext = Typeface.createFromAsset(getAssets(), "Berlin Sans FB Bold.ttf");
        levelCompletetext2 = Typeface.createFromAsset(getAssets(), "ChelaOne-Regular.ttf");

        // A loaded player that is not started stays here when music is off, so onPause, onResume,
        // the music toggle and stopsound have a player in a state they can work on.
        mPlayer = MediaPlayer.create(this, R.raw.bgmusic);
        mPlayer.setLooping(true);

        // When music is on, playsound releases the player just created, makes a new one from
        // MainGameView.ctx rather than this activity, and starts it.
        playsound();

        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        showBannerAds();
        initFullAds();

    }

    @Override
    protected void onPause() {
        super.onPause();

        // The game view is shut down on every pause and started again in onResume.
        anim.shutdown();

        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        }
        // The flag stays true from a pause until the next resume.
        isPauseClick = true;


    }

    @Override
    protected void onResume() {
        super.onResume();

        anim.startup();

        // Music resumes only if it is switched on and not already playing.
        if (!MainGameView.musicoff) {
            if (!mPlayer.isPlaying()) {
                mPlayer.start();
            }
        }
        isPauseClick = false;
    }

    /**
     * Each key is read only when present, so a missing key leaves the static default of 0. Values
     * are stored as strings, so Integer.parseInt throws NumberFormatException on a stored value
     * that is not a number.
     */
    public void getState() {

        SharedPreferences prefs = getPreferences(MODE_PRIVATE);

        if (prefs.contains("currentLevel1")) {

            gamelevel1 = Integer.parseInt(prefs.getString("currentLevel1", null));
        }

        if (prefs.contains("currentLevel2")) {
            gamelevel2 = Integer.parseInt(prefs.getString("currentLevel2", null));
        }

        if (prefs.contains("currentLevel")) {
            gameLevel = Integer.parseInt(prefs.getString("currentLevel", null));
        }
    }


    /**
     * For each mode, the activity's level is compared with MainGameView's counterpart. When the
     * activity's level is not greater, MainGameView's value is written and committed. For example,
     * gameLevel 4 with levelno 6 stores "6" under currentLevel.
     */
    public void saveState() {
        if (gamelevel1 > MainGameView.levelno1) {
            SharedPreferences prefs = getPreferences(MODE_PRIVATE);
            Editor editor = prefs.edit();
            editor.putString("currentLevel1", String.valueOf(gamelevel1));
            System.out.println("aaaaaaaaaaa"+gamelevel1);
        } else {
            SharedPreferences prefs = getPreferences(MODE_PRIVATE);
            Editor editor = prefs.edit();
            editor.putString("currentLevel1", String.valueOf(MainGameView.levelno1));
            editor.commit();
            System.out.println("aaaaaaaaaaa====="+gamelevel1);
        }
        if (gamelevel2 > MainGameView.levelno2) {
            SharedPreferences prefs = getPreferences(MODE_PRIVATE);
            Editor editor = prefs.edit();
            editor.putString("currentLevel2", String.valueOf(gamelevel2));
        } else {
            SharedPreferences prefs = getPreferences(MODE_PRIVATE);
            Editor editor = prefs.edit();
            editor.putString("currentLevel2", String.valueOf(MainGameView.levelno2));
            editor.commit();
        }
        if (gameLevel > MainGameView.levelno) {
            SharedPreferences prefs = getPreferences(MODE_PRIVATE);
            Editor editor = prefs.edit();
            editor.putString("currentLevel", String.valueOf(gameLevel));
        } else {
            SharedPreferences prefs = getPreferences(MODE_PRIVATE);
            Editor editor = prefs.edit();
            editor.putString("currentLevel", String.valueOf(MainGameView.levelno));
            editor.commit();
        }


    }

    @Override
    protected void onDestroy() {

        // Music is stopped before super.onDestroy, and progress is saved after it.
        stopsound();

        super.onDestroy();
        saveState();
        if (anim != null) {
            anim.cleanUp();
        }
        anim = null;

    }

    /**
     * exit stops the music and saves progress before System.exit ends the process.
     */
    public void exit() {

        stopsound();


        saveState();
        try {

            System.exit(0);

            finalize();


        } catch (Throwable e) {

        }

        finish();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // getRepeatCount()==0 makes a held back key act once. The checks run from the innermost
        // overlay outward: help, settings, home (show interstitial and the exit page), level-play
        // to home, and level page to level-play. Result screens ignore the key, and any other
        // state returns to the level page.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {

            if (HomeScreen.helppage) {
                HomeScreen.helppage = false;
                HomeScreen.hmtouch = true;
            } else if (MainGameView.settingpage) {
                MainGameView.settingpage = false;
                HomeScreen.hmtouch = true;
            } else if (MainGameView.ishomepage) {
                displayInterstitial();
                MainGameView.isexitpage = true;

            } else if (MainGameView.islevelplay) {
                MainGameView.islevelplay = false;
                MainGameView.ishomepage = true;
            } else if (MainGameView.isPageLevel) {
                MainGameView.isPageLevel = false;
                MainGameView.islevelplay = true;
            } else if (MainGameView.islevelCompleted || MainGameView.isLevelFailed) {
                // back is ignored on the result screens

            } else {
                MainGameView.isPageLevel = true;
            }

            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {

            // The volume keys change the music stream with the system volume UI and are consumed,
            // so they never reach the default handling.
            audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
            return true;

        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {

            audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            return true;


        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Setting the field to null after release lets a second call skip the stop and release.
     */
    public void stopsound() {
        if (null != mPlayer) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }

    public void playsound() {

        if (!MainGameView.musicoff) {
            mPlayer.release();
            mPlayer = MediaPlayer.create(MainGameView.ctx, R.raw.bgmusic);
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

    /**
     * Shows the ad if one has loaded. Otherwise it starts a new load so that a later call can show
     * it. initFullAds must have run first so that interstitial is set.
     */
    public static void displayInterstitial() {

        if (interstitial.isLoaded()) {

            interstitial.show();

            System.out.println("ads show");
        } else {
            System.out.println("ads else");
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial.loadAd(adRequest);
        }
    }

    /**
     * Creates the interstitial and starts its first load during onCreate, ready for
     * displayInterstitial.
     */
    public void initFullAds() {
        interstitial = new InterstitialAd(MainActivity.this);

        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);

    }

}
