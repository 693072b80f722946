package m3u8

/** An HLS media playlist: its address, the headers to fetch it with and its segments in order. */
class M3u8Playlist(
    var url: String = "",
    var segments: List<M3u8Segment> = emptyList(),
    var headers: Map<String, String> = emptyMap()
)

/** One segment: its address, the file name it is kept under (empty when it is not kept) and its length in seconds. */
class M3u8Segment(var indexName: String = "", var url: String = "", var duration: Double = 0.0)
