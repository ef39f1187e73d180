/* Stand-in for the purchase lock's listener interface. */
package com.am.blockapplib.main;

public interface BlockerListener {

    void onBlockerShow();

    void onBlockerHide();

    void onAppUnlock();
}
