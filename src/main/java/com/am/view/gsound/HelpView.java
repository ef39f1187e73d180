/*
 * Shows help text read from /text/help.txt in a multi-line text area over the menu background,
 * plus a back button that returns to the main menu on release. initResources must run before any
 * painting or touch handling, because it creates the text area that paint and the pointer methods
 * use. Every pointer event goes first to the text area and then to the base class.
 */
package com.am.view.gsound;

import com.am.activity.components.NewButton;
import com.am.activity.components.TextArea;
import com.am.activity.interfaces.ActivityInterface;
import com.am.activity.interfaces.ActivityListener;
import com.am.activity.main.ALM;
import com.am.activity.tools.ImageHelper;
import com.am.activity.tools.SystemProperties;
import com.am.activity.tools.TextReader;
import com.am.main.gsound.ActivityCanvas;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;

public class HelpView extends ALM implements ActivityInterface {

    private NewButton backButton;
    private TextArea textField;
    private TextReader txt;
    private ActivityListener l;
    public final int COLOR_BLACK = 0x000000;       //Black color constant
    public final int COLOR_WHITE = 0xFFFFFF;        //White color constant
    private boolean banner;

    public HelpView(ActivityListener listener, int width, int height, boolean ShowBanner) {
        super(width, height);
        this.banner = ShowBanner;
        this.l = listener;
    }

    public void buttonIsDragged(int id, int x, int y) {
    }

    public void buttonIsPressed(int id) {
    }

    public void buttonIsReleased(int id) {

        if (id == backButton.getID()) {
            l.handleEvent(ActivityCanvas.EVENT_SHOWMENU);
        }
    }

    public void initResources() {
        txt = TextReader.getInstance();
        backButton = NewButton.createButtonWithImage(this, ImageHelper.loadCached("/components/b_back.png"));
        super.insert(backButton, 0, 2);
        if(banner)
            backButton.setVisible(true);
        else
            backButton.setVisible(false);
        // This check runs after the banner check, so the S40 test alone decides whether the back
        // button shows.
        if(SystemProperties.isS40())
            backButton.setVisible(true);
        else
            backButton.setVisible(false);
        // If reading fails, the stack trace is printed and the text area is built with an empty
        // string.
        String textStr = "";
        try {
            textStr = txt.readTextToString("/text/help.txt");
        } catch (IOException e) {
            e.printStackTrace();
        }
        textField = TextArea.CreateMultiLineText(this, textStr, activityWidth - 40, activityHeight - 40, 20, 40);
        // Black text, drawn over the menu image.
        textField.setTextColor(COLOR_BLACK);
    }

    public void paint(Graphics g, int x, int y) {
        
        if(SystemProperties.isS40())
            g.drawImage(ImageHelper.loadCached("/menu.jpg"), 0, 0, 0);
        else
            g.drawImage(ImageHelper.loadCached("/menu_320.jpg"), 0, 0, 0);
        super.paint(g, x, y);
        // Painted after the components, so the text lies above them.
        textField.paint(g);
    }

    public boolean pointerDragged(int x, int y) {
        // The text area sees the drag before the base class; the value returned is the base
        // class's.
        textField.pointerDragged(x, y);
        return super.pointerDragged(x, y);
    }

    public boolean pointerPressed(int x, int y) {
        textField.pointerPressed(x, y);
        return super.pointerPressed(x, y);
    }

    public boolean pointerReleased(int x, int y) {
        textField.pointerReleased(x, y);
        return super.pointerReleased(x, y);
    }

    public void refreshResources() {
    }

    public void returnState(int state, int result) {
    }
}
