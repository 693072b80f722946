package html

import org.ccil.cowan.tagsoup.HTMLSchema

/** TagSoup's HTML schema, made once (it is costly to build). */
object HtmlParser {
    val schema = HTMLSchema()
}
