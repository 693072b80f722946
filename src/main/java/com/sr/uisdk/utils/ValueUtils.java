/*
 * Builds fresh lists of four voice-filter entries and four noise-suppression entries, with types
 * and levels 0 through 3 in order, so a list index equals its value.
 */
package com.sr.uisdk.utils;

import android.content.Context;

import com.sr.uisdk.bean.EffectInfo;
import com.sr.uisdk.bean.NsInfo;

import java.util.ArrayList;
import java.util.List;

/** The recorder core's voice filters (0 = none) and noise-suppression levels (0 = off … 3 = high). */
public class ValueUtils {
    public static List<EffectInfo> getEffectList(Context context) {
        List<EffectInfo> list = new ArrayList<>();
        for (int type = 0; type < 4; type++) list.add(new EffectInfo(type));
        return list;
    }

    public static List<NsInfo> getNsList(Context context) {
        List<NsInfo> list = new ArrayList<>();
        for (int level = 0; level < 4; level++) list.add(new NsInfo(level));
        return list;
    }
}
