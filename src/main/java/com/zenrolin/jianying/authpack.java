package com.zenrolin.jianying;

/** FaceUnity auth pack of the beauty camera. The pack is vendor-issued key data; none is held here. */
public class authpack {
    public static byte[] A() {
        return new byte[0];
    }
}
