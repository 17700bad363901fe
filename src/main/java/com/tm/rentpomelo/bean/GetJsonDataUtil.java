/*
 * Reads a text file from the app's assets folder into one String. Lines are read one by one and
 * appended, and whatever was collected is returned even if reading fails partway.
 */
package com.tm.rentpomelo.bean;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {
    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine drops the line terminators, so the lines are joined with no newline
                // between them; this is harmless for JSON but changes line-based text.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // After the exception is printed, whatever was read so far is returned, which is an
            // empty string if the file could not be opened.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

}
