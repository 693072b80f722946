// Stand-in for the vendor video SDK's UI layer (com.dalrivio.*, handed out by the vendor, not served):
// only the members the project calls; settings the stand-in screens do not use are taken and dropped.
package com.dalrivio.api.manager;

public class TrimConfiguration {
    public static class Builder {
        public Builder setVideoMinSide(int side) { return this; }
        public Builder setVideoBitRate(double mbps) { return this; }
        public Builder setDefault1x1CropMode(boolean b) { return this; }
        public Builder setTrimReturnMode(int mode) { return this; }
        public Builder setTrimType(int type) { return this; }
        public Builder enable1x1(boolean b) { return this; }
        public Builder setTrimDuration(float seconds) { return this; }
        public Builder setTrimDuration(float min, float max) { return this; }

        public TrimConfiguration get() {
            return new TrimConfiguration();
        }
    }
}
