package com.lanrorex.lvd.ui.comic

import com.lanrorex.lvd.bean.RuleData
import com.lanrorex.lvd.bean.SearchRuleData

class DetailsRuleApplier(
    private val rule: RuleData.Rule,
    private val data: SearchRuleData
) {

    /**
     * Mutates the passed data in place and returns that same instance.
     */
    suspend fun apply(): SearchRuleData {
        val html = e1.h_2.c { DetailsHtmlFetcher(data).fetch() }

        val doc = wd.a_2(html.K())

        // Empty rules are skipped, and a rule that matches nothing keeps the existing value.
        // Fields are only overwritten by a match.
        if (rule.description_rule.isNotEmpty()) {
            doc.d(rule.description_rule)?.a()?.let { data.intro = it }
        }
        if (rule.name_rule.isNotEmpty()) {
            data.title = doc.d(rule.name_rule)?.a() ?: data.title
        }
        if (rule.pic_rule.isNotEmpty()) {
            data.img = doc.d(rule.pic_rule)?.a() ?: data.img
        }
        if (rule.author_rule.isNotEmpty()) {
            data.author = doc.d(rule.author_rule)?.a() ?: data.author
        }

        return data
    }
}
