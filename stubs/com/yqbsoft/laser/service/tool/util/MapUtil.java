/*
 * Stand-in for the laser framework's map helper.
 */
package com.yqbsoft.laser.service.tool.util;

import java.util.Map;

public class MapUtil {
    public static boolean isNotEmpty(Map<?, ?> map) {
        return map != null && !map.isEmpty();
    }
}
