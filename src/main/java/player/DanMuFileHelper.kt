package player

import android.text.TextUtils
import com.lanrorex.lvd.App
import com.welvivio.video.bean.DanMuData
import java.io.File

/** The danmaku files the player shows: bilibili-style XML, one <d p="time,mode,size,colour,sent,0,0,0">text</d> a line. */
object DanMuFileHelper {
    fun file(fileName: String) = File(App.instance().cacheDir, "danmu/$fileName")

    /** Writes [data] to the file [fileName] and gives its path. */
    @Synchronized
    fun write(data: DanMuData, fileName: String): String {
        val file = file(fileName).apply { parentFile!!.mkdirs() }
        file.writeText(buildString {
            append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<i>\n")
            data.content.forEach {
                append("<d p=\"${it.time},${it.mode},25,${it.color},${it.timestamp},0,0,0\">${TextUtils.htmlEncode(it.text)}</d>\n")
            }
            append("</i>\n")
        })
        return file.absolutePath
    }
}
