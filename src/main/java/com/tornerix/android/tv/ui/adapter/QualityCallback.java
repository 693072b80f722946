/*
 * Receives the position of the quality row that was picked.
 */
package com.tornerix.android.tv.ui.adapter;

public interface QualityCallback {

    void onItemClick(int position);
}
