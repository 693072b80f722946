/*
 * Exercises the comment list and the related-videos list under the player, using PlayerTest's
 * open, click, until and settle. The comment list's models are read directly. Position 0 is a
 * header showing PlayerConfig.comment, and later positions are Comments.Comment rows, so
 * comment(list, n) casts the model at n. The tests cover paging to the end, like and dislike, a
 * reply checked against the server's stored list, the sign-in and own-comment refusals, and a
 * related video replacing the current one.
 */
package com.lanrorex.lvd.ui.player

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.models
import com.lanrorex.lvd.bean.Comments
import com.lanrorex.lvd.bean.UserInfo
import com.lanrorex.lvd.ui.mine.register.LoginActivity
import com.zenrolin.jianying.R
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import player.PlayerConfig
import store.AppStore

/** Related videos and comments under the player: pages from the stand-in, like, dislike, reply. */
@RunWith(RobolectricTestRunner::class)
class CommentsTest : PlayerTest() {
    /**
     * The header row reads this text, so it is set before each test opens the player.
     */
    @Before fun header() {
        PlayerConfig.comment = "请文明发言"
    }

    private fun comments(activity: PlayerActivity): RecyclerView = activity.findViewById(R.id.recycler_comment)

    /**
     * Position 0 is the header and would fail this cast, so callers pass 1 or above.
     */
    private fun comment(list: RecyclerView, position: Int) = list.models!![position] as Comments.Comment

    @Test
    fun commentsComePageByPageAndALikeAndADislikeAreSent() {
        val activity = open(201)
        val list = comments(activity)
        // 6 items: the header plus the five comments of the first page.
        until { list.adapter!!.itemCount == 6 }
        assertEquals("请文明发言", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_head).text)
        assertEquals(listOf(1, 2, 5, 6, 7), list.models!!.drop(1).map { (it as Comments.Comment).comment_id })
        // the first page reaches the details rows, with the count of all comments
        assertEquals(6, activity.playModel.commentData.value!!.comment_count)
        val first = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("影迷B：同意", first.findViewById<RecyclerView>(R.id.recycler_child).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<TextView>(R.id.tv_child).text)

        // the end of the list brings the next page, the last
        list.scrollToPosition(5)
        until { list.adapter!!.itemCount == 7 }
        assertEquals(8, comment(list, 6).comment_id)
        // Scrolls back to the top so that position 1 has a view holder for the clicks below.
        list.scrollToPosition(0)
        settle()

        click(list, 1, R.id.tv_like)
        // Waits on the model's flag, then settles so the row rebinds before tv_like's selected
        // state is read.
        until { comment(list, 1).favorite }
        settle()
        assertTrue(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_like).isSelected)
        click(list, 1, R.id.tv_annoying)
        until { comment(list, 1).annoying }
    }

    @Test
    fun aReplyGoesToTheServerAndShowsUnderTheComment() {
        // A signed-in user is saved before opening, so the reply popup is allowed.
        AppStore.saveUser(UserInfo("tester", "tok-1", name = "测试用户"))
        val activity = open(201)
        val list = comments(activity)
        until { list.adapter!!.itemCount == 6 }
        click(list, 1, R.id.tv_reply)
        val popup = ShadowDialog.getLatestDialog()
        popup.findViewById<EditText>(R.id.et_reply).setText("我也觉得")
        popup.findViewById<View>(R.id.tv_send).performClick()
        // The comment had one child reply. The new reply makes two and is placed at index 0, ahead
        // of the existing one.
        until { comment(list, 1).comment_child_list.size == 2 }
        settle()
        val child = comment(list, 1).comment_child_list[0]
        assertEquals("测试用户" to "我也觉得", child.comment_name to child.content)
        assertEquals(2, list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.recycler_child).adapter!!.itemCount)
        // A separate OkHttpClient asks the server for video 201's comment list, showing that the
        // reply was stored on the server and not only added to the local model.
        val stored = OkHttpClient().newCall(Request.Builder().url("${server.url()}/shark/api.php?action=usergetpllistv2&id=201").build())
            .execute().body!!.string()
        assertTrue(stored.contains("我也觉得"))
    }

    @Test
    fun replyingAsksToSignInAndRefusesOnesOwnComment() {
        val activity = open(201)
        val list = comments(activity)
        until { list.adapter!!.itemCount == 6 }
        click(list, 1, R.id.tv_reply)
        // Signed out, replying shows a toast and starts LoginActivity.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Signed in under the same name as comment 1's author, the reply is refused with a toast.
        AppStore.saveUser(UserInfo("tester", "tok-1", name = "影迷A"))
        click(list, 1, R.id.tv_reply)
        assertEquals("无法回复自己的评论", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRelatedVideoOpensInPlaceOfThisOne() {
        val activity = open(201)
        // The related-videos list is the first child of fr_player.
        val likes = activity.findViewById<ViewGroup>(R.id.fr_player).getChildAt(0) as RecyclerView
        until { likes.adapter!!.itemCount == 2 }
        settle()
        assertEquals("侦探事务所", likes.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_name).text)
        click(likes, 0, R.id.ll_item)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(202, next.extras!!.getInt("vodId"))
        // The next player gets vodId 202 and this one finishes, so the related video takes this
        // one's place rather than stacking on top of it.
        assertTrue(activity.isFinishing)
    }
}
