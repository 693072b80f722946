/*
 * Receives the Flag whose label was clicked in FlagAdapter.
 */
package com.tornerix.android.tv.ui.adapter;

import com.tornerix.android.tv.bean.Flag;

public interface FlagListener {

    void onFlagSelected(Flag item);
}
