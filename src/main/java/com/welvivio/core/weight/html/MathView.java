package com.welvivio.core.weight.html;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;

/** A web view that shows the HTML text it is given. */
@SuppressLint("ViewConstructor")
public class MathView extends WebView {
    private String displayText = "";

    public MathView(Context context) {
        super(context);
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String text) {
        displayText = text;
        loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
    }
}
