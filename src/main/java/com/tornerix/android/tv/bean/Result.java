package com.tornerix.android.tv.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * What a site call returns: the titles of a detail, or the play address of an episode.
 */
public class Result {

    private List<Vod> list;
    private Url url;

    public static Result empty() {
        return new Result();
    }

    public List<Vod> getList() {
        return list == null ? list = new ArrayList<>() : list;
    }

    public Url getUrl() {
        return url == null ? url = new Url() : url;
    }

    /**
     * The play address in its variants (qualities), with the one in use.
     */
    public static class Url {

        private List<Value> values;
        private int position;

        public List<Value> getValues() {
            return values == null ? values = new ArrayList<>() : values;
        }

        public int getPosition() {
            return position;
        }

        public String getName(int position) {
            return getValues().get(position).name;
        }
    }

    public static class Value {
        public String name;
        public String url;
    }
}
