/*
 * Hands out a title's fields trimmed, with null or empty values turned into empty strings.
 * getVodFlags unpacks the two play strings into Flag objects that each hold Episode objects, and
 * setSiteName sets the site label.
 */
package com.tornerix.android.tv.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A title as a site returns it. Its flags and episodes are packed in vod_play_from ("a$$$b") and
 * vod_play_url ("name$url#name$url$$$..."), one group per flag.
 */
public class Vod {

    @SerializedName("vod_name")
    private String vodName;
    @SerializedName("vod_pic")
    private String vodPic;
    @SerializedName("vod_remarks")
    private String vodRemarks;
    @SerializedName("vod_director")
    private String vodDirector;
    @SerializedName("vod_content")
    private String vodContent;
    @SerializedName("vod_play_from")
    private String vodPlayFrom;
    @SerializedName("vod_play_url")
    private String vodPlayUrl;
    private String siteName;

    private static String text(String value) {
        return TextUtils.isEmpty(value) ? "" : value.trim();
    }

    public String getVodName() {
        return text(vodName);
    }

    public String getVodPic() {
        return text(vodPic);
    }

    public String getVodRemarks() {
        return text(vodRemarks);
    }

    public String getVodDirector() {
        return text(vodDirector);
    }

    public String getVodContent() {
        return text(vodContent);
    }

    public String getSiteName() {
        return text(siteName);
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public List<Flag> getVodFlags() {
        List<Flag> flags = new ArrayList<>();
        String from = text(vodPlayFrom);
        // An empty vod_play_from yields no names and so no flags; splitting the empty string would
        // instead give one empty name.
        String[] names = from.isEmpty() ? new String[0] : from.split("\\$\\$\\$");
        String[] groups = text(vodPlayUrl).split("\\$\\$\\$");
        // Names and groups are paired by index and the loop stops at the shorter array; from
        // "a$$$b" with a url of "x$1", only flag a is built, holding one episode.
        for (int i = 0; i < names.length && i < groups.length; i++) {
            List<Episode> episodes = new ArrayList<>();
            for (String item : groups[i].split("#")) {
                // Limit 2 keeps any later $ inside the url, so "ep1$u$v" gives name ep1 and url
                // u$v; an item with no $ is dropped.
                String[] split = item.split("\\$", 2);
                if (split.length == 2) episodes.add(new Episode(split[0], split[1]));
            }
            flags.add(new Flag(names[i], episodes));
        }
        return flags;
    }
}
