/*
 * Opens the help, about and level-menu screens from the main menu and checks what each shows. It
 * reads fields through reflection, counts dark pixels, and checks that each screen's back button
 * returns to the menu.
 */
package com.am.main.gsound;

import static com.am.main.gsound.Phone.*;
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

public class ScreensTest {

    @Before
    public void startOnTheMainMenu() throws Exception {
        start();
        toMainMenu();
    }

    /**
     * A pixel counts as text when all three channels are below 0x60.
     */
    private static boolean dark(int rgb) {
        return (rgb >> 16 & 0xFF) < 0x60 && (rgb >> 8 & 0xFF) < 0x60 && (rgb & 0xFF) < 0x60;
    }

    @Test
    public void helpShowsTheTextWrappedToItsAreaAndBackReturns() throws Exception {
        tap(40, 332);
        assertSame(field(canvas, "helpView"), field(canvas, "currentView"));
        int[] screen = screen();
        int inside = 0;
        for (int y = 40; y < 360; y++) {
            for (int x = 0; x < 240; x++) {
                if (dark(screen[y * 240 + x])) {
                    // Every dark pixel below y 40 must lie between x 20 and 219.
                    assertTrue("text at " + x + "," + y, x >= 20 && x < 220);
                    inside++;
                }
            }
        }
        assertTrue(inside > 100);

        tap(28, 30);
        assertSame(field(canvas, "menuView"), field(canvas, "currentView"));
    }

    @Test
    public void aboutShowsTheSuiteAndBackReturns() throws Exception {
        tap(200, 332);
        Object about = field(canvas, "aboutView");
        assertSame(about, field(canvas, "currentView"));
        assertEquals("Beard Trimmer", field(about, "appName"));
        assertEquals(" v 1.0.0", field(about, "versionText"));
        assertEquals("Developed by AM", field(about, "developerText"));
        assertEquals("Send us your feedback:", field(about, "feedbackText"));
        assertEquals("feedback@example.com", field(about, "emailText"));
        int[] screen = screen();
        int drawn = 0;
        // Counts the dark pixels in rows 90 to 149 of the 240-wide screen.
        for (int i = 90 * 240; i < 150 * 240; i++) {
            drawn += dark(screen[i]) ? 1 : 0;
        }
        assertTrue(drawn > 100);

        tap(210, 70);
        assertSame(field(canvas, "menuView"), field(canvas, "currentView"));
    }

    @Test
    public void levelMenuTurnsTheBeardsAndPlayStartsTheChosenOne() throws Exception {
        tap(120, 332);
        assertTrue(near(0x804020, pixel(120, 170)));  // beard 2 in the middle
        // A drag to the right brings the next beard into the middle and a drag to the left the
        // previous one. The count wraps, so left from 1 gives 8 and right from 8 gives 1.
        swipe(60, 250, 130, 250);
        assertTrue(near(0x202020, pixel(120, 170)));  // 3
        swipe(130, 250, 60, 250);
        swipe(130, 250, 60, 250);
        swipe(130, 250, 60, 250);
        assertTrue(near(0x706020, pixel(120, 170)));  // 2, 1, then 8
        swipe(60, 250, 130, 250);
        assertTrue(near(0x603010, pixel(120, 170)));  // 8 turns to 1

        tap(120, 332);
        assertSame(field(canvas, "game"), field(canvas, "currentView"));
        assertTrue(near(0x603010, pixel(120, 200)));  // /boroda/1.png over the man
    }
}
