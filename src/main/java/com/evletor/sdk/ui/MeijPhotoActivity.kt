/*
 * Presents three looping Lottie animations as choices. Tapping one stores a type code in the field
 * and opens the photo selector for a result, and the image that comes back is passed to the
 * picture processing screen. initData has to run after initView, because it reads views from the
 * binding that initView creates. The rxxf choice is open only to a logged-in VIP user; anyone else
 * triggers a local broadcast instead.
 */
package com.evletor.sdk.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.airbnb.lottie.LottieAnimationView
import com.evletor.common.Config
import com.zenrolin.mycommon.UserManager
import com.evletor.sdk.R
import com.evletor.sdk.base.MeijBaseActivity
import com.evletor.sdk.databinding.MeijActivityPhotoBinding
import com.evletor.sdk.util.GetFilePathFromUri

@SuppressLint("NonConstantResourceId")
class MeijPhotoActivity :MeijBaseActivity(), View.OnClickListener {
    private lateinit var binding: MeijActivityPhotoBinding
    private lateinit var lottie_rxxf : LottieAnimationView
    private lateinit var lottie_zpss : LottieAnimationView
    private lateinit var lottie_zpqw : LottieAnimationView
    /**
     * Holds the type code of the last tap (8, 1 or 21), which is passed to the selector; it stays
     * 0 until a choice is made.
     */
    private var type = 0



    override fun initView(): View {
        binding = MeijActivityPhotoBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        lottie_rxxf = binding.lottieRxxf
        lottie_zpss = binding.lottieZpss
        lottie_zpqw = binding.lottieZpqw
        init()
    }


    private fun init(){
        // Each animation loads its JSON from assets and its images from the "cover/" asset folder,
        // so both have to be present for it to render.
        lottie_rxxf.imageAssetsFolder = "cover/"
        lottie_rxxf.setAnimation("data_rxxf.json")
        lottie_rxxf.playAnimation()

        lottie_zpss.imageAssetsFolder = "cover/"
        lottie_zpss.setAnimation("data_zpss.json")
        lottie_zpss.playAnimation()

        lottie_zpqw.imageAssetsFolder = "cover/"
        lottie_zpqw.setAnimation("data_zpqw.json")
        lottie_zpqw.playAnimation()


        binding.ivClose.setOnClickListener(this)
        lottie_rxxf.setOnClickListener(this)
        lottie_zpss.setOnClickListener(this)
        lottie_zpqw.setOnClickListener(this)
    }




    override fun onClick(view: View) {
        when (view.id) {
            R.id.lottie_rxxf -> {
                // Both checks must pass. If either fails, no selector opens, only the login/VIP
                // broadcast is sent, and type keeps its previous value.
                if (UserManager.getInstance().isLogin && UserManager.getInstance().isVip) {
                    type = 8
                    selectImg2()
                    return
                } else {
                    LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(Config.LOGIN_VIP_BROAD))
                }
            }
            R.id.lottie_zpss -> {
                type = 1
                selectImg2()
            }
            R.id.lottie_zpqw -> {
                type = 21
                selectImg2()
            }
            R.id.ivClose -> finish()
        }
    }

    //    选择图片以及跳转编辑
    private fun selectImg2() {
        MeijPhotoSelectorActivity.startForResult(this, type)
    }
    /**
     * Only an OK result that carries data goes further; a cancelled result or missing data does
     * nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            // This local type comes from the returned extras rather than from the field set on
            // click, and it defaults to -1 when absent.
            val type = data.getIntExtra("type", -1)
            var path = data.getStringExtra("path")!!
            val rotatePath = data.getStringExtra("rotatePath")
            val width = data.getIntExtra("width", 0)
            val height = data.getIntExtra("height", 0)
            val imageType = data.getStringExtra("imageType")
            if (path.startsWith("content://")) {
                path = GetFilePathFromUri.getFileAbsolutePath(this, Uri.parse(path))
            }
            MeijPictureProcessingActivity.start(
                this, type, path, rotatePath, width, height, imageType
            )
        }
    }

}
