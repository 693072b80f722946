package logging

import android.util.Log

fun Any?.log() {
    Log.d("lvd", toString())
}

fun String.logE() {
    Log.e("lvd", this)
}
