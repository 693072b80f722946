/*
 * Holds the parsing rules for a novel or comic site as strings, one each for the name, author,
 * cover, description, chapter list and content pages.
 */
package com.lanrorex.lvd.bean

/** 小说、漫画站点的解析规则（JSON）。 */
class RuleData {
    class Rule(
        var name_rule: String = "",
        var author_rule: String = "",
        var pic_rule: String = "",
        var description_rule: String = "",
        var list_rule: ListRule = ListRule()
    ) {
        class ListRule(var ruleLabel: String = "", var ruleTitle: String = "", var ruleHref: String = "")

        class ContentRule(var pageAllRule: String = "", var contentPattern: String = "")
    }
}
