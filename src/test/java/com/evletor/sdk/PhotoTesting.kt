package com.evletor.sdk

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.evletor.sdk.util.LoadingDialog
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.config.SelectorProviders
import com.zenrolin.mycommon.UserManager
import com.zenrolin.mycommon.util.ImageBinder
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import standin.MeijServer

/** The device's media store in the tests: its rows in memory, each image's bytes in a file. */
class Gallery : ContentProvider() {
    val rows = ArrayList<ContentValues>()
    private val dir by lazy { File(context!!.cacheDir, "gallery").apply { mkdirs() } }

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues(values ?: ContentValues())
        val id = rows.size + 1L
        row.put("_id", id)
        if (!row.containsKey("_data")) row.put("_data", File(dir, "$id").path)
        synchronized(rows) { rows.add(row) }
        return ContentUris.withAppendedId(uri, id)
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(rows[ContentUris.parseId(uri).toInt() - 1].getAsString("_data")),
            ParcelFileDescriptor.parseMode(mode))

    override fun query(uri: Uri, projection: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
        MatrixCursor(projection).apply { rows.reversed().forEach { r -> addRow(projection!!.map { r.get(it) }) } }

    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    override fun getType(uri: Uri): String? = null

    /** The saved images' bytes, in the order they were saved. */
    fun saved(): List<ByteArray> = rows.map { File(it.getAsString("_data")).readBytes() }

    companion object {
        fun install(): Gallery = Robolectric.setupContentProvider(Gallery::class.java, "media")
    }
}

object PhotoTesting {
    val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** Signs the billing stand-in in as a member (or back out, or in without membership): only tests may. */
    fun member(on: Boolean, vip: Boolean = on) {
        for ((name, value) in listOf("login" to on, "vip" to vip)) UserManager::class.java.getDeclaredField(name)
            .apply { isAccessible = true }.setBoolean(UserManager.getInstance(), value)
    }

    /** A picture file the test makes. */
    fun picture(bitmap: Bitmap, format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG, quality: Int = 100): String {
        val file = File(app.cacheDir, "${System.nanoTime()}.${format.name.lowercase()}")
        FileOutputStream(file).use { bitmap.compress(format, quality, it) }
        return file.path
    }

    /** A picture with detail in every pixel (so that its size depends on the JPEG quality). */
    fun noisy(w: Int, h: Int): Bitmap {
        val random = java.util.Random(1)
        return Bitmap.createBitmap(IntArray(w * h) { 0xFF000000.toInt() or random.nextInt(0xFFFFFF) }, w, h, Bitmap.Config.ARGB_8888)
    }

    fun decode(bytes: ByteArray): BitmapFactory.Options =
        BitmapFactory.Options().apply { inJustDecodeBounds = true; BitmapFactory.decodeByteArray(bytes, 0, bytes.size, this) }

    fun <T : Activity> open(type: Class<T>, intent: Intent): T = Robolectric.buildActivity(type, intent).setup().get()

    /** The screen the activity opened last, of this type. */
    fun next(activity: Activity, type: Class<*>): Intent {
        val intent = shadowOf(activity).nextStartedActivity
        check(intent?.component?.className == type.name) { "opened ${intent?.component}" }
        return intent
    }

    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)

    fun waitUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!check()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            idle(100)
        }
    }

    /** Lays the screen out at a phone's size, as the device would. */
    fun layout(activity: Activity) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 480, 800)
        idle()
    }

    fun <T : View> find(root: View, check: (View) -> Boolean): List<T> {
        val found = ArrayList<T>()
        fun walk(v: View) {
            @Suppress("UNCHECKED_CAST") if (check(v)) found.add(v as T)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return found
    }

    /** A person (a red square in the middle) on a light grey background. */
    fun portrait(size: Int = 200): Bitmap = Bitmap.createBitmap(IntArray(size * size) {
        if (it / size in size * 2 / 5 until size * 7 / 10 && it % size in size * 2 / 5 until size * 7 / 10) Color.rgb(200, 30, 30) else Color.rgb(230, 230, 230)
    }, size, size, Bitmap.Config.ARGB_8888)

    fun assertNear(expected: Int, actual: Int) = assertTrue("%08x vs %08x".format(expected, actual),
        listOf(Color::alpha, Color::red, Color::green, Color::blue).all { kotlin.math.abs(it(expected) - it(actual)) < 20 })

    /** Lets the picture selector open again at once (it ignores a second call within 600 ms of the clock). */
    fun freshPicker() = com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime")
        .apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)

    /** Picks the file in the picture selector (PictureSelector) that the screen opened. */
    fun pick(path: String) = SelectorProviders.getInstance().selectorConfig.onResultCallListener
        .onResult(arrayListOf(LocalMedia.create().apply { realPath = path }))

    /** The picture handed to the save screen: the bitmap it carries, else its file. */
    fun handed(intent: Intent): Bitmap = (intent.extras?.getBinder("bitmap") as ImageBinder?)?.bitmap
        ?: BitmapFactory.decodeFile(intent.getStringExtra("saveImgUrl"))

    /** Hands the photo selector's answer back to the screen that opened it. */
    fun <T : Activity> chosen(screen: T, type: Int, path: String) {
        val asked = next(screen, com.evletor.sdk.ui.MeijPhotoSelectorActivity::class.java)
        assertTrue(asked.getIntExtra("type", -1) == type)
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, Intent().putExtra("type", type).putExtra("path", path).putExtra("rotatePath", path))
    }
}

/** Base of the photo-tool tests: the app-server and model stand-in up, a gallery, a signed-in member. */
abstract class MeijServerTest {
    protected val server = MeijServer()
    protected lateinit var gallery: Gallery

    @Before fun setUp() {
        server.start()
        gallery = Gallery.install()
        PhotoTesting.member(true)
        PhotoTesting.freshPicker()
    }

    @After fun tearDown() {
        LoadingDialog.cancelLoading() // a spinner still up for a download in flight goes with its test's looper
        PhotoTesting.member(false)
        server.stop()
    }

    protected fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()
}
