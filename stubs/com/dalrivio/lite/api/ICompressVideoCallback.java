// Stand-in for the vendor video SDK's UI layer (com.dalrivio.*, handed out by the vendor, not served):
// only the members the project calls. Album and camera calls open the stand-in album/camera, the editing
// functions open the stand-in editor, which hands the chosen input back as "edit_result"; export copies
// the input to the output path.
package com.dalrivio.lite.api;

public interface ICompressVideoCallback {
    void onCompressStart();

    void onProgress(int progress, int max);

    void onCompressError(String message);

    void onCompressComplete(String path);
}
