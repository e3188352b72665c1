/*
 * Builds the signing text from a parameter map and hands it to UpdateChecker.md5.
 */
package utils;

import java.util.Map;
import java.util.TreeMap;

import ads.UpdateChecker;

/**
 * Request signature: the parameters sorted by name, joined as "k=v" with "&", then "&key=" and the
 * key appended, and the MD5 of that text as 32 lower-case hex digits. A "sign" entry already in the
 * map is left out, so a map signed before can be signed again.
 */
public class SignUtils {

    public static String getSign(Map<String, Object> params, String key) {
        StringBuilder sb = new StringBuilder();
        // TreeMap sorts by String order, so upper-case names come before lower-case ones, and a
        // null name throws.
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            if ("sign".equals(entry.getKey())) continue;
            if (sb.length() > 0) sb.append('&');
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        // For example, {b=2, a=1} with key k gives a=1&b=2&key=k, and an empty map gives key=k.
        if (sb.length() > 0) sb.append('&');
        sb.append("key=").append(key);
        return UpdateChecker.md5(sb.toString());
    }
}
