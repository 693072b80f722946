/*
 * Keeps an ExoVideoView, a PageRefreshLayout and a RecyclerView found under the root in fields
 * filled once at construction. The abstract class takes the component as Any?, while the Impl
 * accepts only a DataBindingComponent? and forwards it unchanged.
 */
package com.lanrorex.lvd.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.PageRefreshLayout
import com.welvivio.video.ui.weight.ExoVideoView
import com.zenrolin.jianying.R

abstract class ActivityPlayerBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    @JvmField val videoView: ExoVideoView = root.findViewById(R.id.video_view)
    @JvmField val refreshDetails: PageRefreshLayout = root.findViewById(R.id.refresh_details)
    @JvmField val recyclerDetails: RecyclerView = root.findViewById(R.id.recycler_details)
}

class ActivityPlayerBindingImpl(component: DataBindingComponent?, root: View) : ActivityPlayerBinding(component, root)
