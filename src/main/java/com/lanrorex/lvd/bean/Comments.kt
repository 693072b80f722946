package com.lanrorex.lvd.bean

/** A page of a video's comments. */
class Comments(var comment_count: Int = 0, val comment_list: MutableList<Comment> = mutableListOf()) {
    class Comment(
        val comment_id: Int = 0,
        val comment_name: String = "",
        val content: String = "",
        val time: Long = 0,
        var favorite: Boolean = false,
        var annoying: Boolean = false,
        val comment_child_list: MutableList<CommentChild> = mutableListOf()
    ) {
        /** Likes it, or takes the like back. */
        fun favoriteAction() {
            favorite = !favorite
        }

        /** Reports it, or takes the report back. */
        fun annoyingAction() {
            annoying = !annoying
        }

        class CommentChild(val content: String = "", val comment_name: String = "", val comment_id: Int = 0, val time: Long = 0)
    }
}

