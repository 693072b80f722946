/*
 * Told when a settings popup closes, whether or not a choice was made.
 */
package com.sr.uisdk.utils.pop;

public interface PopListener {
    void onChanged();
}
