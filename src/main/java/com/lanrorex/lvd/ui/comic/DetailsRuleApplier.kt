/*
 * Fills in a search result's details by loading its details page off the main thread and applying
 * each non-empty XPath rule to it. The same SearchRuleData instance is changed in place and
 * returned.
 */
package com.lanrorex.lvd.ui.comic

import com.lanrorex.lvd.bean.RuleData
import com.lanrorex.lvd.bean.SearchRuleData
import com.drake.net.utils.withIO
import org.seimicrawler.xpath.JXDocument

class DetailsRuleApplier(
    private val rule: RuleData.Rule,
    private val data: SearchRuleData
) {

    suspend fun apply(): SearchRuleData {
        val html = withIO { DetailsHtmlFetcher(data).fetch() }

        val doc = JXDocument.create(html.html())

        if (rule.description_rule.isNotEmpty()) {
            doc.selNOne(rule.description_rule)?.asString()?.let { data.intro = it }
        }
        if (rule.name_rule.isNotEmpty()) {
            // If the rule matches nothing, the existing value stays. Author and image work the
            // same way.
            data.title = doc.selNOne(rule.name_rule)?.asString() ?: data.title
        }
        if (rule.pic_rule.isNotEmpty()) {
            data.img = doc.selNOne(rule.pic_rule)?.asString() ?: data.img
        }
        if (rule.author_rule.isNotEmpty()) {
            data.author = doc.selNOne(rule.author_rule)?.asString() ?: data.author
        }

        return data
    }
}
