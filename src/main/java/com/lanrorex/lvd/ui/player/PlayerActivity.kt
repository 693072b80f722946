/*
 * Runs a video's page: it reads the video id from the intent, wires a StandardVideoController with
 * a danmaku layer and title actions into the VideoView, and fills a details list on each refresh
 * while PlayerFragment and CommentFragment fill their containers. Episode choice goes through
 * VideoSeriesViewModel: whenever its playBean changes, the title row is redrawn and play() starts
 * the selected episode, from a downloaded file when there is one and from the saved position when
 * the record matches. PlayModel holds the watch record and the collect bean, and saveRecord()
 * stores the position on pause, on episode change and when the controls pause. A reward ad can
 * hold the start of playback until it closes.
 */
package com.lanrorex.lvd.ui.player

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdConfig
import app.ads.AdManager
import app.storage.LocalDataManager
import callback.VodControlListener
import com.anythink.nativead.api.ATNativeView
import com.bumptech.glide.manager.g
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.utils.scope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lanrorex.lvd.base.LBaseActivity
import com.lanrorex.lvd.bean.Comments
import com.lanrorex.lvd.bean.DetailsBean
import com.lanrorex.lvd.bean.VideoRecordBean
import com.lanrorex.lvd.databinding.ActivityPlayerBinding
import com.lanrorex.lvd.ui.dialog.SourceRightPopup
import com.lanrorex.lvd.ui.mine.FeedbackActivity
import com.lanrorex.lvd.ui.mine.download.DownViewModel
import com.lanrorex.lvd.ui.player.dialog.DownLoadPopup
import com.lanrorex.lvd.ui.player.dialog.IntroductionPopup
import com.lanrorex.lvd.ui.player.dialog.SendDanMuViewModel
import com.lanrorex.lvd.ui.player.dialog.SendDmPopup
import com.lanrorex.lvd.ui.player.fragment.CommentFragment
import com.lanrorex.lvd.ui.player.fragment.PlayerFragment
import com.welvivio.video.bean.AdBean
import com.welvivio.video.bean.PlayBean
import com.welvivio.video.bean.SendDanmuBean
import com.welvivio.video.bean.SniffBean
import com.welvivio.video.help.player.VideoView
import com.welvivio.video.ui.StandardVideoController
import com.welvivio.video.ui.component.DanmuView
import com.welvivio.video.ui.component.TitleView
import com.welvivio.video.ui.weight.CastPopup
import com.welvivio.video.ui.weight.dialog.VideoSeriesViewModel
import com.zenrolin.jianying.R
import kotlinx.coroutines.launch
import player.PlayerConfig
import viewmodel.obtainViewModel

/**
 * A video's page (every list opens it with extra "vodId"): the player over its details, sources and episodes,
 * collect, share, feedback and the reward ad.
 */
class PlayerActivity : LBaseActivity<ActivityPlayerBinding>(R.layout.activity_player), TitleView.TitleListener {
    var vodId = 0
    var isLive = false
    /**
     * The setter keeps the title bar's collect button in step with this value; setting it also
     * creates the lazy controller.
     */
    var isCollect = false
        set(value) {
            field = value
            controller.titleView?.isCollect = value
        }
    var detail = DetailsBean.Detail()
    /** The rows under the player: the details, an ad, the comment hint, cached comments. */
    val detailsList = mutableListOf<Any>()
    var commentList: List<Any> = emptyList()
    /**
     * All four view models come from obtainViewModel with this activity, and CommentFragment asks
     * for PlayModel the same way, with this activity.
     */
    val playModel by lazy { obtainViewModel(this, PlayModel::class.java) }
    val viewModel by lazy { obtainViewModel(this, VideoSeriesViewModel::class.java) }
    val downViewModel by lazy { obtainViewModel(this, DownViewModel::class.java) }
    val danMuViewModel by lazy { obtainViewModel(this, SendDanMuViewModel::class.java) }
    val danmuView by lazy { DanmuView(this) }
    val controller by lazy { StandardVideoController(this) }
    private val adManager by lazy { AdManager(this) }

    override fun initView(savedInstanceState: Bundle?) {
        // The extra may be a number or text, so it goes through text and Double: 42, "42" and 42.0
        // all give 42, and a missing or non-numeric extra gives 0.
        vodId = intent.extras?.get("vodId")?.toString()?.toDoubleOrNull()?.toInt() ?: 0
        controller.vodControlListener = controlListener
        controller.titleListener = this
        controller.interDanmuController = danmuView
        controller.addControlComponent(danmuView)
        controller.applyLiveMode(false)
        mBinding.videoView.setVideoController(controller)
        mBinding.recyclerDetails.linear().setup {
            addType<DetailsBean.Detail>(R.layout.deatils_title_item)
            addType<AdBean>(R.layout.ad_item)
            addType<CharSequence>(R.layout.details_comment_title_item)
            addType<Comments.Comment>(R.layout.details_comment_item)
            // Runs once per created title row, so the episode strip gets its adapter once and only
            // its models change on later binds.
            onCreate { if (it == R.layout.deatils_title_item) setupSeries(findView(R.id.recycler_series)) }
            onBind { bindRow(this) }
            onClick(R.id.small_collect, block = CollectToggleClick(this@PlayerActivity))
            onClick(R.id.tv_share, block = ShareClick(this@PlayerActivity))
            onClick(R.id.tv_source, R.id.tv_change, block = ShowSourcePopupClick(this@PlayerActivity))
            onClick(R.id.tv_feedback, block = FeedbackClick(this@PlayerActivity))
            onClick(R.id.tv_ad_tip, block = ShowAdClick(this@PlayerActivity))
            onClick(R.id.tv_like, block = CommentLikeClick)
            onClick(R.id.tv_down, block = DownloadPopupClick(this@PlayerActivity))
            onClick(R.id.tv_intro) { IntroductionPopup(this@PlayerActivity, detail).show() }
        }
        mBinding.refreshDetails.onRefresh {
            val layout = this
            // Emptied before reloading so the rows of the previous load are not kept beside the
            // new ones.
            detailsList.clear()
            layout.scope { loadDetails(this@PlayerActivity, layout) }
        }
        supportFragmentManager.beginTransaction().replace(R.id.fr_player, PlayerFragment()).replace(R.id.fr_comment, CommentFragment()).commit()
    }

    override fun initData() {
        // A video never watched gets an empty record, and the refresh below starts the first
        // details load.
        playModel.recordBean = LocalDataManager.findRecordByVideoId(vodId.toLong()) ?: VideoRecordBean()
        isCollect = LocalDataManager.findCollectByVideoId(vodId.toLong()) != null
        mBinding.refreshDetails.refresh()
    }

    override fun observerData() {
        viewModel.playBean.observe(this) {
            val adapter = mBinding.recyclerDetails.adapter!!
            // Row 0 is the title row, which shows the source name and the episode strip, so it is
            // redrawn for each new bean.
            if (adapter.itemCount > 0) adapter.notifyItemChanged(0)
            val record = playModel.recordBean
            // If the record holds source "A", episode "EP2" and position 90000, and the new bean
            // selects EP2 of source A, playback resumes at 90000; any other source or episode
            // starts at 0.
            val series = it.sourceBean.seriesUrls.getOrNull(viewModel.seriesIndex)
            // the episode last watched goes on where it was left
            play(if (record.sourceName == it.sourceName && record.seriesName == series?.seriesName) record.videoCurPos else 0)
            // Launched in lifecycleScope, so it is cancelled if the activity is destroyed first.
            lifecycleScope.launch { delayedGoto(this@PlayerActivity, viewModel.seriesIndex) }
        }
        playModel.commentData.observe(this) { commentList = it.comment_list }
        danMuViewModel.danMuPath.observe(this) { danmuView.load(it) }
        danMuViewModel.danmuData.observe(this) { danmuView.add(it) }
        // a related video opened from this screen takes its place
        LiveEventBus.get<String>("finish").observe(this) { finish() }
    }

    private fun setupSeries(recycler: RecyclerView) {
        recycler.linear(RecyclerView.HORIZONTAL).setup {
            addType<PlayBean.SourceBean.UrlBean>(R.layout.series_item)
            onBind {
                val series = findView<TextView>(R.id.tv_series)
                series.text = getModel<PlayBean.SourceBean.UrlBean>().seriesName
                series.isSelected = modelPosition == viewModel.seriesIndex
            }
            // Picks an episode within the current source; tapping the episode already playing also
            // goes through changeSource.
            onClick(R.id.tv_series) { changeSource(viewModel.mPlayBean.sourceBean.sourceIndex, modelPosition) }
        }
    }

    private fun bindRow(holder: BindingAdapter.BindingViewHolder) = with(holder) {
        when (itemViewType) {
            R.layout.deatils_title_item -> {
                val model = getModel<DetailsBean.Detail>()
                findView<TextView>(R.id.tv_title).text = model.vod_name
                // Empty parts are dropped before joining: area "" and year "2020" give "2020 · 简介
                // >".
                findView<TextView>(R.id.tv_intro).text = listOf(model.vod_area, model.vod_year, "简介 >").filter { it.isNotEmpty() }.joinToString(" · ")
                findView<View>(R.id.small_collect).isSelected = isCollect
                findView<TextView>(R.id.tv_source).text = viewModel.mPlayBean.sourceName
                findView<RecyclerView>(R.id.recycler_series).models = viewModel.mPlayBean.sourceBean.seriesUrls
            }
            R.layout.ad_item -> {
                // The reward tip shows only with adShow and adPlayerReward on and g.b() false; the
                // native ad has its own flag, adPlayerNative, with the same g.b() check.
                val rewardShown = AdConfig.adShow && AdConfig.adPlayerReward && !g.b()
                findView<View>(R.id.tv_ad_tip).visibility = if (rewardShown) View.VISIBLE else View.GONE
                if (AdConfig.adPlayerNative && !g.b()) getModel<AdBean>().ad.loadNativeAd(AdConfig.nativeId, findView<ATNativeView>(R.id.fr_ad))
            }
            R.layout.details_comment_title_item -> findView<TextView>(R.id.tv_hint).apply {
                text = getModel<CharSequence>()
                // Without LinkMovementMethod, clickable spans in the hint would not respond to
                // taps.
                movementMethod = LinkMovementMethod.getInstance()
            }
            R.layout.details_comment_item -> {
                val comment = getModel<Comments.Comment>()
                findView<TextView>(R.id.tv_name).text = comment.comment_name
                findView<TextView>(R.id.tv_content).text = comment.content
                findView<View>(R.id.tv_like).isSelected = comment.favorite
            }
        }
    }

    /** Plays episode [itemIndex] of source [sourceIndex]. */
    fun changeSource(sourceIndex: Int, itemIndex: Int) {
        // Saved before the selection moves, while playModel.recordBean still names the old
        // episode, so that episode's position is kept.
        saveRecord()
        viewModel.select(viewModel.mPlayBean, sourceIndex, itemIndex)
    }

    /** Plays the chosen episode from [position] (0: from the start, less the intro to skip). */
    private fun play(position: Long) {
        val source = viewModel.mPlayBean.sourceBean
        // Returns without playing when the index is past the source's episode list.
        val series = source.seriesUrls.getOrNull(viewModel.seriesIndex) ?: return
        val seriesName = series.seriesName.orEmpty()
        controller.titleView?.setTitle("${detail.vod_name} $seriesName")
        // The record now names this episode, so later saveRecord calls store the right source,
        // episode and position.
        playModel.recordBean.apply {
            sourceName = source.sourceName
            this.seriesName = seriesName
            seriesPos = viewModel.seriesIndex
        }
        // a downloaded episode plays from its file
        val local = LocalDataManager.findDownloadWithLocalUrl(vodId, seriesName)?.takeIf { it.downState == 5 && it.localUrl.isNotEmpty() }
        // A download counts only in state 5 with a non-empty local path; otherwise the episode's
        // online url plays, and the second startPlay argument tells whether the file is local.
        val url = local?.localUrl ?: series.url
        mBinding.videoView.release()
        // The decoder type is "1" with hardware decoding on and "2" otherwise; any url containing
        // ".m3u8" is flagged as such.
        mBinding.videoView.startPlay(
            SniffBean(url, type = if (PlayerConfig.hardwareDecode) "1" else "2", isM3u8 = url.contains(".m3u8")),
            local != null, position, null
        )
        danMuViewModel.getDanMu(vodId, viewModel.seriesIndex, viewModel.mPlayBean)
        // the player's reward ad holds playback until it has been watched (or there is none)
        if (AdConfig.adShow && AdConfig.adPlayerReward && !g.b() && AdConfig.rewardCount < AdConfig.adRewardCount) {
            AdConfig.rewardPending = true
            showAd(2)
        }
    }

    /** Scrolls the episodes to [pos]. */
    fun goto_(pos: Int) {
        // Only works while the title row is attached; if its holder is not laid out, nothing
        // scrolls.
        mBinding.recyclerDetails.findViewHolderForAdapterPosition(0)?.itemView
            ?.findViewById<RecyclerView>(R.id.recycler_series)?.scrollToPosition(pos)
    }

    fun feedBack() {
        startActivity(Intent(this, FeedbackActivity::class.java))
    }

    /** A reward video; when it closes or none comes, playback goes on ([type] 1: after a cast, 2: a held start). */
    fun showAd(type: Int) {
        // Only a held start (type 2) sets shouldPause; the callback clears it for both types
        // before rewardVideoResume runs.
        if (type == 2) VideoView.shouldPause = true
        adManager.loadRewardVideo(AdConfig.rewardId) {
            VideoView.shouldPause = false
            lifecycleScope.launch { rewardVideoResume(type, this@PlayerActivity) }
        }
    }

    /** Keeps where the video is in the watch records. */
    private fun saveRecord() {
        val record = playModel.recordBean
        // Nothing is written while the record has no video id or no episode name.
        if (record.videoId == 0 || record.seriesName.isEmpty()) return
        record.videoCurPos = mBinding.videoView.getCurrentPosition()
        // Stored in seconds since the epoch, and then posted on the "record" channel for its
        // listeners.
        record.createTime = (System.currentTimeMillis() / 1000).toInt()
        LocalDataManager.saveRecord(record)
        LiveEventBus.get<Int>("record").post(1)
    }

    override fun onPause() {
        super.onPause()
        saveRecord()
        mBinding.videoView.pause()
    }

    override fun onDestroy() {
        mBinding.videoView.release()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back first leaves full screen; only a press outside full screen closes the page.
        if (mBinding.videoView.isFullScreen()) mBinding.videoView.toggleFullScreen(this) else super.onBackPressed()
    }

    /** What the control layers ask of this screen. */
    private val controlListener = object : VodControlListener {
        override fun onPlayNext() {
            // Stops at the last episode: with 10 episodes and seriesIndex 9, 10 < 10 fails and
            // nothing happens.
            if (viewModel.seriesIndex + 1 < viewModel.mPlayBean.sourceBean.seriesUrls.size) {
                changeSource(viewModel.mPlayBean.sourceBean.sourceIndex, viewModel.seriesIndex + 1)
            }
        }

        override fun onPause() = saveRecord()

        override fun onFullDmClick() {
            // The danmaku is tagged with the episode index and the player's position at the moment
            // Send is pressed.
            SendDmPopup(this@PlayerActivity) { text, color ->
                danMuViewModel.sendDanMu(SendDanmuBean(vodId, viewModel.seriesIndex, text, detail.vod_name, mBinding.videoView.getCurrentPosition(), color))
            }.show()
        }

        override fun onSourceClick() {
            SourceRightPopup(this@PlayerActivity, viewModel.mPlayBean.sourceList, PlayerSourceChangeListener(this@PlayerActivity)).show()
        }

        override fun onSelectWorksClick() = mBinding.videoView.toggleFullScreen(this@PlayerActivity)

        override fun onShowDmChanged(show: Boolean) = danmuView.show(show)

        override fun onHide() {
            controller.castView?.visibility = View.GONE
        }

        override fun onDismiss() {
            controller.castView?.stopCast()
        }
    }

    override fun onCollect() {
        if (isCollect) {
            // Removal goes by the collect bean's video id; adding stamps the time in seconds
            // first.
            LocalDataManager.deleteCollectByVideoId(playModel.collectBean.videoId)
        } else {
            playModel.collectBean.createTime = (System.currentTimeMillis() / 1000).toInt()
            LocalDataManager.saveCollect(playModel.collectBean)
        }
        // Flipping isCollect updates the title bar through its setter, and redrawing row 0 updates
        // the small collect button.
        isCollect = !isCollect
        mBinding.recyclerDetails.adapter?.notifyItemChanged(0)
    }

    override fun onDownload() {
        DownLoadPopup(this, downViewModel, viewModel).show()
    }

    override fun onCast() {
        // The chosen device gets the url the video view currently holds.
        CastPopup(this) { controller.castView?.startCast(it, mBinding.videoView.url) }.show()
    }

    override fun onExit() {
        if (mBinding.videoView.isFullScreen()) mBinding.videoView.toggleFullScreen(this) else finish()
    }
}
