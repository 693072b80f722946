package com.evletor.sdk.fragment

import com.evletor.sdk.event.EventZip
import com.google.gson.JsonObject
import org.greenrobot.eventbus.EventBus

/** The zip templates of one category (app/bgimg/u/list); a tap posts EventZip with the template's zip. */
open class ZipReplaceBackgroupFragment : ServerGridFragment() {
    override fun path() = "app/bgimg/u/list?typeId=" + requireArguments().getString("id")

    override fun onPick(item: JsonObject, position: Int) {
        EventBus.getDefault().post(EventZip(item.text("zip") ?: ""))
    }

    companion object {
        fun newInstance(id: String, position: Int) = ReplaceBackgroupFragment.arguments(ZipReplaceBackgroupFragment(), id, position) as ZipReplaceBackgroupFragment
    }
}
