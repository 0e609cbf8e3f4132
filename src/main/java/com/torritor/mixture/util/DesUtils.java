/*
 * Performs DES encryption and decryption in ECB mode with PKCS5 padding, with Base64 as the text
 * form of the ciphertext. encrypt turns the input into bytes, encrypts them and returns Base64
 * text; the String form of decrypt reverses this by Base64-decoding first and building a String
 * from the plain bytes. Both return null when anything fails, since every exception is caught and
 * only printed.
 */
package com.torritor.mixture.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES加密/解密
 */

public class DesUtils {

    public static String decrypt(String key, String data) {
        return decrypt(key, Base64.decode(data, Base64.DEFAULT));
    }

    public static String encrypt(String key, String data) {
        return encrypt(key, data.getBytes());
    }


    /**
     * DES 解密
     *
     * @param key  密钥 8个字节
     * @param data 需要解密的内容
     * @return 解密结果
     */
    public static String decrypt(String key, byte[] data) {
        String result = null;
        try {
            // DESKeySpec reads the first 8 bytes of the key in the platform charset; a key shorter
            // than 8 bytes throws, which ends as a null result.
            DESKeySpec dks = new DESKeySpec(key.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(dks);
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            result = new String(cipher.doFinal(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * DES 加密
     *
     * @param key  密钥 8个字节
     * @param data 需要加密的内容
     * @return 加密结果
     */
    public static String encrypt(String key, byte[] data) {
        String result = null;
        try {
            DESKeySpec dks = new DESKeySpec(key.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(dks);
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            // Base64.DEFAULT wraps long output across lines, and the decoder used by decrypt skips
            // those line breaks.
            result = Base64.encodeToString(cipher.doFinal(data), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
