package com.lanrorex.lvd.ui.mine

import android.content.Context
import android.content.Intent
import com.lanrorex.lvd.ui.player.PlayerActivity

/** A watched video's page: the video page (PlayerActivity) of the record's video id, which resumes the record. */
object VideoDetailActivity {
    fun startActivity(context: Context, data: String) =
        context.startActivity(Intent(context, PlayerActivity::class.java).putExtra("vodId", data))
}
