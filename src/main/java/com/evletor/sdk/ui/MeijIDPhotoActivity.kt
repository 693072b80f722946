/*
 * Lists ID-photo size categories as tabs and starts the maker once a size and a photo are chosen.
 * initData posts the app id to the server and turns the response's data array into tabs, each an
 * IDPhotoTabFragment for one category. A size picked in a tab arrives as an EventIDPhoto; it is
 * remembered in chosen and the photo selector opens. The selector's path, converted from a content
 * URI when needed, starts MeijIDPhotoMakeActivity with the photo and the remembered size. The
 * event subscription lasts only from onResume to onPause.
 */
package com.evletor.sdk.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.evletor.sdk.base.MeijBaseHeadActivity
import com.evletor.sdk.base.MeijConfig
import com.evletor.sdk.databinding.MeijActivityMaterialBinding
import com.evletor.sdk.editimg.IDPhotoTabFragment
import com.evletor.sdk.editimg.MeijIDPhotoMakeActivity
import com.evletor.sdk.editimg.bean.IDPhotoTitle
import com.evletor.sdk.event.EventIDPhoto
import com.evletor.sdk.util.GetFilePathFromUri
import com.evletor.sdk.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.IOException

/** 智能证件照: the ID-photo sizes by category (papersSpec); a size, then a photo, opens the maker. */
class MeijIDPhotoActivity : MeijBaseHeadActivity() {
    private lateinit var binding: MeijActivityMaterialBinding
    /**
     * The last size picked. It outlives the trip to the selector so that onActivityResult can pass
     * it on.
     */
    private var chosen: EventIDPhoto? = null

    override fun initView(): View {
        binding = MeijActivityMaterialBinding.inflate(layoutInflater)
        binding.ivBack.visibility = View.GONE
        return binding.root
    }

    override fun initData() {
        setTitle("智能证件照")
        // The request is a form POST whose only field is icoKey, set to the app id.
        val request = Request.Builder().url(MeijConfig.BASE_EVLETOR + "app/papersSpec/u/allTypeList")
            .post(FormBody.Builder().add("icoKey", MeijConfig.APP_ID).build()).build()
        OkHttpClient().newCall(request).enqueue(object : Callback {
            // OkHttp calls back on its own thread, so the toast is moved to the UI thread.
            override fun onFailure(call: Call, e: IOException) = runOnUiThread { ToastUtils.show(this@MeijIDPhotoActivity, "加载尺寸失败") }

            override fun onResponse(call: Call, response: Response) {
                val list: List<IDPhotoTitle> = try {
                    Gson().fromJson(JsonParser.parseString(response.body!!.string()).asJsonObject.get("data"), object : TypeToken<List<IDPhotoTitle>>() {}.type)
                } catch (e: RuntimeException) {
                    // Parse errors reuse the failure path, so a bad body shows the same toast as a
                    // network error and builds no tabs.
                    return onFailure(call, IOException(e))
                }
                runOnUiThread { initPager(list) }
            }
        })
    }

    private fun initPager(list: List<IDPhotoTitle>) {
        binding.viewPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            // Each page gets its category's id and its tab position.
            override fun getItem(position: Int): Fragment = IDPhotoTabFragment.newInstance(list[position].id, position)
            override fun getCount() = list.size
            override fun getPageTitle(position: Int) = list[position].typeName
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    // Only while in front: the maker's own size tabs post the same event.
    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: EventIDPhoto) {
        chosen = event
        MeijPhotoSelectorActivity.startForResult(this, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result that arrives with no size picked, or with no path extra, is ignored.
        val event = chosen ?: return
        var path = data?.getStringExtra("path") ?: return
        // A cancelled selector stops here, even if it returned a path.
        if (resultCode != RESULT_OK) return
        // Content URIs are turned into a file path for the maker; plain paths pass through
        // unchanged.
        if (path.startsWith("content://")) path = GetFilePathFromUri.getFileAbsolutePath(this, Uri.parse(path))
        // The size travels to the maker as its type index, size index and data, exactly as the
        // event carried them.
        startActivity(Intent(this, MeijIDPhotoMakeActivity::class.java).putExtra("path", path)
            .putExtra("typeIndex", event.typeIndex).putExtra("sizeIndex", event.sizeIndex).putExtra("data", event.data))
    }
}
