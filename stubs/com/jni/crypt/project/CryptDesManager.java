/*
 * Stand-in for the native DES library com.jni.crypt.project (a JNI library that can't be had): decodes the
 * sites' DES-encrypted text (Base64 of DES/ECB/PKCS5Padding) with javax.crypto. The key is this stand-in's own,
 * shared with the sites stand-in (standin.SitesServer) that encrypts with it.
 */
package com.jni.crypt.project;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptDesManager {
    public static final String KEY = "lvdsites";

    public static String decodeContent(String text) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "DES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
