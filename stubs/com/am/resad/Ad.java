/* Stand-in for the ad service: it shows no ad and reports no click. */
package com.am.resad;

import javax.microedition.midlet.MIDlet;

public class Ad {

    private static Ad instance;
    int width;
    int height;
    boolean enabled;

    public static void createInstance(MIDlet midlet, int width, int height, boolean enabled) {
        instance = new Ad();
        instance.width = width;
        instance.height = height;
        instance.enabled = enabled;
    }

    public static Ad getInstance() {
        return instance;
    }

    public BannerSprite createBannerSprite(int id, String horizontal, String vertical) {
        return new BannerSprite(this);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
