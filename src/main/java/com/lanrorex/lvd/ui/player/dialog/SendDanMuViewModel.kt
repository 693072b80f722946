/*
 * Manages bullet comments for one video episode: it loads them into a local XML file and sends new
 * ones. getDanMu builds one DanMuData and writes it at once. It then runs two coroutines that add
 * comments from a third-party URL and from the app's own server, and each one rewrites the same
 * id-pos.xml file and posts its path to danMuPath. sendDanMu uploads a new comment when a user
 * account is stored, then inserts an XML element into the existing file through a temporary copy.
 * showOrDismiss only posts a flag to the private dmDialogShow.
 */
package com.lanrorex.lvd.ui.player.dialog

import android.app.Application
import android.graphics.Color
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.manager.g
import com.drake.net.Get
import com.drake.net.Post
import com.welvivio.core.base.LBaseViewModel
import com.welvivio.video.bean.DanMuData
import com.welvivio.video.bean.PlayBean
import com.welvivio.video.bean.SendDanmuBean
import com.welvivio.video.bean.ThreeDanMu
import com.lanrorex.lvd.bean.MsgData
import com.drake.net.utils.scope
import com.drake.net.utils.scopeLife
import com.google.gson.Gson
import kotlinx.coroutines.launch
import player.DanMuFileHelper
import player.PlayerConfig
import logging.log
import store.AppStore
import java.io.File
import java.io.FileReader
import java.math.BigDecimal
import java.math.RoundingMode

class SendDanMuViewModel(application: Application) : LBaseViewModel(application) {

    /**
     * Holds the bean passed to sendDanMu. It is posted before the coroutine rescales time and
     * color, and because it is the same object, those fields change after posting.
     */
    val danmuData by lazy { MutableLiveData<SendDanmuBean>() }
    private val dmDialogShow by lazy { MutableLiveData<Boolean>() }

    /**
     * Path of the most recently written XML file. One getDanMu call can post it up to three times,
     * once per write.
     */
    val danMuPath by lazy { MutableLiveData<String>() }

    /**
     * 读取服务器保存的弹幕
     */
    fun getDanMu(id: Int, pos: Int, bean: PlayBean = PlayBean()) {
        scope {
            val danMuData = DanMuData()
            // Adds one default Content when the list starts empty, so the first write, made before
            // any network call, already has an entry.
            if(danMuData.content.isEmpty()){
                danMuData.content.add(DanMuData.Content())
            }
            danMuPath.postValue(DanMuFileHelper.write(danMuData, "${id}-${pos}.xml"))
            // This coroutine and the next one run independently and append to the same danMuData
            // list. The later write holds whatever both have appended by then.
            launch {
                //第三方弹幕
                if(!PlayerConfig.dmShow || PlayerConfig.dmUrl.isEmpty()){
                    return@launch
                }
                try {
                    // This is a substring test on the comma-joined string, so any non-empty sourceFrom
                    // that occurs inside it matches, not only whole entries.
                    val source = bean.sourceList.firstOrNull {
                        it.sourceFrom.isNotEmpty() && "qq,mgtv,youku,qiyi,sohu,letv,pptv,mgtv".contains(it.sourceFrom)
                    }
                    val list = source?.seriesUrls
                    // The episode index must exist in the matching source's seriesUrls. With no
                    // matching source, an empty list or an index past the end, only the server
                    // comments are added.
                    if(list == null || list.isEmpty() || pos >= list.size){
                        return@launch
                    }
                    val series = list[pos]
                    // The episode url is appended straight onto dmUrl, with no separator.
                    val content = Get<String>("${PlayerConfig.dmUrl}${series.url}") {
                        g.d(this)
                    }.await()
                    val danJson = Gson().fromJson(content, ThreeDanMu::class.java)
                    danJson.danmuku.forEach {
                        // Each entry is a positional array: index 0 is the time, 1 the position, 2
                        // the color and 4 the text. Entries with fewer than five items are
                        // skipped.
                        if(it.size >= 5){
                            // Maps the position to a mode: "top" gives "5", "right" gives "1", and
                            // anything else gives "4".
                            val model = when (it[1]) {
                                "top" -> "5"
                                "right" -> "1"
                                else -> "4"
                            }
                            // Drops the alpha and keeps RGB as a decimal string. For example,
                            // "#FFFF0000" parses to 0xFFFF0000, is masked to 0xFF0000, and becomes
                            // "16711680".
                            val color = (Color.parseColor(it[2].toString()) and 0x00ffffff).toString()
                            val content = DanMuData.Content(color, it[4].toString(), it[0].toString(), model, "", (System.currentTimeMillis() / 1000).toString())
                            danMuData.content.add(content)
                        }
                    }
                    danMuPath.postValue(DanMuFileHelper.write(danMuData, "${id}-${pos}.xml"))
                } catch (e: Exception) {
                    "第三方弹幕：$e".log()
                }
            }
            //自已的弹幕
            launch{
                try {
                    // Fetches the comments stored on the app's server for this id and episode
                    // index.
                    val data: DanMuData = Post<DanMuData>("/shark/api.php?action=usergetdmlist") {
                        param("id", id)
                        param("indexid", pos)
                        g.c(this, "/shark/api.php?action=usergetdmlist-${id}-${pos}")
                    }.await()
                    danMuData.content.addAll(data.content)
                }catch (tr : Exception){
                    //获取失败时仍写出已有的弹幕
                }
                danMuPath.postValue(DanMuFileHelper.write(danMuData, "${id}-${pos}.xml"))
            }
        }.catch {
            //忽略异常
        }
    }

    /**
     * 发送弹幕
     */
    fun sendDanMu(bean: SendDanmuBean) {
        danmuData.postValue(bean)
        scopeLife {
            // Divides time by 1000 in place, so the same value is both sent to the server and used
            // for the local entry.
            bean.time = bean.time / 1000
            // Uses the same masking as third-party colors, so "#00FF00" becomes "65280".
            bean.color = (Color.parseColor(bean.color) and 0x00ffffff).toString()
            val info = AppStore.getUser()
            // With no stored account the upload is skipped, but the local file is still updated
            // below.
            if (info.account.isNotEmpty()) {
                try {
                    val result: MsgData = Post<MsgData>("/shark/api.php?action=userdmpost") {
                        param("username", info.account)
                        param("token", info.token)
                        param("id", bean.id)
                        param("indexid", bean.pos)
                        param("content", bean.text)
                        param("name", bean.name)
                        param("dmtime", bean.time)
                        param("color", bean.color)
                        param("type", bean.type)
                    }.await()
                    "弹幕：$result".log()
                }catch (tr : Exception){
                    "失败：${tr.message}".log()
                }
            }
            //将弹幕添加到本地弹幕文件
            val time = bean.time.toDouble()
            // Rounds to two decimals, so a time of 12 becomes "12.00" in the first field of the p
            // attribute.
            val timeFormat = BigDecimal(time).setScale(2, RoundingMode.HALF_UP)
            val timeStamp = ((System.currentTimeMillis() / 1000).toString())
            // p holds the time, type, 25, color, the send timestamp in seconds and three zeros.
            // The text is HTML-escaped so characters such as < and & keep the XML well formed.
            val dmInfo =
                "<d p=\"${timeFormat},${bean.type},25,${bean.color},${timeStamp},0,0,0\">${TextUtils.htmlEncode(bean.text)}</d>"
            "${bean.id}-${bean.pos}.xml".log()
            val FileName = DanMuFileHelper.file("${bean.id}-${bean.pos}.xml").absolutePath
            val file = File(FileName)
            // Only an existing file is edited. If the file is missing, the comment exists only in
            // danmuData and in the upload.
            if (file.exists()) {
                //得到源文件目录，文件名，后缀名
                val foldpath = file.parentFile!!
                var sourceinfoName: String
                if (FileName.isEmpty()) {
                    sourceinfoName = ""
                } else {
                    // Gets the base name without extension. For "/a/7-3.xml" the last separator
                    // comes before the dot, so this gives "7-3".
                    val dot = FileName.lastIndexOf('.')
                    sourceinfoName =
                        if (FileName.lastIndexOf(File.separator) == -1 && dot != -1){
                            FileName.substring(0, dot)
                        } else if (dot != -1 && FileName.lastIndexOf(File.separator) <= dot) FileName.substring(
                            FileName.lastIndexOf(File.separator) + 1,
                            dot
                        ) else FileName.substring(FileName.lastIndexOf(File.separator) + 1)
                }
                val path = file!!.path
                var sourcelastName = ""
                // Keeps the extension only when the last dot follows the last separator.
                // "/a/7-3.xml" gives "xml", so the temp file is "7-3_temp.xml" in the same folder.
                if (path.isNotEmpty() && path.lastIndexOf('.') != -1 && path.lastIndexOf(File.separator) < path.lastIndexOf('.')) {
                    sourcelastName = path.substring(path.lastIndexOf('.') + 1)
                }
                //创建临时文件，注意_temp是临时文件的后缀
                val temp = File(foldpath, sourceinfoName + "_temp." + sourcelastName)
                //从源文件到临时文件的IO操作
                try {
                    java.io.BufferedReader(FileReader(file)).use { br ->
                        //指定写入文件的编码格式，以免出现中文乱码
                        java.io.BufferedWriter(java.io.OutputStreamWriter(java.io.FileOutputStream(temp, false), charset("UTF-8")))
                            .use { bw ->
                                var line: String? = br.readLine()
                                // Copies lines unchanged until one equals exactly "</i>". The new
                                // element is written just before that line and copying stops, so
                                // no lines after it are carried over. If no such line exists, the
                                // copy gets no new entry.
                                while (line != null) {
                                    //在循环中找到匹配的内容所在的行，并添加新的内容，跳出循环
                                    if (line != "</i>") {
                                        bw.write(line)
                                        bw.newLine()
                                    } else {
                                        bw.write(dmInfo)
                                        bw.newLine()
                                        bw.write(line)
                                        bw.newLine()
                                        break
                                    }
                                    line = br.readLine()
                                }
                                //刷新流并且把这个临时文件重命名为正式的文件
                                bw.flush()
                                // Puts the temp copy, now holding the inserted element, in place
                                // of the original file.
                                temp.renameTo(file)
                            }
                    }
                } catch (e: Throwable) {
                    "写入弹幕失败:$e".log()
                }
            }
        }
    }

    /**
     * 显示或隐藏发弹幕框
     */
    fun showOrDismiss(show: Boolean) {
        // postValue can be called from any thread, and the value reaches observers on the main
        // thread.
        dmDialogShow.postValue(show)
    }


}
