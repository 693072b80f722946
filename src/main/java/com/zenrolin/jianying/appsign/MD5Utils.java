/*
 * Returns the MD5 digest of a string as lowercase hex.
 */
package com.zenrolin.jianying.appsign;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {
    /**
     * md5加密
     * 将字符串转化成十六进制编码（为了可读）
     */
    public static String MD5(String instr) {
        String s = "";
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, which decides the hash of non-ASCII
            // text.
            md5.update(instr.getBytes());
            byte[] tmp = md5.digest(); //返回128位的16个字节
            // 将字节数组的每个字节转化成十六进制的形式打印
            StringBuffer buf = new StringBuffer("");

            for (int b, i = 0; i < tmp.length; i++) {
                b = tmp[i];
                // Shifts the signed byte into 0 to 255, e.g. -1 becomes 255, printed as ff.
                if (b < 0)
                    b += 256;
                // Pads single hex digits, e.g. 10 gives 0a, so the result is 32 characters.
                if (b < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(b));
            }
            s = buf.toString();
        } catch (NoSuchAlgorithmException e) {
            System.out.println(e);
        }
        // Returns an empty string if MD5 is unavailable.
        return s;
    }
}
