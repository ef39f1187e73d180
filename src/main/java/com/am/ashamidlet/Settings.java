package com.am.ashamidlet;

public class Settings {

    /**
     * Returns the MIDlet's application property of that name.
     */
    public static String get(String key) {
        return AshaMidlet.getInstance().getAppProperty(key);
    }
}
