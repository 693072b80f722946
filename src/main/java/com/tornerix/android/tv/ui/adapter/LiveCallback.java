/*
 * Receives live-source row events: a click, boot and pass changes by position, and long presses on
 * either that return a boolean.
 */
package com.tornerix.android.tv.ui.adapter;

import com.tornerix.android.tv.bean.Live;

public interface LiveCallback {

    void onItemClick(Live item);

    void onBoot(int position, boolean boot);

    void onPass(int position, boolean pass);

    boolean onBootLong(boolean boot);

    boolean onPassLong(boolean pass);
}
