/*
 * Hosts the trimming screen inside the ALM activity framework. It owns one BeardTrimmer view,
 * paints a background behind it, forwards touch input to it and advances it each frame while not
 * paused. initResources must run before the level, pause, reset and update calls, because those
 * cast the held view to BeardTrimmer and call into it. The pause flag starts true and is cleared
 * by startGame and resumeGame. updateGame checks the flag on each call, so a pause takes effect
 * from the next frame.
 */
package com.am.game.gsound;

import com.am.activity.components.NewButton;
import com.am.activity.interfaces.ActivityInterface;
import com.am.activity.interfaces.ActivityListener;
import com.am.activity.main.ALM;
import com.am.activity.tools.ImageHelper;
import com.am.view.BeardTrimmer;

import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Game extends ALM implements ActivityInterface, ActivityListener {


    /**
     * The activity starts paused at level 0. The banner flag is kept so initResources can pass it
     * to the view and move the view's pause button.
     */
    public Game(ActivityListener listener, int panelWidth, int panelHeight,boolean bannershow) {
        super(panelWidth, panelHeight);
        banner=bannershow;
        this.currentLevel = 0;
        pause = true;
        this.pressesBut = 0;

        this.listener = listener;
    }
    public void changeState(int state) {
       
    }
    public static final Font largeFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_ITALIC, Font.SIZE_LARGE);
    public static final Font smalFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_ITALIC, Font.SIZE_SMALL);
    public static final Font myFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_ITALIC, Font.SIZE_MEDIUM);

    public int getLevel() {
        return Level;
    }

    public void initLevel(int level) {
        ((BeardTrimmer) activityInterface).setGameLevel(level);
        ((BeardTrimmer) activityInterface).reset();
       

    }

    public void paint(Graphics g, int x, int y) {
        g.setColor(0x000000);
        g.fillRect(0, 0, activityWidth, activityHeight);


        // A 400-pixel-wide activity uses R.BACK_SCREEN, and every other width uses the 320
        // background image.
        if (this.getActivityWidth() == 400) {
            g.drawImage(ImageHelper.loadCached(R.BACK_SCREEN), 0, 0, 0);
        } else {
            g.drawImage(ImageHelper.loadCached("/menu_320.jpg"), 0, 0, 0);
        }
        // Layers are drawn back to front: the black fill, then the background, then the
        // superclass's own content, then the view on top.
        super.paint(g, x, y);
        if (activityInterface != null) {
            activityInterface.paint(g, x, y);
        }
    }

    public static int selectedLevel = 0;

    public int pressesBut;

    public void pauseGame() {
        pause = true;
        ((BeardTrimmer) activityInterface).pauseGame();
        
    }

    public boolean pointerDragged(int x, int y) {

        // Touch events reach the view before the superclass, and only the superclass result is
        // returned. Press and release follow the same order.
        if (activityInterface != null) {
            activityInterface.pointerDragged(x, y);
        }
        return super.pointerDragged(x, y);
    }

    public boolean pointerPressed(int x, int y) {

        if (activityInterface != null) {
            activityInterface.pointerPressed(x, y);
        }
        return super.pointerPressed(x, y);
    }

    public boolean pointerReleased(int x, int y) {

        if (activityInterface != null) {
            activityInterface.pointerReleased(x, y);
        }
        return super.pointerReleased(x, y);
    }

    public void refreshResources() {

    }

    public void reset() {
        ((BeardTrimmer) activityInterface).reset();

    }

    /**
     * Only the flag is cleared here, and the view's pauseGame call is not undone. The next
     * updateGame simply starts calling update again.
     */
    public void resumeGame() {
        pause = false;

    }

    public void setLevel(int level) {
        this.Level = level;
    }

    /**
     * Applies the level held in Level, which is 0 unless setLevel was called. It then unpauses and
     * clears the points through the new-game event.
     */
    public void startGame() {

        this.initLevel(this.getLevel());

        pause = false;
        this.handleEvent(EVENT_START_NEW_GAME);
    }

    /**
     * The canvas loop calls this once per frame. While paused, the view is not advanced but the
     * canvas still paints it.
     */
    public void updateGame() {

        if (!pause) {
            ((BeardTrimmer) activityInterface).update();
        }
    }

    public void changeView(ActivityInterface targetView) {
        activityInterface = targetView;
    }
    private ActivityInterface activityInterface;
    private ActivityListener listener;
    private int Level;
    private NewButton bigRedButton;
    private String currentPointsStr;
    private int pointsInt;
    private int currentLevel;
    public boolean pause;
    private Random random;
    private boolean banner;
    public static final int EVENT_GAME_OVER = 666;
    public static final int EVENT_NEXT_LEVEL = 15;
    public static final int EVENT_RESET = 216;
    private static final int EVENT_START_NEW_GAME = 100;

    public void handleEvent(int eventType) {
        switch (eventType) {
            case Game.EVENT_NEXT_LEVEL:


                break;

            case Game.EVENT_START_NEW_GAME:
                pointsInt = 0;

                break;
        }

    }

    public void buttonIsPressed(int button) {
    }

    public void buttonIsReleased(int button) {
    }

    public void buttonIsDragged(int button, int x, int y) {
    }

    public void returnState(int data) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void returnState(int state, int data) {
    }


    public void initResources() {
       // The view is sized to this activity and gets the same listener this activity was given.
       // When the banner is shown, its pause button is placed at (2,2) in the top-left corner.
       BeardTrimmer gameView = new BeardTrimmer(this.activityWidth, this.activityHeight, listener,banner);

       gameView.initResources();

                    if (banner) {

                        gameView.buttonPause.setPosition(2, 2);
                    } 
        changeView(gameView);
    }

}
