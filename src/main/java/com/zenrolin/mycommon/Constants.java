package com.zenrolin.mycommon;

public class Constants {
    /** Preference key: the privacy terms were agreed to on an earlier start. */
    public static final String IS_FIRST_OPEN = "is_first_open";
}
