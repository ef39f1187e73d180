/*
 * A sprite whose picture follows a numeric state. setHead stores the state and swaps in the hair
 * image for states 1 to 4 at that image's full size. The constructor places the sprite using the
 * Resources coordinate conversion, and BeardTrimmer changes the state when tools touch it.
 */
package com.am.view;

import com.am.activity.tools.ImageHelper;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Head extends Sprite {

    private int head;

    public Head(Image image, int x, int y, int head) {
        super(image);
        setPosition(Resources.calculateCoordx(x), Resources.calculateCoordy(y));
        setHead(head);
    }

    public void setNewImage(Image image) {
        this.setImage(image, image.getWidth(), image.getHeight());
    }

    /**
     * Replaces the image, repositions through the same coordinate conversion as the constructor
     * and makes the sprite visible.
     */
    public void update(Image image, int x, int y) {
        setNewImage(image);
        this.setPosition(Resources.calculateCoordx(x), Resources.calculateCoordy(y));
        this.setVisible(true);
    }

    /**
     * Loads the image for the current state; states outside 1 to 4 give null.
     */
    private Image getNewImage() {
        switch (getHead()) {
            case 1:
                return ImageHelper.loadImage("/hair/hair1.png");
            case 2:
                return ImageHelper.loadImage("/hair/hair2.png");
            case 3:
                return ImageHelper.loadImage("/hair/hair3.png");
            case 4:
                return ImageHelper.loadImage("/hair/hair4.png");
        }
        return null;
    }

    public int getHead() {
        return head;
    }

    public void setHead(int head) {
        this.head = head;
        setNewImage(getNewImage());
    }
}
