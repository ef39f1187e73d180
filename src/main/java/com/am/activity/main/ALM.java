/*
 * Layer manager for one activity that places layers at fixed points or in centred grid cells, and
 * turns pointer events into button callbacks. pointerPressed hit-tests the visible NewButton
 * layers and remembers the one under the finger. pointerDragged and pointerReleased go only to
 * that button, and release forgets it. initGrid must run before insertToGrid.
 */
package com.am.activity.main;

import com.am.activity.components.NewButton;

import javax.microedition.lcdui.game.Layer;
import javax.microedition.lcdui.game.LayerManager;

public class ALM extends LayerManager {

    private static int displayWidth;
    private static int displayHeight;
    protected int activityWidth;
    protected int activityHeight;
    private int gridColumns;
    private int gridRows;
    private int gridTop;
    private int gridRight;
    private int gridBottom;
    private int gridLeft;
    private NewButton pressedButton;

    public ALM(int width, int height) {
        this.activityWidth = width;
        this.activityHeight = height;
    }

    public static void setDisplaySize(int width, int height) {
        displayWidth = width;
        displayHeight = height;
    }

    public int getActivityWidth() {
        return activityWidth;
    }

    public int getActivityHeight() {
        return activityHeight;
    }

    /**
     * Adds the layer at the given position.
     */
    public void insert(Layer layer, int x, int y) {
        layer.setPosition(x, y);
        append(layer);
    }

    public void initGrid(int columns, int rows) {
        initGrid(columns, rows, 0, 0, 0, 0);
    }

    /**
     * Splits the activity below top (less the right, bottom and left margins) into equal cells.
     */
    public void initGrid(int columns, int rows, int top, int right, int bottom, int left) {
        this.gridColumns = columns;
        this.gridRows = rows;
        this.gridTop = top;
        this.gridRight = right;
        this.gridBottom = bottom;
        this.gridLeft = left;
    }

    /**
     * Inserts the layer at the given index, centred in its cell.
     */
    public void insertToGrid(Layer layer, int column, int row, int index) {
        // Zero columns or rows make this divide by zero. Example: width 240 with left and right
        // margins of 10 and two columns gives cells 110 wide, so a 50-pixel layer in column 1 gets
        // x = 10 + 110 + 30 = 150.
        int cellWidth = (activityWidth - gridLeft - gridRight) / gridColumns;
        int cellHeight = (activityHeight - gridTop - gridBottom) / gridRows;
        layer.setPosition(gridLeft + column * cellWidth + (cellWidth - layer.getWidth()) / 2,
                gridTop + row * cellHeight + (cellHeight - layer.getHeight()) / 2);
        // This is LayerManager's insert by index, not the positioned insert above; lower indexes
        // are drawn on top.
        insert(layer, index);
    }

    public boolean pointerPressed(int x, int y) {
        pressedButton = null;
        // Index 0 is the top layer, so where buttons overlap, the one drawn on top wins.
        for (int i = 0; i < getSize(); i++) {
            Layer layer = getLayerAt(i);
            // Bounds are half-open: a point on the right or bottom edge counts as outside.
            if (layer instanceof NewButton && layer.isVisible()
                    && x >= layer.getX() && x < layer.getX() + layer.getWidth()
                    && y >= layer.getY() && y < layer.getY() + layer.getHeight()) {
                pressedButton = (NewButton) layer;
                pressedButton.getListener().buttonIsPressed(pressedButton.getID());
                return true;
            }
        }
        return false;
    }

    public boolean pointerDragged(int x, int y) {
        if (pressedButton == null) {
            return false;
        }
        pressedButton.getListener().buttonIsDragged(pressedButton.getID(), x, y);
        return true;
    }

    public boolean pointerReleased(int x, int y) {
        if (pressedButton == null) {
            return false;
        }
        NewButton button = pressedButton;
        // Cleared before the callback, so if the listener feeds new pointer events back into this
        // manager, they do not reach the released button.
        pressedButton = null;
        button.getListener().buttonIsReleased(button.getID());
        return true;
    }
}
