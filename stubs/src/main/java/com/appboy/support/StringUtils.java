// Stand-in for the old Braze (Appboy) SDK API (not served by Maven Central).
package com.appboy.support;

public class StringUtils {
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
