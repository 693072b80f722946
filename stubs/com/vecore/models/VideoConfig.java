// Stand-in for the vendor video SDK core (com.vecore, handed out by the vendor, not served): only the
// members the project calls.
package com.vecore.models;

/**
 * Holds encoding settings (video size and bitrate, audio channels, sample rate and bitrate) with
 * defaults the setters overwrite; toString prints all of them.
 */
public class VideoConfig {
    private int videoBitRate = 4000000, audioChannels = 2, audioSampleRate = 44100, audioBitRate = 128000;
    int width, height;

    public void setVideoEncodingBitRate(int bitRate) {
        videoBitRate = bitRate;
    }

    public int getAudioNumChannels() {
        return audioChannels;
    }

    public int getAudioSampleRate() {
        return audioSampleRate;
    }

    public int getAudioBitrate() {
        return audioBitRate;
    }

    public void setAudioEncodingParameters(int channels, int sampleRate, int bitRate) {
        audioChannels = channels;
        audioSampleRate = sampleRate;
        audioBitRate = bitRate;
    }

    public void setVideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return "VideoConfig{" + width + "x" + height + ", " + videoBitRate + "bps, audio " + audioChannels + "ch " + audioSampleRate + "Hz " + audioBitRate + "bps}";
    }
}
