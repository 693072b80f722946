// Stand-in for the vendor video SDK core (com.vecore, handed out by the vendor, not served): only the
// members the project calls.
package com.vecore.models;

import android.text.TextUtils;

import com.vecore.exception.InvalidArgumentException;

import java.util.ArrayList;
import java.util.List;

public class Scene {
    final List<String> media = new ArrayList<>();

    public void addMedia(String path) {
        if (TextUtils.isEmpty(path)) throw new InvalidArgumentException("media path is empty");
        media.add(path);
    }

    public List<String> getMedia() {
        return media;
    }
}
