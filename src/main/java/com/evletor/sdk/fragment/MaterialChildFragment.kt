/*
 * One grid page of greeting images for the tag id in its arguments; picking an item opens
 * MeijZhufuDetailActivity with the item's img and title as the imgUrl and title extras.
 */
package com.evletor.sdk.fragment

import android.content.Intent
import com.evletor.sdk.meij.MeijZhufuDetailActivity
import com.google.gson.JsonObject

/** The greeting images of one material tag (app/aepsd/u/list); a tap opens the image's detail. */
class MaterialChildFragment : ServerGridFragment() {
    override fun path() = "app/aepsd/u/list?tagId=" + requireArguments().getString("id")

    override fun onPick(item: JsonObject, position: Int) {
        startActivity(Intent(requireContext(), MeijZhufuDetailActivity::class.java)
            .putExtra("imgUrl", item.text("img")).putExtra("title", item.text("title")))
    }

    companion object {
        @JvmStatic
        fun newInstance(id: String) = ReplaceBackgroupFragment.arguments(MaterialChildFragment(), id, -1) as MaterialChildFragment
    }
}
