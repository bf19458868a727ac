/*
 * Runs the mode-selection screen. Each levelplaydraw call paints the background, adds a wave of
 * falling blocks to the shared MainGameView.Blocklist, draws and prunes those blocks, then draws
 * the move, time and normal buttons with a width that pulses through counterplay. levelplaytouch
 * records which button is pressed on touch-down, and draw reads that to pick the pressed bitmap.
 * On a touch-up inside a button, it switches MainGameView's screen and mode flags to the level
 * page for that mode.
 */
package com.free.blockme;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import java.util.Random;

import com.valvavan.blockme.ImageView;
import com.valvavan.blockme.MainGameView;
import com.valvavan.blockme.Myvector;
import com.valvavan.blockme.Sound;
import com.valvavan.blockme.Splash_scale;
import com.valvavan.blockme.Vecterarrange;

public class Levelplay {
    /**
     * One generator supplies the lane choice, the block x positions and the extra 2-to-6 value
     * passed to each Vecterarrange.
     */
    Random random = new Random();

    /**
     * counterplay is the pulse offset added to both sides of every button. pulsecounter counts
     * passes through the pulse blocks, so the offset changes only on even counts.
     */
    private int counterplay = 0, pulsecounter;
    private int py;
    private int px;
    private int counter;
    private int lane;
    /**
     * Direction of the pulse. It defaults to false, so the first frames count counterplay down.
     */
    private boolean up;
    Myvector startpos, finalpos;

    /**
     * Every button is centred at half the screen width and reaches w_f(84)+counterplay to each
     * side, with a height of h_f(65). The buttons sit at 30%, 45% and 60% of the screen height.
     * For example, with screenW 1080, w_f(84)=84 and counterplay 5, a button spans x 451 to 629.
     */
    public void levelplaydraw(Canvas canv) {
        canv.drawBitmap(ImageView.gamebg, 0, 0, MainActivity.clear);


        // Worked swing, taking w_f(10)=10: counterplay climbs one step every second pass up to 11,
        // and only then does the check fail and up flip. On the way down it reaches -1 before up
        // turns true again, so the offset moves between -1 and 11.
        if (up == true) {
            pulsecounter++;
            if (counterplay <= (int) Splash_scale.w_f(10)) {
                if (pulsecounter % 2 == 0) {
                    counterplay++;
                }

            } else {
                up = false;
            }
        }


        // This is a separate if, not an else, so on the frame up turns false this block also runs
        // and pulsecounter advances twice.
        if (up == false) {
            pulsecounter++;
            if (counterplay >= 0) {
                if (pulsecounter % 2 == 0) {
                    counterplay--;
                }

            } else {
                up = true;
            }
        }


        // A wave spawns every 80 frames, including the first frame since counter starts at 0. lane
        // is 0..4; lane == 3 (one time in five) sends one block diagonally from above the top-left
        // to the bottom-right, otherwise four falling blocks are made.
        if (counter % 80 == 0) {
            // nextInt(5) gives 0 to 4, so a value of 3 picks the diagonal wave.
            lane = random.nextInt(5);
            if (lane == 3) {
                // The start x is w_f(100) to the left of the screen edge. left is a field shared
                // with the falling-wave branch below.
                left = -(int) Splash_scale.w_f(100);
                startpos = new Myvector(left, (int) -Splash_scale.h_f(100));
                finalpos = new Myvector(MainGameView.screenW, MainGameView.screenH + MainGameView.topgap);
                // random.nextInt(5)+2 gives a value from 2 to 6. The third argument is the lane, 3
                // here.
                Vecterarrange arrange = new Vecterarrange(startpos, finalpos, lane, random.nextInt(5) + 2);
                MainGameView.Blocklist.add(arrange);

            } else {

                // i runs over 0, 1, 2 and 4 only, so lane 3 is never used by the vertical blocks.
                for (int i = 0; i < 5; i++) {

                    if (i != 3) {

                        // The x value falls in [0, 0.92*screenW). For example, with screenW 1080
                        // the bound is 993, giving x from 0 to 992.
                        left = random.nextInt((int) (MainGameView.screenW * 0.92));
                        startpos = new Myvector(left, (int) -Splash_scale.h_f(50));
                        // The end point keeps the same x, so the block falls straight down to
                        // screenH+topgap.
                        finalpos = new Myvector(left, MainGameView.screenH + MainGameView.topgap);

                        Vecterarrange arrange = new Vecterarrange(startpos, finalpos, i, random.nextInt(5) + 2);
                        MainGameView.Blocklist.add(arrange);

                    }
                }

            }
            // Resetting to 0 here keeps the counter between 0 and 80 instead of letting it grow
            // without limit.
            counter = 0;
        }
        counter++;

        // The first pass draws only live entries and skips null slots and entries whose delete
        // flag is set.
        for (int j = 0; j < MainGameView.Blocklist.size(); j++) {

            if (MainGameView.Blocklist.get(j) != null) {
                if (MainGameView.Blocklist.get(j).delete == false) {
                    MainGameView.Blocklist.get(j).Draw(canv);
                }
            }
        }
        // The second pass, run after drawing, removes the entries flagged delete from the shared
        // list.
        for (int j = 0; j < MainGameView.Blocklist.size(); j++) {
            if (MainGameView.Blocklist.get(j) != null) {
                if (MainGameView.Blocklist.get(j).delete == true) {
                    MainGameView.Blocklist.remove(j);
                }
            }
        }
        // move mode

        if (ismovebutton == false)
            canv.drawBitmap(ImageView.move, new Rect(0, 0, ImageView.normal.getWidth(), ImageView.normal.getHeight()),
                    new Rect((int) ((MainGameView.screenW * 0.50) - counterplay - Splash_scale.w_f(84)), (int) (MainGameView.screenH * 0.30),
                            (int) (MainGameView.screenW * 0.50) + (int) (Splash_scale.w_f(84) + counterplay), (int) (MainGameView.screenH * 0.30) + (int) Splash_scale.h_f(65)), MainActivity.clear);
        else
            canv.drawBitmap(ImageView.move1, new Rect(0, 0, ImageView.normal1.getWidth(), ImageView.normal1.getHeight()),
                    new Rect((int) ((MainGameView.screenW * 0.50) - counterplay - Splash_scale.w_f(84)), (int) (MainGameView.screenH * 0.30),
                            (int) (MainGameView.screenW * 0.50) + (int) (Splash_scale.w_f(84) + counterplay), (int) (MainGameView.screenH * 0.30) + (int) Splash_scale.h_f(65)), MainActivity.clear);

        // time mode

        if (istimebutton == false)
            canv.drawBitmap(ImageView.time, new Rect(0, 0, ImageView.move.getWidth(), ImageView.move.getHeight()),
                    new Rect((int) ((MainGameView.screenW * 0.50) - counterplay - Splash_scale.w_f(84)), (int) (MainGameView.screenH * 0.45),
                            (int) (MainGameView.screenW * 0.50) + (int) (Splash_scale.w_f(84) + counterplay), (int) (MainGameView.screenH * 0.45) + (int) Splash_scale.h_f(65)), MainActivity.clear);
        else
            canv.drawBitmap(ImageView.time1, new Rect(0, 0, ImageView.move1.getWidth(), ImageView.move1.getHeight()),
                    new Rect((int) ((MainGameView.screenW * 0.50) - counterplay - Splash_scale.w_f(84)), (int) (MainGameView.screenH * 0.45),
                            (int) (MainGameView.screenW * 0.50) + (int) (Splash_scale.w_f(84) + counterplay), (int) (MainGameView.screenH * 0.45) + (int) Splash_scale.h_f(65)), MainActivity.clear);


        // normal mode
        if (isnormalplaybutton == false)
            canv.drawBitmap(ImageView.normal, new Rect(0, 0, ImageView.time.getWidth(), ImageView.time.getHeight()),
                    new Rect((int) ((MainGameView.screenW * 0.50) - counterplay - Splash_scale.w_f(84)), (int) (MainGameView.screenH * 0.60),
                            (int) (MainGameView.screenW * 0.50) + (int) (Splash_scale.w_f(84) + counterplay), (int) (MainGameView.screenH * 0.60) + (int) Splash_scale.h_f(65)), MainActivity.clear);
        else
            canv.drawBitmap(ImageView.normal1, new Rect(0, 0, ImageView.time1.getWidth(), ImageView.time1.getHeight()),
                    new Rect((int) ((MainGameView.screenW * 0.50) - counterplay - Splash_scale.w_f(84)), (int) (MainGameView.screenH * 0.60),
                            (int) (MainGameView.screenW * 0.50) + (int) (Splash_scale.w_f(84) + counterplay), (int) (MainGameView.screenH * 0.60) + (int) Splash_scale.h_f(65)), MainActivity.clear);

    }

    /**
     * Pressed flags, set on touch-down and read by levelplaydraw to show the alternate bitmap for
     * that button.
     */
    private boolean isnormalplaybutton = false, ismovebutton = false, istimebutton = false;
    private int left;
    private Rect normal, move, time;

    /**
     * The three hit rectangles are rebuilt on every event from the current screen size. They start
     * at 28.1% of the width and at 30.75%, 44.75% and 59.75% of the height, and each is sized to a
     * bitmap's own width and height.
     */
    public boolean levelplaytouch(MotionEvent event) {

        // Move Mode
        move = new Rect((int) ((MainGameView.screenW * 0.281)), (int) (MainGameView.screenH * 0.3075),
                (int) ((MainGameView.screenW * 0.281) + ImageView.normal.getWidth()), (int) (MainGameView.screenH * 0.3075) + ImageView.normal.getHeight());
        // Time Mode
        time = new Rect((int) ((MainGameView.screenW * 0.281)), (int) (MainGameView.screenH * 0.4475),
                (int) ((MainGameView.screenW * 0.281) + ImageView.move.getWidth()), (int) (MainGameView.screenH * 0.4475) + ImageView.move.getHeight());
        // Normal Mode

        normal = new Rect((int) ((MainGameView.screenW * 0.281)), (int) (MainGameView.screenH * 0.5975),
                (int) ((MainGameView.screenW * 0.281) + ImageView.time.getWidth()), (int) (MainGameView.screenH * 0.5975) + ImageView.time.getHeight());


        // A touch-down sets at most one flag, tested in the order normal, move, time.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            px = (int) event.getX();
            py = (int) event.getY();

            if (normal.contains(px, py)) {
                isnormalplaybutton = true;
            } else if (move.contains(px, py)) {
                ismovebutton = true;
            } else if (time.contains(px, py)) {
                istimebutton = true;
            }

        }

        // A touch-up clears only the first flag found set, in the same order.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            px = (int) event.getX();
            py = (int) event.getY();

            if (isnormalplaybutton == true) {
                isnormalplaybutton = false;
            } else if (ismovebutton == true) {
                ismovebutton = false;
            } else if (istimebutton == true) {
                istimebutton = false;
            }

            // A mode is chosen from where the finger is lifted, whatever button was pressed on
            // touch-down.
            if (normal.contains(px, py)) {

                if (!MainGameView.soundoff) {
                    Sound.stopSound(52);
                    Sound.playSound(52);
                }
                // pulsecounter is reset, so the next visit starts the pulse counting from zero.
                pulsecounter = 0;

                // These flags leave level-play, go to the level page and make normal the only mode
                // set to true.
                MainGameView.resetGameLevel = true;

                MainGameView.islevelplay = false;
                MainGameView.isPlayingMode = false;
                MainGameView.isPageLevel = true;
                MainGameView.movesmode = false;
                MainGameView.timemode = false;

                MainGameView.normalmode = true;
                // levelno takes the saved normal-mode level when that level is at least as high.
                // For example, gameLevel 7 with levelno 3 gives 7, while gameLevel 2 with levelno
                // 5 leaves 5.
                if (MainActivity.gameLevel >= MainGameView.levelno) {
                    MainGameView.levelno = MainActivity.gameLevel;

                }

            } else if (move.contains(px, py)) {

                if (!MainGameView.soundoff) {
                    Sound.stopSound(52);
                    Sound.playSound(52);

                }
                pulsecounter = 0;

                MainGameView.resetGameLevel = true;
                MainGameView.islevelplay = false;
                MainGameView.isPlayingMode = false;
                MainGameView.isPageLevel = true;
                MainGameView.movesmode = true;
                MainGameView.timemode = false;
                MainGameView.normalmode = false;

                // This is the same rule for moves mode, using gamelevel1 and levelno1.
                if (MainActivity.gamelevel1 >= MainGameView.levelno1) {
                    MainGameView.levelno1 = MainActivity.gamelevel1;
                }

            } else if (time.contains(px, py)) {
                pulsecounter = 0;

                if (!MainGameView.soundoff) {
                    Sound.stopSound(52);
                    Sound.playSound(52);


                }

                MainGameView.resetGameLevel = true;
                MainGameView.islevelplay = false;
                MainGameView.isPlayingMode = false;
                MainGameView.isPageLevel = true;
                MainGameView.movesmode = false;
                MainGameView.timemode = true;
                MainGameView.normalmode = false;
                // This is the same rule for time mode, using gamelevel2 and levelno2.
                if (MainActivity.gamelevel2 >= MainGameView.levelno2) {
                    MainGameView.levelno2 = MainActivity.gamelevel2;
                }
            }
        }

        // The method returns false for every event.
        return false;
    }

}
