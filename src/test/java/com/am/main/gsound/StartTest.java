/*
 * Starts the MIDlet and checks that it opens on the main menu, with its start screen, Exit and
 * bottom buttons drawn and its game loop thread running or sleeping. It then checks that Play
 * opens the level menu.
 */
package com.am.main.gsound;

import static com.am.main.gsound.Phone.*;
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

public class StartTest {

    @Before
    public void startPhone() throws Exception {
        start();
    }

    @Test
    public void startsOnTheMainMenuAndPlayOpensTheLevelMenu() throws Exception {
        assertSame(field(canvas, "menuView"), field(canvas, "currentView"));
        assertTrue(near(0xF8F0C8, pixel(120, 150)));  // the start screen
        assertTrue(near(0xFF0000, pixel(28, 30)));    // Exit, top left
        assertTrue(near(0x0080FF, pixel(40, 332)));   // Help, Play, About along the bottom
        assertTrue(near(0x00C000, pixel(120, 332)));
        assertTrue(near(0x8000FF, pixel(200, 332)));
        Thread.State loop = ((Thread) field(canvas, "gameThread")).getState();
        assertTrue(loop == Thread.State.RUNNABLE || loop == Thread.State.TIMED_WAITING);

        tap(120, 332);
        assertSame(field(canvas, "levelMenu"), field(canvas, "currentView"));
    }
}
