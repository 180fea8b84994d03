/*
 * Stand-in for the laser framework's string helper: blank is null or only white space, for any object.
 */
package com.yqbsoft.laser.service.tool.util;

public class StringUtils {
    public static boolean isBlank(Object value) {
        return value == null || value.toString().trim().isEmpty();
    }

    public static boolean isNotBlank(Object value) {
        return !isBlank(value);
    }
}
