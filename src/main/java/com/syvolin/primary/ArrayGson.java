/*
 * Parses the string as a JSON array and converts each element to cls with one shared Gson, keeping
 * the order; an empty array gives an empty list.
 */
package com.syvolin.primary;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * desc:把一个 JSON 数组解析成 ArrayList，每个元素一个 cls 对象
 */
public class ArrayGson {

    private Gson mGson = new Gson();

    public <T> ArrayList<T> fromJsonList(String json, Class<T> cls) {
        ArrayList<T> list = new ArrayList<>();
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(mGson.fromJson(element, cls));
        }
        return list;
    }
}
