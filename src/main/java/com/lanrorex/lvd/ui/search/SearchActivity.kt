/*
 * Runs the search screen, which switches between three panels: the hot and history lists, live
 * suggestions while typing, and tabbed results. Typed text reaches one debounced listener. It
 * stores the text in name and picks a panel: empty text shows the hot list, text set with isClick
 * raised runs getSearchData, and any other text loads suggestions. Every list tap, the cancel
 * button and the keyboard search key raise isClick and then set the query text, so a search always
 * goes through that listener. The results are one SearchFragment per search type, and the keyword
 * is passed to them through the shared SearchDataViewModel.
 */
package com.lanrorex.lvd.ui.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdConfig
import app.ads.AdManager
import store.AppStore as DownloadConfig
import app.storage.LocalDataManager
import arguments.withArguments
import com.anythink.nativead.api.ATNativeView
import com.bumptech.glide.manager.g
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.scope.AndroidScope
import com.drake.net.utils.debounce
import com.drake.net.utils.launchIn
import com.drake.net.utils.scope
import com.welvivio.core.base.LFragmentAdapter
import com.welvivio.core.weight.html.MathView
import com.welvivio.core.weight.kdtablelayout.widget.KDTab
import com.welvivio.core.weight.kdtablelayout.widget.tab.KDColorMorphingTextTab
import com.lanrorex.lvd.base.LBaseActivity
import com.lanrorex.lvd.bean.HistoryData
import com.lanrorex.lvd.bean.Hot
import com.lanrorex.lvd.bean.HotData
import com.lanrorex.lvd.bean.SearchHistoryBean
import com.lanrorex.lvd.bean.SearchHistoryBean_
import com.lanrorex.lvd.bean.SearchTip
import com.lanrorex.lvd.bean.Type
import com.lanrorex.lvd.databinding.ActivitySearchBinding
import com.zenrolin.jianying.R
import common.getActivityViewModel
import common.getResColor
import io.objectbox.kotlin.query
import io.objectbox.query.QueryBuilder
import com.welvivio.core.weight.kdtablelayout.RectIndicator
import com.welvivio.core.weight.kdtablelayout.KDTabIndicator as TabIndicator
import com.welvivio.core.weight.kdtablelayout.DensityUtils
import com.welvivio.core.weight.kdtablelayout.KDTabAdapter as TabContentAdapter
import toast.ToastUtils
import clicks.clickNoRepeat as click

class SearchActivity : LBaseActivity<ActivitySearchBinding>(R.layout.activity_search) {
    /**
     * Holds the scope of the latest suggestion load, so showTip and onDestroy can cancel it.
     */
    var job: AndroidScope? = null
    private var nativeAd: AdManager? = null
    private var mathView: MathView? = null
    /**
     * Hot entries that showHot passes to getHistory to rebuild the hot panel.
     */
    var hotBeans: List<Hot> = mutableListOf()
    /**
     * Latest debounced query text, reused by the cancel button and the keyboard search key.
     */
    var name: String = ""
    /**
     * One-shot flag read and reset by the debounced text listener: when it is true, the next
     * non-empty text runs a full search instead of loading suggestions.
     */
    var isClick: Boolean = false
    var isExpand: Boolean = false
    var typeList: List<Type> = emptyList()
    private val fragmentAdapter: LFragmentAdapter by lazy {
        LFragmentAdapter(this)
    }
    private val fragmentList = arrayListOf<Fragment>()

    private val dataViewModel: SearchDataViewModel by lazy {
        getActivityViewModel(SearchDataViewModel::class.java)
    }

    //region 初始化数据相关

    override fun initData() {
        // The refresh callback loads hot data into this layout, and errors are swallowed by the
        // empty catch. Calling refresh() straight away starts the first load when the screen
        // opens.
        mBinding.refreshSearch.onRefresh {
            scope {
                loadHotData(this@SearchActivity, this@onRefresh)
            }.catch {  }
        }.refresh()
    }

    /**
     * showContent, showHot and showTip each make exactly one of the three panels visible and reset
     * both the tab strip and the pager to the first type.
     */
    private fun showContent() {
        mBinding.refreshSearch.isVisible = false
        mBinding.llContent.isVisible = true
        mBinding.stateTip.isVisible = false
        // Clears stale suggestions so they do not flash when the tip panel is shown again.
        mBinding.recyclerSearchTip.bindingAdapter.models = null
        mBinding.tabSearch.setCurrentItem(0)
        mBinding.pagerSearch.setCurrentItem(0)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showHot() {
        // Rebuilds the rows on every return to the hot panel so that a search made just before is
        // listed in the history.
        mBinding.recyclerSearchHot.bindingAdapter.models = getHistory(hotBeans)
        mBinding.refreshSearch.isVisible = true
        mBinding.llContent.isVisible = false
        mBinding.stateTip.isVisible = false
        mBinding.recyclerSearchTip.bindingAdapter.models = null
        mBinding.tabSearch.setCurrentItem(0)
        mBinding.pagerSearch.setCurrentItem(0)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showTip() {
        mBinding.stateTip.isVisible = true
        mBinding.refreshSearch.isVisible = false
        mBinding.llContent.isVisible = false
        mBinding.tabSearch.setCurrentItem(0)
        mBinding.pagerSearch.setCurrentItem(0)
        // Cancels the previous keyword's suggestion load, so a slower old request cannot overwrite
        // newer suggestions.
        job?.cancel()
        mBinding.stateTip.onRefresh {
            // The job is stored inside the refresh callback, so a retry from the state layout also
            // replaces the tracked scope.
            job = scope {
                loadTipContent(this@SearchActivity, mBinding)
            }
        }.showLoading()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun getSearchData(keyword: String = "") {
        // An empty keyword falls back to the hot panel instead of searching.
        if (keyword.isNotEmpty()) {
            showContent()
            // postValue delivers the keyword to the shared view model asynchronously, on the main
            // thread.
            dataViewModel.searchName.postValue(keyword)
            var bean = SearchHistoryBean().apply {
                name = keyword
                createTime = System.currentTimeMillis()
                tag = 0
            }
            //已有相同搜索记录时只刷新时间
            val tempBean = LocalDataManager.boxStore!!.boxFor(SearchHistoryBean::class.java)
                .query {
                    // Duplicates are matched on both the exact, case-sensitive name and tag 0. For
                    // example, "Abc" and "abc" are stored as two records.
                    equal(
                        SearchHistoryBean_.name,
                        bean.name,
                        QueryBuilder.StringOrder.CASE_SENSITIVE
                    )
                    equal(SearchHistoryBean_.tag, bean.tag.toLong())
                }
                .findFirst()
            // Reusing the found entity keeps its id, so put() updates the existing row instead of
            // inserting a second one.
            if (tempBean != null) {
                tempBean.createTime = System.currentTimeMillis()
                bean = tempBean
            }
            LocalDataManager.boxStore!!.boxFor(SearchHistoryBean::class.java).put(bean)
        } else {
            showHot()
        }
    }

    /**
     * Builds the rows for the outer hot list: an optional history row, then the hot row, which is
     * added every time. With 20 stored histories, the first 12 are shown; with none, the result
     * holds only the HotData row.
     */
    fun getHistory(list: List<Hot>): List<Any> {
        val data = mutableListOf<Any>()
        val localList = LocalDataManager.getSearchHistories()
        if (localList.isNotEmpty()){
            val maxCount = 12
            val finalList = if (localList.size>maxCount){
                localList.take(maxCount)
            }else localList
            data.add(HistoryData("搜索历史",finalList))
        }
        data.add(HotData(list))
        return data
    }

    //endregion

    //region 初始化视图相关

    override fun initView(savedInstanceState: Bundle?) {
        // Replaces the search type whose name is the literal "推荐" with a new Type with id 0 and
        // the label "全部". All other types pass through unchanged.
        typeList = DownloadConfig.searchTypes.map {
            if (it.type_name=="推荐"){
                Type(0, type_name = "全部")
            }else it
        }

        setTitleView(mBinding.searchBack)

        //搜索历史及热搜列表
        mBinding.recyclerSearchHot.linear().setup {
            // The outer list has two row types, and each row holds a nested list of its own.
            addType<HistoryData>(R.layout.item_search_his)
            addType<HotData>(R.layout.item_search_hot)
            onCreate {
                // The nested adapter is set up once per created row view, and onBind below only
                // swaps its models.
                findView<RecyclerView>(R.id.recycler_search_record).linear().setup {
                    addType<SearchHistoryBean>(R.layout.item_search_record2)
                    addType<Hot>(R.layout.item_search_record2)
                    onBind {
                        findView<TextView>(R.id.tv_name).text = when (val model = getModel<Any>()) {
                            is SearchHistoryBean -> model.name
                            is Hot -> model.name
                            else -> ""
                        }
                    }
                    onClick(R.id.tv_name) {
                        // Raising isClick before setText makes the debounced listener run a full
                        // search instead of showing suggestions.
                        isClick = true
                        when (val model = getModel<Any>()) {
                            is SearchHistoryBean -> mBinding.editQuery.setText(model.name)
                            is Hot -> mBinding.editQuery.setText(model.name)
                        }
                    }
                }
            }
            onBind {
                findView<RecyclerView>(R.id.recycler_search_record).models =
                    when (val model = getModel<Any>()) {
                        is HistoryData -> model.list
                        is HotData -> model.hotData
                        else -> null
                    }
            }
        }

        //搜索结果提示
        mBinding.recyclerSearchTip.linear().divider {
            setDivider(1, true)
            setColor(getResColor(R.color.color_EEE))
        }.setup {
            addType<SearchTip>(R.layout.item_search)
            onBind { findView<TextView>(R.id.tip_item).text = getModel<SearchTip>().vodInfo.name }
            onClick(R.id.tip_item) {
                // Picking a suggestion fills the query box and, through isClick, starts the full
                // search.
                isClick = true
                mBinding.editQuery.setText(getModel<SearchTip>().vodInfo.name)
            }
        }
        mBinding.tabSearch.setTabMode(2)
        mBinding.tabSearch.setContentAdapter(object : TabContentAdapter() {
            override fun createIndicator(): TabIndicator {
                return RectIndicator(mBinding.tabSearch).apply {
                    indicatorWidth = DensityUtils.dpToPx(context, 30f)
                    indicatorColor = getResColor(R.color.color_EEE)
                    tabBackground = indicatorColor
                    tabRadius = DensityUtils.dpToPx(context, 6f)
                    tabBorderWidth = DensityUtils.dpToPx(context, 2f)
                    tabWidth = DensityUtils.dpToPx(context, 60f)
                    contentMode = 1
                }
            }

            override fun createTab(position: Int): KDTab {
                // Tab labels come from typeList by position, so getTabCount must stay in sync with
                // typeList.
                return KDColorMorphingTextTab(requireActivity(), typeList[position].type_name)
                    .apply {
                        // 设置具体参数...
                        horizontalPadding = 16f
                        selectedTextSize = 14f
                        normalTextSize = 14f
                        isResizeWithFontSize = true
                        selectedTextColor = ContextCompat.getColor(requireActivity(), R.color.color_blue)
                        normalTextColor = ContextCompat.getColor(requireActivity(), R.color.black)
                        setOnClickListener {
                            // The pager switch is not animated, and the tab strip is then set to
                            // the same position so both stay aligned.
                            mBinding.pagerSearch.setCurrentItem(position,false)
                            mBinding.tabSearch.setCurrentItem(position)
                        }
                    }
            }

            override fun getTabCount(): Int {
                return typeList.size
            }
        })


        // Each fragment receives its Type under the key "type". The order of fragmentList matches
        // typeList, so tab index and page index refer to the same type.
        typeList.forEach {
            val fragment = SearchFragment()
            fragment withArguments (
                    "type" to it
                    )
            fragmentList.add(fragment)
        }
        fragmentAdapter.setFragmentList(fragmentList)
        // Keeping every page off screen alive stops switching tabs from rebuilding fragments that
        // already hold results.
        mBinding.pagerSearch.offscreenPageLimit = typeList.size
        mBinding.pagerSearch.adapter = fragmentAdapter
        mBinding.tabSearch.setViewPager2(mBinding.pagerSearch)

        //是否显示自定义内容或者广告
        val notice = DownloadConfig.notice
        // Custom notice content takes priority. The native ad is loaded only when no notice is
        // shown, adSearchNative is true and g.b() returns false.
        if (notice.searchShow) {
            mathView = MathView(requireActivity())
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            mathView?.layoutParams = layoutParams
            mBinding.frWeb.addView(mathView)
            mathView?.displayText = notice.searchContent
        } else if (AdConfig.adSearchNative&&!g.b()) {
            loadNative(mBinding.frAd)
        }

        onBackPressedDispatcher.addCallback(this, onBackPress)
    }

    private fun loadNative(view: ATNativeView) {
        // The manager is created lazily and reused for later loads.
        if (nativeAd == null) {
            nativeAd = AdManager(this)
        }
        nativeAd?.loadNativeAd(AdConfig.nativeId, view)
    }

    private val onBackPress = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // While suggestions or results are visible, back clears the query instead of leaving.
            // The debounced listener then returns to the hot panel, and a second back finishes the
            // activity.
            if (mBinding.stateTip.isVisible || mBinding.llContent.isVisible) {
                mBinding.editQuery.setText("")
            } else finish()
        }
    }

    //endregion

    //region 绑定事件

    override fun initListener() {
        mBinding.ivBack.click {
            finish()
        }
        mBinding.tvSearchCancel.click {
            // The button label acts as a state flag. "搜索" means suggestions are showing, so
            // tapping it submits the current name as a search; any other label closes the screen.
            if (mBinding.tvSearchCancel.text.toString() == "搜索") {
                isClick = true
                mBinding.editQuery.setText(name)
                mBinding.editQuery.setSelection(name.length)
            } else {
                finish()
            }
        }
        mBinding.ivClose.click {
            mBinding.editQuery.setText("")
        }

        // Each debounced value updates name and the button label before a panel is chosen. isClick
        // is reset only on the search branch, so an empty value leaves the flag raised for later.
        mBinding.editQuery.debounce().launchIn(requireActivity()) {
            name = it
            if (it.isEmpty()) {
                mBinding.tvSearchCancel.text = "取消"
                showHot()
            } else if (isClick) {
                mBinding.tvSearchCancel.text = "取消"
                isClick = false
                getSearchData(name)
            } else {
                mBinding.tvSearchCancel.text = "搜索"
                showTip()
            }
        }

        mBinding.editQuery.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Setting the text again with isClick raised lets the debounced listener run the
                // search, with the cursor kept at the end. An empty query only shows a toast.
                if (name.isNotEmpty()) {
                    isClick = true
                    mBinding.editQuery.setText(name)
                    mBinding.editQuery.setSelection(name.length)
                } else {
                    ToastUtils.show("请输入搜索内容")
                }
            }
            // Returning false leaves default IME handling in place after the search action.
            false
        }
    }

    //endregion

    //region 生命周期相关

    override fun onDestroy() {
        // Stops any pending suggestion load before the activity is torn down.
        job?.cancel()
        super.onDestroy()

        // The MathView is detached from its parent before it is stopped and destroyed, then the
        // field is cleared so it is not touched again.
        mathView?.apply {
            (parent as ViewGroup).removeView(this)
            stopLoading()
            settings.javaScriptEnabled = false
            clearHistory()
            removeAllViews()
            destroy()
        }
        mathView = null

        nativeAd?.destroyNativeAd()
    }

    override fun onPause() {
        super.onPause()
        // onPause and onResume are forwarded to the MathView when one was created.
        mathView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mathView?.onResume()
    }

    //endregion
}
