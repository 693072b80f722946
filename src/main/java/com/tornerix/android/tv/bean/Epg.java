/*
 * Holds one channel's programme guide for one date, read from JSON where the programme list
 * arrives under the key epg_data, each entry a titled time slot.
 */
package com.tornerix.android.tv.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The programme guide of one channel for one day.
 */
public class Epg {

    public String key;
    public String date;
    @SerializedName("epg_data")
    public List<Data> list = new ArrayList<>();

    public static class Data {
        public String title;
        public String start;
        public String end;
        public boolean selected;
    }
}
