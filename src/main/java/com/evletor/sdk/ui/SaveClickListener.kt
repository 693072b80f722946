package com.evletor.sdk.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.evletor.common.Config
import com.evletor.sdk.util.FileUtils
import com.evletor.sdk.util.ToastUtils
import com.zenrolin.mycommon.UserManager

/** Saves the avatar with its stickers to the gallery; members only, others get the sign-in broadcast. */
class SaveClickListener(private val activity: MeijHeadDayActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!UserManager.getInstance().isLogin || !UserManager.getInstance().isVip) {
            LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent(Config.LOGIN_VIP_BROAD))
            return
        }
        val content = activity.fl_content
        val bitmap = Bitmap.createBitmap(content.width, content.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        content.draw(canvas)
        ToastUtils.show(activity, if (FileUtils.savePhoto(activity, bitmap)) "图片已保存到相册" else "保存失败")
        bitmap.recycle()
    }
}
