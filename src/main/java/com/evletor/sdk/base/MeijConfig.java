package com.evletor.sdk.base;

/**
 * Service addresses and keys of the photo tools. The hosts follow the system property "api.host"
 * (scheme://host:port) when it is set, which points them at a server on this machine.
 */
public class MeijConfig {
    public static String APP_ID = "mjj_app";
    public static String BASE_URL = System.getProperty("api.host", "http://api.vendor.example") + "/";
    public static String BASE_EVLETOR = BASE_URL;
    /** The cloud segmentation service (Aliyun imageseg). */
    public static String SEGMENT_URL = System.getProperty("api.host", "https://imageseg.cn-shanghai.aliyuncs.com") + "/";
    /** Baidu AI access token; filled by the host app's start (AppImpl.initializeSdk). */
    public static String baiduyunAccessToken = "";
}
