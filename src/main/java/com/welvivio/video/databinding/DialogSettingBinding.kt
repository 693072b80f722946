/*
 * A view binding for the setting dialog's layout: it resolves every view it exposes once, in the
 * constructor, into public fields that Java code reads directly through @JvmField.
 */
package com.welvivio.video.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.lanrorex.lvd.databinding.LayoutBinding
import com.welvivio.video.R

abstract class DialogSettingBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    /**
     * findViewById returns a platform type and each field is declared non-null, so the layout must
     * contain every one of these ids or construction throws NullPointerException.
     */
    @JvmField val smallCollect: ImageView = root.findViewById(R.id.small_collect)
    @JvmField val llCollect: LinearLayout = root.findViewById(R.id.ll_collect)
    @JvmField val llDown: LinearLayout = root.findViewById(R.id.ll_down)
    @JvmField val llTp: LinearLayout = root.findViewById(R.id.ll_tp)
    @JvmField val llWindow: LinearLayout = root.findViewById(R.id.ll_window)
    /**
     * Of the 26 fields, two are SeekBars, four LinearLayouts, one an ImageView and the remaining
     * 19 TextViews; the binding only finds them and attaches no listeners.
     */
    @JvmField val seekT: SeekBar = root.findViewById(R.id.seek_t)
    @JvmField val seekW: SeekBar = root.findViewById(R.id.seek_w)
    @JvmField val tv169: TextView = root.findViewById(R.id.tv169)
    @JvmField val tv43: TextView = root.findViewById(R.id.tv43)
    @JvmField val tvCenter: TextView = root.findViewById(R.id.tv_center)
    @JvmField val tvDefault: TextView = root.findViewById(R.id.tv_default)
    @JvmField val tvMatch: TextView = root.findViewById(R.id.tv_match)
    @JvmField val tvNoClose: TextView = root.findViewById(R.id.tv_no_close)
    @JvmField val tvOriginal: TextView = root.findViewById(R.id.tv_original)
    @JvmField val tvPlay30: TextView = root.findViewById(R.id.tv_play30)
    @JvmField val tvPlay60: TextView = root.findViewById(R.id.tv_play60)
    @JvmField val tvPlay90: TextView = root.findViewById(R.id.tv_play90)
    @JvmField val tvPlayHard: TextView = root.findViewById(R.id.tv_play_hard)
    @JvmField val tvPlayNow: TextView = root.findViewById(R.id.tv_play_now)
    @JvmField val tvPlaySoft: TextView = root.findViewById(R.id.tv_play_soft)
    @JvmField val tvPlayTwo: TextView = root.findViewById(R.id.tv_play_two)
    @JvmField val tvProxy: TextView = root.findViewById(R.id.tv_proxy)
    @JvmField val tvProxyClose: TextView = root.findViewById(R.id.tv_proxy_close)
    @JvmField val tvProxyOpen: TextView = root.findViewById(R.id.tv_proxy_open)
    @JvmField val tvSkipT: TextView = root.findViewById(R.id.tv_skip_t)
    @JvmField val tvSkipW: TextView = root.findViewById(R.id.tv_skip_w)
}

/**
 * The concrete class the video module's mapper constructs for dialog_setting once the root tag
 * matches.
 */
class DialogSettingBindingImpl(component: DataBindingComponent?, root: View) : DialogSettingBinding(component, root)
