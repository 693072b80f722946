/*
 * Holds one playable episode, made of a name, a url and an activated mark, and lets it be packed
 * into a Parcel and rebuilt from one.
 */
package com.tornerix.android.tv.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One playable episode of a flag.
 */
public class Episode implements Parcelable {

    private final String name;
    private final String url;
    private boolean activated;

    public Episode(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public boolean isActivated() {
        return activated;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes name, url, then activated as one byte (1 or 0); createFromParcel must read in this
     * same order or the fields come back swapped.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(url);
        dest.writeByte((byte) (activated ? 1 : 0));
    }

    public static final Creator<Episode> CREATOR = new Creator<Episode>() {
        @Override
        public Episode createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readString gives the name and
            // the second the url, matching writeToParcel.
            Episode episode = new Episode(in.readString(), in.readString());
            episode.activated = in.readByte() != 0;
            return episode;
        }

        @Override
        public Episode[] newArray(int size) {
            return new Episode[size];
        }
    };
}
