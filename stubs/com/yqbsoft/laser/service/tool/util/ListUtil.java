package com.yqbsoft.laser.service.tool.util;

import java.util.List;

/**
 * Stand-in for the laser framework's list helper.
 */
public class ListUtil {
    public static boolean isNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
