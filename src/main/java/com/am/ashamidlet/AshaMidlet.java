/*
 * Base MIDlet that maps the platform lifecycle onto onCreate, onResume, onPause and onDestroy, and
 * publishes the running instance through a static accessor.
 */
package com.am.ashamidlet;

import com.am.blockapplib.main.Blocker;

import javax.microedition.midlet.MIDlet;

public abstract class AshaMidlet extends MIDlet {

    private static AshaMidlet instance;
    public Blocker blocker;
    private boolean created;

    protected AshaMidlet() {
        // Set at construction, so getInstance works before startApp.
        instance = this;
        blocker = new Blocker();
    }

    public static AshaMidlet getInstance() {
        return instance;
    }

    protected void startApp() {
        // startApp runs at launch and again after each pause; the flag sends only the first call
        // to onCreate.
        if (!created) {
            created = true;
            onCreate();
        } else {
            onResume();
        }
    }

    protected void pauseApp() {
        onPause();
    }

    protected void destroyApp(boolean unconditional) {
        onDestroy();
    }

    public abstract void onCreate();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onDestroy();
}
