/*
 * Stand-in for the app's DLNA (Cling UPnP) manager, a device host that is not rebuilt: a search finds no
 * renderer, so the device list stays empty and nothing is played or stopped on one.
 */
package com.welvivio.video.ui.weight.upnp.service.manager

import com.welvivio.video.ui.weight.upnp.entity.ClingDevice

class ClingManager private constructor() {
    /** The media renderers found; none. */
    val dmrDevices: Collection<ClingDevice>? = emptyList()

    fun searchDevices() {}

    fun play(device: ClingDevice, url: String) {}

    fun stop(device: ClingDevice) {}

    companion object {
        private val instance = ClingManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
