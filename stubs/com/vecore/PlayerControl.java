// Stand-in for the vendor video SDK core (com.vecore, handed out by the vendor, not served): only the
// members the project calls.
package com.vecore;

public class PlayerControl {
    public interface PlayerListener {
        void onPlayerPrepared();

        void onPlayerCompletion();

        /** @param position seconds */
        void onGetCurrentPosition(float position);
    }
}
