// Stand-in for the vendor video SDK core (com.vecore, handed out by the vendor, not served): only the
// members the project calls.
package com.vecore.models;

public class Trailer {
    private final String path;
    private final float duration, fadeDuration;

    public Trailer(String path, float duration, float fadeDuration) {
        this.path = path;
        this.duration = duration;
        this.fadeDuration = fadeDuration;
    }
}
