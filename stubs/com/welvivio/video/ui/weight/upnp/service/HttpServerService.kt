/* Stand-in for the app's DLNA (Cling UPnP) layer, a device host that is not rebuilt: the device being cast to. */
package com.welvivio.video.ui.weight.upnp.service

import com.welvivio.video.ui.weight.upnp.entity.ClingDevice

object HttpServerService {
    var device: ClingDevice? = null
}
