package utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * Request signature: the parameters sorted by name, joined as "k=v" with "&", then "&key=" and the
 * key appended, and the MD5 of that text as 32 lower-case hex digits. A "sign" entry already in the
 * map and null values are left out, so a map signed before can be signed again.
 */
public class SignUtils {

    public static String getSign(Map<String, Object> params, String key) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            if ("sign".equals(entry.getKey()) || entry.getValue() == null) continue;
            if (sb.length() > 0) sb.append('&');
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        if (sb.length() > 0) sb.append('&');
        sb.append("key=").append(key);
        return md5(sb.toString());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
