package com.telvonor.base.utils;

import java.util.HashMap;
import java.util.Map;

public class StringUtil {

    /** 姓名只能是中文或英文字母 */
    public static boolean getNameMatch(String name) {
        return name.matches("[\\u4e00-\\u9fa5a-zA-Z]+");
    }

    /** map 存成 "key=value&key=value" */
    public static String getMapToString(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString();
    }

    /** {@link #getMapToString(Map)} 的逆操作 */
    public static Map<String, String> getStringToMap(String str) {
        Map<String, String> map = new HashMap<>();
        for (String pair : str.split("&")) {
            int index = pair.indexOf('=');
            if (index > 0) {
                map.put(pair.substring(0, index), pair.substring(index + 1));
            }
        }
        return map;
    }
}
