package com.evletor.common;

/** Settings the photo tools share with their host app. */
public class Config {
    /** Local broadcast sent when a paid action needs sign-in or membership; the host answers it. */
    public static final String LOGIN_VIP_BROAD = "com.evletor.common.LOGIN_VIP_BROAD";
}
