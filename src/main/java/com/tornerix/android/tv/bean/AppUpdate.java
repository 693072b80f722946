package com.tornerix.android.tv.bean;

import java.util.List;

/**
 * The stored "appUpdate" preference: the recommended subscription addresses with their names.
 */
public class AppUpdate {

    public List<RecommendUrl> recommendUrl;

    public static class RecommendUrl {
        public String url;
        public String name;
    }
}
