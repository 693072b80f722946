package com.evletor.sdk.entity

/** The zip templates' categories (app/bgimg/u/typeList): code "0" when they could be had. */
class TemplateTypeEntity(var code: String = "", var data: MutableList<TemplateType> = ArrayList())
