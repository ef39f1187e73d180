/*
 * Sprite that acts as a touch button: each one gets a distinct ID from a static counter, starting
 * at 1, and keeps the listener that ALM notifies when it is pressed, dragged or released.
 */
package com.am.activity.components;

import com.am.activity.interfaces.ActivityInterface;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class NewButton extends Sprite {

    private static int lastID;
    private int id;
    private ActivityInterface listener;

    private NewButton(ActivityInterface listener, Image image) {
        super(image);
        this.listener = listener;
        this.id = ++lastID;
    }

    public static NewButton createButtonWithImage(ActivityInterface listener, Image image) {
        return new NewButton(listener, image);
    }

    public int getID() {
        return id;
    }

    public ActivityInterface getListener() {
        return listener;
    }
}
