/*
 * Builds a comic's chapter list from JSON fetched on the IO dispatcher at the details URL. Each
 * chapter becomes one SearchRuleChapterData appended to data.chapters. The response's "data"
 * object holds the comic id, stored under the field named by the list rule's label, and a list of
 * volumes. Each volume has an encrypted name and its own chapter list. Names are decoded with
 * CryptDesManager.
 */
package com.lanrorex.lvd.ui.comic

import com.jni.crypt.project.CryptDesManager
import com.lanrorex.lvd.bean.RuleData
import com.lanrorex.lvd.bean.SearchRuleChapterData
import com.lanrorex.lvd.bean.SearchRuleData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import org.json.JSONObject

class MhChapterLoader(
    private val rule: RuleData.Rule,
    private val data: SearchRuleData
) {

    suspend fun load(scope: CoroutineScope): RuleData.Rule.ListRule {
        val listRule = rule.list_rule
        val proxy ="${data.detailsUrl}"
        val json = scope.async(Dispatchers.IO + SupervisorJob()) {
                MhChapterRequest(proxy, null, NoOpRequestConfig).request(this)
        }.await()

        val rootData = JSONObject(json).getJSONObject("data")
        val comicId = rootData.getString(listRule.ruleLabel)
        val chaptersJson = rootData.getJSONArray("list")

        var lastName = ""
        for (i in 0 until chaptersJson.length()) {
            // Null volume or chapter entries are skipped without using up a position.
            if (chaptersJson.isNull(i)) continue
            val volJson = chaptersJson.getJSONObject(i)
            val encVol = volJson.getString("name")
            val vol = CryptDesManager.decodeContent(encVol)

            val list = volJson.getJSONArray("list")
            for (j in 0 until list.length()) {
                if (list.isNull(j)) continue
                val chapJson = list.getJSONObject(j)
                val chapter = SearchRuleChapterData()
                // The position comes from the list size before the add, so numbering continues
                // after any chapters already present.
                chapter.pos = data.chapters.size
                val enc = chapJson.getString(listRule.ruleTitle)
                // Only the first chapter under each newly decoded volume name gets the "《volume》"
                // line above its decoded title.
                chapter.chapterTitle = if (lastName != vol) {
                    lastName = vol
                    "《$vol》\n${CryptDesManager.decodeContent(enc)}"
                } else {
                    CryptDesManager.decodeContent(enc)
                }
                chapter.sourceName = data.sourceName
                chapter.img = data.img

                val chapId = chapJson.getString("id")
                // ruleHref holds a {data} placeholder for the chapter path
                chapter.chapterUrl = listRule.ruleHref
                    .replace("{data}",
                        "${comicId.toInt() / 1000 + 1}/$comicId/$chapId.html")
                data.chapters.add(chapter)
            }
        }
        // The chapters are returned through data.chapters. The list rule itself comes back
        // unchanged.
        return listRule
    }
}
