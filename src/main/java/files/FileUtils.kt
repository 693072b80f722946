package files

import java.io.File

object FileUtils {
    /** Deletes a file, or a folder with all it holds. */
    fun delete(file: File) = file.deleteRecursively()

    /** Bytes of the files in a folder and its sub-folders. */
    fun folderSize(file: File): Long = file.walk().filter { it.isFile }.sumOf { it.length() }
}

fun deletePath(path: String) = FileUtils.delete(File(path))
