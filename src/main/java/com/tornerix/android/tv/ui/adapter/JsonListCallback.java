/*
 * Reports a delete or a click on a list row, by position.
 */
package com.tornerix.android.tv.ui.adapter;

public interface JsonListCallback {

    void delete(int position);

    void click(int position);
}
