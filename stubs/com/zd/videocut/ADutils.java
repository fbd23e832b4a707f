package com.zd.videocut;

/**
 * Stand-in for the ad layer's switches, whose service is not rebuilt here: the banner is on for
 * every channel.
 */
public class ADutils {
    public static int isshowbanner = 1;
    public static String appChannel = "";

    public static boolean showad(String channel) {
        return true;
    }
}
