/*
 * Cuts a picture into a grid of equal parts and passes them to PalaceSaveActivity. Tapping a type
 * label posts an EventPalace that this screen also receives. The handler records the type,
 * recolours the labels and redraws a copy of the picture with white grid lines. The next button
 * slices the original for the current type into the static mList and starts the save screen with a
 * preview height. An EventFinish closes this screen, and the subscription lasts from initData to
 * onDestroy.
 */
package com.evletor.sdk.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evletor.sdk.R
import com.evletor.sdk.base.MeijBaseHeadActivity
import com.evletor.sdk.event.EventFinish
import com.evletor.sdk.event.EventPalace
import com.evletor.sdk.meij.PalaceSaveActivity
import com.evletor.sdk.util.ScreenUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 宫格切图: the picture at "imgUrl" is cut into 2, 3, 4, 6 or 9 parts; "下一步" hands them to
 * PalaceSaveActivity through mList.
 */
class MeijPalaceCoverActivity : MeijBaseHeadActivity() {
    private lateinit var bitmap: Bitmap
    private lateinit var ivCover: ImageView
    private lateinit var llType: LinearLayout
    /**
     * Nine parts by default; initData shows this type through the same handler a tap uses.
     */
    private var type = 9

    override fun initView(): View = layoutInflater.inflate(R.layout.meij_activity_palace_cover, null)

    override fun initData() {
        setTitle("宫格切图")
        setRightText("下一步")
        ivCover = findViewById(R.id.iv_cover)
        llType = findViewById(R.id.ll_type)
        bitmap = BitmapFactory.decodeFile(intent.getStringExtra("imgUrl"))
        EventBus.getDefault().register(this)
        TYPES.forEachIndexed { position, t ->
            val tv = TextView(this)
            tv.text = "${t}宫格"
            tv.gravity = Gravity.CENTER
            // The tap goes through the EventBus and reaches this screen's own handler on the main
            // thread.
            tv.setOnClickListener { EventBus.getDefault().post(EventPalace(t, position)) }
            llType.addView(tv, LinearLayout.LayoutParams(0, -1, 1f))
        }
        // Called directly with type 9 and its index 4 to mark the default before any tap.
        onEventPalace(EventPalace(type, TYPES.indexOf(type)))
        setRightOnClickListener {
            // The static list carries the bitmaps to the next screen instead of the intent.
            mList = split()
            // The height keeps the picture's aspect at the screen width less 16dp: with a
            // 1080-pixel screen, 16dp as 48 pixels and a 2000 by 1000 picture, it is 1032 * 1000 /
            // 2000 = 516.
            startActivity(Intent(this, PalaceSaveActivity::class.java)
                .putExtra("height", (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(16f)) * bitmap.height / bitmap.width.toFloat()))
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** rows x columns of each type */
    private fun grid(t: Int) = when (t) {
        // Any other value, including 9, falls back to three by three.
        2 -> 1 to 2
        3 -> 1 to 3
        4 -> 2 to 2
        6 -> 2 to 3
        else -> 3 to 3
    }

    /** A grid type was chosen: mark it and draw its lines over the picture. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventPalace(event: EventPalace) {
        type = event.type
        for (i in 0 until llType.childCount) (llType.getChildAt(i) as TextView).setTextColor(
            ContextCompat.getColor(this, if (i == event.position) R.color.meij_btn else R.color.meij_text))
        val (rows, cols) = grid(type)
        // Lines are drawn on a mutable copy, so the original stays unmarked for split and for the
        // next type.
        val preview = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(preview)
        // Line width grows with the picture: a picture 1000 pixels wide gets 11-pixel lines.
        val paint = Paint().apply { color = Color.WHITE; strokeWidth = preview.width / 100f + 1 }
        // Vertical lines sit at each column boundary: 3 columns on 900 pixels put them at 300 and
        // 600.
        for (c in 1 until cols) canvas.drawLine(preview.width * c / cols.toFloat(), 0f, preview.width * c / cols.toFloat(), preview.height.toFloat(), paint)
        for (r in 1 until rows) canvas.drawLine(0f, preview.height * r / rows.toFloat(), preview.width.toFloat(), preview.height * r / rows.toFloat(), paint)
        ivCover.setImageBitmap(preview)
    }

    /** The saved parts close this screen too. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFinish(event: EventFinish) = finish()

    /**
     * The parts, last (bottom right) first: saved in this order, the gallery, newest first, shows
     * them in reading order.
     */
    private fun split(): MutableList<Bitmap> {
        val (rows, cols) = grid(type)
        // Integer division drops the remainder: a 1000-pixel width in 3 columns gives 333-pixel
        // parts, and the last pixel column is left out.
        val w = bitmap.width / cols
        val h = bitmap.height / rows
        val parts = ArrayList<Bitmap>()
        // Index i maps to row i / cols and column i % cols. With 2 rows by 3 columns, i = 5 is row
        // 1, column 2, the bottom-right part, which is added first.
        for (i in rows * cols - 1 downTo 0) parts.add(Bitmap.createBitmap(bitmap, i % cols * w, i / cols * h, w, h))
        return parts
    }

    companion object {
        /**
         * Same order as the labels, so a type's index here is its label's position.
         */
        private val TYPES = intArrayOf(2, 3, 4, 6, 9)

        /** The parts PalaceSaveActivity shows and saves. */
        @JvmStatic
        var mList: MutableList<Bitmap> = ArrayList()
    }
}
