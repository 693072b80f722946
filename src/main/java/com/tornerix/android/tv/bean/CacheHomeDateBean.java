package com.tornerix.android.tv.bean;

import java.util.ArrayList;

/**
 * One titled section of the Douban home page.
 */
public class CacheHomeDateBean {

    public ArrayList<CommonVideoVo> commonVideoVos;
    public String title;
}
