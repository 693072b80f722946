/*
 * Receives a history item's click, and a long click that returns a boolean.
 */
package com.tornerix.android.tv.ui.adapter;

import com.tornerix.android.tv.bean.History;

public interface HistoryCallback {

    void onItemClick(History item);

    boolean onLongClick();
}
