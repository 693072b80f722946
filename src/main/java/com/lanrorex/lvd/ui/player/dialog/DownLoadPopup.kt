/*
 * A bottom popup that lists a video's episodes in a two-column grid so the user can queue
 * downloads one at a time or all at once, and can reverse the order. Episode data comes from the
 * series view model's playBean, and each emission replaces downPlayBean. Requests go to
 * downViewModel. When isDown is set, download record events and completion callbacks call
 * setDownNum. setDownNum recounts pending and per-video records and redraws the grid's download
 * icons.
 */
package com.lanrorex.lvd.ui.player.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import clicks.clickNoRepeat as clicks
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welvivio.video.bean.PlayBean
import com.welvivio.video.bean.PlayBean.SourceBean.UrlBean
import com.welvivio.video.ui.weight.dialog.VideoSeriesViewModel
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lanrorex.lvd.bean.DBDownLoadBean
import com.lanrorex.lvd.bean.DBDownLoadBean_
import com.lanrorex.lvd.databinding.PopupDownloadBinding
import com.lanrorex.lvd.ui.mine.download.DownActivity
import com.lanrorex.lvd.ui.mine.download.DownViewModel
import com.zenrolin.jianying.R

import app.storage.LocalDataManager as DBLvd
import intents.putExtras
import io.objectbox.kotlin.query
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.util.XPopupUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import toast.ToastUtils

@SuppressLint("ViewConstructor")
class DownLoadPopup(
    context: Context,
    private val downViewModel: DownViewModel,
    private val seriesViewModel: VideoSeriesViewModel,
    private val isDown: Boolean = false,
    private val mCallBack: (isShow: Boolean) -> Unit = {},
) : BottomPopupView(context) {

    // Set in onCreate before any observer is registered; setDownNum and addDownList reach the
    // views through this nullable field.
    private var binding: PopupDownloadBinding? = null
    // Flipped by the sort button, so a later playBean emission loads the models in the order the
    // user chose.
    private var isReversed = false
    // The episode list shown in the grid; its downImgId values are changed in place by the
    // download event observer.
    var downPlayBean = PlayBean()

    override fun getPopupHeight(): Int {
        // For example, a 2000-pixel screen gives a popup height of 1300 pixels.
        return (XPopupUtils.getScreenHeight(activity) * 0.65).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_download
    }

    override fun onCreate() {
        super.onCreate()
        // Reports the popup as shown; onDismiss reports false, so the two calls always come as a
        // pair.
        mCallBack(true)
        val binding = PopupDownloadBinding.bind(popupImplView)
        binding.down = isDown

        binding.ivSort.clicks {
            val data = binding.recyclerDown.bindingAdapter.models
            if (isReversed) {
                isReversed = false
                binding.ivSort.setImageResource(R.mipmap.iv_positive)
            } else {
                isReversed = true
                binding.ivSort.setImageResource(R.mipmap.iv_reverse)
            }
            // Reverses whatever models are shown now, so each tap flips the visible order whatever
            // state it had before.
            binding.recyclerDown.bindingAdapter.setModels(data?.reversed())
        }
        binding.tvDown.clicks {
            // Episodes whose downImgId is still -1 have no icon yet and are the ones offered for
            // download; if none are left, a toast is shown instead of the dialog.
            val temp = downPlayBean.sourceBean.seriesUrls.filter { it.downImgId == -1 }
            val size = temp.size
            if (size == 0) {
                ToastUtils.show("已经全部下载了")
            } else {
                val xPopup = PopupInfo()
                val confirmPopupView = ConfirmPopupView(
                    activity,
                    0,
                )
                confirmPopupView.setTitleContent("确定要下载" + size + "个视频么?", "是否立即下载", null)
                confirmPopupView.setCancelText("取消")
                confirmPopupView.setConfirmText("确定")
                // Confirming calls addDownList with its default series name; cancelling does
                // nothing.
                confirmPopupView.setListener({ addDownList() }, {})
                confirmPopupView.isHideCancel = false
                confirmPopupView.popupInfo = xPopup
                confirmPopupView.show()
            }
        }
        binding.tvLook.clicks {
            val pairs = emptyArray<Pair<String, Any?>>()
            val intent = Intent(activity, DownActivity::class.java)
            if (pairs.isNotEmpty()) {
                intent.putExtras(*pairs)
            }
            activity.startActivity(intent)
        }
        // Stored before the observers are set up, because LiveData can deliver a value at once and
        // the observer reads this.binding.
        this.binding = binding
        // Every new playBean rebuilds the grid setup and replaces the models in the current sort order.
        seriesViewModel.playBean.observe(this) {
            downPlayBean = it
            this.binding?.recyclerDown?.let { view ->
                view.grid(2)
                view.divider {
                    setDivider(10, true)
                }
                view.setup {
                    addType<UrlBean> { R.layout.item_down_recy }
                    onBind {
                        val bean = getModel<UrlBean>()
                        findView<TextView>(R.id.tv_name).text = bean.seriesName
                        // -1 clears the icon; any other value is used as a drawable resource id.
                        findView<ImageView>(R.id.iv_down).apply { if (bean.downImgId == -1) setImageDrawable(null) else setImageResource(bean.downImgId) }
                    }
                    onClick(R.id.cl_bg) {
                        val bean = getModel<UrlBean>()
                        // A tap queues only that episode, and only while it has no icon.
                        if (bean.downImgId == -1) addDownList(bean.seriesName.orEmpty())
                    }
                }.models = if (isReversed) downPlayBean.sourceBean.seriesUrls.reversed() else downPlayBean.sourceBean.seriesUrls
            }
            if (isDown) setDownNum()
        }
        if (isDown) LiveEventBus.get(DBDownLoadBean::class.java)
            .observe(this) {
                // 更新下载列表
                if (it.downState == 8 || it.downState == 5) {
                    downPlayBean.sourceBean.seriesUrls.forEach { bean ->
                        val showBean = DBLvd.findDownloadBean(seriesViewModel.videoId, bean.seriesName.orEmpty())
                        if (showBean != null) {
                            // 下载成功
                            if (showBean.downState == 5) bean.downImgId = R.mipmap.down_finish
                        } else {
                            bean.downImgId = -1
                        }
                    }
                    setDownNum()
                }
            }
    }

    override fun onDismiss() {
        super.onDismiss()
        mCallBack(false)
    }


    // Counts two things, preferring the in-memory download cache when it is non-empty and
    // otherwise querying the box. Records not in state 5, across all videos, give the badge
    // number. Records for this videoId control the download-all button. For example, with 10
    // episodes and 10 records the button is disabled; with 7 records it stays enabled. The grid is
    // then redrawn so changed icons show.
    fun setDownNum() {
        val binding = this.binding
        if (binding != null) {
            val downItems = (if (DBLvd.downCache().isEmpty()) {
                DBLvd.downBox().query {
                    notEqual(DBDownLoadBean_.downState, 5)
                }.find()
            } else {
                // 加载缓存数据
                DBLvd.downCache().filter { it.downState != 5 }.toList()
            }).size
            binding.setNum(downItems)
            val videoId = seriesViewModel.videoId
            val downAlls = (if (DBLvd.downCache().isEmpty()) {
                DBLvd.downBox().query {
                    equal(DBDownLoadBean_.videoId, videoId.toLong())
                }.find()
            } else {
                // 加载缓存数据
                DBLvd.downCache().filter { it.videoId == videoId }.toList()
            }).size
            binding.tvDown.isEnabled = downAlls != downPlayBean.sourceBean.seriesUrls.size
            binding.recyclerDown.adapter?.notifyDataSetChanged()
        }
    }

    // Passes the current play bean and video details to downViewModel. Only a callback value of 5
    // triggers a recount; other values are ignored.
    private fun addDownList(seriesName: String = "") {
        downViewModel.addDownLoad(
            downPlayBean,
            seriesViewModel.videoId,
            seriesViewModel.videoImg,
            seriesViewModel.videoTitle,
            seriesName,
            {
                when (it) {
                    5 -> {
                        // 下载成功
                        setDownNum()
                    }
                }
            })
        // Redraws the grid right after the request, without waiting for the callback.
        binding?.recyclerDown?.adapter?.notifyDataSetChanged()
    }
}
