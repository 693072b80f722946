/*
 * OkHttp callback for the colour list: off the main thread it parses the body as a JSON array of
 * ColorEntity, then on the UI thread replaces the activity's colours and the adapter's list and
 * reselects selectedColorPos. Network failures, a missing body and malformed JSON leave the screen
 * unchanged.
 */
package com.evletor.sdk.editimg

import com.evletor.sdk.entity.ColorEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/** The background colours (pureColorList) fill the screen's swatches, the chosen one marked. */
class MeijIDPhotoMakeActivityGetColorsCallback(private val activity: MeijIDPhotoMakeActivity) : Callback {
    override fun onFailure(call: Call, e: IOException) {}

    override fun onResponse(call: Call, response: Response) {
        val colors: MutableList<ColorEntity> = try {
            Gson().fromJson(response.body!!.string(), object : TypeToken<MutableList<ColorEntity>>() {}.type)
        } catch (e: RuntimeException) {
            return
        }
        activity.runOnUiThread {
            activity.colors.clear()
            activity.colors.addAll(colors)
            activity.adapter.setList(colors)
            activity.adapter.setSelectedPos(activity.selectedColorPos)
        }
    }
}
