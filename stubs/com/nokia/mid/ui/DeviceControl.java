/* Stand-in for the phone's own API (Nokia UI): the emulator has no backlight to keep on. */
package com.nokia.mid.ui;

public class DeviceControl {

    public static void setLights(int num, int level) {
    }
}
