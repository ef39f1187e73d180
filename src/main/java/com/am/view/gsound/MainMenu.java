/*
 * Start screen with play, help and about buttons in a three-slot row, plus an exit button placed
 * on its own. A released button is matched by id and turned into one listener event: level menu,
 * help, about or exit. The exit button shows only on S40 devices. The update, state and event
 * methods are empty.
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

public class MainMenu extends ALM implements ActivityInterface {

    public MainMenu(ActivityListener listener, int width, int height) {
        super(width, height);
        this.listener = listener;
        // Prints the class name to standard output each time a menu is built.
        System.out.println(this.getClass().getName());
    }

    public void refreshResources() {
    }

    public void paint(Graphics g, int x, int y) {
        if(SystemProperties.isS40())
            g.drawImage(ImageHelper.loadCached("/startscreen.jpg"), 0, 0, 0);
        else
            g.drawImage(ImageHelper.loadCached("/startscreen_320.jpg"), 0, 0, 0);
        super.paint(g, x, y);
    }

    public void updateGame() {
    }

    public void changeState(int state) {
    }

    public void handleEvent(int event) {
    }

    public void buttonIsPressed(int index) {
    }

    public void buttonIsReleased(int index) {
        System.out.println("Index - " + index + " is released");
        // Each check returns on a match, so a release whose id matches sends exactly one event.
        if (index == buttonPlay.getID()) {
            listener.handleEvent(ActivityCanvas.EVENT_SHOWLEVELMENU);
            return;
        }
        if (index == buttonHelp.getID()) {
            listener.handleEvent(ActivityCanvas.EVENT_SHOWHELP);
            return;
        }
        if (index == buttonAbout.getID()) {
            listener.handleEvent(ActivityCanvas.EVENT_SHOWABOUT);
            return;
        }
        if (index == buttonExit.getID()) {
            listener.handleEvent(ActivityCanvas.EXIT_GAME);
            return;
        }
    }

    public void returnState(int state) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void returnState(int state, int result) {
    }

    public void buttonIsDragged(int id, int x, int y) {
    }

    public void initResources() {
        buttonPlay = NewButton.createButtonWithImage(this, ImageHelper.loadCached("/components/play.png"));
        buttonAbout = NewButton.createButtonWithImage(this, ImageHelper.loadCached("/components/info.png"));
        buttonHelp = NewButton.createButtonWithImage(this, ImageHelper.loadCached("/components/help.png"));
        buttonExit = NewButton.createButtonWithImage(this, ImageHelper.loadCached("/components/exit.png"));

        // Inserted directly rather than into the grid, so its position is set apart from the
        // three-button row.
        super.insert(buttonExit, 0, 2);

        // buttonPlay must exist before this call because its height goes into the grid's vertical
        // argument.
        super.initGrid(3, 1, super.activityHeight - buttonPlay.getHeight(), 0, 0, 0);
        // Slots 0 to 2 hold help, play and about, so play sits between the other two.
        super.insertToGrid(buttonHelp, 0, 0, 0);
        super.insertToGrid(buttonAbout, 2, 0, 0);
        super.insertToGrid(buttonPlay, 1, 0, 0);
        
        // Exit is visible only on S40; other devices hide it.
        if(SystemProperties.isS40())
            buttonExit.setVisible(true);
        else
            buttonExit.setVisible(false);
        
    }
    private NewButton buttonPlay;
    private NewButton buttonHelp;
    private NewButton buttonAbout;
    private NewButton buttonExit;
    private ActivityListener listener;
}
