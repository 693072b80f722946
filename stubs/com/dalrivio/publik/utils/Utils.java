// Stand-in for the vendor video SDK's UI layer (com.dalrivio.*, handed out by the vendor, not served):
// only the members the project calls.
package com.dalrivio.publik.utils;

public class Utils {
    public static int s2ms(float seconds) {
        return (int) (seconds * 1000);
    }

    public static float ms2s(int ms) {
        return ms / 1000f;
    }
}
