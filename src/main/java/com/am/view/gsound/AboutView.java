/*
 * Shows the app's name, version, vendor line, feedback text and an e-mail address over the menu
 * background, with a back button that returns to the main menu. The strings come from the MIDlet's
 * application properties, R and Settings when the object is built. initResources lays out one line
 * per font height below a starting y that depends on whether a banner is shown. The back button
 * appears only on S40 devices and sends the show-menu event on press.
 */
package com.am.view.gsound;

import com.am.activity.components.NewButton;
import com.am.activity.interfaces.ActivityInterface;
import com.am.activity.interfaces.ActivityListener;
import com.am.activity.main.ALM;
import com.am.activity.tools.ImageHelper;
import com.am.activity.tools.SystemProperties;
import com.am.ashamidlet.AshaMidlet;
import com.am.ashamidlet.Settings;
import com.am.game.gsound.R;
import com.am.main.gsound.ActivityCanvas;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class AboutView extends ALM implements ActivityInterface {

    public AboutView(ActivityListener alistener, int width, int height, boolean BannerShow) {
        super(width, height);
        this.banner = BannerShow;
        // Used as the line spacing between the text rows set up in initResources.
        this.FONT_HEIGHT = DEFAULT_FONT.getHeight();
        this.listener = alistener;

    }

    public void initResources() {
        backToMenu = NewButton.createButtonWithImage(this, ImageHelper.loadCached("/components/b_back.png"));
        super.insert(backToMenu, 0, 2);
        // With a banner, the button moves down to y 42 and the text starts at y 90; without one,
        // they use y 2 and y 60. Each later row sits one font height lower, so a 15-pixel font
        // without a banner gives rows at 60, 75, 90, 105 and 120.
        if (banner) {
            backToMenu.setPosition(super.getActivityWidth() - backToMenu.getWidth() - 2, 42);
            textAnchorX = 10;
            textAnchorYName = 90;
            textAnchorYVersion = textAnchorYName + FONT_HEIGHT;
            textAnchorYDeveloper = textAnchorYVersion + FONT_HEIGHT;
            textAnchorYFeedback = textAnchorYDeveloper + FONT_HEIGHT;
            textAnchorYEmail = textAnchorYFeedback + FONT_HEIGHT;
        } else {
            backToMenu.setPosition(super.getActivityWidth() - backToMenu.getWidth() - 2, 2);
            textAnchorX = 10;
            textAnchorYName = 60;
            textAnchorYVersion = textAnchorYName + FONT_HEIGHT;
            textAnchorYDeveloper = textAnchorYVersion + FONT_HEIGHT;
            textAnchorYFeedback = textAnchorYDeveloper + FONT_HEIGHT;
            textAnchorYEmail = textAnchorYFeedback + FONT_HEIGHT;
        }
        // S40 devices show the back button; on other devices it is hidden.
        if(SystemProperties.isS40())
            backToMenu.setVisible(true);
        else
            backToMenu.setVisible(false);
    }

    public void paint(Graphics g, int x, int y) {
        // Black colour for the strings drawn below.
        g.setColor(0x000000);
        if(SystemProperties.isS40())
            g.drawImage(ImageHelper.loadCached("/menu.jpg"), 0, 0, 0);
        else
            g.drawImage(ImageHelper.loadCached("/menu_320.jpg"), 0, 0, 0);
        // The text is drawn after the components, so it lies over them; each line starts at x 5,
        // five pixels left of textAnchorX.
        super.paint(g, 0, 0);
        g.drawString(appName, textAnchorX - 5, textAnchorYName, Graphics.TOP | Graphics.LEFT);
        g.drawString(versionText, textAnchorX - 5, textAnchorYVersion, Graphics.TOP | Graphics.LEFT);
        g.drawString(developerText, textAnchorX - 5, textAnchorYDeveloper, Graphics.TOP | Graphics.LEFT);
        g.drawString(feedbackText, textAnchorX - 5, textAnchorYFeedback, Graphics.TOP | Graphics.LEFT);
        g.drawString(emailText, textAnchorX - 5, textAnchorYEmail, Graphics.TOP | Graphics.LEFT);
    }

    public void refreshResources() {
    }

    public void buttonIsPressed(int id) {
        // Reacts on press rather than release, unlike the help and main menu screens.
        if (id == backToMenu.getID()) {
            listener.handleEvent(ActivityCanvas.EVENT_SHOWMENU);
        }
    }

    public void buttonIsReleased(int id) {
    }

    public void returnState(int state) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void returnState(int state, int result) {
    }

    public void buttonIsDragged(int id, int x, int y) {
    }
    /**
     * Field initialisers run before the constructor body, so these properties are read once, when
     * the view is created.
     */
    private String appName = AshaMidlet.getInstance().getAppProperty("MIDlet-Name");
    private String versionText = " v " + AshaMidlet.getInstance().getAppProperty("MIDlet-Version");
    private String developerText = R.DEVELOPER + " " + AshaMidlet.getInstance().getAppProperty("MIDlet-Vendor");
    private String feedbackText = R.FEEDBACK;
    private String emailText = Settings.get("EMAIL");
    private int textAnchorX;                 //x coordinate of the text start in text area
    private int textAnchorYName;             //y coordinate of the text start in text area
    private int textAnchorYVersion;
    private int textAnchorYDeveloper;
    private int textAnchorYFeedback;
    private int textAnchorYEmail;
    private boolean banner;

    private NewButton backToMenu;
    private ActivityListener listener;

    private final int FONT_HEIGHT;

    /**
     * Shared by every instance; its height sets the row spacing.
     */
    public static final Font DEFAULT_FONT =
            Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_ITALIC, Font.SIZE_SMALL);
}
