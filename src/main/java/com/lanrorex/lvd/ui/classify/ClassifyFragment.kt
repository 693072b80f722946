/*
 * The same filter page as ClassifyActivity, built as a lazily bound fragment for a rank tab. It
 * has four single-choice rows over a three-column grid with pull-to-refresh, and its own
 * PostClassifyContent and handler classes. Unlike the activity, it has no title bar or choice
 * summary, and its category comes from a serialized Type argument, not an id extra. Both its loads
 * end in a catch handler. The rank row is filled locally and the other rows through createType,
 * createArea and createYear. Results load only when getContent refreshes refreshContent.
 */
package com.lanrorex.lvd.ui.classify

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.utils.scope
import com.drake.net.utils.scopeNetLife
import com.lanrorex.lvd.bean.ClassifyContent
import com.lanrorex.lvd.bean.ClassifyType
import com.lanrorex.lvd.bean.PostClassifyContent
import com.lanrorex.lvd.bean.Type
import com.lanrorex.lvd.databinding.FragmentClassifyBinding
import com.lanrorex.lvd.ui.home.VideoDividerInit
import com.welvivio.core.base.LazyBaseFragment
import com.zenrolin.jianying.R

/** A category's filter page (argument "type"), as the rank tab shows it: filter rows over the matching videos. */
class ClassifyFragment : LazyBaseFragment<FragmentClassifyBinding>(R.layout.fragment_classify) {
    /**
     * Throws if the fragment was added without arguments or without a Type under "type";
     * RankFragment supplies it with withArguments.
     */
    val type: Type by lazy { requireArguments().getSerializable("type") as Type }
    /**
     * One filter state per fragment, so each category tab keeps its own choices.
     */
    val postClassifyContent = PostClassifyContent()

    override fun initBind() {
        with(mBinding) {
            recyclerType.linear(RecyclerView.HORIZONTAL).setup {
                addType<ClassifyType.Type>(R.layout.classify_type_item)
                singleMode = true
                onChecked(TypeSelectAction(this, this@ClassifyFragment))
                onClick(R.id.item, TypeClickAction(this, this@ClassifyFragment))
            }
            recyclerArea.linear(RecyclerView.HORIZONTAL).setup {
                addType<ClassifyType.Area>(R.layout.classify_area_item)
                singleMode = true
                onChecked(AreaCheckedHandler(this, this@ClassifyFragment))
                onClick(R.id.item, FragmentAreaClickHandler(this, this@ClassifyFragment))
            }
            recyclerYear.linear(RecyclerView.HORIZONTAL).setup {
                addType<ClassifyType.Year>(R.layout.classify_year_item)
                singleMode = true
                onChecked(YearSelectAction(this, this@ClassifyFragment))
                onClick(R.id.item, YearClickAction(this, this@ClassifyFragment))
            }
            recyclerRank.linear(RecyclerView.HORIZONTAL).setup {
                addType<ClassifyType.Rank>(R.layout.classify_rank_item)
                singleMode = true
                onChecked(RankSelectAction(this, this@ClassifyFragment))
                onClick(R.id.item, RankClickAction(this, this@ClassifyFragment))
            }
            recyclerContent.grid(3).divider(VideoDividerInit).setup {
                addType<ClassifyContent.Video>(R.layout.classify_content_item)
                onClick(R.id.item, VideoClickAction(this@ClassifyFragment))
            }
            refreshContent.onRefresh {
                // A failed content load goes to IgnoreContentError instead of the scope's default
                // error handling.
                scope { LoadContentCoroutine2(this@onRefresh, this@ClassifyFragment).load(this) }.catch(IgnoreContentError)
            }
            // Filled before the type request, as in the activity, so the rank choice is set first.
            recyclerRank.choose(ClassifyType.ranks())
        }
        // Runs in a scope tied to the fragment's lifecycle; a failure goes to IgnoreTypesError.
        scopeNetLife { LoadTypesCoroutine2(this@ClassifyFragment).load(this) }.catch(IgnoreTypesError)
    }

    fun createType(list: List<ClassifyType.Type>) = mBinding.recyclerType.choose(list)

    fun createArea(list: List<ClassifyType.Area>) = mBinding.recyclerArea.choose(list)

    fun createYear(list: List<ClassifyType.Year>) = mBinding.recyclerYear.choose(list)

    /**
     * The only trigger for results here, since initBind never calls refresh on refreshContent.
     */
    fun getContent() = mBinding.refreshContent.refresh()
}
