package com.evletor.sdk.editimg

import android.os.Handler
import android.os.Message
import com.evletor.sdk.util.LoadingDialog

/** The new size is shown: the spinner goes. */
class MeijIDPhotoMakeActivityOnEventMessageCallback : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        LoadingDialog.cancelLoading()
        return true
    }
}
