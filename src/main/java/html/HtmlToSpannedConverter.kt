/*
 * Turns HTML into styled text by acting as the SAX content handler for a TagSoup parser.
 * startElement pushes a Mark holding the tag, the current text length and the spans for that tag.
 * endElement removes the latest mark with the same name and applies its spans over the text added
 * since. Block tags add a blank line before and after, and characters folds runs of white space.
 */
package html

import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import org.ccil.cowan.tagsoup.Parser
import org.xml.sax.Attributes
import org.xml.sax.ContentHandler
import org.xml.sax.Locator
import org.xml.sax.XMLReader

/**
 * HTML to styled text, as Android's Html.fromHtml does in legacy mode: the [reader] (a TagSoup parser) reports the
 * elements of [source] to this handler, which builds [spannableStringBuilder]: paragraphs and blocks end with a blank
 * line, br breaks the line, headings, bold, italic, underline, font colours, links and images (from the image getter).
 */
class HtmlToSpannedConverter(val source: String, private val imageGetter: Html.ImageGetter?, parser: Parser) : ContentHandler {
    val reader: XMLReader = parser
    val spannableStringBuilder = SpannableStringBuilder()

    /**
     * An open element: its tag, the offset where its text starts, and the spans to set when it
     * closes.
     */
    private class Mark(val tag: String, val start: Int, val spans: List<Any>)

    /**
     * An end tag removes the most recent mark with its name, so nested tags of the same name pair
     * from the inside out. A mark that is never closed adds no spans.
     */
    private val marks = ArrayList<Mark>()
    private val blocks = setOf("p", "div", "ul", "ol", "li", "blockquote", "h1", "h2", "h3", "h4", "h5", "h6")

    override fun startElement(uri: String?, localName: String, qName: String?, attributes: Attributes) {
        val tag = localName.lowercase()
        when (tag) {
            "br" -> spannableStringBuilder.append('\n')
            "img" -> attributes.getValue("src")?.let { image(it) }
        }
        // A block puts a blank line before its text, and its mark starts after that line.
        if (tag in blocks) paragraph()
        val spans = when (tag) {
            "b", "strong" -> listOf(StyleSpan(Typeface.BOLD))
            "i", "em", "cite", "dfn" -> listOf(StyleSpan(Typeface.ITALIC))
            "u" -> listOf(UnderlineSpan())
            "a" -> listOfNotNull(attributes.getValue("href")?.let { URLSpan(it) })
            "font" -> listOfNotNull(attributes.getValue("color")?.let { runCatching { ForegroundColorSpan(Color.parseColor(it)) }.getOrNull() })
            "h1", "h2", "h3", "h4", "h5", "h6" -> listOf(RelativeSizeSpan(1.6f - (tag[1] - '1') * 0.1f), StyleSpan(Typeface.BOLD))
            else -> emptyList()
        }
        // Every start tag pushes a mark, even one without spans, so its end tag has a mark to pair
        // with.
        marks.add(Mark(tag, spannableStringBuilder.length, spans))
    }

    override fun endElement(uri: String?, localName: String, qName: String?) {
        val tag = localName.lowercase()
        val index = marks.indexOfLast { it.tag == tag }
        if (index >= 0) {
            val mark = marks.removeAt(index)
            val end = spannableStringBuilder.length
            // Spans are set only over non-empty ranges. Exclusive-exclusive spans do not grow when
            // text is later appended at their edges.
            if (end > mark.start) mark.spans.forEach { spannableStringBuilder.setSpan(it, mark.start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        }
        // The closing blank line is added after the spans are set, so the spans do not cover it.
        if (tag in blocks) paragraph()
    }

    /** Text with runs of white space folded into one space, none at a line's start. */
    override fun characters(ch: CharArray, start: Int, length: Int) {
        val text = StringBuilder()
        for (i in start until start + length) {
            val c = ch[i]
            if (c == ' ' || c == '\n' || c == '\t' || c == '\r') {
                // The previous character is the last one collected, else the last one in the
                // builder, else a newline at the very start. After a newline, "  a\n b" becomes "a
                // b".
                val prev = text.lastOrNull() ?: spannableStringBuilder.lastOrNull() ?: '\n'
                if (prev != ' ' && prev != '\n') text.append(' ')
            } else {
                text.append(c)
            }
        }
        spannableStringBuilder.append(text)
    }

    /** Ends the text so far with a blank line (none at the very start). */
    private fun paragraph() {
        val len = spannableStringBuilder.length
        if (len == 0) return
        var newlines = 0
        // Counts up to two trailing newlines and adds the rest: "x" gets two, "x\n" one, and
        // "x\n\n" none.
        while (newlines < 2 && len - newlines > 0 && spannableStringBuilder[len - 1 - newlines] == '\n') newlines++
        repeat(2 - newlines) { spannableStringBuilder.append('\n') }
    }

    private fun image(src: String) {
        // The image is left out when there is no image getter or the getter returns null.
        val drawable = imageGetter?.getDrawable(src) ?: return
        val start = spannableStringBuilder.length
        // The object replacement character holds the image span's place in the text.
        spannableStringBuilder.append('\uFFFC')
        spannableStringBuilder.setSpan(ImageSpan(drawable, src), start, spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    override fun ignorableWhitespace(ch: CharArray, start: Int, length: Int) {}
    override fun setDocumentLocator(locator: Locator?) {}
    override fun startDocument() {}
    override fun endDocument() {}
    override fun startPrefixMapping(prefix: String?, uri: String?) {}
    override fun endPrefixMapping(prefix: String?) {}
    override fun processingInstruction(target: String?, data: String?) {}
    override fun skippedEntity(name: String?) {}
}
