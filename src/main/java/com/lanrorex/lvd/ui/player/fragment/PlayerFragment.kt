/*
 * Shows the videos liked alongside the host activity's video in a three-column grid. The grid is
 * configured first, then a lifecycle-bound request fetches the list by the activity's vodId and
 * assigns it as the grid's models.
 */
package com.lanrorex.lvd.ui.player.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import com.lanrorex.lvd.bean.DetailsBean
import com.lanrorex.lvd.ui.player.PlayerActivity
import com.zenrolin.jianying.R

/** The videos like this one, under the player; a tap opens one. */
class PlayerFragment : Fragment(R.layout.fragment_player) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout's root must itself be the RecyclerView, or this cast fails.
        val recycler = view as RecyclerView
        recycler.grid(3).divider(DividerConfig).setup(LikesSetupAction(this)).onBind {
            findView<TextView>(R.id.tv_name).text = getModel<DetailsBean.Likes.LikeVideo>().vod_name
        }
        // The host must be PlayerActivity.
        val vodId = (requireActivity() as PlayerActivity).vodId
        scopeNetLife {
            recycler.models = Get<DetailsBean.Likes>("/api.php/v1.player/likes?vod_id=$vodId").await().likes
        }.catch(ErrorHandler)
    }
}
