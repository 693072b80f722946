package com.evletor.sdk.fragment

/** The template editor's background templates of one category, with the chosen one marked (-1: none). */
class TemplateSelectFragment : ReplaceBackgroupFragment() {
    companion object {
        fun newInstance(id: String, position: Int) = ReplaceBackgroupFragment.arguments(TemplateSelectFragment(), id, position) as TemplateSelectFragment
    }
}
