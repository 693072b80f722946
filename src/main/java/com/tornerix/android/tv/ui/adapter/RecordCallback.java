/*
 * Receives a clicked record's keyword; CollectActivity searches it again.
 */
package com.tornerix.android.tv.ui.adapter;

public interface RecordCallback {

    void onItemClick(String keyword);
}
