/*
 * Lets the player pick one of eight levels by swiping across a ring of level icons, then starts
 * the game with the chosen level. A press records the touch x, and each drag compares it with the
 * current x. Once the gap passes 50 pixels, the icon array rotates one step and the level moves up
 * or down, wrapping around at the ends. The painter always shows images[1] large in the middle, so
 * the rotation and the level counter must move together for the centred icon to match the level.
 * The play button copies the level into Game.selectedLevel and then asks the listener to start a
 * new game.
 */
package com.am.view;

import com.am.activity.components.NewButton;
import com.am.activity.interfaces.ActivityInterface;
import com.am.activity.interfaces.ActivityListener;
import com.am.activity.main.ALM;
import com.am.activity.tools.ImageHelper;
import com.am.activity.tools.SystemProperties;
import com.am.game.gsound.Game;
import com.am.main.gsound.ActivityCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LevelMenu extends ALM implements ActivityInterface {

    private ActivityListener l;
    /**
     * Level icons in ring order; after each rotation the entry at index 1 is the icon for the
     * current level.
     */
    private Image[] images;
    /**
     * Equal to the number of levels, which settingsLevel wraps between 1 and 8.
     */
    private final int NUM_IMAGES = 8;
    public int level;
    /**
     * Where the current swipe step began; reset after each step and on every press.
     */
    private int startX;
    private int endX;
    private NewButton buttonPlay;

    public LevelMenu(ActivityListener l, int w, int h) {
        super(w, h);
        this.images = new Image[NUM_IMAGES];
        this.l = l;
    }

    public void buttonIsDragged(int id, int x, int y) {
    }

    public void buttonIsPressed(int id) {
    }

    public void buttonIsReleased(int id) {
        // Game.selectedLevel is set before the start event is sent, so the value is already in
        // place when the event is handled.
        if (id == buttonPlay.getID()) {
            Game.selectedLevel = getLevel();
            l.handleEvent(ActivityCanvas.EVENT_START_NEW_GAME);
            return;
        }

    }

    public int getEndX() {
        return endX;
    }

    public int getLevel() {
        return level;
    }

    public int getStartX() {
        return startX;
    }

    public void initResources() {



        this.images[0] = ImageHelper.loadImage("/boroda/icon/1.png");
        this.images[1] = ImageHelper.loadImage("/boroda/icon/2.png");
        this.images[2] = ImageHelper.loadImage("/boroda/icon/3.png");
        this.images[3] = ImageHelper.loadImage("/boroda/icon/4.png");
        this.images[4] = ImageHelper.loadImage("/boroda/icon/5.png");
        this.images[5] = ImageHelper.loadImage("/boroda/icon/6.png");
        this.images[6] = ImageHelper.loadImage("/boroda/icon/7.png");
        this.images[7] = ImageHelper.loadImage("/boroda/icon/8.png");
        // Icons load in order 1.png to 8.png, so index 1 holds 2.png, the icon painted in the
        // centre; starting at level 2 keeps the level and the centred icon in step.
        setLevel(2);

        // The button is made before the grid because its height goes into the grid's vertical
        // argument.
        buttonPlay = NewButton.createButtonWithImage(this, ImageHelper.loadCached("/components/play.png"));
        super.initGrid(3, 1, super.activityHeight - buttonPlay.getHeight(), 0, 0, 0);
        super.insertToGrid(buttonPlay, 1, 0, 0);

    }

    /**
     * if left direction of map then move images to the left
     */
    public Image[] moveleft(Image[] img) {
        // Rotates by one toward lower indices: icons [a,b,c] become [b,c,a], so the old index 2
        // lands in centre slot 1. A new array is returned and the input is left as it was.
        Image[] imageres = new Image[img.length];
        for (int i = 0; i < img.length - 1; i++) {
            imageres[i] = img[i + 1];
        }
        imageres[img.length - 1] = img[0];
        return imageres;
    }

    /**
     * If right direction then move images to the right
     */
    public Image[] moveright(Image[] img) {
        // Rotates by one toward higher indices: [a,b,c] becomes [c,a,b], so the old index 0 moves
        // into centre slot 1.
        Image[] imageres = new Image[img.length];
        for (int i = 1; i < img.length; i++) {
            imageres[i] = img[i - 1];
        }
        imageres[0] = img[img.length - 1];
        return imageres;
    }

    /**
     * Side icons are scaled to half the size of images[0] or images[2] and placed at fractions of
     * the activity size. On 240 by 400, images[5] sits at x 120, y 90; images[4] and images[6] at
     * x 80 and 160, y 100; images[3] and images[7] at x 48 and 192, y 133; images[2] and images[0]
     * at x 60 and 180, y 177.
     */
    public void painMap(Graphics g) {
        g.drawImage(ImageHelper.scaleImage(this.images[5], this.images[2].getWidth() / 2, this.images[2].getHeight() / 2),
                activityWidth / 2, 9 * activityHeight / 40, Graphics.TOP | Graphics.HCENTER);

        g.drawImage(ImageHelper.scaleImage(this.images[4], this.images[2].getWidth() / 2, this.images[2].getHeight() / 2),
                activityWidth / 3, activityHeight / 4, Graphics.TOP | Graphics.HCENTER);


        g.drawImage(ImageHelper.scaleImage(this.images[6], this.images[0].getWidth() / 2, this.images[0].getHeight() / 2),
                2 * activityWidth / 3, activityHeight / 4, Graphics.TOP | Graphics.HCENTER);

        g.drawImage(ImageHelper.scaleImage(this.images[3], this.images[2].getWidth() / 2, this.images[2].getHeight() / 2),
                activityWidth / 5, activityHeight / 3, Graphics.TOP | Graphics.HCENTER);

        g.drawImage(ImageHelper.scaleImage(this.images[7], this.images[0].getWidth() / 2, this.images[0].getHeight() / 2),
                4 * activityWidth / 5, activityHeight / 3, Graphics.TOP | Graphics.HCENTER);

        g.drawImage(ImageHelper.scaleImage(this.images[2], this.images[2].getWidth() / 2, this.images[2].getHeight() / 2),
                activityWidth / 4, 4 * activityHeight / 9, Graphics.TOP | Graphics.HCENTER);

        g.drawImage(ImageHelper.scaleImage(this.images[0], this.images[0].getWidth() / 2, this.images[0].getHeight() / 2),
                3 * activityWidth / 4, 4 * activityHeight / 9, Graphics.TOP | Graphics.HCENTER);

        // Drawn last and at its own size, centred at y 146 on a 400-high screen, so the current
        // level's icon covers any side icon it overlaps.
        g.drawImage(ImageHelper.scaleImage(this.images[1], this.images[1].getWidth(), this.images[1].getHeight()),
                activityWidth / 2, 11 * activityHeight / 30, Graphics.TOP | Graphics.HCENTER);


    }

    public void paint(Graphics g, int x, int y) {
        if(SystemProperties.isS40())
            g.drawImage(ImageHelper.loadCached("/menu.jpg"), 0, 0, 0);
        else
            g.drawImage(ImageHelper.loadCached("/menu_320.jpg"), 0, 0, 0);
        // The map goes after the background and before super.paint, so the grid's play button is
        // drawn above the icons.
        painMap(g);
        super.paint(g, x, y);
    }

    public boolean pointerDragged(int x, int y) {

        setEndX(x);
        // Only a horizontal move of more than 50 pixels counts as a step; smaller moves just
        // update endX.
        if (Math.abs(getEndX() - getStartX()) > 50) {

            // Dividing the gap by its absolute value gives its sign. For example, start 100 and x
            // 160 give 60/60 = 1 (level up), while x 40 gives -60/60 = -1. The gap is over 50
            // here, so the divisor is never zero.
            settingsLevel((getEndX() - getStartX()) / Math.abs(getEndX() - getStartX()));
            // Starting the next step from here lets one long swipe move several levels, one for
            // each 50 pixels.
            setStartX(x);
        }
        return super.pointerDragged(x, y);
    }

    public boolean pointerPressed(int x, int y) {
        // Both ends are reset so that positions left over from the last touch cannot trigger a
        // step.
        setStartX(x);
        setEndX(x);
        return super.pointerPressed(x, y);
    }

    public boolean pointerReleased(int x, int y) {
        return super.pointerReleased(x, y);
    }

    public void refreshResources() {
    }

    public void returnState(int state, int result) {
    }

    public void setEndX(int endX) {
        this.endX = endX;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setStartX(int startX) {
        this.startX = startX;
    }

    /**
     * changes the level according to the drag direction of the map
     * @param i 1/-1 - 1 - +; -1 - -
     */
    public void settingsLevel(int i) {
        // Values other than 1 and -1 leave the icons and the level unchanged.
        switch (i) {

            case -1:
                this.images = moveright(this.images);
                // Wraps from level 1 to 8, matching the ring rotation, which moves the last icon
                // to the front.
                if (getLevel() == 1) {
                    setLevel(8);
                } else {
                    setLevel(getLevel() - 1);
                }
                break;
            case 1:
                this.images = moveleft(this.images);
                if (getLevel() == 8) {
                    setLevel(1);
                } else {
                    setLevel(getLevel() + 1);
                }
                break;
        }
    }
}
