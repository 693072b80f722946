/*
 * Receives the Vod of a clicked quick-result row.
 */
package com.tornerix.android.tv.ui.adapter;

import com.tornerix.android.tv.bean.Vod;

public interface QuickCallback {

    void onItemClick(Vod item);
}
