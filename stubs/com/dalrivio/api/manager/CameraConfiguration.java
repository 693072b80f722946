// Stand-in for the vendor video SDK's UI layer (com.dalrivio.*, handed out by the vendor, not served):
// only the members the project calls; settings the stand-in screens do not use are taken and dropped.
package com.dalrivio.api.manager;

public class CameraConfiguration {
    public static class Builder {
        public Builder enableMultiMerge(boolean b) { return this; }
        public Builder enableMultiRecordSaveToAlbum(boolean b) { return this; }
        public Builder useMultiShoot(boolean b) { return this; }
        public Builder setSingleCameraSaveToAlbum(boolean b) { return this; }
        public Builder setAudioMute(boolean b) { return this; }
        public Builder enableFaceu(boolean b) { return this; }
        public Builder setDefaultRearCamera(boolean b) { return this; }
        public Builder enableAlbum(boolean b) { return this; }
        public Builder hideMV(boolean b) { return this; }
        public Builder hidePhoto(boolean b) { return this; }
        public Builder hideRec(boolean b) { return this; }
        public Builder enableFrontMirror(boolean b) { return this; }
        public Builder enablePlayMusic(boolean b) { return this; }
        public Builder enableBeauty(boolean b) { return this; }
        public Builder useCustomAlbum(boolean b) { return this; }
        public Builder setVideoMinTime(int seconds) { return this; }
        public Builder setVideoMaxTime(int seconds) { return this; }
        public Builder setCameraUIType(int type) { return this; }
        public Builder setCameraMVMinTime(int seconds) { return this; }
        public Builder setCameraMVMaxTime(int seconds) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        /** The beauty filter's (FaceUnity) auth pack. */
        public Builder setPack(byte[] pack) { return this; }
        public Builder setFilterUrl(String url) { return this; }
        public Builder setCloudMusicUrl(String url) { return this; }
        public Builder setCloudMusicUrl(String typeUrl, String soundUrl, String artist, String homeTitle, String homeUrl, String sign, String authImgUrl) { return this; }

        /**
         * Every setter above drops its argument, so get returns an empty configuration whatever
         * was set, unlike the real SDK, whose builder carries the settings into the configuration.
         */
        public CameraConfiguration get() {
            return new CameraConfiguration();
        }
    }
}
