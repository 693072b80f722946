/*
 * Gets one novel chapter's text. It fetches JSON from the chapter link on the IO dispatcher, takes
 * the object named by pageAllRule, decodes its contentPattern field with CryptDesManager, and
 * turns "<br/>" tags into newlines.
 */
package com.lanrorex.lvd.ui.comic

import com.jni.crypt.project.CryptDesManager
import com.lanrorex.lvd.bean.RuleData
import com.lanrorex.novel.bean.NovelTxtChapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import org.json.JSONObject

class NovelContentLoader(
    private val rule: RuleData.Rule.ContentRule,
    private val chapter: NovelTxtChapter
) {

    suspend fun load(scope: CoroutineScope): String {
        val url = chapter.link
        val json = scope.async(Dispatchers.IO + SupervisorJob()) {
                NovelContentRequest(url, null, NoOpNovelRequestConfig).request(this)
        }.await()
        val obj = JSONObject(json)
        // getJSONObject throws JSONException when the pageAllRule object is absent.
        val content = CryptDesManager.decodeContent(
            obj.getJSONObject(rule.pageAllRule).optString(rule.contentPattern)
        )
        return content.replace("<br/>", "\n")
    }
}
