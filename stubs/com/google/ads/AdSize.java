// Stand-in for the banner ad SDK: the ad sizes that the app asks for.
package com.google.ads;

public class AdSize {
    /**
     * Unlike the SDK's 320 by 50 banner, this size has no dimensions.
     */
    public static final AdSize BANNER = new AdSize();
}
