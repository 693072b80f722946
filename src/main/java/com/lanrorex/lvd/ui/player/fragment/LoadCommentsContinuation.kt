/*
 * Loads one page of comments for the fragment's video, at the refresh layout's current page index.
 * The results are appended both to the fragment's stored comment list and to the layout.
 */
package com.lanrorex.lvd.ui.player.fragment

import com.drake.brv.PageRefreshLayout
import com.drake.net.Post
import com.lanrorex.lvd.bean.Comments
import player.PlayerConfig
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadComments(
    layout: PageRefreshLayout,
    fragment: CommentFragment
) {
    val comments = Post<Comments>("/shark/api.php?action=usergetpllistv2") {
        param("new", layout.index)
        param("id", fragment.vodId)
        param("types", 1)
    }.await()

    val list = ArrayList<Any?>()
    // 第一页时在评论前插入顶部内容，并同步评论总数
    if (layout.index == 1) {
        if (PlayerConfig.comment.isNotEmpty()) {
            list.add(PlayerConfig.comment)
        }
        fragment.comments.comment_count = comments.comment_count
        fragment.playModel.commentData.postValue(comments)
    }
    fragment.comments.comment_list.addAll(comments.comment_list)
    list.addAll(comments.comment_list)
    // The trailing block returns true only when this page added at least one item, with the page-1
    // header counting as an item.
    layout.addData(list) {
        list.size > 0
    }
}
