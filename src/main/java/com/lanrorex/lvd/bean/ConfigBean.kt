/*
 * Holds the parsed remote config as plain classes whose property names match the response's JSON
 * keys as they stand. Every property has a default, so a field missing from the response keeps an
 * empty string, false, zero or an empty list instead of null. A nested object that is left out
 * becomes a default instance.
 */
package com.lanrorex.lvd.bean

/** The remote config (/shark/api.php?action=configs): the user's state, app settings, ad settings, notices. */
class ConfigBean(
    val persion: Persion = Persion(),
    val config: Config = Config(),
    val adconfig: Adconfig = Adconfig(),
    val tongzhi: Tongzhi = Tongzhi(),
    val playerinfos: List<Any> = emptyList(),
) {
    /** [load] false: the stored user is no longer valid. */
    class Persion(val vip: String = "", val invNumber: String = "", val load: Boolean = false)

    /**
     * Only cacheTime is a number, and only showArt, dmShow, isForce and isUpdate are flags. Every
     * other setting is kept as the string the server sends, and is empty if the server leaves it
     * out.
     */
    class Config(
        val hulue: String = "",
        val cacheTime: Int = 0,
        val shareUrl: String = "",
        val shareMsg: String = "",
        val artContent: String = "",
        val showArt: Boolean = false,
        val dmTxt: String = "",
        val dmUrl: String = "",
        val dmShow: Boolean = false,
        val comment: String = "",
        val vipTime: String = "",
        val yqNumberYi: String = "",
        val yqTimeYi: String = "",
        val yqNumberEr: String = "",
        val yqTimeEr: String = "",
        val yqNumberSan: String = "",
        val yqTimeSan: String = "",
        val yqNumberSi: String = "",
        val rulecontent: String = "",
        val umkey: String = "",
        val versionName: String = "",
        val content: String = "",
        val isForce: Boolean = false,
        val isUpdate: Boolean = false,
        val updateUrl: String = "",
        val gxfs: String = "",
    )

    /**
     * Ad switches and placement ids. Each Boolean defaults to false and each id to an empty string
     * when the response omits it. adRewardCount and adRewardTime are the only numbers.
     */
    class Adconfig(
        val adShow: Boolean = false,
        val adSplash: Boolean = false,
        val adDownReward: Boolean = false,
        val adClingReward: Boolean = false,
        val adPlayerInsert: Boolean = false,
        val adMainInsert: Boolean = false,
        val adHomeNative: Boolean = false,
        val adMineNative: Boolean = false,
        val adSearchNative: Boolean = false,
        val adPlayerNative: Boolean = false,
        val adRewardCount: Int = 0,
        val adRewardTime: Int = 0,
        val adPlayerReward: Boolean = false,
        val appid: String = "",
        val appkey: String = "",
        val splashId: String = "",
        val insertId: String = "",
        val nativeId: String = "",
        val rewardId: String = "",
    )

    /** Notices on the mine and search screens. */
    class Tongzhi(val userShow: Boolean = false, val userContent: String = "", val searchShow: Boolean = false, val searchContent: String = "")
}
