// Stand-in for the vendor video SDK's UI layer (com.dalrivio.*, handed out by the vendor, not served):
// only the members the project calls; settings the stand-in screens do not use are taken and dropped.
package com.dalrivio.api.manager;

public class ExportConfiguration {
    public static class Builder {
        public Builder setSavePath(String path) { return this; }
        public Builder setVideoMinSide(int side) { return this; }
        public Builder setVideoBitRate(double mbps) { return this; }
        public Builder setVideoFrameRate(int fps) { return this; }
        public Builder setTrailerPath(String path) { return this; }
        public Builder setTrailerDuration(float seconds) { return this; }
        public Builder setVideoDuration(float seconds) { return this; }
        public Builder setImportVideoDuration(float seconds) { return this; }
        public Builder setWatermarkPath(String path) { return this; }
        public Builder setWatermarkGravity(int gravity) { return this; }
        public Builder setAdj(int x, int y) { return this; }
        public Builder setWatermarkShowMode(int mode) { return this; }
        public Builder enableTextWatermark(boolean b) { return this; }
        public Builder setTextWatermarkContent(String text) { return this; }
        public Builder setTextWatermarkSize(int size) { return this; }
        public Builder setTextWatermarkColor(int color) { return this; }
        public Builder setTextWatermarkShadowColor(int color) { return this; }
        public Builder useCustomExportGuide(boolean b) { return this; }

        public ExportConfiguration get() {
            return new ExportConfiguration();
        }
    }
}
