/* Stand-in for the maker's com.zcj library (not served): only the members the starter calls. */
package com.zcj.util.secret;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES (ECB, PKCS5 padding) keyed by the first 8 bytes of the key; cipher text is Base64.
 */
public class UtilSecurity {

    public static String desEncrypt(String key, String text) {
        byte[] out = des(Cipher.ENCRYPT_MODE, key, text.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(out);
    }

    public static String desDecrypt(String key, String text) {
        byte[] out = des(Cipher.DECRYPT_MODE, key, Base64.getDecoder().decode(text));
        return new String(out, StandardCharsets.UTF_8);
    }

    private static byte[] des(int mode, String key, byte[] input) {
        try {
            byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 8);
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(keyBytes, "DES"));
            return cipher.doFinal(input);
        } catch (Exception e) {
            throw new IllegalStateException("DES处理失败", e);
        }
    }
}
