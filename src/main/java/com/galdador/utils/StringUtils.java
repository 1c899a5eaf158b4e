/*
 * Precompiled patterns for validating mobile numbers, email addresses, six-digit postal codes and
 * passwords, plus a blank-string check. Every check returns false for null instead of throwing.
 */
package com.galdador.utils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class StringUtils {
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern ZIP_CODE = Pattern.compile("^\\d{6}$");
    /**
     * The three lookaheads require an uppercase letter, a lowercase letter and a digit anywhere,
     * and the length must be 8 to 16 characters. "Abcdefg1" passes; "abcdefg1" fails for lack of
     * uppercase; a 17-character string fails.
     */
    private static final Pattern USER_PASSWORD = Pattern.compile("^(?=.*[A-Z])(?=.*[a-z])(?=.*\\d).{8,16}$");

    /** null、空串或只有空白 */
    public static boolean isEmpty(String text) {
        // trim removes leading and trailing characters up to and including space, so "   " counts
        // as empty.
        return text == null || text.trim().length() == 0;
    }

    /** 11 位数字，以 1 开头 */
    public static boolean isMobile(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    /** 6 位数字 */
    public static boolean isZipCode(String text) {
        return text != null && ZIP_CODE.matcher(text).matches();
    }

    /** 8-16 位，包含大写字母、小写字母和数字 */
    public static boolean checkUserPassword(String password) {
        return password != null && USER_PASSWORD.matcher(password).matches();
    }
}
