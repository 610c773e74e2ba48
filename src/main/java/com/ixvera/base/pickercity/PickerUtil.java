package com.ixvera.base.pickercity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class PickerUtil {

    /**
     * Parses a JSON array; text that is not such an array gives an empty list.
     */
    public static <T> List<T> parseArray(String json, Class<T> clazz) {
        try {
            List<T> list = new Gson().fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
            return list == null ? new ArrayList<T>() : list;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
}
