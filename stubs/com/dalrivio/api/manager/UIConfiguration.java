// Stand-in for the vendor video SDK's UI layer (com.dalrivio.*, handed out by the vendor, not served):
// only the members the project calls; settings the stand-in screens do not use are taken and dropped.
package com.dalrivio.api.manager;

public class UIConfiguration {
    public enum EditAndExportModules {SOUNDTRACK, DUBBING, SOUND, MUSIC_MANY, FILTER, TITLING, SPECIAL_EFFECTS, EFFECTS, CLIP_EDITING}

    public enum ClipEditingModules {
        IMAGE_DURATION_CONTROL, EDIT, TRIM, VIDEO_SPEED_CONTROL, SPLIT, COPY, PROPORTION, SORT, TEXT, REVERSE, VOLUME,
        ROTATE, FLIPVERTICAL, FLIPHORIZONTAL, TRANSITION
    }

    public String mResTypeUrl;
    public String mAEUrl;
    public boolean openEditbyPicture;
    /** Most media the album lets pick; 0 or less: no limit. */
    public int mediaCountLimit;
    /** 0 videos and pictures, 1 videos, 2 pictures. */
    public int albumSupportFormat;
    public boolean enableDraft;

    public static class Builder {
        private final UIConfiguration c = new UIConfiguration();

        public Builder enableCollage(boolean b) { return this; }
        public Builder enableCover(boolean b) { return this; }
        public Builder enableGraffiti(boolean b) { return this; }
        public Builder enableSoundEffect(boolean b) { return this; }
        public Builder enableDewatermark(boolean b) { return this; }
        public Builder enableDraft(boolean b) { c.enableDraft = b; return this; }
        public Builder enableWizard(boolean b) { return this; }
        public Builder enableAutoRepeat(boolean b) { return this; }
        public Builder enableAlbumCamera(boolean b) { return this; }
        public Builder enableLocalMusic(boolean b) { return this; }
        public Builder enableTitlingAndSpecialEffectOuter(boolean b) { return this; }
        public Builder enableNewMV(boolean b, String url) { return this; }
        public Builder useCustomAlbum(boolean b) { return this; }
        public Builder setVoiceLayoutType(int type) { return this; }
        public Builder setAlbumSupportFormat(int format) { c.albumSupportFormat = format; return this; }
        public Builder setVideoProportion(int type) { return this; }
        public Builder setMediaCountLimit(int limit) { c.mediaCountLimit = limit; return this; }
        public Builder setEditAndExportModuleVisibility(EditAndExportModules m, boolean visible) { return this; }
        public Builder setClipEditingModuleVisibility(ClipEditingModules m, boolean visible) { return this; }
        public Builder setEffectUrl(String url) { return this; }
        public Builder setTitlingUrl(String url) { return this; }
        public Builder setFontUrl(String url) { return this; }
        public Builder setSpecialEffectsUrl(String url) { return this; }
        public Builder setFilterUrl(String url) { return this; }
        public Builder setTransitionUrl(String url) { return this; }
        public Builder setNewMusicUrl(String url) { return this; }
        public Builder setNewCloudMusicUrl(String typeUrl, String soundUrl, String artist, String homeTitle, String homeUrl, String sign, String authImgUrl) { return this; }
        public Builder setSoundUrl(String typeUrl, String soundUrl) { return this; }
        public Builder setResouceTypeUrl(String url) { c.mResTypeUrl = url; return this; }
        public Builder setAEUrl(String url) { c.mAEUrl = url; return this; }

        /**
         * Only enableDraft, setAlbumSupportFormat, setMediaCountLimit, setResouceTypeUrl and
         * setAEUrl reach this configuration; every other setter drops its value, unlike the real
         * SDK, which keeps them.
         */
        public UIConfiguration get() {
            return c;
        }
    }
}
