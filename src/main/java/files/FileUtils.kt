package files

import java.io.File

object FileUtils {
    /** Deletes a file, or a folder with all it holds. */
    fun delete(file: File) = file.deleteRecursively()
}

fun deletePath(path: String) = FileUtils.delete(File(path))
