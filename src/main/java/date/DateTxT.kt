package date

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A time in ms as a date, e.g. 2024-05-01. */
fun DateTxT(ms: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(ms))
