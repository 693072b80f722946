/*
 * Lists one category's background templates in the shared server grid, with two fixed entries
 * placed before the server items, and turns a tap into an EventTemplate on the EventBus. The
 * arguments bundle carries the category id and an optional preselected position. The companion's
 * arguments helper writes that bundle for this fragment and for the other grid fragments.
 */
package com.evletor.sdk.fragment

import android.os.Bundle
import com.evletor.sdk.event.EventTemplate
import com.google.gson.JsonObject
import org.greenrobot.eventbus.EventBus

/**
 * The background templates of one category (app/bgimg/u/matList), after 透明 (id "-1") and 相册
 * (the album); a tap posts EventTemplate with the template's background and foreground.
 */
open class ReplaceBackgroupFragment : ServerGridFragment() {
    override fun path() = "app/bgimg/u/matList?typeId=" + requireArguments().getString("id")

    override fun head() = listOf(item("透明", "id" to "-1"), item("相册", "id" to "0"))

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        val preselect = requireArguments().getInt("position", -1)
        // The saved position counts server items only, so the two head entries are added to it:
        // position 3 highlights grid cell 5, and the default -1 highlights nothing.
        if (preselect >= 0) selected = preselect + head().size
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onPick(item: JsonObject, position: Int) {
        // A null file or id becomes an empty string, and the foreground stays null when the item
        // has none. Tapping 透明 therefore posts an empty file with id "-1".
        EventBus.getDefault().post(EventTemplate(item.text("file") ?: "", item.text("fileFront"), item.text("id") ?: ""))
    }

    companion object {
        /**
         * Writes the bundle onto any grid fragment and returns that same fragment, so each
         * newInstance only has to cast the result.
         */
        fun arguments(fragment: ServerGridFragment, id: String, position: Int) = fragment.apply {
            arguments = Bundle().apply { putString("id", id); putInt("position", position) }
        }

        fun newInstance(id: String, position: Int) = arguments(ReplaceBackgroupFragment(), id, position) as ReplaceBackgroupFragment
    }
}
