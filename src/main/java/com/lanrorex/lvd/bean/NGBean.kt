package com.lanrorex.lvd.bean

/** The comic recommendations (/api.php/v1.comic/recommend): titled sections of comics. */
class NGBean(val content: List<Content> = emptyList()) {
    class Content(val title: String = "", val models: List<Model> = emptyList()) {
        class Model(val title: String? = null, val cover: String = "")
    }
}
