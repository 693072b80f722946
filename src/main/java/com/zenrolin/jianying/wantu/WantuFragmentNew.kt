package com.zenrolin.jianying.wantu

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.evletor.sdk.ui.MeijBeforeAfterActivity
import com.evletor.sdk.ui.MeijCompressActivity
import com.evletor.sdk.ui.MeijCropSetActivity
import com.evletor.sdk.ui.MeijFormatActivity
import com.evletor.sdk.ui.MeijHeadCropActivity
import com.evletor.sdk.ui.MeijIDPhotoActivity
import com.evletor.sdk.ui.MeijKoutuActivity
import com.evletor.sdk.ui.MeijPalaceCoverActivity
import com.evletor.sdk.ui.MeijPhotoActivity
import com.evletor.sdk.ui.MeijPhotoSelectorActivity
import com.evletor.sdk.ui.MeijPintuActivity
import com.evletor.sdk.ui.MeijReplaceBackgroupActivity
import com.evletor.sdk.util.GetFilePathFromUri
import com.evletor.sdk.util.PictureGlideEngine
import com.dalrivio.publik.base.BaseFragment
import com.zenrolin.jianying.R
import com.zenrolin.jianying.adapter.WantuAdapter
import com.zenrolin.jianying.login.WXLoginActivity
import com.zenrolin.jianying.vip.VipActivity
import com.zenrolin.mycommon.UserManager
import com.zenrolin.mycommon.model.ItemViewModel

/**
 * Acts as its own View.OnClickListener, so all four header images share one onClick that
 * dispatches by view id.
 */
class WantuFragmentNew : BaseFragment(), View.OnClickListener {
    private lateinit var listView: RecyclerView
    /**
     * Picks the activity that selectImg's result opens. It must be set before selectImg runs,
     * because the async callback reads it when the pick returns. It starts at 0, and only 5 is
     * assigned in this file.
     */
    private var type: Int = 0

    /**
     * Binds listView before calling initIconView, because that method sets the adapter on this
     * lateinit field.
     */
    override fun initView(view: View) {
        listView = view.findViewById(R.id.listView)
        view.findViewById<ImageView>(R.id.iv_vip).setOnClickListener(this)
        view.findViewById<ImageView>(R.id.iv_rxkt).setOnClickListener(this)
        view.findViewById<ImageView>(R.id.iv_jrtx).setOnClickListener(this)
        view.findViewById<ImageView>(R.id.iv_yjpt).setOnClickListener(this)

        initIconView()
    }

    /**
     * The order of entries here defines the positions the click handler switches on. Inserting or
     * reordering an entry shifts every mapping in the when below.
     */
    private fun initIconView() {
        var list: ArrayList<ItemViewModel> = ArrayList()
        list.add(ItemViewModel("老照片修复", R.drawable.icon_wantu_lzpxh))
        list.add(ItemViewModel("照片去污", R.drawable.icon_wantu_zpqw))
        list.add(ItemViewModel("黑白上色", R.drawable.icon_wantu_hbss))
        list.add(ItemViewModel("物品抠图", R.drawable.icon_wantu_wpkt))
        list.add(ItemViewModel("无损放大", R.drawable.icon_wantu_wsfd))
        list.add(ItemViewModel("智能证件照", R.drawable.icon_wantu_znzjz))
        list.add(ItemViewModel("AI素描", R.drawable.icon_wantu_aism))
        list.add(ItemViewModel("卡通头像", R.drawable.icon_wantu_kttx))

        // The adapter gets the list directly, and item clicks come back through the listener set
        // just after.
        var wantuAdapter=WantuAdapter(getLifecycleActivity(),list);
        listView.adapter =wantuAdapter
        wantuAdapter.setListener(object :WantuAdapter.ItemClickListener{
            override fun onClick(position: Int) {
                Log.i("MyTAG","---------------position:"+position)
                // Positions 1, 2, 4, 6 and 7 all open MeijBeforeAfterActivity and differ only in
                // the "index" extra (2, 0, 3, 9 and 7). The header image iv_jrtx uses index 8.
                // Position 0 opens MeijPhotoActivity and position 5 opens MeijIDPhotoActivity,
                // both with no extras.
                when(position){
                    0->startActivity(
                        Intent(
                            getLifecycleActivity(),
                            MeijPhotoActivity::class.java
                        )
                    )
                    1->{
                        startActivity(
                            Intent(
                                getLifecycleActivity(),
                                MeijBeforeAfterActivity::class.java
                            ).putExtra("index", 2)
                        )
                    }
                    2->{//黑白照片上色
                        startActivity(
                            Intent(
                                getLifecycleActivity(),
                                MeijBeforeAfterActivity::class.java
                            ).putExtra("index", 0))
                    }
                    3->{//物品抠图
                        // onActivityResult below opens MeijKoutuActivity only when the returned
                        // "type" extra is 2. It checks that extra, not requestCode. Started from
                        // this fragment, so that the result comes back here.
                        MeijPhotoSelectorActivity.startForResult(this@WantuFragmentNew, 2);
                    }
                    4->{//无损放大
                        startActivity(
                            Intent(
                                getLifecycleActivity(),
                                MeijBeforeAfterActivity::class.java
                            ).putExtra("index", 3)
                        )
                    }
                    5->{//智能证件照
                        startActivity(
                            Intent(getLifecycleActivity(), MeijIDPhotoActivity::class.java)
                        )
                    }
                    6->{
                        startActivity(
                            Intent(
                                getLifecycleActivity(),
                                MeijBeforeAfterActivity::class.java
                            ).putExtra("index", 9)
                        )
                    }
                    7->{//卡通头像
                        startActivity(
                            Intent(
                                getLifecycleActivity(),
                                MeijBeforeAfterActivity::class.java
                            ).putExtra("index", 7))
                    }
                }
            }
        })
    }

    /**
     * Opens a gallery picker for one image, with original-size control off and the Glide-based
     * engine. A pick then starts the activity that matches the current `type`.
     */
    private fun selectImg() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(1)
            .isOriginalControl(false)
            .setImageEngine(PictureGlideEngine.createPictureGlideEngine() as ImageEngine?)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // A null or empty result starts nothing. Only the first item's realPath is
                    // used, and a value of `type` outside 0 to 5 also starts nothing.
                    if (result != null && !result.isEmpty()) {
                        when (type) {
                            // Type 0 passes the path under "imgUrl"; types 1 to 5 pass it under
                            // "path".
                            0 -> startActivity(
                                Intent(
                                    requireActivity(),
                                    MeijPalaceCoverActivity::class.java
                                ).putExtra("imgUrl", result[0].realPath)
                            )
                            1 -> startActivity(
                                Intent(
                                    requireActivity(),
                                    MeijCropSetActivity::class.java
                                ).putExtra("path", result[0].realPath)
                            )
                            2 -> startActivity(
                                Intent(
                                    requireActivity(),
                                    MeijCompressActivity::class.java
                                ).putExtra("path", result[0].realPath)
                            )
                            3 -> startActivity(
                                Intent(
                                    requireActivity(),
                                    MeijFormatActivity::class.java
                                ).putExtra("path", result[0].realPath)
                            )
                            4 -> startActivity(
                                Intent(
                                    requireActivity(),
                                    MeijHeadCropActivity::class.java
                                ).putExtra("path", result[0].realPath)
                            )
                            5 -> startActivity(
                                Intent(
                                    requireActivity(),
                                    MeijReplaceBackgroupActivity::class.java
                                ).putExtra("path", result[0].realPath)
                            )
                        }
                    }
                }

                // Cancelling the picker leaves `type` unchanged and opens nothing.
                override fun onCancel() {
                }
            })
    }

    /**
     * Receives the result of the selector started at position 3. requestCode is not checked, so
     * what happens depends only on the "type" extra.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled results and results without data are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val selectType = data.getIntExtra("type", -1)
            // An OK result must carry a "path" extra, otherwise the !! throws a
            // NullPointerException.
            var path = data.getStringExtra("path")!!
            if (path.startsWith("content://")) {
                path =
                    GetFilePathFromUri.getFileAbsolutePath(requireActivity(), Uri.parse(path))
            }
            // Any other value, including the -1 default when "type" is absent, starts nothing.
            if (selectType == 2) {
                startActivity(
                    Intent(
                        requireActivity(),
                        MeijKoutuActivity::class.java
                    ).putExtra("path", path)
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): WantuFragmentNew {
            return WantuFragmentNew()
        }
    }

    /**
     * Dispatches the four header images by view id. Other ids fall through without action.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_vip -> {
                // Logged-in users go to VipActivity, and everyone else is sent to WXLoginActivity
                // first.
                if (UserManager.getInstance().isLogin) {
                    VipActivity.startActiviy(requireActivity() as Activity?)
                } else {
                    WXLoginActivity.startActiviy(requireActivity() as Activity?)
                }
            }
            R.id.iv_rxkt -> {
                // Setting `type` to 5 before selectImg makes the picker callback open
                // MeijReplaceBackgroupActivity with the chosen path.
                type = 5
                selectImg()
            }

            R.id.iv_jrtx-> {
                // Same screen as the list's before/after tools, but with mode index 8.
                startActivity(
                    Intent(
                        requireActivity(),
                        MeijBeforeAfterActivity::class.java
                    ).putExtra("index", 8))
            }
            R.id.iv_yjpt->{
                // Opens MeijPintuActivity directly, with no image picked here.
                startActivity(Intent(requireActivity(),MeijPintuActivity::class.java))
            }
        }
    }

    /**
     * Supplies the layout that contains listView and the four header images looked up in initView.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_wantu_new
    }
}
