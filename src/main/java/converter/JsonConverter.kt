package converter

import com.drake.net.convert.NetConverter
import com.google.gson.Gson
import okhttp3.Response
import java.io.File
import java.lang.reflect.Type

/** Reads JSON replies with Gson; text, files and failed replies go as Net's own converter takes them. */
class JsonConverter : NetConverter {
    override fun <R> onConvert(succeed: Type, response: Response): R? =
        if (succeed == String::class.java || succeed == File::class.java || !response.isSuccessful) NetConverter.onConvert(succeed, response)
        else Gson().fromJson(response.body!!.string(), succeed)
}
