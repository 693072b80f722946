/*
 * Shows a video's comments in a paged list under the player: head rows are strings, and each
 * comment holds a nested list of its answers. Pages are fetched by loadComments when the
 * PageRefreshLayout refreshes, and the first one is fetched at once. Like, dislike and reply taps
 * go to their handlers. The video id is read from the host PlayerActivity, and PlayModel is
 * obtained with that activity, as PlayerActivity obtains its own.
 */
package com.lanrorex.lvd.ui.player.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.layout.CommentChildItemCreator
import app.layout.CommentHeadItemCreator
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.utils.scope
import com.lanrorex.lvd.bean.Comments
import com.lanrorex.lvd.ui.player.CommentLikeClick
import com.lanrorex.lvd.ui.player.PlayModel
import com.lanrorex.lvd.ui.player.PlayerActivity
import com.zenrolin.jianying.R
import viewmodel.obtainViewModel

/** A video's comments under its player, page by page: like, dislike or answer each, with the answers under it. */
@Suppress("UNCHECKED_CAST")
class CommentFragment : Fragment(R.layout.fragment_comment) {
    /**
     * A getter, so each read fetches the activity's current id; it throws if the host is not a
     * PlayerActivity.
     */
    val vodId get() = (requireActivity() as PlayerActivity).vodId
    /** Every page loaded so far. */
    val comments = Comments()
    val playModel by lazy { obtainViewModel(requireActivity(), PlayModel::class.java) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout's root must be a PageRefreshLayout, or this cast throws.
        val layout = view as PageRefreshLayout
        layout.findViewById<RecyclerView>(R.id.recycler_comment).linear().setup {
            typePool[String::class] = CommentHeadItemCreator() as Any.(Int) -> Int
            addType<Comments.Comment>(R.layout.details_comment_item)
            onCreate {
                // Each comment row's nested answer list is configured once, when the row view is
                // created.
                if (it == R.layout.details_comment_item) findView<RecyclerView>(R.id.recycler_child).linear().setup {
                    typePool[Comments.Comment.CommentChild::class] = CommentChildItemCreator() as Any.(Int) -> Int
                    onBind {
                        val child = getModel<Comments.Comment.CommentChild>()
                        // An answer reads as its author, a full-width colon, then its text.
                        findView<TextView>(R.id.tv_child).text = "${child.comment_name}：${child.content}"
                    }
                }
            }
            onBind { bindRow(this) }
            onClick(R.id.tv_like, block = CommentLikeClick)
            onClick(R.id.tv_annoying, block = CommentClickHandler)
            onClick(R.id.tv_reply, block = ReplyClickHandler(this@CommentFragment, this))
        }
        layout.onRefresh { scope { loadComments(this@onRefresh, this@CommentFragment) } }.refresh()
    }

    private fun bindRow(holder: BindingAdapter.BindingViewHolder) = with(holder) {
        // Head rows carry only a title string, so they return before any comment fields are read.
        if (itemViewType == R.layout.comment_head_item) {
            findView<TextView>(R.id.tv_head).text = getModel<String>()
            return
        }
        val comment = getModel<Comments.Comment>()
        findView<TextView>(R.id.tv_name).text = comment.comment_name
        findView<TextView>(R.id.tv_content).text = comment.content
        findView<View>(R.id.tv_like).isSelected = comment.favorite
        findView<View>(R.id.tv_annoying).isSelected = comment.annoying
        findView<RecyclerView>(R.id.recycler_child).models = comment.comment_child_list
    }
}
