/*
 * Stand-in for the laser framework's list helper.
 */
package com.yqbsoft.laser.service.tool.util;

import java.util.List;

public class ListUtil {
    public static boolean isNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
