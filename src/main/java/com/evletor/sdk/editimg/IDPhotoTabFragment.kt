/*
 * One grid page of ID-photo sizes for the category id in its arguments; a pick posts EventIDPhoto
 * with the parsed size, this page's position and the item's position. Before the base view setup
 * runs, the page restores its highlighted item when its position matches the make activity's
 * selectedType.
 */
package com.evletor.sdk.editimg

import android.os.Bundle
import com.evletor.sdk.editimg.bean.IDPhotoBean
import com.evletor.sdk.event.EventIDPhoto
import com.evletor.sdk.fragment.ReplaceBackgroupFragment
import com.evletor.sdk.fragment.ServerGridFragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.greenrobot.eventbus.EventBus

/** The ID-photo sizes of one category (app/papersSpec/u/list); a tap posts EventIDPhoto with the size. */
class IDPhotoTabFragment : ServerGridFragment() {
    override fun path() = "app/papersSpec/u/list?typeId=" + requireArguments().getString("id")

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        if (MeijIDPhotoMakeActivity.selectedType == requireArguments().getInt("position")) selected = MeijIDPhotoMakeActivity.selectedSize
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onPick(item: JsonObject, position: Int) {
        // Gson maps the raw item onto IDPhotoBean by field name, so fields the item lacks keep the
        // bean's defaults (empty name, zero sizes).
        EventBus.getDefault().post(EventIDPhoto(Gson().fromJson(item, IDPhotoBean::class.java), requireArguments().getInt("position"), position))
    }

    companion object {
        fun newInstance(id: String, position: Int) = ReplaceBackgroupFragment.arguments(IDPhotoTabFragment(), id, position) as IDPhotoTabFragment
    }
}
