/*
 * Binds the introduction dialog from the DetailsBean.Detail stored as bean: a title, a line of
 * area and year, and a description rendered from HTML.
 */
package com.lanrorex.lvd.databinding

import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingComponent
import com.lanrorex.lvd.BR
import com.lanrorex.lvd.bean.DetailsBean
import com.zenrolin.jianying.R

abstract class IntroductionDialogBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    @JvmField val ivClose: TextView = root.findViewById(R.id.iv_close)
    @JvmField val tvIntroTitle: TextView = root.findViewById(R.id.tv_intro_title)
    @JvmField val tvIntroInfo: TextView = root.findViewById(R.id.tv_intro_info)
    @JvmField val tvIntroContent: TextView = root.findViewById(R.id.tv_intro_content)

    var bean: DetailsBean.Detail? by variable(BR.bean)

    override fun executeBindings() {
        val detail = bean ?: return
        tvIntroTitle.text = detail.vod_name
        // Empty parts are dropped before joining, e.g. area "US" with an empty year gives "US",
        // both set gives "US · 2020", and both empty gives an empty line.
        tvIntroInfo.text = listOf(detail.vod_area, detail.vod_year).filter { it.isNotEmpty() }.joinToString(" · ")
        // Legacy mode separates block elements such as paragraphs with blank lines.
        tvIntroContent.text = HtmlCompat.fromHtml(detail.vod_content, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    companion object {
        @JvmStatic
        fun bind(view: View): IntroductionDialogBinding = bindView(view)
    }
}

class IntroductionDialogBindingImpl(component: DataBindingComponent?, root: View) : IntroductionDialogBinding(component, root)
