/*
 * Shows a bottom popup, capped at 70% of the screen height, that lists ClingDevice entries in a
 * flexbox grid, and tapping one passes it to the callback and closes the popup. onCreate fills the
 * list once from ClingManager's dmrDevices and also stores them in the ClingDeviceList singleton.
 * setDeviceList can replace the list later, and onShow reassigns the current models to redraw the
 * rows. A row is marked selected when its friendlyName matches that of HttpServerService.device.
 */
package com.welvivio.video.ui.weight

import android.annotation.SuppressLint
import android.content.Context
import clicks.clickNoRepeat
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexboxLayoutManager
import com.welvivio.video.R
import com.welvivio.video.databinding.ItemCastBinding
import com.welvivio.video.databinding.PopupCastBinding
import com.welvivio.video.ui.weight.upnp.entity.ClingDevice
import com.welvivio.video.ui.weight.upnp.entity.ClingDeviceList
import com.welvivio.video.ui.weight.upnp.service.HttpServerService
import com.welvivio.video.ui.weight.upnp.service.manager.ClingManager
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

@SuppressLint("ViewConstructor")
class CastPopup(context: Context,val callback:(ClingDevice) -> Unit) : BottomPopupView(context) {
    /**
     * Stays null until onCreate runs, so onShow and setDeviceList do nothing to the view before
     * then.
     */
    private var binding: PopupCastBinding? = null
    /**
     * Cleared and refilled in place by setDeviceList, so the adapter is always handed this same
     * list instance.
     */
    private val deviceList: MutableList<ClingDevice> = mutableListOf()

    override fun getImplLayoutId(): Int = R.layout.popup_cast

    /**
     * For a 2000 px tall screen this caps the popup at 1400 px.
     */
    override fun getMaxHeight(): Int = (XPopupUtils.getScreenHeight(context) * 0.7).toInt()

    override fun onCreate() {
        super.onCreate()
        val binding = PopupCastBinding.bind(popupImplView)
        binding.recyclerCast.layoutManager = FlexboxLayoutManager(context)
        binding.recyclerCast.divider {
            setDivider(10, true)
            orientation = DividerOrientation.GRID
            includeVisible = true
        }
        binding.recyclerCast.setup {
            addType<ClingDevice>(R.layout.item_cast)
            onBind {
                val binding = getBinding<ItemCastBinding>()
                val model = getModel<ClingDevice>()
                val device = HttpServerService.device
                if (device != null) {
                    // Devices are matched by friendlyName only, and when no current device exists
                    // isSelected is left as it was.
                    binding.tvKey.isSelected = model.device.details.friendlyName == device.device.details.friendlyName
                }
            }
            onClick(R.id.tv_key) {
                // modelPosition picks the tapped row's model, and the callback runs before the
                // popup is dismissed.
                getModel<ClingDevice>(modelPosition).apply {
                    callback(this)
                    dismiss()
                }
            }
        }.models = refreshDeviceList()

        binding.ivClose.clickNoRepeat {
            dismiss()
        }
        this.binding = binding

    }
    /**
     * Returns an empty list when dmrDevices is null, and otherwise also replaces the
     * ClingDeviceList singleton's list as a side effect.
     */
    private fun refreshDeviceList():List<ClingDevice>{
        val list = mutableListOf<ClingDevice>()
        val clingDeviceList = ClingManager.getInstance().dmrDevices
        if (clingDeviceList != null) {
            ClingDeviceList.getInstance().clingDeviceList = clingDeviceList
            list.addAll(clingDeviceList)
        }
        return list
    }

    override fun onShow() {
        super.onShow()
        binding?.let {
            // 重新设置数据以刷新列表
            it.recyclerCast.bindingAdapter.models = it.recyclerCast.bindingAdapter.models
        }

    }
    fun setDeviceList(list:List<ClingDevice>){
        deviceList.clear()
        deviceList.addAll(list)
        binding?.recyclerCast?.models = deviceList
    }

}
