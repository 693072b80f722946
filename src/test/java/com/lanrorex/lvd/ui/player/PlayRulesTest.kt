/*
 * Checks SeriesNameUtils.toNumber, PlayModel.getSourceBean and PlayModel.setRecordAndCollectBean
 * directly, without opening any screen. cipher rebuilds the enciphered episode format inside the
 * test. The address is XORed with AppConfig.urlKey, wrapped in "lvd[...]", then XORed again with a
 * key derived for the video. getSourceBean is then expected to undo those layers, number the
 * episodes and sort them.
 */
package com.lanrorex.lvd.ui.player

import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.lanrorex.lvd.App
import com.lanrorex.lvd.bean.DetailsBean
import config.AppConfig
import crypto.CryptoUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import store.AppStore
import util.SeriesNameUtils

/** The rules the episode list rests on: series names, play addresses, the collected description. */
@RunWith(RobolectricTestRunner::class)
class PlayRulesTest {
    /**
     * Each byte is XORed with the key byte at i mod key length, then Base64-encoded without line
     * breaks. XOR undoes itself with the same key, so the same steps decipher.
     */
    private fun cipher(text: String, key: String): String {
        val k = key.toByteArray()
        val bytes = text.toByteArray().mapIndexed { i, b -> (b.toInt() xor k[i % k.size].toInt()).toByte() }.toByteArray()
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    @Test
    fun seriesNamesBecomeNumbers() {
        assertEquals(
            listOf("12", "105", "2000", "10", "0", "07", "预告"),
            listOf("十二", "一百零五", "两千", "十", "零", "07", "预告").map(SeriesNameUtils::toNumber)
        )
    }

    @Test
    fun episodesAreDecipheredNumberedAndSorted() {
        // The test enciphers with hashKey of hulueKey followed by the video id, "k7", matching the
        // id 7 passed to getSourceBean.
        AppStore.hulueKey = "k"
        val key = CryptoUtils.hashKey("k7")
        fun episode(name: String, url: String, videoKey: String = key) =
            DetailsBean.Detail.PlayUrl.Url(cipher("lvd[" + cipher(url, AppConfig.urlKey) + "]", videoKey), name)
        val source = PlayModel(ApplicationProvider.getApplicationContext<App>()).getSourceBean(
            DetailsBean.Detail.PlayUrl("高清", "hd", listOf(
                episode("第十集", "http://a/10"), episode("第2集", "http://a/2"), episode("1", "http://a/1"),
                // enciphered for another video: no address comes out
                episode("第三集", "http://a/3", CryptoUtils.hashKey("k8")),
                DetailsBean.Detail.PlayUrl.Url(null, "第4集")
            )), 7
        )
        // Sorted by number, so 10 comes after 3. The entry with a null url ("第4集") is dropped.
        // "第三集" is kept with an empty address because its key was made for video 8.
        assertEquals(listOf("1", "2", "3", "10"), source.seriesUrls.map { it.seriesName })
        assertEquals(listOf("http://a/1", "http://a/2", "", "http://a/10"), source.seriesUrls.map { it.url })
        assertEquals(listOf(-1, -1, -1, -1), source.seriesUrls.map { it.downImgId })
    }

    @Test
    fun theCollectedDescriptionIsCutWithoutTags() {
        val model = PlayModel(ApplicationProvider.getApplicationContext<App>())
        // Without its tags the content is 28 "好" plus "看看看", 31 characters, which is cut to the
        // first 30.
        model.setRecordAndCollectBean(DetailsBean(DetailsBean.Detail(vod_id = 5, vod_content = "<p>" + "好".repeat(28) + "<p>看看看")))
        assertEquals("好".repeat(28) + "看看", model.collectBean.videoContent)
        assertEquals(5, model.collectBean.videoId)
    }
}
