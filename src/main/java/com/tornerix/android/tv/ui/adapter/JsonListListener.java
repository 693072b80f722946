package com.tornerix.android.tv.ui.adapter;

/**
 * The config list's callback as its screens implement it.
 */
public interface JsonListListener extends JsonListCallback {
}
