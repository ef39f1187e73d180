/*
 * Singleton that starts looping MP3 players from resources and keeps each one, so stopAll can stop
 * and close them together. The static audio switch is checked only when a loop starts, so turning
 * it off leaves running players playing until stopAll.
 */
package com.am.activity.tools;

import java.util.Vector;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public class AudioManager {

    private static AudioManager instance;
    private static boolean audioEnabled = true;
    private Vector players = new Vector();

    public static AudioManager getInstance() {
        if (instance == null) {
            instance = new AudioManager();
        }
        return instance;
    }

    public static void setAudioEnabled(boolean enabled) {
        audioEnabled = enabled;
    }

    /**
     * Plays the mp3 resource over and over until stopAll().
     */
    public void loopSample(String path) {
        if (!audioEnabled) {
            return;
        }
        try {
            Player player = Manager.createPlayer(getClass().getResourceAsStream(path), "audio/mpeg");
            // Kept before start, so a player that fails to start is still closed by stopAll.
            players.addElement(player);
            // A loop count of -1 makes the player repeat indefinitely.
            player.setLoopCount(-1);
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopAll() {
        for (int i = 0; i < players.size(); i++) {
            Player player = (Player) players.elementAt(i);
            try {
                player.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // close runs even when stop throws, and the list is emptied afterwards.
            player.close();
        }
        players.removeAllElements();
    }
}
