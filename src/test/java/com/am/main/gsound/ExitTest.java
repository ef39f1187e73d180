/*
 * Starts on the main menu and checks that the Exit button at the top left and the back command
 * each end the MIDlet. It also checks that Exit stops the game loop thread within two seconds.
 */
package com.am.main.gsound;

import static com.am.main.gsound.Phone.*;
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

    @Before
    public void startOnTheMainMenu() throws Exception {
        start();
        toMainMenu();
    }

    @Test
    public void exitButtonStopsTheLoopAndDestroysTheMidlet() throws Exception {
        Thread loop = (Thread) field(canvas, "gameThread");
        tap(28, 30);
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
        loop.join(2000);
        assertFalse(loop.isAlive());
    }

    @Test
    public void backCommandOnTheMainMenuExits() throws Exception {
        back();
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }
}
