/*
 * Tests how the ALM base screen lays buttons out on a grid and routes press, drag and release to
 * them. It uses a Screen subclass that writes each button callback into a string, so the order of
 * calls can be compared.
 */
package com.am.activity.main;

import static org.junit.Assert.*;

import com.am.activity.components.NewButton;
import com.am.activity.interfaces.ActivityInterface;
import com.am.main.gsound.Phone;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

public class ALMTest {

    /** A screen that writes down what its buttons are told. */
    static class Screen extends ALM implements ActivityInterface {

        StringBuffer calls = new StringBuffer();

        Screen() {
            super(240, 360);
        }

        public void initResources() {
        }

        public void refreshResources() {
        }

        public void buttonIsPressed(int id) {
            calls.append("pressed ").append(id).append(';');
        }

        public void buttonIsReleased(int id) {
            calls.append("released ").append(id).append(';');
        }

        public void buttonIsDragged(int id, int x, int y) {
            calls.append("dragged ").append(id).append(' ').append(x).append(',').append(y).append(';');
        }
    }

    private Screen screen;

    @Before
    public void startPhone() throws Exception {
        Phone.start();
        screen = new Screen();
    }

    private NewButton button() {
        return NewButton.createButtonWithImage(screen, Image.createImage(40, 40));
    }

    @Test
    public void pressDragAndReleaseGoToThePressedButtonCentredInItsCell() {
        NewButton button = button();
        // Worked layout: three columns across 240 give 80-pixel cells, so column 1 spans 80 to 160
        // and the 40-wide button starts at 100. The 60 pixels below 300 centre it at 310.
        screen.initGrid(3, 1, 300, 0, 0, 0);
        screen.insertToGrid(button, 1, 0, 0);
        assertEquals(100, button.getX());
        assertEquals(310, button.getY());

        assertFalse(screen.pointerPressed(10, 10));
        assertFalse(screen.pointerDragged(20, 20));
        assertFalse(screen.pointerReleased(20, 20));
        assertEquals("", screen.calls.toString());

        assertTrue(screen.pointerPressed(120, 330));
        // The drag lands outside the button yet still reaches it, with the drag's own coordinates,
        // because the press chose that button.
        assertTrue(screen.pointerDragged(5, 5));
        assertTrue(screen.pointerReleased(5, 5));
        int id = button.getID();
        assertEquals("pressed " + id + ";dragged " + id + " 5,5;released " + id + ";", screen.calls.toString());
        // With no button held after the release, a further release is not handled.
        assertFalse(screen.pointerReleased(5, 5));
    }

    @Test
    public void theTopmostVisibleButtonTakesTheTapAndHiddenOnesNone() {
        NewButton top = button();
        NewButton below = button();
        screen.insert(top, 0, 0);
        screen.insert(below, 10, 10);
        // Both buttons cover (20, 20). The one inserted first takes the press, and a hidden one is
        // passed over.
        screen.pointerPressed(20, 20);
        top.setVisible(false);
        screen.pointerPressed(20, 20);
        below.setVisible(false);
        assertFalse(screen.pointerPressed(20, 20));
        assertEquals("pressed " + top.getID() + ";pressed " + below.getID() + ";", screen.calls.toString());
    }
}
