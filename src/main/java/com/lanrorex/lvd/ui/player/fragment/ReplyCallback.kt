/*
 * Receives the text entered in a reply popup. If the text is not empty, it adds it as a child
 * reply of the comment and redraws that row.
 */
package com.lanrorex.lvd.ui.player.fragment

import com.drake.brv.BindingAdapter
import com.lanrorex.lvd.bean.Comments
import com.lanrorex.lvd.bean.UserInfo

class ReplyCallback(
    private val info: UserInfo,
    private val comment: Comments.Comment,
    private val adapter: BindingAdapter,
    private val holder: BindingAdapter.BindingViewHolder
) : (String) -> Unit {

    override fun invoke(content: String) {
        if (content.isNotEmpty()) {
            val child = Comments.Comment.CommentChild(
                content = content,
                comment_name = info.name,
                comment_id = comment.comment_id,
                time = System.currentTimeMillis() / 1000,
            )
            // Index 0 puts the new reply at the front of the child list.
            comment.comment_child_list.add(0, child)
            adapter.notifyItemChanged(holder.modelPosition)
        }
    }
}
