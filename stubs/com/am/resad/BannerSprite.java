/* Stand-in for the ad service's banner: a flat strip over the bottom 40 px while ads are on. */
package com.am.resad;

import javax.microedition.lcdui.Graphics;

public class BannerSprite {

    private static final int HEIGHT = 40;
    private Ad ad;

    BannerSprite(Ad ad) {
        this.ad = ad;
    }

    public void paint(Graphics g) {
        if (ad.enabled) {
            g.setColor(0x808080);
            g.fillRect(0, ad.height - HEIGHT, ad.width, HEIGHT);
        }
    }

    public void touchDown(int x, int y) {
    }

    public boolean touchUp(int x, int y) {
        return false;
    }
}
