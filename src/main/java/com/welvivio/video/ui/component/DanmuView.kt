package com.welvivio.video.ui.component

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.Xml
import android.view.View
import android.view.animation.AlphaAnimation
import com.welvivio.video.bean.SendDanmuBean
import controller.ControlLayer
import controller.ControlWrapper
import controller.InterDanmuController
import master.flame.danmaku.ui.widget.BaseDanmaku
import master.flame.danmaku.ui.widget.DanmakuView
import org.xmlpull.v1.XmlPullParser
import player.DanmuSettings
import ui.listener.DanmuSeekRunnable
import java.io.FileReader

/** The player's danmaku layer: an episode's danmaku file shown in time with the video, hidden when danmaku is off. */
@SuppressLint("ViewConstructor")
class DanmuView(context: Context) : DanmakuView(context), ControlLayer, InterDanmuController {
    /** Whether the file is loaded, so that a seek of the player moves the danmaku. */
    @JvmField var mReady = false
    lateinit var mControlWrapper: ControlWrapper

    init {
        show(DanmuSettings.isShowDmContent)
    }

    override fun show(show: Boolean) {
        visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Shows the danmaku of the file at [path] (<d p="seconds,mode,size,colour,…">text</d>), then goes to the player's time. */
    fun load(path: String) {
        mReady = false
        val list = mutableListOf<BaseDanmaku>()
        FileReader(path).use { reader ->
            val parser = Xml.newPullParser().apply { setInput(reader) }
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType != XmlPullParser.START_TAG || parser.name != "d") continue
                val p = parser.getAttributeValue(null, "p").split(",")
                val text = parser.nextText()
                if (text.isNotEmpty()) list += BaseDanmaku((p[0].toDouble() * 1000).toLong(), text, p[3].toInt(), p[1].toInt())
            }
        }
        prepare(list)
        post(DanmuSeekRunnable(this))
    }

    /** Shows the danmaku the user just sent, now. */
    fun add(bean: SendDanmuBean) =
        addDanmaku(BaseDanmaku(currentTime, bean.text, bean.color.toIntOrNull() ?: Color.parseColor(bean.color), bean.type))

    override fun seekTo(ms: Long) {
        if (mReady) super.seekTo(ms)
    }

    override fun bindPlayer(player: ControlWrapper) {
        mControlWrapper = player
    }

    override fun getView() = this

    override fun onPlayStateChanged(playState: Int) = if (playState == 3 || playState == 7) resume() else pause()

    override fun onScreenModeChanged(screenMode: Int) {}

    override fun setProgress(duration: Int, position: Int) {}

    override fun setControlsShown(isShowing: Boolean, alphaAnimation: AlphaAnimation?) {}

    override fun setControlsHidden(isLocked: Boolean) {}
}
