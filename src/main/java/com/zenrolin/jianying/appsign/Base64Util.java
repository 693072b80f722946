/*
 * Wraps Android's Base64 and passes the NO_WRAP flag on every call, so encoded output has no line
 * breaks.
 */
package com.zenrolin.jianying.appsign;

import android.util.Base64;

public class Base64Util {

    /**
     * data[]进行编码
     */
    public static byte[] encodeToBytes(byte[] data) {
        byte[] encode = Base64.encode(data, Base64.NO_WRAP);
        return encode;
    }

    /**
     * data[]进行编码
     */
    public static String encodeToString(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * 解码
     */
    public static byte[] decode(byte[] data) {
        // Input that is not valid Base64 makes Android's decoder throw IllegalArgumentException.
        byte[] decode = Base64.decode(data, Base64.NO_WRAP);
        return decode;
    }

    /**
     * 解码
     */
    public static byte[] decode(String base64String) {
        byte[] decode = Base64.decode(base64String, Base64.NO_WRAP);
        return decode;
    }
}
