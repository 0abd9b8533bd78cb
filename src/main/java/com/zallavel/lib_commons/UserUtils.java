/*
 * Caches asset text files by file name and shows a cached text in a dialog that has one close
 * button. initAssets must have run for a file before showUserPrivate asks for it, or the dialog
 * gets no message.
 */
package com.zallavel.lib_commons;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class UserUtils {

    //assets文件名 -> 文本
    private static Map<String, String> texts = new HashMap<>();

    public static void initAssets(Context context, String fileName) {
        // Try-with-resources closes the asset stream even when a read throws.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            // The text is decoded only after the whole file is buffered, so a UTF-8 character
            // split across two 1024-byte reads stays whole.
            texts.put(fileName, out.toString("UTF-8"));
        } catch (IOException e) {
            // On failure nothing new is cached for this file.
            Log.e("UserUtils", "read assets failed: " + fileName, e);
        }
    }

    public static void showUserPrivate(Context context, String fileName, String title) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(texts.get(fileName))
                .setPositiveButton("关闭", null)
                .show();
    }
}
