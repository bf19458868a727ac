/*
 * Shows a full-screen splash, stores the display size in static fields, then builds ImageView with
 * the application context and this activity on a worker thread. Once that constructor returns, the
 * thread starts MainActivity and finishes the splash if imageloadingvalue has reached 100.
 */
package com.free.blockme;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import com.valvavan.blockme.ImageView;

public class Loading extends Activity {
    static int screenW, screenH;
    protected static int imageloadingvalue = 0;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        setContentView(R.layout.splash);
        DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        Loading.screenW = displaymetrics.widthPixels;
        Loading.screenH = displaymetrics.heightPixels;
        imageloader();

    }


    /**
     * The try only surrounds creating and starting the thread. Anything thrown inside run happens
     * later on the worker thread, outside this catch.
     */
    void imageloader() {

        try {
            new Thread(new Runnable() {
                @Override
                public void run() {

                    new ImageView(getApplicationContext(), Loading.this);
                    // The value is read right after the ImageView constructor returns. If it is
                    // not 100 at that moment, this thread never opens the next activity.
                    if (imageloadingvalue == 100) {
                        Intent intent = new Intent(Loading.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }).start();
        } catch (Exception e) {
        }

    }


}
