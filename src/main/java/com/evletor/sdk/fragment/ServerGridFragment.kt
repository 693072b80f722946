/*
 * Shows a four-column grid of picture cells for a subclass. onViewCreated seeds items with head(),
 * then fetches the JSON array under "data" from BASE_URL plus path() on OkHttp's thread and
 * appends it on the main thread. Each bind picks a picture and a caption from the first key
 * present, and paints the cell at selected red. A tap stores its position in selected, redraws
 * every cell and hands the item and its position to onPick. Subclasses supply path and onPick, and
 * may add head entries or preset selected before calling super.onViewCreated.
 */
package com.evletor.sdk.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evletor.sdk.base.MeijConfig
import com.evletor.sdk.util.ScreenUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/** jadx's name for the fragment's activity. */
internal val Fragment.lifecycleActivity: FragmentActivity? get() = activity

/**
 * One category's items from the app server ({"data":[…]} at BASE_URL + path()), after the fixed
 * items of head(), in a grid of pictures with their names; a tap is handed to onPick.
 */
abstract class ServerGridFragment : Fragment() {
    /**
     * Head entries come first, then server items in response order; indices here are the grid
     * positions handed to onPick.
     */
    protected val items = ArrayList<JsonObject>()
    /**
     * Grid position of the highlighted cell; -1 highlights none.
     */
    protected var selected = -1
    private lateinit var list: RecyclerView

    abstract fun path(): String
    open fun head(): List<JsonObject> = emptyList()
    abstract fun onPick(item: JsonObject, position: Int)

    /**
     * Builds a local entry shaped like a server item, so binding and onPick treat both alike. A
     * repeated key overwrites the earlier value.
     */
    protected fun item(name: String, vararg pairs: Pair<String, String>) = JsonObject().apply {
        addProperty("name", name)
        for ((k, v) in pairs) addProperty(k, v)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = RecyclerView(requireContext())
        list.layoutManager = GridLayoutManager(requireContext(), 4)
        // Square cells a quarter of the screen wide: a 1080-pixel screen gives 270-pixel cells.
        val size = ScreenUtils.getScreenWidth() / 4
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val cell = FrameLayout(parent.context)
                cell.layoutParams = ViewGroup.LayoutParams(size, size)
                cell.setPadding(6, 6, 6, 6)
                cell.addView(ImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP })
                cell.addView(TextView(parent.context).apply { gravity = Gravity.CENTER; setTextColor(Color.WHITE); setBackgroundColor(0x66000000) },
                    FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM))
                return object : RecyclerView.ViewHolder(cell) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = items[position]
                val cell = holder.itemView as FrameLayout
                // The highlight is decided at every bind, so a full redraw after a tap moves it
                // from the old cell to the new one.
                cell.setBackgroundColor(if (position == selected) 0xFFFF4D4F.toInt() else 0xFFEEEEEE.toInt())
                // The first key present wins: cover, then coverHd, then img. With none, the
                // recycled ImageView is cleared so it does not keep a picture from another item.
                val image = item.get("cover") ?: item.get("coverHd") ?: item.get("img")
                val iv = cell.getChildAt(0) as ImageView
                if (image != null) Glide.with(this@ServerGridFragment).load(image.asString).into(iv) else iv.setImageDrawable(null)
                (cell.getChildAt(1) as TextView).text = (item.get("name") ?: item.get("title") ?: item.get("specName"))?.asString ?: ""
                cell.setOnClickListener {
                    // The position is read when the tap happens rather than captured at bind time.
                    selected = holder.adapterPosition
                    notifyDataSetChanged()
                    onPick(items[selected], selected)
                }
            }

            override fun getItemCount() = items.size
        }
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Clearing first keeps the head entries from doubling when the view is created again.
        items.clear()
        items.addAll(head())
        OkHttpClient().newCall(Request.Builder().url(MeijConfig.BASE_URL + path()).build()).enqueue(object : Callback {
            // Network failures are ignored, and the grid keeps only the head entries.
            override fun onFailure(call: Call, e: IOException) {}

            override fun onResponse(call: Call, response: Response) {
                // A missing body, malformed JSON or a missing data array throws a runtime
                // exception here, and the grid is left as it is.
                val data = try {
                    JsonParser.parseString(response.body!!.string()).asJsonObject.getAsJsonArray("data").map { it.asJsonObject }
                } catch (e: RuntimeException) {
                    return
                }
                // The callback runs on OkHttp's thread, so items and the adapter are changed only
                // inside a post to the main thread.
                list.post {
                    items.addAll(data)
                    list.adapter?.notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * Returns null for a missing key or a JSON null, so callers can fall back with ?:.
     */
    protected fun JsonObject.text(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString
}
