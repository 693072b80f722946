/*
 * Runs the category filter screen: four horizontal single-choice rows (type, area, year, rank)
 * over a three-column result grid with pull-to-refresh. Each row's handlers are separate classes
 * given the row's adapter and this activity, and the current choices live in postClassifyContent.
 * The rank row is filled locally, while the type, area and year rows are filled only through
 * createType, createArea and createYear. Each of these goes through `choose`, which checks a row's
 * first entry. Results load only when refreshContent refreshes, which getContent triggers.
 */
package com.lanrorex.lvd.ui.classify

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.utils.scope
import com.drake.net.utils.scopeNetLife
import com.hjq.bar.OnTitleBarListener
import com.lanrorex.lvd.base.LBaseActivity
import com.lanrorex.lvd.bean.ClassifyContent
import com.lanrorex.lvd.bean.ClassifyType
import com.lanrorex.lvd.bean.PostClassifyContent
import com.lanrorex.lvd.databinding.ActivityClassifyBinding
import com.lanrorex.lvd.ui.home.VideoDividerInit
import com.zenrolin.jianying.R

/** The category filter (extra "typeId"): type, area, year and rank rows over the matching videos, page by page. */
class ClassifyActivity : LBaseActivity<ActivityClassifyBinding>(R.layout.activity_classify) {
    /**
     * Read lazily on first use; a missing extra gives 0.
     */
    val typeId by lazy { intent.getIntExtra("typeId", 0) }
    /**
     * The current filter choices; the area handler writes its area here, and setTypeCount shows
     * the non-empty fields.
     */
    val postClassifyContent = PostClassifyContent()

    override fun initView(savedInstanceState: Bundle?) {
        with(mBinding) {
            setTitleView(barClassify)
            barClassify.setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick() = finish()
            })
            recyclerType.linear(RecyclerView.HORIZONTAL).setup {
                addType<ClassifyType.Type>(R.layout.classify_type_item)
                // Single mode lets each row hold at most one checked entry.
                singleMode = true
                onChecked(TypeCheckedHandler(this, this@ClassifyActivity))
                onClick(R.id.item, TypeItemClickHandler(this, this@ClassifyActivity))
            }
            recyclerArea.linear(RecyclerView.HORIZONTAL).setup {
                addType<ClassifyType.Area>(R.layout.classify_area_item)
                singleMode = true
                onChecked { index, checked, _ ->
                    val model = getModel<ClassifyType.Area>(index)
                    // Keeps the model's own flag in step with the adapter, so the item layout can
                    // show the state.
                    model.checked = checked
                    postClassifyContent.area = model.type_name
                    setTypeCount()
                    // notifyChange tells whatever observes the model, such as a ModelItemBinding
                    // row, to redraw it with the new checked look.
                    model.notifyChange()
                }
                onClick(R.id.item, ActivityAreaClickHandler(this, this@ClassifyActivity))
            }
            recyclerYear.linear(RecyclerView.HORIZONTAL).setup {
                addType<ClassifyType.Year>(R.layout.classify_year_item)
                singleMode = true
                onChecked(YearCheckedHandler(this, this@ClassifyActivity))
                onClick(R.id.item, YearItemClickHandler(this, this@ClassifyActivity))
            }
            recyclerRank.linear(RecyclerView.HORIZONTAL).setup {
                addType<ClassifyType.Rank>(R.layout.classify_rank_item)
                singleMode = true
                onChecked(RankCheckedHandler(this, this@ClassifyActivity))
                onClick(R.id.item, RankItemClickHandler(this, this@ClassifyActivity))
            }
            recyclerContent.grid(3).divider(VideoDividerInit).setup {
                addType<ClassifyContent.Video>(R.layout.classify_content_item)
                onClick(R.id.item, VideoClickHandler(this@ClassifyActivity))
            }
            // No refresh is started in initView, so results appear only after getContent (or a
            // pull) refreshes the layout; each refresh runs a new loader with the layout and this
            // activity.
            refreshContent.onRefresh { scope { LoadContentCoroutine(this@onRefresh, this@ClassifyActivity).load(this) } }
            // The rank row is filled and its first rank checked at once from a local list, before
            // the type request below returns.
            recyclerRank.choose(ClassifyType.ranks())
        }
        // Started after all rows are set up, so their handlers are in place before any response
        // arrives.
        scopeNetLife { LoadTypesCoroutine(this@ClassifyActivity).load(this) }
    }

    fun createType(list: List<ClassifyType.Type>) = mBinding.recyclerType.choose(list)

    fun createArea(list: List<ClassifyType.Area>) = mBinding.recyclerArea.choose(list)

    fun createYear(list: List<ClassifyType.Year>) = mBinding.recyclerYear.choose(list)

    fun getContent() = mBinding.refreshContent.refresh()

    /** Shows the chosen filters. */
    fun setTypeCount() {
        // Example: type "A", area "", year "2020", rank "B" gives "A · 2020 · B"; empty fields
        // leave no extra separator.
        mBinding.tvTypeCount.text = with(postClassifyContent) { listOf(type, area, year, rank) }.filter { it.isNotEmpty() }.joinToString(" · ")
    }
}

/** Shows a filter row's choices, the first one chosen. */
internal fun RecyclerView.choose(list: List<ClassifyType.Item>) {
    models = list
    // Checking index 0 fires the row's onChecked handler, so the row's filter field starts from
    // its first entry; an empty list leaves the row with no choice.
    if (list.isNotEmpty()) bindingAdapter.setChecked(0, true)
}
