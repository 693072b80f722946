package com.lanrorex.lvd.ui.mine

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** A watched video's page (the mine tab's records open it with the record as text). */
class VideoDetailActivity : AppCompatActivity() {
    companion object {
        fun startActivity(context: Context, data: String) =
            context.startActivity(Intent(context, VideoDetailActivity::class.java).putExtra("data", data))
    }
}
