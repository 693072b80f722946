package com.welvivio.video.bean

import app.ads.AdManager

/** An ad row of a list: [type] 0 is a native ad loaded by [ad]. */
class AdBean(val type: Int, val ad: AdManager)
