/*
 * Handles a click on a comment row. If the comment has a positive id, it sends an update request
 * and waits for the reply before calling annoyingAction. Otherwise it calls annoyingAction at
 * once. Either way, only that row is redrawn.
 */
package com.lanrorex.lvd.ui.player.fragment

import com.drake.brv.BindingAdapter
import com.drake.net.Post
import com.drake.net.utils.scope
import com.lanrorex.lvd.bean.Comments
import com.lanrorex.lvd.bean.MsgData
import com.zenrolin.jianying.R

object CommentClickHandler : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        if (holder.itemViewType == R.layout.details_comment_item) {
            val model = holder.getModel<Comments.Comment>()
            // 已提交到服务器的评论先发请求，再更新本地状态
            if (model.comment_id > 0) {
                scope {
                    Post<MsgData>("/shark/api.php?action=updatecomment") {
                        param("id", model.comment_id)
                        // The type is read before annoyingAction runs, so it reflects the flag as
                        // it was at the moment of the click.
                        param("type", if (model.annoying) 4 else 3)
                    }.await()
                    model.annoyingAction()
                    holder.adapter.notifyItemChanged(holder.modelPosition)
                }
            } else {
                model.annoyingAction()
                holder.adapter.notifyItemChanged(holder.modelPosition)
            }
        }
    }

}
