package appinfo

import android.content.Context

/** The installed version name ("" when the manifest gives none). */
fun getVersionName(context: Context): String =
    context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()

val Context.versionName: String
    @JvmName("versionNameOf")
    get() = getVersionName(this)
