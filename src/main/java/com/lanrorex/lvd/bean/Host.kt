package com.lanrorex.lvd.bean

/** A list of server addresses. */
class Host : ArrayList<String>()
