// Stand-in for the screen-recorder core (com.sr.core, a vendor library, not served): the recording's
// settings, only the members the project calls.
package com.sr.core;

import android.graphics.RectF;

public class RecSdkConfig {
    private int frameRate, bitRate, width, height, audioSource, filterType, nsLevel, splitSize;
    private boolean mute;
    private RectF clipRectF, watermarkRectF;
    private String watermark, videoPath;

    public void setFrameRate(int frameRate) { this.frameRate = frameRate; }
    public void setVideoEncodingBitRate(int bitRate) { this.bitRate = bitRate; }
    public void setClipRectF(RectF clipRectF) { this.clipRectF = clipRectF; }
    public void setVideoSize(int width, int height) { this.width = width; this.height = height; }
    public int getVideoWidth() { return width; }
    public int getVideoHeight() { return height; }
    public void setWatermark(String path, RectF rectF) { watermark = path; watermarkRectF = rectF; }
    public void setAudioSource(int audioSource) { this.audioSource = audioSource; }
    public void setMute(boolean mute) { this.mute = mute; }
    public void setFilterType(int filterType) { this.filterType = filterType; }
    public void setNsLevel(int nsLevel) { this.nsLevel = nsLevel; }
    public void setSplitSize(int splitSize) { this.splitSize = splitSize; }
    public void setVideoPath(String videoPath) { this.videoPath = videoPath; }
    public String getVideoPath() { return videoPath; }

    @Override
    public String toString() {
        return width + "x" + height + " " + frameRate + "fps " + bitRate + "bps audio " + audioSource + (mute ? " muted" : "")
                + " filter " + filterType + " ns " + nsLevel + " split " + splitSize + " clip " + clipRectF
                + " watermark " + watermark + " " + watermarkRectF;
    }
}
