/* Stand-in for the purchase lock: the app stays unpaid, so it never unlocks. */
package com.am.blockapplib.main;

public class Blocker {

    private BlockerListener listener;

    public void setBlockerListener(BlockerListener listener) {
        this.listener = listener;
    }
}
