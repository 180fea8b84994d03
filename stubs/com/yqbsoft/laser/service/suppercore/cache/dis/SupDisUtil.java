/*
 * Stand-in for the laser framework's distributed cache, kept in this JVM's memory.
 */
package com.yqbsoft.laser.service.suppercore.cache.dis;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SupDisUtil {
    private static final Map<String, String> CACHE = new ConcurrentHashMap<String, String>();

    public static void set(String key, String value) {
        CACHE.put(key, value);
    }

    public static String getRemot(String key) {
        return CACHE.get(key);
    }

    public static void del(String key) {
        CACHE.remove(key);
    }
}
