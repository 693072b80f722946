/*
 * Wraps the system image picker (ACTION_PICK over external media images) as an
 * ActivityResultContract that returns the chosen Uri, or null, together with the raw result code.
 */
package com.lanrorex.lvd.help.utlis

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

import androidx.activity.result.contract.ActivityResultContract

class AlbumSelectContract : ActivityResultContract<Unit, AlbumSelectContract.PickResult>() {

    class PickResult(val data: Uri?, val resultCode: Int)

    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(Intent.ACTION_PICK).apply {
            setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): PickResult {
        // The result code is passed through unchanged, so callers check it to tell a cancelled
        // pick from a real one.
        return PickResult(intent?.data, resultCode)
    }
}
