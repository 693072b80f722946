package stack

import com.lanrorex.lvd.bean.novel.FileTxtBean

/** The folders a folder browser went into, the newest on [top]: each with its list, path and scroll offset to go back to. */
class PathStack {
    var top: Node? = null

    class Node {
        var value: SavedPathState? = null
        var next: Node? = null
    }

    class SavedPathState {
        var list: List<FileTxtBean> = emptyList()
        var path = ""
        var scrollOffset = 0
    }
}
