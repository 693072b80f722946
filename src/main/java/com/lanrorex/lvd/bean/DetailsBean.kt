package com.lanrorex.lvd.bean

/** A video's details from the server (its fields come with the screens that read them). */
class DetailsBean {
    class Detail
}
