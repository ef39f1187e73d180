/*
 * Static image helpers. Loading from a resource path prints any error and returns null, a per-path
 * cache sits in front of that, and nearest-neighbour scaling works through ARGB pixel arrays.
 */
package com.am.activity.tools;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

public class ImageHelper {

    private static Hashtable cache = new Hashtable();

    public static Image loadImage(String path) {
        try {
            return Image.createImage(path);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Image loadCached(String path) {
        Image image = (Image) cache.get(path);
        if (image == null) {
            image = loadImage(path);
            cache.put(path, image);
        }
        return image;
    }

    /**
     * Returns a new image of the given size, the source scaled to it pixel by pixel, alpha kept.
     */
    public static Image scaleImage(Image source, int width, int height) {
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        int[] sourcePixels = new int[sourceWidth * sourceHeight];
        source.getRGB(sourcePixels, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Each target pixel takes the source pixel at the proportional row and column,
                // rounded down: scaling a 100-pixel-wide source to 50 maps target column 10 to
                // source column 20.
                pixels[y * width + x] = sourcePixels[(y * sourceHeight / height) * sourceWidth + x * sourceWidth / width];
            }
        }
        // processAlpha set to true keeps the alpha bytes read by getRGB.
        return Image.createRGBImage(pixels, width, height, true);
    }
}
