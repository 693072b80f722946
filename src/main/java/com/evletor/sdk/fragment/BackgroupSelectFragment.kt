package com.evletor.sdk.fragment

/** The zip-template editor's templates of one category, after 无 (no template: EventZip("")). */
class BackgroupSelectFragment : ZipReplaceBackgroupFragment() {
    override fun head() = listOf(item("无", "zip" to ""))

    companion object {
        fun newInstance(id: String) = ReplaceBackgroupFragment.arguments(BackgroupSelectFragment(), id, -1) as BackgroupSelectFragment
    }
}
