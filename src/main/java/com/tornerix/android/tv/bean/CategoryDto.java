/*
 * A category search result whose entries reuse the home list's entry fields.
 */
package com.tornerix.android.tv.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of Douban's /j/new_search_subjects.
 */
public class CategoryDto {

    /**
     * Starts empty, not null.
     */
    public List<DataBean> data = new ArrayList<>();

    public static class DataBean extends HomeMainDto.DataBean {
    }
}
