/*
 * Keeps the ad switches and SDK ids in memory, and saves the daily rewarded-video tally in three
 * preference-backed fields keyed by their property names. rewardCount and rewardLimitTime read as
 * zero whenever the stored day is not today's epoch day. On a new day, either setter first resets
 * the other one's stored value and then stamps today, so the count and the limit time always refer
 * to the same day.
 */
package app.ads

import app.prefs.PreferenceDelegate
import java.time.LocalDate

/**
 * 广告参数：启动时由配置接口写入（开关、SDK 的 appid/appkey、各广告位 id），
 * 激励视频的次数与达到上限的时间按天保存，换日后从 0 计起。
 */
object AdConfig {
    /** 广告总开关，关闭时不调用广告 SDK。 */
    var adShow = false
    var adSplash = false
    var adDownReward = false
    var adClingReward = false
    var adPlayerInsert = false
    var adMainInsert = false
    var adHomeNative = false
    var adMineNative = false
    var adSearchNative = false
    var adPlayerNative = false
    /** 每天激励视频的次数上限，0 为不计数。 */
    var adRewardCount = 0
    var adRewardTime = 0
    var adPlayerReward = false
    var appid = ""
    var appkey = ""
    var splashId = ""
    var insertId = ""
    var nativeId = ""
    var rewardId = ""
    /** 播放页等待激励视频结果时为 true。 */
    var rewardPending = false

    /**
     * Holds a LocalDate epoch day; if it holds yesterday, both getters return 0 without writing
     * anything.
     */
    private var rewardDay by PreferenceDelegate(0L, Long::class.java, { null }, null)
    private var rewardDayCount by PreferenceDelegate(0, Int::class.java, { null }, null)
    private var rewardDayLimitTime by PreferenceDelegate(0L, Long::class.java, { null }, null)

    private fun today() = LocalDate.now().toEpochDay()

    /** 今天已获得的奖励次数。 */
    var rewardCount: Int
        get() = if (rewardDay == today()) rewardDayCount else 0
        set(value) {
            // Clears the previous day's limit time so it can't be read back beside today's count.
            if (rewardDay != today()) rewardDayLimitTime = 0L
            rewardDay = today()
            rewardDayCount = value
        }

    /** 今天达到上限的时间（毫秒），未达到为 0。 */
    var rewardLimitTime: Long
        get() = if (rewardDay == today()) rewardDayLimitTime else 0L
        set(value) {
            // Same day rule from the other side: a stale count is zeroed before today's limit time
            // is stored.
            if (rewardDay != today()) rewardDayCount = 0
            rewardDay = today()
            rewardDayLimitTime = value
        }
}
