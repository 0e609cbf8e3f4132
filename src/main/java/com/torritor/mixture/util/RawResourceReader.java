/*
 * Reads a raw resource into one string, line by line, in the platform default charset. Line breaks
 * are dropped, so a resource holding the lines a and b comes back as ab, and a read error returns
 * whatever was collected before it.
 */
package com.torritor.mixture.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 读取raw资源文件内容
 */

public class RawResourceReader {

    public static String readRaw(Context context, int resId) {
        InputStream inputStream = context.getResources().openRawResource(resId);
        StringBuffer buffer = new StringBuffer();
        BufferedReader bis = new BufferedReader(new InputStreamReader(inputStream));
        try {
            String str;
            while ((str = bis.readLine()) != null) {
                buffer.append(str);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
                bis.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return buffer.toString();
    }

}
