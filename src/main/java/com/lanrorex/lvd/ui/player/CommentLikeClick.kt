/*
 * Click handler for comment rows that toggles a like on the server and then locally. Rows with a
 * comment_id of zero or less only show a toast. Other rows send a PUT with type 1 when already
 * favorited and 0 otherwise, and only after it completes call favoriteAction and refresh that row.
 */
package com.lanrorex.lvd.ui.player

import com.drake.brv.BindingAdapter
import com.drake.net.Put
import com.lanrorex.lvd.bean.Comments
import com.lanrorex.lvd.bean.OkBeans
import com.zenrolin.jianying.R
import com.drake.net.utils.scope
import toast.ToastUtils

object CommentLikeClick : kotlin.Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        if (holder.itemViewType != R.layout.details_comment_item) return
        val model = holder.getModel<Comments.Comment>()
        if (model.comment_id <= 0) {
            ToastUtils.show("暂无法给自己点赞")
        } else {
            scope {
                Put<OkBeans>("/shark/api.php?action=updatecomment") {
                    json(
                        "id" to model.comment_id,
                        "type" to if (model.favorite) 1 else 0
                    )
                }.await()
                model.favoriteAction()
                holder.adapter.notifyItemChanged(holder.modelPosition)
            }
        }
    }
}
