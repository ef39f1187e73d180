/*
 * Plays the game through taps and drags on the emulated screen and checks the picture by sampling
 * pixel colours. It checks the sound through SoundDevice's playing set. Each test starts a new
 * game from the main menu and reads the expected beard from Game.selectedLevel. Tools sit in slots
 * along y 337 and are dragged onto the face or the hair.
 */
package com.am.main.gsound;

import static com.am.main.gsound.Phone.*;
import static org.junit.Assert.*;

import com.am.game.gsound.Game;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

public class GameTest {

    /**
     * Expected beard colour of each level, indexed by selectedLevel - 1, so level 3 expects
     * 0x202020.
     */
    private static final int[] BEARDS = {0x603010, 0x804020, 0x202020, 0xA06030, 0x909090, 0xC04020, 0x405060, 0x706020};
    private static final int FOAM = 0xFFFFFF;
    private static final int SKIN = 0xE8B890;
    private int beard;

    @Before
    public void startAGame() throws Exception {
        start();
        newGame();
        beard = BEARDS[Game.selectedLevel - 1];
        assertTrue(near(beard, pixel(120, 200)));
    }

    /**
     * Polls up to 100 times at 20 ms, about two seconds, until the game loop thread is or is not
     * in WAITING. It then asserts the state it reached.
     */
    private static void waitForLoop(boolean waiting) throws Exception {
        Thread loop = (Thread) field(canvas, "gameThread");
        for (int i = 0; i < 100 && (loop.getState() == Thread.State.WAITING) != waiting; i++) {
            Thread.sleep(20);
        }
        assertEquals(waiting, loop.getState() == Thread.State.WAITING);
    }

    @Test
    public void swabFoamsAndRazorShavesOnlyWhereTheFoamIs() throws Exception {
        press(24, 337);
        drag(72, 268);
        drag(120, 200);
        assertTrue(near(0xF0A0F0, pixel(120, 200)));  // the swab follows the finger
        assertEquals(1, SoundDevice.playing.size());
        release(120, 200);
        assertTrue(near(0xF0A0F0, pixel(24, 337)));   // back in its slot
        assertEquals(0, SoundDevice.playing.size());
        assertTrue(near(FOAM, pixel(110, 185)));

        swipe(72, 337, 120, 200);
        assertTrue(near(SKIN, pixel(105, 185)));
        // No foam was laid at (185, 245), so the razor leaves the beard there.
        swipe(72, 337, 200, 260);
        assertTrue(near(beard, pixel(185, 245)));
    }

    @Test
    public void showerWashesTheFoamAndTheToolsStyleTheHair() throws Exception {
        swipe(24, 337, 180, 260);
        assertTrue(near(FOAM, pixel(165, 245)));
        press(120, 337);
        drag(150, 298);
        drag(180, 260);
        assertEquals(1, SoundDevice.playing.size());
        Set<Integer> shown = new HashSet<Integer>();
        // Samples 20 frames about 15 ms apart, so that both alternating shower images show up
        // among the samples.
        for (int i = 0; i < 20; i++) {
            shown.add(pixel(180, 260));
            Thread.sleep(15);
        }
        assertTrue(shown.contains(0x4040D0) && shown.contains(0x8080F0));  // showeron1, showeron2
        release(180, 260);
        assertTrue(near(beard, pixel(165, 245)));

        // The shower, comb and dryer slots at x 120, 168 and 216 are each swiped onto the hair.
        // Each changes the colour at (220, 70) in turn.
        swipe(120, 337, 120, 40);
        assertTrue(near(0x3060C0, pixel(220, 70)));  // wet
        swipe(168, 337, 120, 40);
        assertTrue(near(0x40A040, pixel(220, 70)));  // combed
        swipe(216, 337, 170, 40);
        assertTrue(near(0xE0C040, pixel(220, 70)));  // dried
        assertTrue(near(0xA00000, pixel(216, 337))); // the dryer back in its slot
    }

    @Test
    public void pauseMenuResumesReplaysAndLeaves() throws Exception {
        swipe(24, 337, 120, 200);
        tap(20, 20);
        assertSame(field(canvas, "pauseView"), field(canvas, "currentView"));
        // In the pause menu, (200, 180) resumes with the foam kept, (120, 180) replays with a
        // fresh beard, and (40, 180) leaves for the main menu.
        tap(200, 180);
        assertSame(field(canvas, "game"), field(canvas, "currentView"));
        assertTrue(near(FOAM, pixel(110, 185)));

        tap(20, 20);
        tap(120, 180);
        assertSame(field(canvas, "game"), field(canvas, "currentView"));
        assertTrue(near(beard, pixel(110, 185)));

        tap(20, 20);
        tap(40, 180);
        assertSame(field(canvas, "menuView"), field(canvas, "currentView"));
    }

    @Test
    public void backCommandPausesResumesAndReturnsToTheMenu() throws Exception {
        back();
        assertSame(field(canvas, "pauseView"), field(canvas, "currentView"));
        back();
        Game game = (Game) field(canvas, "game");
        assertSame(game, field(canvas, "currentView"));
        assertFalse(game.pause);

        tap(20, 20);
        tap(40, 180);
        // Opens Help from the main menu; the back command there must return to the main menu.
        tap(40, 332);
        back();
        assertSame(field(canvas, "menuView"), field(canvas, "currentView"));
    }

    @Test
    public void hidingStopsTheSoundAndPausesTheGameShowingGoesOn() throws Exception {
        press(24, 337);
        drag(120, 200);
        assertEquals(1, SoundDevice.playing.size());
        // hideNotify and showNotify run on the host's event thread, as the host itself calls them.
        onEventThread(() -> canvas.hideNotify());
        assertEquals(0, SoundDevice.playing.size());
        assertSame(field(canvas, "pauseView"), field(canvas, "currentView"));
        waitForLoop(true);
        release(120, 200);

        onEventThread(() -> canvas.showNotify());
        waitForLoop(false);
    }

    @Test
    public void soundSwitchSilencesTheToolsAndTurnsThemBackOn() throws Exception {
        // Each SOUND_CHANGE event switches the sound. The first silences the swab and the second
        // brings it back.
        Runnable soundChange = () -> canvas.handleEvent(ActivityCanvas.SOUND_CHANGE);
        onEventThread(soundChange);
        press(24, 337);
        assertEquals(0, SoundDevice.playing.size());
        release(24, 337);

        onEventThread(soundChange);
        press(24, 337);
        assertEquals(1, SoundDevice.playing.size());
        release(24, 337);
    }
}
