/*
 * Opens the picture selector for a single image, with no original-size toggle and a Glide image
 * engine. On a result, the first picture's real path is added to the activity's recent
 * backgrounds. It is then placed in the editor as the background behind the activity's local
 * person. Cancelling changes nothing.
 */
package com.evletor.sdk.ui

import android.view.View
import com.evletor.sdk.util.PictureGlideEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/** A background from the album: kept among the recent ones and put behind the person. */
class AblumAddClickListener(private val activity: MeijReplaceBackgroupActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        PictureSelector.create(activity).openGallery(SelectMimeType.ofImage()).setMaxSelectNum(1)
            .isOriginalControl(false).setImageEngine(PictureGlideEngine.createPictureGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // A null or empty result, or a picture without a real path, returns without
                    // changing anything.
                    val path = result?.firstOrNull()?.realPath ?: return
                    activity.addCacheBg(path)
                    activity.fl_content.addMView(arrayOf<String?>(path), activity.localPerson)
                }

                override fun onCancel() {}
            })
    }
}
