/*
 * Sends a PUT request whose JSON body holds uid, type and data, wrapped in executeCallback, and
 * reports status codes to the caller's callback.
 */
package com.lanrorex.lvd.ui.mine

import android.app.Application
import com.drake.net.Put
import com.welvivio.core.base.LBaseViewModel
import com.lanrorex.lvd.bean.OkBeans
import net.onSuccess

class MineViewModel(application: Application) : LBaseViewModel(application) {

    fun changeUser (uid: String, type: Int, data: String, callback: (code: Int) -> Unit) {
        executeCallback(
            block = {
                Put<OkBeans>("") {
                    json("uid" to uid, "type" to type, "data" to data)
                }.await()
            },
            callback = callback
        ).onSuccess {
            // On success, callback is invoked with the code 5.
            callback(5)
        }
    }

}
