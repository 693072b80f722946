/*
 * Holds a list of subjects, each with a title, cover and rate; the list starts empty rather than
 * null.
 */
package com.tornerix.android.tv.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of Douban's /j/search_subjects.
 */
public class HomeMainDto {

    public List<DataBean> subjects = new ArrayList<>();

    public static class DataBean {

        private String title;
        private String cover;
        private String rate;

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getRate() {
            // A missing rate becomes an empty string, so callers can show it without a null check.
            return rate == null ? "" : rate;
        }
    }
}
