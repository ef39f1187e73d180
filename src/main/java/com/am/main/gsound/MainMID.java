/*
 * Entry point that builds a game canvas, initializes it, adjusts the virtual keypad on full-touch
 * devices and makes the canvas current; onDestroy ends the MIDlet.
 */
package com.am.main.gsound;

import com.am.ashamidlet.AshaMidlet;
import com.nokia.mid.ui.VirtualKeyboard;

import javax.microedition.lcdui.Display;

public class MainMID extends AshaMidlet {

    private ActivityCanvas gameCan;

    public void onCreate() {

        // The canvas is created only once, so a repeated onCreate reuses it and runs init again.
        if (gameCan == null) {
            gameCan = new ActivityCanvas(this);
        }
        gameCan.init();
        if (this.isFullTouchDevice()) {

            VirtualKeyboard.hideOpenKeypadCommand(true);
            VirtualKeyboard.suppressSizeChanged(true);
        }

        Display.getDisplay(this).setCurrent(gameCan);
    }

    public void onDestroy() {
        notifyDestroyed();


    }

    public void onPause() {
        
    }

    public void onResume() {
    }



    private boolean isFullTouchDevice(){
        // A missing property returns false; only the values "OnekeyBack" or "None" count as full
        // touch, in any letter case.
        String key=System.getProperty("com.nokia.keyboard.type");
        if (key != null){
            if (key.equalsIgnoreCase("OnekeyBack") || key.equalsIgnoreCase("None"))
                return true;
        }

      return false;

    }

    public void exit() {
        destroyApp(true);
    }
}
