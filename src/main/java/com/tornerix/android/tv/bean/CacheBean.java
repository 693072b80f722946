package com.tornerix.android.tv.bean;

import java.util.ArrayList;

/**
 * One cached page of a Douban category and when it was fetched.
 */
public class CacheBean {

    public long time;
    public ArrayList<CommonVideoVo> commonVideoVos;
}
