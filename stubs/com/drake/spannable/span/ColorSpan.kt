/* Replacement of drake Spannable's ColorSpan (com.drake.spannable, not served): text in a colour. */
package com.drake.spannable.span

import android.text.style.ForegroundColorSpan

class ColorSpan(color: Int) : ForegroundColorSpan(color)
