/*
 * Gives Gson the List<String> type, which erasure hides, for parsing stored keywords.
 */
package com.tornerix.android.tv.ui.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class KeywordListToken extends TypeToken<List<String>> {
}
