/*
 * Generic callback that reports a tapped item's adapter position and its value.
 */
package com.evletor.sdk.adapter;

public interface OnItemClickListener<T> {
    void onItemClick(int position, T value);
}
