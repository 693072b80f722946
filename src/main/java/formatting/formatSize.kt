package formatting

import java.util.Locale

/** A size in bytes as megabytes, e.g. "1.50MB". */
fun Long.formatSize(): String = String.format(Locale.US, "%.2fMB", this / 1048576.0)
