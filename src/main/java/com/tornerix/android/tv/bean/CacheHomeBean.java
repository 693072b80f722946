package com.tornerix.android.tv.bean;

import java.util.ArrayList;

/**
 * The cached Douban home page and when it was fetched.
 */
public class CacheHomeBean {

    public long time;
    public ArrayList<CacheHomeDateBean> cacheHomeDateBean;
}
