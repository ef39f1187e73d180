package com.am.activity.tools;

public class SystemProperties {

    /**
     * Whether the phone runs the Series 40 software platform.
     */
    public static boolean isS40() {
        String platform = System.getProperty("microedition.platform");
        return platform != null && platform.indexOf("sw_platform=S40") >= 0;
    }
}
