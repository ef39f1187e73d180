/* Stand-in for the phone's own API (Nokia UI): the emulator shows no on-screen keypad. */
package com.nokia.mid.ui;

public class VirtualKeyboard {

    public static void hideOpenKeypadCommand(boolean hide) {
    }

    public static void suppressSizeChanged(boolean suppress) {
    }
}
