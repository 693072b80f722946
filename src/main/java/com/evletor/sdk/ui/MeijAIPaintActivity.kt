/*
 * Lets a logged-in VIP user pick one gallery image and opens MeijImageTabActivity with that
 * image's real path under the "path" extra. initView inflates the view binding, and initData uses
 * it to make the status bar transparent and to wire the back and album buttons. Other users get a
 * local broadcast instead of the picker.
 */
package com.evletor.sdk.ui

import android.content.Intent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.evletor.common.Config
import com.zenrolin.mycommon.UserManager
import com.evletor.sdk.R
import com.evletor.sdk.base.MeijBaseActivity
import com.evletor.sdk.databinding.MeijActivityAiPaintBinding
import com.evletor.sdk.util.PictureGlideEngine

class MeijAIPaintActivity :MeijBaseActivity() {

    /**
     * Lateinit and set only in initView; reading it before then throws.
     */
    private lateinit var binding:MeijActivityAiPaintBinding

    override fun initView(): View {
        binding = MeijActivityAiPaintBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun initData() {
        // With fitsSystemWindows(false), content is not inset and draws under the transparent
        // status bar.
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.TRANSPARENT)
            .init()
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivAblum.setOnClickListener {
            // Only logged-in VIP users may pick an image; everyone else gets the login/VIP prompt broadcast
            if(UserManager.getInstance().isLogin() && UserManager.getInstance().isVip()){
                // Limited to images, one selection, no original-size toggle, with images loaded
                // through the Glide-based engine.
                PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setMaxSelectNum(1)
                    .isOriginalControl(false)
                    .setImageEngine(PictureGlideEngine.createPictureGlideEngine())
                    .forResult(object : OnResultCallbackListener<LocalMedia?> {
                        override fun onResult(result: ArrayList<LocalMedia?>?) {
                            // Null or empty results open nothing; with one selection allowed,
                            // index 0 holds the picked item.
                            if(!result.isNullOrEmpty()){
                                startActivity(Intent(this@MeijAIPaintActivity, MeijImageTabActivity::class.java).putExtra("path",result[0]!!.realPath))
                            }
                        }
                        // Cancelling the picker leaves this screen unchanged.
                        override fun onCancel() {

                        }
                    })
            }else{
                LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(Config.LOGIN_VIP_BROAD))
            }

        }
    }
}
