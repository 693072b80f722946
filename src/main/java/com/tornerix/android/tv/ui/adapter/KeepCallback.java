/*
 * Receives a favourite's click, and a long click that returns a boolean.
 */
package com.tornerix.android.tv.ui.adapter;

import com.tornerix.android.tv.bean.Keep;

public interface KeepCallback {

    void onItemClick(Keep item);

    boolean onLongClick();
}
