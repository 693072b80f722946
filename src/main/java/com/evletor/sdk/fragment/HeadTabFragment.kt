/*
 * Shows one sticker category as a five-column grid built in code: load fetches the category named
 * by the id argument and posts the image URLs to the list's UI thread, where they replace images.
 * A tap posts ToEditEvent with the tapped URL.
 */
package com.evletor.sdk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evletor.sdk.base.MeijConfig
import com.evletor.sdk.event.ToEditEvent
import com.evletor.sdk.util.ScreenUtils
import com.google.gson.JsonParser
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import java.io.IOException

/** The stickers of one category (app/heandimg/u/list?typeId=); a tap posts ToEditEvent with its image. */
class HeadTabFragment : Fragment() {
    private val images = ArrayList<String>()
    private lateinit var list: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = RecyclerView(requireContext())
        list.layoutManager = GridLayoutManager(requireContext(), 5)
        // Each cell is a fifth of the screen width, e.g. 1080 px gives 216 px squares with 27 px
        // padding on every side (216 / 8).
        val size = ScreenUtils.getScreenWidth() / 5
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val iv = ImageView(parent.context)
                iv.layoutParams = ViewGroup.LayoutParams(size, size)
                iv.setPadding(size / 8, size / 8, size / 8, size / 8)
                return object : RecyclerView.ViewHolder(iv) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                Glide.with(holder.itemView).load(images[position]).into(holder.itemView as ImageView)
                holder.itemView.setOnClickListener { EventBus.getDefault().post(ToEditEvent(images[position])) }
            }

            override fun getItemCount() = images.size
        }
        // images is a fragment field that survives view recreation, so a new view shows the
        // earlier stickers until this fetch replaces them.
        load()
        return list
    }

    private fun load() {
        val request = Request.Builder()
            .url(MeijConfig.BASE_URL + "app/heandimg/u/list?typeId=" + requireArguments().getString("id"))
            .build()
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {}

            override fun onResponse(call: Call, response: Response) {
                val found = try {
                    // Expects {"data":[{"img":…},…]}; a missing field, a missing body or non-JSON
                    // throws and becomes an empty list, which clears the grid.
                    JsonParser.parseString(response.body?.string()).asJsonObject.getAsJsonArray("data")
                        .map { it.asJsonObject.get("img").asString }
                } catch (e: RuntimeException) {
                    emptyList()
                }
                // OkHttp calls back on a background thread, so images and the adapter are changed
                // only inside this post to the UI thread.
                list.post {
                    images.clear()
                    images.addAll(found)
                    list.adapter?.notifyDataSetChanged()
                }
            }
        })
    }

    companion object {
        fun newInstance(id: String) = HeadTabFragment().apply { arguments = Bundle().apply { putString("id", id) } }
    }
}
