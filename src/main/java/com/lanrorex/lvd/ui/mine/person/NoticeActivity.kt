/*
 * Renders the notice HTML stored in PlayerConfig.notice as styled text with clickable links, or
 * shows an empty state when the notice is blank. initView sets up the title bar's back action. It
 * then starts a background thread that parses the HTML into a SpannableStringBuilder through
 * HtmlToSpannedConverter with a tagsoup Parser, loading each image synchronously through
 * loadImageDrawable. Paragraph spans are trimmed afterwards, and the result is handed to tvContent
 * on the UI thread.
 */
package com.lanrorex.lvd.ui.mine.person

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ParagraphStyle
import com.bumptech.glide.Glide
import com.lanrorex.lvd.base.LBaseActivity
import com.lanrorex.lvd.databinding.ActivityNoticeBinding
import com.zenrolin.jianying.R
import player.PlayerConfig
import html.HtmlParser
import html.HtmlToSpannedConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.ccil.cowan.tagsoup.Parser
import org.xml.sax.InputSource
import org.xml.sax.SAXException
import org.xml.sax.SAXNotRecognizedException
import org.xml.sax.SAXNotSupportedException
import com.hjq.bar.OnTitleBarListener as TitleBarClickListener
import util.ErrorReporter
import java.io.IOException
import java.io.StringReader

/**
 * Class: 公告页
 */
class NoticeActivity : LBaseActivity<ActivityNoticeBinding>(R.layout.activity_notice) {

    override fun initView(bundle: Bundle?) {
        mBinding.run {
            setTitleView(titleBar)
            titleBar.setOnTitleBarListener(object : TitleBarClickListener {
                override fun onRightClick() {}
                override fun onLeftClick() {
                    finish()
                }
                override fun onTitleClick() {}
            })
        }
        if (PlayerConfig.notice.isNotEmpty()){
            mBinding.stateNotice.showContent(null)
            val source = PlayerConfig.notice
            // Parsing and image downloads block, so they run on this thread rather than the main
            // one.
            Thread {
                // The converter calls this for each image during parsing, on this same background
                // thread, so the blocking load stalls only this thread.
                val imageGetter = Html.ImageGetter { imageSource ->
                    loadImageDrawable(this, imageSource)
                }
                val parser = Parser()
                try {
                    // Checked SAX errors from setting the schema are rethrown unchecked and end
                    // this thread's work.
                    parser.setProperty("http://www.ccil.org/~cowan/tagsoup/properties/schema", HtmlParser.schema)
                } catch (e: SAXNotRecognizedException) {
                    throw RuntimeException(e)
                } catch (e: SAXNotSupportedException) {
                    throw RuntimeException(e)
                }
                val converter = HtmlToSpannedConverter(source, imageGetter, parser)
                // The converter is its own SAX content handler, and registering it before parse is
                // what fills spannableStringBuilder.
                converter.reader.setContentHandler(converter)
                try {
                    converter.reader.parse(InputSource(StringReader(converter.source)))
                } catch (e: IOException) {
                    throw RuntimeException(e)
                } catch (e: SAXException) {
                    throw RuntimeException(e)
                }
                val builder = converter.spannableStringBuilder
                // Example: a span over "ab\n\n" from 0 to 4 becomes 0 to 3. It still ends right
                // after a newline, so it stays on a paragraph boundary as SPAN_PARAGRAPH requires.
                val spans = builder.getSpans(0, builder.length, ParagraphStyle::class.java)
                for (span in spans) {
                    val spanStart = converter.spannableStringBuilder.getSpanStart(span)
                    var spanEnd = converter.spannableStringBuilder.getSpanEnd(span)
                    // A paragraph span ending in a blank line is shortened by one character
                    if (spanEnd - 2 >= 0) {
                        if (converter.spannableStringBuilder[spanEnd - 1] == '\n' &&
                            converter.spannableStringBuilder[spanEnd - 2] == '\n'
                        ) {
                            spanEnd--
                        }
                    }
                    // A span with no length is removed instead of being set again.
                    if (spanEnd == spanStart) {
                        converter.spannableStringBuilder.removeSpan(span)
                    } else {
                        converter.spannableStringBuilder.setSpan(span, spanStart, spanEnd, Spannable.SPAN_PARAGRAPH)
                    }
                }
                // Views may only be changed on the main thread. LinkMovementMethod makes the URL
                // spans respond to taps.
                runOnUiThread {
                    mBinding.tvContent.text = converter.spannableStringBuilder
                    mBinding.tvContent.movementMethod = LinkMovementMethod.getInstance()
                }
            }.start()
        }else{
            // An empty notice skips parsing entirely.
            mBinding.stateNotice.showEmpty(null)
        }
    }

    override fun initData() {}

    companion object {
        /**
         * Blocks the caller until Glide downloads and decodes the full-size bitmap. Any exception
         * is reported and yields null.
         */
        private fun loadImageDrawable(mActivity: NoticeActivity, source: String): Drawable? {
            var drawable: Drawable? = null
            // The wait runs on an IO dispatcher thread, but runBlocking still holds the parsing
            // thread until it finishes.
            runBlocking(Dispatchers.IO) {
                try {
                    // Only a "mac" scheme at the start becomes "http".
                    val newSource = if (source.startsWith("mac")) {
                        source.replaceFirst(
                            "mac", "http"
                        )
                    } else source
                    val bitmap = Glide.with(mActivity)
                        .asBitmap()
                        .load(newSource)
                        .submit()
                        .get()
                    drawable = BitmapDrawable(mActivity.resources, bitmap)
                    // The bounds are the bitmap's pixel size, so the image is laid out at its
                    // natural dimensions.
                    drawable?.setBounds(0, 0, bitmap.width, bitmap.height)
                } catch (e: Exception) {
                    ErrorReporter.report(e)
                }
            }
            // This stays null when the source could not be loaded.
            return drawable
        }
    }
}
