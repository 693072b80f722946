package com.lanrorex.lvd.bean

import java.io.Serializable

/** A topic: a day of the schedule, with the ids of its videos (comma separated). */
class Topic(val topic_id: Int = 0, val topic_name: String = "", val topic_rel_vod: String = "") : Serializable

class TopicBean(val topics: List<Topic> = emptyList())

/** The videos of a topic (/api.php/v1.topics/topicDetails). */
class TopicDetails(val topic_details: List<TopicVod> = emptyList()) {
    class TopicVod : Vod()
}
