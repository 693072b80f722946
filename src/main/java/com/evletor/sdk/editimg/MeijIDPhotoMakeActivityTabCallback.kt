/*
 * Turns the size-category answer into the activity's tabs: the body is parsed off the main thread,
 * data is read only when code is the string "0", and the list reaches initPager on the UI thread.
 * A network failure, a missing body, another code or malformed JSON each end in the same toast.
 */
package com.evletor.sdk.editimg

import com.evletor.sdk.editimg.bean.IDPhotoTitle
import com.evletor.sdk.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/** The ID-photo size categories (allTypeList, {"code":"0","data":[…]}) become the screen's tabs. */
class MeijIDPhotoMakeActivityTabCallback(private val activity: MeijIDPhotoMakeActivity) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        activity.runOnUiThread { ToastUtils.show(activity, "加载尺寸失败") }
    }

    override fun onResponse(call: Call, response: Response) {
        val list: List<IDPhotoTitle>? = try {
            val o = JsonParser.parseString(response.body!!.string()).asJsonObject
            if (o.get("code").asString == "0") Gson().fromJson(o.get("data"), object : TypeToken<List<IDPhotoTitle>>() {}.type) else null
        } catch (e: RuntimeException) {
            null
        }
        activity.runOnUiThread { if (list != null) activity.initPager(list) else ToastUtils.show(activity, "加载尺寸失败") }
    }
}
