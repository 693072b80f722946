/*
 * Short toasts from a string resource or from plain text; the resource overload resolves the text
 * and then calls the text overload.
 */
package com.zenrolin.mycommon.util;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class Tt {
    public static void show(Context context, @StringRes int resId) {
        show(context, context.getString(resId));
    }

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
