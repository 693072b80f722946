package com.lanrorex.lvd.bean

import app.ads.AdManager

/** A category's home page (/api.php/v1.home/data): the banners and the sections. */
class HomeBean(val banners: MutableList<Banner> = mutableListOf(), val verLandList: List<VerLand> = emptyList())

/** A banner: a video (type 1) or, with [adConfig], a native ad (type 2). */
class Banner(
    val type: Int = 1,
    val vod_id: Int = 0,
    val vod_name: String = "",
    val vod_pic: String = "",
    @Transient val adConfig: AdManager? = null,
    val targetUrl: String = "",
)

/** A home section: its title, whether its "more" list is the hot one, an ad and its videos. */
class VerLand(val type_name: String = "", val hotvod: Int = 0, var ad: Any? = null, val vertical_lands: List<VerticalLand> = emptyList())

class VerticalList(var ad: Any? = null, val verticals: List<Vertical> = emptyList())

class LandList(var ad: Any? = null, val lands: List<Land> = emptyList())

class Vertical : Vod()

class Land : Vod()

class VerticalLand : Vod()

/** A page of a section's "more" list (/api.php/v1.home/morevod). */
class HomeMoreData(val type_name: String = "", val morevodList: List<Morevod> = emptyList())

class Morevod : Vod()
