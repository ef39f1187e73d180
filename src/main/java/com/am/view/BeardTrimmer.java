/*
 * Runs a grooming screen where the player drags one of five tool buttons over a picture held in
 * three off-screen layers. reset paints a base picture plus a per-level overlay into all three
 * layers. Some tools copy 10-pixel-high strips between the layers at the tool's position, and
 * others only switch the Head sprite's image. paint shows only the beard layer, then the Head
 * sprite, then whatever the base class paints. Pressing a tool selects it and may start a looping
 * sound. Releasing or pausing puts the tool back and stops audio, and update animates the shower
 * and fen tools while they are held.
 */
package com.am.view;

import com.am.activity.components.NewButton;
import com.am.activity.interfaces.ActivityInterface;
import com.am.activity.interfaces.ActivityListener;
import com.am.activity.main.ALM;
import com.am.activity.tools.AudioManager;
import com.am.activity.tools.ImageHelper;
import com.am.activity.tools.SystemProperties;
import com.am.game.gsound.Game;
import com.am.main.gsound.ActivityCanvas;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class BeardTrimmer extends ALM implements ActivityInterface {

    /**
     * Extra vertical space added when placing the tool row: 60 on S40 devices and 40 otherwise,
     * and 0 whenever banner is true (for example, S40 with a banner gives 60 - 60 = 0).
     */
    private int sizeH = 0;
    private boolean banner;
    private ActivityListener activityListener;
    private NewButton currenButton;
    private Random random;
    private int curStartx, curStarty;
    private NewButton instr1, instr2, instr3, instr4, instr0;
    private int startx, starty;
    private Head head;
    public NewButton buttonPause;
    /**
     * buffLayerClear and buff are never drawn to the screen directly. pointerDragged copies strips
     * out of them into other layers, so they act as the sources of the pixels a tool reveals.
     */
    private Image buffLayerClear, buff;
    /**
     * The only layer that paint actually shows. Tools draw foam into it or copy strips from the
     * other two buffers into it.
     */
    private Image buffLayerBeard;
    private int gameLevel;
    private Graphics gLayerClear;
    private Graphics gLayerBeard;
    private Graphics gbuff;

    /**
     * Only stores the listener and banner flag and computes sizeH. Buttons, images and the head
     * are created in initResources, which must run before reset, paint or any pointer handling,
     * because those use the buffers and the head.
     */
    public BeardTrimmer(int w, int h, ActivityListener al, boolean banner) {
        super(w, h);
        this.activityListener = al;
        random = new Random();
        this.banner = banner;
        if (SystemProperties.isS40()) {
            sizeH = 60;
            if (banner == true) {
                sizeH -= 60;
            }
        } else {
            sizeH = 40;
            if (banner == true) {
                sizeH -= 40;
            }
        }
    }

    /**
     * Creates the buttons, the Head sprite in state 1 and three off-screen layers, each
     * activityHeight + 40 tall. The layers stay blank until reset paints into them.
     */
    public void initResources() {
        initButtons();
        initInstruments();

        head = new Head(ImageHelper.loadImage("/hair/hair1.png"), 0, 0, 1);

        buffLayerClear = Image.createImage(getActivityWidth(), getActivityHeight() + 40);
        gLayerClear = buffLayerClear.getGraphics();

        buffLayerBeard = Image.createImage(getActivityWidth(), getActivityHeight() + 40);
        gLayerBeard = buffLayerBeard.getGraphics();
        buff = Image.createImage(getActivityWidth(), getActivityHeight() + 40);
        gbuff = buff.getGraphics();
    }

    private void initButtons() {
        buttonPause = NewButton.createButtonWithImage(this, ImageHelper.loadImage("/components/b_pause.png"));
        insert(buttonPause, 0, 1026);
    }

    private void initInstruments() {
        instr0 = NewButton.createButtonWithImage(this, ImageHelper.loadImage("/instruments/fen.png"));
        instr1 = NewButton.createButtonWithImage(this, ImageHelper.loadImage("/instruments/rascheska.png"));
        instr2 = NewButton.createButtonWithImage(this, ImageHelper.loadImage("/instruments/razor.png"));
        instr3 = NewButton.createButtonWithImage(this, ImageHelper.loadImage("/instruments/shower.png"));
        instr4 = NewButton.createButtonWithImage(this, ImageHelper.loadImage("/instruments/swab.png"));

        // The vertical value passed to initGrid is measured from the activity height and the first
        // tool's height. For example, activityHeight 300, sizeH 60 and a 40-pixel-high button give
        // 300 + 60 - 40 - 5 = 315.
        initGrid(5, 1, activityHeight + sizeH - instr1.getHeight() - 5, 0, 0, 0);

        // Grid slots 0 to 4 hold the tools in the order instr4, instr2, instr3, instr1, instr0,
        // which differs from the numbering of the fields.
        insertToGrid(instr4, 0, 0, 0);
        insertToGrid(instr2, 1, 0, 0);
        insertToGrid(instr3, 2, 0, 0);
        insertToGrid(instr1, 3, 0, 0);
        insertToGrid(instr0, 4, 0, 0);
    }

    public void refreshResources() {
    }

    public void buttonIsDragged(int buttonId, int x, int y) {
    }

    /**
     * Selects the pressed tool through setButton, which remembers where it sat. instr1 and instr2
     * are silent, while instr3, instr4 and instr0 start a looping sample that plays until
     * resetCurrentButton calls stopAll. Ids matching no tool, including the pause button, do
     * nothing here.
     */
    public void buttonIsPressed(int buttonId) {

        if (buttonId == instr1.getID()) {
            setButton(instr1);
            return;
        }
        if (buttonId == instr2.getID()) {
            setButton(instr2);
            return;
        }
        if (buttonId == instr3.getID()) {
            setButton(instr3);
            AudioManager.getInstance().loopSample("/Music/shower.mp3");
            return;
        }
        if (buttonId == instr4.getID()) {
            setButton(instr4);
            AudioManager.getInstance().loopSample("/Music/sponge2.mp3");
            return;
        }
        if (buttonId == instr0.getID()) {
            setButton(instr0);
            AudioManager.getInstance().loopSample("/Music/blowdryerloop.mp3");
            return;
        }
    }

    /**
     * Releasing pause only raises the pause event. Releasing any other id, even when no tool is
     * selected, returns the current tool to its slot and stops audio.
     */
    public void buttonIsReleased(int buttonId) {
        if (buttonId == buttonPause.getID()) {
            activityListener.handleEvent(ActivityCanvas.EVENT_PAUSE_GAME);
            return;
        }
        resetCurrentButton();
    }

    public void returnState(int state, int buttonId) {
    }

    /**
     * Rebuilds all three layers from the same pictures so they start identical. First man4 is
     * drawn at activity width by height + 40, then the overlay for Game.selectedLevel 1 to 8 is
     * drawn over the top activityHeight rows. Any other level leaves man4 alone in the layers, and
     * the head always returns to state 1.
     */
    public void reset() {
        head.setHead(1);

        gLayerClear.drawRegion(ImageHelper.loadCached("/man/man4.png"), 0, 0, getActivityWidth(), getActivityHeight() + 40, 0, 0, 0, Graphics.TOP | Graphics.LEFT);
        gLayerBeard.drawRegion(ImageHelper.loadCached("/man/man4.png"), 0, 0, getActivityWidth(), getActivityHeight() + 40, 0, 0, 0, Graphics.TOP | Graphics.LEFT);
        gbuff.drawRegion(ImageHelper.loadCached("/man/man4.png"), 0, 0, getActivityWidth(), getActivityHeight() + 40, 0, 0, 0, Graphics.TOP | Graphics.LEFT);
        System.out.println("RRRRRRRR ---" + getGameLevel());
        switch (getGameLevel()) {
            case 1:
                gbuff.drawRegion(ImageHelper.loadImage("/boroda/1.png"), 0, 0, activityWidth, activityHeight, 0, 0, 0, Graphics.TOP | Graphics.LEFT);
                gLayerClear.drawRegion(ImageHelper.loadImage("/boroda/1.png"), 0, 0, activityWidth, activityHeight, 0, 0, 0, Graphics.TOP | Graphics.LEFT);
                gLayerBeard.drawRegion(ImageHelper.loadImage("/boroda/1.png"), 0, 0, activityWidth, activityHeight, 0, 0, 0, Graphics.TOP | Graphics.LEFT);
                break;
            case 2:
                gbuff.drawRegion(ImageHelper.loadImage("/boroda/2.png"), 0, 0, activityWidth, activityHeight, 0, 0, 0, Graphics.TOP | Graphics.LEFT);
                gLayerClear.drawRegion(ImageHelper.loadImage("/boroda/2.png"), 0, 0, activityWidth, activityHeight, 0, 0, 0, Graphics.TOP | Graphics.LEFT);
                gLayerBeard.drawRegion(ImageHelper.loadImage("/boroda/2.png"), 0, 0, activityWidth, activityHeight, 0, 0, 0, Graphics.TOP | Graphics.LEFT);
                break;
            case 3:
                gbuff.drawRegion(ImageHelper.loadImage("/boroda/3.png"), 0, 0, activityWidth, activityHeight, 0, 0, 0, Graphics.TOP | Graphics.LEFT);
                gLayerClear.drawRegion(ImageHelper.loadImage("/boroda/3.png"), 0, 0, activityWidth, activityHeight, 0, 0, 0, Graphics.TOP | Graphics.LEFT);
                gLayerBeard.drawRegion(ImageHelper.loadImage("/boroda/3.png"), 0, 0, activityWidth, activityHeight, 0, 0, 0, Graphics.TOP | Graphics.LEFT);
                break;
            case 4:
                gbuff.drawRegion(ImageHelper.loadImage("/boroda/4.png"), 0, 0, activityWidth, activityHeight, 0, 0, 0, Graphics.TOP | Graphics.LEFT);
                gLayerClear.drawRegion(ImageHelper.loadImage("/boroda/4.png"), 0, 0, activityWidth, activityHeight, 0, 0, 0, Graphics.TOP | Graphics.LEFT);
                gLayerBeard.drawRegion(ImageHelper.loadImage("/boroda/4.png"), 0, 0, activityWidth, activityHeight, 0, 0, 0, Graphics.TOP | Graphics.LEFT);
                break;
            case 5:
                gbuff.drawRegion(ImageHelper.loadImage("/boroda/5.png"), 0, 0, activityWidth, activityHeight, 0, 0, 0, Graphics.TOP | Graphics.LEFT);
                gLayerClear.drawRegion(ImageHelper.loadImage("/boroda/5.png"), 0, 0, activityWidth, activityHeight, 0, 0, 0, Graphics.TOP | Graphics.LEFT);
                gLayerBeard.drawRegion(ImageHelper.loadImage("/boroda/5.png"), 0, 0, activityWidth, activityHeight, 0, 0, 0, Graphics.TOP | Graphics.LEFT);
                break;
            case 6:
                gbuff.drawRegion(ImageHelper.loadImage("/boroda/6.png"), 0, 0, activityWidth, activityHeight, 0, 0, 0, Graphics.TOP | Graphics.LEFT);
                gLayerClear.drawRegion(ImageHelper.loadImage("/boroda/6.png"), 0, 0, activityWidth, activityHeight, 0, 0, 0, Graphics.TOP | Graphics.LEFT);
                gLayerBeard.drawRegion(ImageHelper.loadImage("/boroda/6.png"), 0, 0, activityWidth, activityHeight, 0, 0, 0, Graphics.TOP | Graphics.LEFT);
                break;
            case 7:
                gbuff.drawRegion(ImageHelper.loadImage("/boroda/7.png"), 0, 0, activityWidth, activityHeight, 0, 0, 0, Graphics.TOP | Graphics.LEFT);
                gLayerClear.drawRegion(ImageHelper.loadImage("/boroda/7.png"), 0, 0, activityWidth, activityHeight, 0, 0, 0, Graphics.TOP | Graphics.LEFT);
                gLayerBeard.drawRegion(ImageHelper.loadImage("/boroda/7.png"), 0, 0, activityWidth, activityHeight, 0, 0, 0, Graphics.TOP | Graphics.LEFT);
                break;
            case 8:
                gbuff.drawRegion(ImageHelper.loadImage("/boroda/8.png"), 0, 0, activityWidth, activityHeight, 0, 0, 0, Graphics.TOP | Graphics.LEFT);
                gLayerClear.drawRegion(ImageHelper.loadImage("/boroda/8.png"), 0, 0, activityWidth, activityHeight, 0, 0, 0, Graphics.TOP | Graphics.LEFT);
                gLayerBeard.drawRegion(ImageHelper.loadImage("/boroda/8.png"), 0, 0, activityWidth, activityHeight, 0, 0, 0, Graphics.TOP | Graphics.LEFT);
                break;
            default:
                break;
        }
    }

    /**
     * Undoes setButton. update may have swapped shower and fen to animation frames, so their base
     * images are restored before the button returns to the position saved in curStartx and
     * curStarty. Audio is stopped even when no tool is selected.
     */
    public void resetCurrentButton() {
        if (getCurrenButton() != null) {
            if (getCurrenButton() == instr3) {
                instr3.setImage(ImageHelper.loadCached("/instruments/shower.png"), ImageHelper.loadCached("/instruments/shower.png").getWidth(), ImageHelper.loadCached("/instruments/shower.png").getHeight());
            }
            if (getCurrenButton() == instr0) {
                instr0.setImage(ImageHelper.loadCached("/instruments/fen.png"), ImageHelper.loadCached("/instruments/fen.png").getWidth(), ImageHelper.loadCached("/instruments/fen.png").getHeight());
            }
            getCurrenButton().setPosition(getCurStartx(), getCurStarty());
            setCurrenButton(null);
        }
        AudioManager.getInstance().stopAll();
    }

    /**
     * Saves the button's top-left so resetCurrentButton can return it there, then sets the
     * reference pixel that pointerDragged moves to the pointer. Most tools use their centre.
     * instr0 uses 5/4 of its width: for a 40-pixel-wide image the reference x is 50, so the image
     * spans from 50 to 10 pixels left of the pointer.
     */
    private void setButton(NewButton button) {
        setCurStartx(button.getX());
        setCurStarty(button.getY());
        setCurrenButton(button);
        if (getCurrenButton() != instr0) {
            getCurrenButton().defineReferencePixel(getCurrenButton().getWidth() / 2, getCurrenButton().getHeight() / 2);
        } else {
            getCurrenButton().defineReferencePixel(5 * getCurrenButton().getWidth() / 4, getCurrenButton().getHeight() / 2);
            System.out.println("BeardTrimmer.setButton(example)");
        }
    }

    public int getCurStartx() {
        return curStartx;
    }

    public void setCurStartx(int curStartx) {
        this.curStartx = curStartx;
    }

    public int getCurStarty() {
        return curStarty;
    }

    public void setCurStarty(int curStarty) {
        this.curStarty = curStarty;
    }

    public NewButton getCurrenButton() {
        return currenButton;
    }

    public void setCurrenButton(NewButton currenButton) {
        this.currenButton = currenButton;
    }

    public int getStartx() {
        return startx;
    }

    public void setStartx(int startx) {
        this.startx = startx;
    }

    public int getStarty() {
        return starty;
    }

    public void setStarty(int starty) {
        this.starty = starty;
    }

    /**
     * Pausing drops the held tool and silences its loop in the same way as a release.
     */
    public void pauseGame() {
        resetCurrentButton();
    }

    /**
     * Drawing order matters: the beard layer goes first as the background, so the head sprite and
     * then the base class draw on top of it.
     */
    public void paint(Graphics g, int x, int y) {
        g.drawImage(buffLayerBeard, 0, 0, Graphics.TOP | Graphics.LEFT);
        head.paint(g);
        super.paint(g, x, y);
    }

    /**
     * Moves the held tool so its reference pixel follows the pointer. The tool's new top-left is
     * then used as both the source and the destination of a strip, so pixels are copied in place
     * between layers rather than shifted.
     */
    public boolean pointerDragged(int x, int y) {

        if (getCurrenButton() != null) {

            getCurrenButton().setRefPixelPosition(x, y);
            startx = getCurrenButton().getX();
            starty = getCurrenButton().getY();

            // instr4 paints the foam image into the visible layer. It also writes plain man4
            // pixels, without the level overlay, into buff at the same spot.
            if (getCurrenButton() == instr4) {
                Draw(gLayerBeard, startx, starty, ImageHelper.loadCached("/pena na lice.png"), getCurrenButton().getWidth(), 10, startx, starty, 0);
                Draw(gbuff, startx, starty, ImageHelper.loadCached("/man/man4.png"), getCurrenButton().getWidth(), 10, startx, starty, 0);
            }
            // instr2 copies buff into the visible and clear layers. It only changes what is shown
            // where buff differs from the reset picture, which is where instr4 or instr3 has
            // already passed.
            if (getCurrenButton() == instr2) {
                Draw(gLayerBeard, startx, starty, buff, getCurrenButton().getWidth() / 2, 10, startx, starty, 0);
                Draw(gLayerClear, startx, starty, buff, getCurrenButton().getWidth() / 2, 10, startx, starty, 0);
            }
            // instr3 copies buffLayerClear into buff and the visible layer. This covers foam left
            // by instr4, because the clear layer never receives foam. Pixel-level contact with the
            // head also switches it to state 2 the first time.
            if (getCurrenButton() == instr3) {
                Draw(gbuff, startx, starty, buffLayerClear, getCurrenButton().getWidth() / 2, 10, startx, starty, 0);
                Draw(gLayerBeard, startx, starty, buffLayerClear, getCurrenButton().getWidth() / 2, 10, startx, starty, 0);
                if (head.getHead() != 2) {
                    if (head.collidesWith(getCurrenButton(), true)) {
                        head.setHead(2);
                    }
                }
            }
            // instr1 and instr0 edit no layer. They only switch the head to state 4 or 3 on
            // pixel-level contact, and the state check avoids reloading an image the head already
            // shows.
            if (getCurrenButton() == instr1) {
                if (head.getHead() != 4) {
                    if (head.collidesWith(getCurrenButton(), true)) {
                        head.setHead(4);
                    }
                }
            }

            if (getCurrenButton() == instr0) {
                if (head.getHead() != 3) {
                    if (head.collidesWith(getCurrenButton(), true)) {
                        head.setHead(3);
                    }
                }
            }


        }
        // The base class still receives every drag, whether or not a tool is held.
        return super.pointerDragged(x, y);
    }

    // Copies a width x height region of img onto g at (x, y), clipped to the image bounds.
    private void Draw(Graphics g, int startx, int starty, Image img, int width, int height, int x, int y, int imageTop) {
        // The callers in this class always pass imageTop 0 and the same values for startx/x and
        // starty/y, so the source region and destination coincide.
        int img_wight = img.getWidth();
        int img_height = img.getHeight();

        // Nothing is drawn unless the strip at least partly overlaps the image. It must start left
        // of the right edge, end right of the left edge, and reach into the rows from imageTop to
        // imageTop + img_height.
        if (y > imageTop - height && x > -width && y < (imageTop + img_height) && (x < img_wight)) {


            // Strip fully inside horizontally. The three inner cases draw the whole height, trim
            // the bottom to img_height - y + imageTop, or trim the top and draw from source row 0
            // at imageTop. For example, image height 360, y 355 and height 10 give 360 - 355 = 5 <
            // 10, so 5 rows are copied.
            if ((img_wight - x) >= (width) && x >= 0) {
                if ((img_height + imageTop - y) >= height && y >= imageTop) {
                    g.drawRegion(img, startx, starty - imageTop, width, height, 0, x, y, Graphics.TOP | Graphics.LEFT);
                }
                if ((img_height + imageTop - y) < height) {
                    g.drawRegion(img, startx, starty - imageTop, width, img_height - y + imageTop, 0, x, y, Graphics.TOP | Graphics.LEFT);
                }
                if (y < imageTop) {
                    g.drawRegion(img, startx, 0, width, height - (imageTop - y), 0, x, imageTop, Graphics.TOP | Graphics.LEFT);
                }
            }



            // Strip runs past the right edge, so its width is trimmed to img_wight - x. For
            // example, image width 240, x 220 and width 40 copy 20 columns. The same three
            // vertical cases follow.
            if ((img_wight - x) < (width)) {
                if ((img_height + imageTop - y) >= height && y >= imageTop) {
                    g.drawRegion(img, startx, starty - imageTop, img_wight - x, height, 0, x, y, Graphics.TOP | Graphics.LEFT);
                }
                if ((img_height + imageTop - y) < height) {
                    g.drawRegion(img, startx, starty - imageTop, img_wight - x, img_height - y + imageTop, 0, x, y, Graphics.TOP | Graphics.LEFT);
                }
                if (y < imageTop) {
                    g.drawRegion(img, startx, 0, img_wight - x, height - (imageTop - y), 0, x, imageTop, Graphics.TOP | Graphics.LEFT);
                }
            }
            // Strip starts left of the image, so the source and destination x become 0 and the
            // width shrinks by the overhang. For example, x -15 with width 40 copies 25 columns.
            if (x < 0) {
                if ((img_height + imageTop - y) >= height && y >= imageTop) {
                    g.drawRegion(img, 0, starty - imageTop, width + x, height, 0, 0, y, Graphics.TOP | Graphics.LEFT);
                }
                if ((img_height + imageTop - y) < height) {
                    g.drawRegion(img, 0, starty - imageTop, width + x, img_height - y + imageTop, 0, 0, y, Graphics.TOP | Graphics.LEFT);
                }
                if (y < imageTop) {
                    g.drawRegion(img, 0, 0, width + x, height - (imageTop - y), 0, 0, imageTop, Graphics.TOP | Graphics.LEFT);
                }
            }
        }
    }

    /**
     * Each call while the shower or fen is held alternates that tool between two frames by
     * flipping level between 1 and 2. Nothing changes for the other tools.
     */
    public void update() {
        if (getCurrenButton() == instr3) {
            if (getLevel() == 1) {
                instr3.setImage(ImageHelper.loadCached("/instruments/showeron1.png"), ImageHelper.loadCached("/instruments/showeron1.png").getWidth(), ImageHelper.loadCached("/instruments/showeron1.png").getHeight());
                setLevel(2);
            } else {
                instr3.setImage(ImageHelper.loadCached("/instruments/showeron2.png"), ImageHelper.loadCached("/instruments/showeron2.png").getWidth(), ImageHelper.loadCached("/instruments/showeron2.png").getHeight());
                setLevel(1);
            }
        }
        if (getCurrenButton() == instr0) {
            if (getLevel() == 1) {
                instr0.setImage(ImageHelper.loadCached("/instruments/fen_2.png"), ImageHelper.loadCached("/instruments/fen_2.png").getWidth(), ImageHelper.loadCached("/instruments/fen_2.png").getHeight());
                setLevel(2);
            } else {
                instr0.setImage(ImageHelper.loadCached("/instruments/fen_1.png"), ImageHelper.loadCached("/instruments/fen_1.png").getWidth(), ImageHelper.loadCached("/instruments/fen_1.png").getHeight());
                setLevel(1);
            }
        }
    }
    /**
     * Animation phase shared by the shower and fen frames. It is separate from the game level that
     * getGameLevel reads.
     */
    private int level = 1;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Returns the static Game.selectedLevel, which reset uses to choose the overlay image.
     */
    public int getGameLevel() {
        return Game.selectedLevel;
    }

    public void setGameLevel(int gameLevel) {
        this.gameLevel = gameLevel;
    }
}
