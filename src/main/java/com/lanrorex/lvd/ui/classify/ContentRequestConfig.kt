/*
 * Builds the POST body for a content request by turning the fragment's current filter selection
 * into JSON.
 */
package com.lanrorex.lvd.ui.classify

import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst
import com.google.gson.Gson
import okhttp3.RequestBody.Companion.toRequestBody

class ContentRequestConfig(
    private val fragment: ClassifyFragment,
    private val url: String
) : Function1<BodyRequest, Unit> {
    override fun invoke(request: BodyRequest) {
        // Serialised at call time, so the body reflects the rank, type and year that the select
        // actions last stored.
        val json: String? = Gson().toJson(fragment.postClassifyContent)
        request.body = json?.toRequestBody(MediaConst.JSON)
        com.bumptech.glide.manager.g.c(request, "$json--$url")
    }
}
