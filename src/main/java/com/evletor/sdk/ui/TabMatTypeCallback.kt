package com.evletor.sdk.ui

import com.evletor.sdk.entity.TemplateTypeData
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/** The background templates' categories (matTypeList) become the screen's tabs. */
class TabMatTypeCallback(private val activity: MeijReplaceBackgroupActivity) : Callback {
    override fun onFailure(call: Call, e: IOException) = activity.onToast("加载Tab类型失败")

    override fun onResponse(call: Call, response: Response) {
        val data = try {
            Gson().fromJson(response.body!!.string(), TemplateTypeData::class.java)
        } catch (e: Exception) {
            null
        }
        if (data != null && data.getSuccess()) activity.runOnUiThread { activity.initPager(data.data.toMutableList()) }
        else activity.onToast(data?.message ?: "加载Tab类型失败")
    }
}
