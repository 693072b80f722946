// Stand-in for the vendor video SDK's UI layer (com.dalrivio.*, handed out by the vendor, not served):
// only the members the project calls.
package com.dalrivio.api;

import java.util.ArrayList;

/** A saved editing draft. */
public interface IShortVideoInfo {
    int getId();

    String getCover();

    long getCreateTime();

    /** Seconds. */
    float getDuration();

    ArrayList<String> getMedia();
}
