/*
 * Reads a file from the app's assets through the Context's AssetManager and returns its text, or
 * whatever had been read before an IOException.
 */
package com.telvonor.base.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {

    /*
    获取assets目录下json文件数据
     */

    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assets = context.getAssets();
            // InputStreamReader without a charset uses the platform default.
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(assets.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    // readLine strips line breaks and they are not re-added, so lines are joined
                    // directly.
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return stringBuilder.toString();
    }



}
