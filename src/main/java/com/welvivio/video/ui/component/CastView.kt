/*
 * Shows a panel while playback runs on a network device and switches playback between here and
 * that device. startCast stores the url, puts the device in HttpServerService, asks ClingManager
 * to play, shows the panel and pauses the local player. stopCast undoes this and resumes local
 * playback. As a control layer the panel only keeps the ControlWrapper and ignores state, progress
 * and show or hide calls. Its visibility therefore changes only through startCast and stopCast.
 */
package com.welvivio.video.ui.component

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import callback.VodControlListener
import com.welvivio.video.R
import com.welvivio.video.databinding.LayoutCastViewBinding
import com.welvivio.video.ui.weight.CastPopup
import com.welvivio.video.ui.weight.upnp.entity.ClingDevice
import com.welvivio.video.ui.weight.upnp.service.HttpServerService
import com.welvivio.video.ui.weight.upnp.service.manager.ClingManager
import controller.ControlLayer
import controller.ControlWrapper
import ui.listener.CastViewBindingClickListener
import ui.listener.CastViewClickListener
import ui.listener.CastViewHideClickListener
import ui.listener.CastViewRefreshClickListener

/** The panel over the player while a video plays on a cast device: change device, search again, stop, hide. */
@SuppressLint("ViewConstructor", "SetTextI18n")
class CastView(context: Context) : FrameLayout(context), ControlLayer {
    companion object {
        const val DEFAULT_STATE = 0

        /** "Change device": the device picker, casting to the one chosen. */
        @JvmStatic
        fun onBindingClick(binding: LayoutCastViewBinding, castView: CastView) {
            // The chosen device gets castUrl again, the url of the current cast, so changing
            // device keeps the same video.
            CastPopup(castView.context) { castView.startCast(it, castView.castUrl) }.show()
        }

        /** "Stop casting". */
        @JvmStatic
        fun handleClick(castView: CastView) = castView.stopCast()
    }

    @JvmField
    var vodControlListener: VodControlListener? = null
    private var player: ControlWrapper? = null
    private var castUrl = ""
    private val binding: LayoutCastViewBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_cast_view, this, true)

    init {
        // The panel stays hidden until startCast shows it.
        visibility = View.GONE
        binding.tvCastChange.setOnClickListener(CastViewBindingClickListener(binding, this))
        binding.tvCastExit.setOnClickListener(CastViewClickListener(this))
        binding.tvCastRefresh.setOnClickListener(CastViewRefreshClickListener(this))
        binding.tvCastHide.setOnClickListener(CastViewHideClickListener(this))
    }

    /** Plays [url] on [device]; the player here pauses and the panel shows. */
    fun startCast(device: ClingDevice, url: String) {
        castUrl = url
        HttpServerService.device = device
        ClingManager.getInstance().play(device, url)
        binding.tvCastName.text = "正在投屏：" + device.device.details.friendlyName
        visibility = View.VISIBLE
        // The pause happens only if bindPlayer has run; before that, player is null.
        player?.pause()
    }

    /** Stops casting and plays here again. */
    fun stopCast() {
        // A device is stopped only if one is stored. Clearing it afterwards means a repeated stop
        // only resumes the player.
        HttpServerService.device?.let { ClingManager.getInstance().stop(it) }
        HttpServerService.device = null
        visibility = View.GONE
        player?.start()
    }

    /** Searches the network for devices again. */
    fun refresh() = ClingManager.getInstance().searchDevices()

    override fun bindPlayer(player: ControlWrapper) {
        this.player = player
    }

    override fun getView(): View = this

    override fun onPlayStateChanged(playState: Int) {}

    override fun onScreenModeChanged(screenMode: Int) {}

    override fun setProgress(duration: Int, position: Int) {}

    override fun setControlsShown(isShowing: Boolean, alphaAnimation: AlphaAnimation?) {}

    override fun setControlsHidden(isLocked: Boolean) {}
}
