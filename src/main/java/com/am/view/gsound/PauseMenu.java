/*
 * Pause screen with three buttons in a row: menu, replay and resume play. A press is matched by
 * button id and sent to the listener as the show-menu, replay or resume-game event. The background
 * image depends on whether the device is S40.
 */
package com.am.view.gsound;

import com.am.activity.components.NewButton;
import com.am.activity.interfaces.ActivityInterface;
import com.am.activity.interfaces.ActivityListener;
import com.am.activity.main.ALM;
import com.am.activity.tools.ImageHelper;
import com.am.activity.tools.SystemProperties;
import com.am.main.gsound.ActivityCanvas;

import javax.microedition.lcdui.Graphics;

public class PauseMenu extends ALM implements ActivityInterface {

    public PauseMenu(ActivityListener listener, int width, int height, boolean BannerShow) {
        super(width, height);
        this.banner = BannerShow;
        this.listener = listener;
    }

    public void paint(Graphics g, int x, int y) {
        // The TOP | LEFT anchor places the image's top-left corner at 0,0, the same as the anchor
        // 0 used by the other screens.
        if(SystemProperties.isS40())
            g.drawImage(ImageHelper.loadCached("/menu.jpg"), 0, 0, Graphics.TOP | Graphics.LEFT);
        else
            g.drawImage(ImageHelper.loadCached("/menu_320.jpg"), 0, 0, Graphics.TOP | Graphics.LEFT);
        super.paint(g, x, y);
    }

    public void initResources() {
        buttonPlay = NewButton.createButtonWithImage(this, ImageHelper.loadCached("/components/play.png"));
        buttonMenu = NewButton.createButtonWithImage(this, ImageHelper.loadCached("/components/menu.png"));
        buttonReplay = NewButton.createButtonWithImage(this, ImageHelper.loadCached("/components/replay.png"));

        // Uses the two-argument grid form, unlike the other menus, which also pass a vertical
        // value taken from the button height.
        super.initGrid(3, 1);
        // Slot 0 holds menu, slot 1 replay and slot 2 play.
        super.insertToGrid(buttonPlay, 2, 0, 0);
        super.insertToGrid(buttonMenu, 0, 0, 0);
        super.insertToGrid(buttonReplay, 1, 0, 0);
    }

    public void refreshResources() {
    }

    public void updateGame() {
    }

    public void changeState(int state) {
    }

    public void handleEvent(int event) {
    }

    /**
     * Acts on press; the three checks run without returning, so every id that matches sends its
     * own event.
     */
    public void buttonIsPressed(int index) {
        if (index == buttonReplay.getID()) {
            listener.handleEvent(ActivityCanvas.EVENT_REPLAY);
        }

        if (index == buttonMenu.getID()) {
            listener.handleEvent(ActivityCanvas.EVENT_SHOWMENU);
        }
        if (index == buttonPlay.getID()) {
            listener.handleEvent(ActivityCanvas.EVENT_RESUME_GAME);
        }
    }

    public void buttonIsReleased(int index) {
    }

    public void returnState(int state) {
    }

    public void returnState(int state, int result) {
    }

    public void buttonIsDragged(int id, int x, int y) {
    }
    private NewButton buttonPlay;
    private NewButton buttonMenu;
    private NewButton buttonReplay;
    private boolean banner;
    private ActivityListener listener;
}
