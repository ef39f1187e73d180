/*
 * Callback that receives an integer event type; no codes are defined here.
 */
package com.am.activity.interfaces;

public interface ActivityListener {

    void handleEvent(int eventType);
}
