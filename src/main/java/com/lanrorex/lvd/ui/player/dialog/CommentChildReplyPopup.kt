/*
 * Lets the user answer one comment from a bottom sheet titled with the comment author's name. Send
 * posts the user's account and token, the comment id, the video name and the trimmed text; only a
 * result code of 1 passes the text to onSend and closes the sheet.
 */
package com.lanrorex.lvd.ui.player.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.drake.net.Post
import com.drake.net.utils.scope
import com.lanrorex.lvd.bean.Comments
import com.lanrorex.lvd.bean.MsgData
import com.lxj.xpopup.core.BottomPopupView
import com.zenrolin.jianying.R
import store.AppStore
import toast.ToastUtils

/** An answer to [comment] on the video [vodName]: it goes to the server, then to [onSend], which shows it under the comment. */
@SuppressLint("ViewConstructor")
class CommentChildReplyPopup(
    context: Context,
    private val vodName: String,
    private val comment: Comments.Comment,
    private val onSend: (String) -> Unit
) : BottomPopupView(context) {
    override fun getImplLayoutId() = R.layout.reply_comment_dialog

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_reply_title).text = "回复 ${comment.comment_name}"
        val edit = findViewById<EditText>(R.id.et_reply)
        findViewById<View>(R.id.tv_send).setOnClickListener {
            val text = edit.text.toString().trim()
            // Blank or whitespace-only input is ignored and the sheet stays open.
            if (text.isEmpty()) return@setOnClickListener
            val user = AppStore.getUser()
            scope {
                val result = Post<MsgData>("/shark/api.php?action=userplpost") {
                    param("username", user.account)
                    param("token", user.token)
                    param("id", comment.comment_id)
                    param("name", vodName)
                    param("content", text)
                }.await()
                // Any other code shows the server's message and leaves the sheet open, so the text
                // can be sent again.
                if (result.code == 1) {
                    onSend(text)
                    dismiss()
                } else ToastUtils.show(result.msg)
            }
        }
    }
}
