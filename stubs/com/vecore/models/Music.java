// Stand-in for the vendor video SDK core (com.vecore, handed out by the vendor, not served): only the
// members the project calls.
package com.vecore.models;

public class Music {
    private final String path;

    public Music(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
