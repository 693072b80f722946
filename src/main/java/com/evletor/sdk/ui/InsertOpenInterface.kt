package com.evletor.sdk.ui

import com.zenrolin.mycommon.util.InsertScreen

/** Nothing waits for the interstitial to close. */
class InsertOpenInterface : InsertScreen.OpenInterface {
    override fun onAdClose() {}
}
