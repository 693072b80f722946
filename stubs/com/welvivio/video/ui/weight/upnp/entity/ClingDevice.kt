/*
 * Stand-in for the app's DLNA (Cling UPnP) layer, a device host that is not rebuilt: a renderer found on the
 * network, with the Cling device's friendly name.
 */
package com.welvivio.video.ui.weight.upnp.entity

class ClingDevice(val device: Device) {
    class Device(val details: Details)
    class Details(val friendlyName: String)
}

/** Stand-in (DLNA layer): the renderers last listed. */
class ClingDeviceList private constructor() {
    var clingDeviceList: Collection<ClingDevice> = emptyList()

    companion object {
        private val instance = ClingDeviceList()

        @JvmStatic
        fun getInstance() = instance
    }
}
