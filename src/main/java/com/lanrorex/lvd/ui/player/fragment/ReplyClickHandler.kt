/*
 * Handles a tap on a comment row by opening a reply popup when the user may reply, and otherwise
 * shows why not. A user counts as logged in when their account is non-empty. Such a user can reply
 * only to a comment with a positive id written under a different name. The popup is given a
 * ReplyCallback that adds the reply to that row. A user who is not logged in sees a message and is
 * sent to the login screen.
 */
package com.lanrorex.lvd.ui.player.fragment

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.lxj.xpopup.XPopup
import com.lanrorex.lvd.bean.Comments
import com.lanrorex.lvd.ui.mine.register.LoginActivity
import com.lanrorex.lvd.ui.player.dialog.CommentChildReplyPopup
import com.zenrolin.jianying.R
import store.AppStore
import toast.ToastUtils

class ReplyClickHandler(
    private val fragment: CommentFragment,
    private val adapter: BindingAdapter,
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        if (holder.itemViewType == R.layout.details_comment_item) {
            val model = holder.getModel<Comments.Comment>()
            val info = AppStore.getUser()
            if (info.account.isNotEmpty()) {
                // A comment with an id of zero or less also falls into the else branch, so it
                // shows the same own-comment message.
                if (model.comment_id > 0 && model.comment_name != info.name) {
                    XPopup.Builder(holder.context).asCustom(
                        CommentChildReplyPopup(
                            holder.context,
                            fragment.playModel.detail.vod_name,
                            model,
                            ReplyCallback(
                                info,
                                model,
                                adapter,
                                holder
                            )
                        )
                    )
                        .show()
                } else {
                    ToastUtils.show("无法回复自己的评论")
                }
            } else {
                ToastUtils.show("请先登录")
                val context = fragment.context
                val intent = if (context != null) {
                    Intent(context, LoginActivity::class.java)
                } else {
                    Intent()
                }
                fragment.startActivity(intent)
            }
        }
    }
}
