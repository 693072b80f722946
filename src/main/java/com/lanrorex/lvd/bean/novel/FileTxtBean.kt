package com.lanrorex.lvd.bean.novel

import java.io.File

/** A file or folder in a file list. */
class FileTxtBean(var mFile: File? = null)
