package com.soldevan.uboardandroid.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Text of one iFlytek dictation result ({"sn":1,"ls":true,...,"ws":[{"cw":[{"w":text}]}]}): the first
 * candidate word of each "ws" entry, joined. Dynamic correction ("pgs"/"rg") is left to the caller.
 */
public class ResultTextUtils {

    public static String extractText(String json) {
        StringBuilder text = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).getJSONArray("cw");
                text.append(candidates.getJSONObject(0).getString("w"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return text.toString();
    }
}
