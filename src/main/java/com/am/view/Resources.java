package com.am.view;

import com.am.ashamidlet.AshaMidlet;

/**
 * Scale factors from a reference layout to the real canvas. The reference is 240x400 in portrait
 * and 400x240 in landscape.
 */
public class Resources {

	/**
	 * This coefficients keep width and height in which the application was
	 * developed. It needs to make some calculation to scale your application in
	 * any case.
	 */
	private static float DEFAULT_WIDTH;
	private static float DEFAULT_HEIGHT;
	/** Use these fields to keep width and height scalling coefficients */
	public static float scalingWidth ;
	public static float scalingHeight ;

	/**
	 * The method calculate width and height scalling coefficients.
	 * 
	 * @param width current width of canvas.
	 * @param height current height of canvas.
	 */
	public static void culculateScalling(int width, int height) {
		/* Here we setting in which App-Orientation was developed our application. */
		if (AshaMidlet.getInstance().getAppProperty("Nokia-MIDlet-App-Orientation").equals("portrait")) {
			/* Here we setting default app orientation from Descriptor as Portrait. */
			DEFAULT_WIDTH = 240;
			DEFAULT_HEIGHT = 400;
		} else if (AshaMidlet.getInstance().getAppProperty("Nokia-MIDlet-App-Orientation").equals("landscape")) {
			DEFAULT_HEIGHT = 240;
			DEFAULT_WIDTH = 400;
		}

		/* Calculate scalling */
		scalingWidth = width / DEFAULT_WIDTH;
		// Example: a 360x640 portrait canvas gives 1.5 and 1.6. If the orientation property
		// matches neither value, the previous defaults stay. Before any match they are 0, and
		// float division then gives Infinity instead of throwing.
		scalingHeight = height / DEFAULT_HEIGHT;
	}

	/**
	 * This methods calculate the x coordinate according 240x400 resolutions.
	 * 
	 * @param x - x coordinates according 240x400 resolutions.
	 * @return x coordinate according real resolutions.
	 */
	public static int calculateCoordx(int x) {
		// The result is truncated, so 5 * 0.7 = 3.5 becomes 3. Until culculateScalling has run the
		// factor is 0, so every coordinate maps to 0.
		x = (int) (x * scalingWidth);

		return x;
	}

	/**
	 * This methods calculate the y coordinate according 240x400 resolutions.
	 * 
	 * @param y - y coordinates according 240x400 resolutions.
	 * @return y coordinate according real resolutions.
	 */
	public static int calculateCoordy(int y) {
		// Same truncation as calculateCoordx, using the height factor.
		y = (int) (y * scalingHeight);

		return y;
	}
}
