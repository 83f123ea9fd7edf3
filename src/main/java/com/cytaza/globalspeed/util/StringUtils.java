/*
 * String validation helpers.
 */
package com.cytaza.globalspeed.util;

public class StringUtils {

    /**
     * A mainland China mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean checkMobile(String mobile) {
        // matches needs the whole string to fit, so spaces or a +86 prefix fail; null is false.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }
}
