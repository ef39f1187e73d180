/*
 * Contract for a screen: resource setup and refresh, painting at an offset, pointer events
 * returning a boolean, and button callbacks keyed by button ID.
 */
package com.am.activity.interfaces;

import javax.microedition.lcdui.Graphics;

public interface ActivityInterface {

    void initResources();

    void refreshResources();

    void paint(Graphics g, int x, int y);

    boolean pointerPressed(int x, int y);

    boolean pointerReleased(int x, int y);

    boolean pointerDragged(int x, int y);

    void buttonIsPressed(int id);

    void buttonIsReleased(int id);

    void buttonIsDragged(int id, int x, int y);
}
