package com.lanrorex.lvd.ui.mine

/** The mine tab's 我的下载 entry: the download list. */
typealias DownloadListActivity = com.lanrorex.lvd.ui.mine.download.DownActivity
