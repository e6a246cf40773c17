package com.ixbevo.closerange.utils;

import java.util.regex.Pattern;

public class RegexUtils {

    /** Mainland mobile number: 11 digits starting with 13-19. */
    private static final String REGEX_MOBILE = "^1[3-9]\\d{9}$";
    /** Password: 6 to 16 letters or digits. */
    private static final String REGEX_PSD = "^[A-Za-z0-9]{6,16}$";
    /** 18-character PRC resident id; the last character may be X. */
    private static final String REGEX_ID_CARD = "^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$";
    /** Bank card number: 15 to 19 digits. */
    private static final String REGEX_BANK_CARD = "^\\d{15,19}$";

    private RegexUtils() {
    }

    public static boolean isMobile(CharSequence input) {
        return isMatch(REGEX_MOBILE, input);
    }

    public static boolean isPsd(CharSequence input) {
        return isMatch(REGEX_PSD, input);
    }

    public static boolean isIDCard(CharSequence input) {
        return isMatch(REGEX_ID_CARD, input);
    }

    public static boolean isBankCrad(CharSequence input) {
        return isMatch(REGEX_BANK_CARD, input);
    }

    private static boolean isMatch(String regex, CharSequence input) {
        return input != null && Pattern.matches(regex, input);
    }
}
