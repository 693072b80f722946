/*
 * Builds the user's personal page: a horizontal strip of recent play records, a four-column
 * shortcut grid that opens other screens, and header rows that open settings, the record list, or
 * the login or person screen. initBind sets up both adapters and all click handlers, then decides
 * once whether the notice area holds a web view with notice text or a native ad. onResume calls
 * setData each time, which refreshes the user header, the VIP line and up to six records from
 * LocalDataManager. showNotice creates the mathView and adController fields, mathView follows the
 * fragment's pause and resume, and onDestroy tears both down.
 */
package com.lanrorex.lvd.ui.mine

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdConfig
import app.ads.AdManager
import clicks.clickNoRepeat as setClickListener
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.spannable.span.ColorSpan
import com.welvivio.core.base.LazyBaseFragment
import com.welvivio.core.weight.html.MathView
import com.lanrorex.lvd.bean.ConfigBean
import com.lanrorex.lvd.bean.UserGirdBean
import com.lanrorex.lvd.bean.VideoRecordBean
import com.lanrorex.lvd.databinding.FragmentMineBinding
import com.lanrorex.lvd.ui.mine.person.PersonActivity
import com.lanrorex.lvd.ui.mine.record.VideoRecordActivity
import com.lanrorex.lvd.ui.mine.register.LoginActivity
import com.lanrorex.lvd.ui.mine.setting.SettingActivity
import com.zenrolin.jianying.R
import date.DateTxT
import store.AppStore as UserSession
import span.formatSpan
import app.storage.LocalDataManager
import common.getResColor as getColorRes

class MineFragment :
    LazyBaseFragment<FragmentMineBinding>(R.layout.fragment_mine) {

    /**
     * Grid entries; their order must match the layoutPosition branches in the grid click handler,
     * where position 0 is collection and position 4 is feedback.
     */
    private val girdList = ArrayList<UserGirdBean>()

    override fun initBind() {
        // The records adapter starts with no models; setData fills it on every resume.
        mBinding.recyclerRecord.linear(RecyclerView.HORIZONTAL).divider {
            setDivider(10, true)
        }.setup {
            addType<VideoRecordBean> (R.layout.record_user_item)
            // The clicked VideoRecordBean is converted to a string by RecordUtils and passed to
            // VideoDetailActivity.
            onClick(R.id.user_record_item) {
                VideoDetailActivity.startActivity(
                    requireContext(),
                    RecordUtils.toString(getModel<VideoRecordBean>())
                )
            }
        }

        girdList.add(
            UserGirdBean(
                R.mipmap.ic_mine_collection, "我的收藏"
            ))

        girdList.add(
            UserGirdBean(
                R.mipmap.ic_mine_download, "我的下载"
            ))

        girdList.add(
            UserGirdBean(
                R.mipmap.ic_mine_share, "分享APP"
            ))

        girdList.add(
            UserGirdBean(
                R.mipmap.ic_mine_notice, "消息"
            ))


        girdList.add(
            UserGirdBean(
                R.mipmap.ic_mine_feedback, "留言求片"
            ))

        mBinding.recyclerCommon.grid(4).divider {
            setDivider(20, true)
            orientation = DividerOrientation.GRID
        }.setup {
            addType<UserGirdBean>(R.layout.user_gird_item)

            onClick(R.id.user_item) {
                // Branches go by adapter position, so reordering or inserting girdList entries
                // changes which screen each tile opens; position 2 shows a UserInfoView popup
                // instead of starting an activity.
                when (layoutPosition){
                    0->{
                        startActivity(Intent(context, MyCollectActivity::class.java))
                    }
                    1->{
                        startActivity(Intent(context, DownloadListActivity::class.java))
                    }
                    2-> UserInfoView(requireActivity())
                        .showPopupWindow()

                    3-> startActivity(Intent(context, MessageActivity::class.java))
                    4-> startActivity(Intent(context, FeedbackActivity::class.java))
                }
            }

        }.models = girdList

        mBinding.llRecord.setClickListener { openVideoRecord(it) }
        mBinding.ivSetting.setClickListener { openSettings(it) }
        mBinding.llLogin.setClickListener { onLoginClick(it) }

        // showNotice runs only here, so the choice between notice and ad is made once per binding,
        // from UserSession.notice at that moment.
        showNotice(UserSession.notice)
    }

    /**
     * Created by showNotice only when the notice is hidden.
     */
    private var adController: AdManager? = null
    /**
     * Created by showNotice only when the notice is shown.
     */
    private var mathView: MathView? = null

    override fun onDestroy() {
        super.onDestroy()
        // The view is removed from its parent first, and the cast needs that parent to be a
        // ViewGroup such as frWeb, before loading is stopped and the view is destroyed.
        mathView?.apply {
            (parent as ViewGroup).removeView(this)
            stopLoading()
            this.settings.javaScriptEnabled = false
            clearHistory()
            removeAllViews()
            destroy()
        }
        // Clearing the field makes the null-safe calls in onPause and onResume skip the destroyed
        // view.
        mathView = null
        
        // 销毁原生广告
        adController?.destroyNativeAd()
    }

    override fun onPause() {
        super.onPause()
        mathView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume lets login, VIP or record changes made in other screens show
        // when the user returns.
        setData()
        mathView?.onResume()

    }
    private fun setData() {
        setStatusView(mBinding.statueView,true)
        // An empty account is treated as not logged in; the header then shows the login prompt and
        // the logo.
        if (UserSession.getUser().account.isNotEmpty()){
            mBinding.user = UserSession.getUser()
            var time = 0L
            var info = UserSession.getUser()

            // Two exact vip strings choose fixed orange labels; any other value is read as a time
            // in seconds.
            if (info.vip == "999999999"){
                mBinding.ivVip.isVisible = true
                mBinding.tvTime.text = formatSpan("", "永久会员",
                    ColorSpan(getColorRes(R.color.orange)))
            }else if (info.vip == "888888888"){
                mBinding.ivVip.isVisible = true
                mBinding.tvTime.text = formatSpan("", "代理用户",
                    ColorSpan(getColorRes(R.color.orange)))
            }else{
                // Decimal seconds become milliseconds; for example "1700000000" gives
                // 1700000000000. A non-numeric value gives 0, which is never in the future, so it
                // shows as "已到期".
                time = (info.vip.toLongOrNull(10) ?: 0L) * 1000L
                if ((time) > System.currentTimeMillis()){
                    mBinding.ivVip.isVisible = true
                    var s = formatSpan("到期时间：", DateTxT(time),
                        ColorSpan(getColorRes(R.color.color_blue)))
                    mBinding.tvTime.text = s
                }else{
                    mBinding.ivVip.isVisible = false
                    mBinding.tvTime.text = "已到期"
                }
            }

            mBinding.tvLogin.text = info.name
        }else{
            mBinding.tvLogin.text = resources.getString(R.string.login_now)
            mBinding.tvTime.text = resources.getString(R.string.login_tip)
            mBinding.ivHeader.setImageResource(R.mipmap.logo)
        }

        // Only the first six records from the list are shown.
        val records = LocalDataManager.getAllRecords().take(6)  // 最多显示6条
        // An empty list hides the whole record row, including its llRecord click target.
        if (records.isNotEmpty()) {
            mBinding. llRecord.visibility = View.VISIBLE
            mBinding.recyclerRecord.bindingAdapter.models = records
        } else {
            mBinding.llRecord.visibility = View.GONE
        }

    }

    private fun openSettings(view: View) {
        startActivity(context?.let { Intent(it, SettingActivity::class.java) } ?: Intent())
    }

    private fun openVideoRecord(view: View) {
        startActivity(context?.let { Intent(it, VideoRecordActivity::class.java) } ?: Intent())
    }

    private fun onLoginClick(view:View){
        // Uses the same empty-account test as setData to pick the person screen or the login
        // screen.
        if (UserSession.getUser().account.isNotEmpty()){
            startActivity(context?.let { Intent(it, PersonActivity::class.java) } ?: Intent())
        }else{
            startActivity(context?.let { Intent(it, LoginActivity::class.java) } ?: Intent())
        }
    }
    
    /**
     * Exactly one branch runs: either the notice web view is shown, or frNotice is hidden and a
     * native ad may load.
     */
    private fun showNotice(notice: ConfigBean.Tongzhi){
        if (notice.userShow){
            mBinding.frNotice.visibility = View.VISIBLE
            // The MathView is built in code with match-parent width and wrap-content height, then
            // added to frWeb and given notice.userContent.
            mathView = MathView(requireContext()).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
            }
            mBinding.frWeb.addView(mathView)
            mathView?.setDisplayText(notice.userContent)
        }else{
            mBinding.frNotice.visibility = View.GONE
            if (AdConfig.adMineNative && !com.bumptech.glide.manager.g.b()) {
                // Reuses an existing AdManager, so loading again does not create a second
                // instance.
                if (adController == null) {
                    adController = AdManager(requireActivity())
                }
                adController?.loadNativeAd(AdConfig.nativeId, mBinding.frAdContent)
            }
        }
    }

}
