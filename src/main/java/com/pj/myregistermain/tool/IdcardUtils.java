/*
 * Validates ID numbers of 15 or 18 characters and reads the birth date and sex from them. 15-digit
 * numbers carry a two-digit year, read as 19xx; 18-character numbers also end with a check
 * character computed from the first 17 digits.
 */
package com.pj.myregistermain.tool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 身份证号校验（15 位或 18 位）及从中读取生日、性别
 */
public class IdcardUtils {
    /**
     * Weight for each of the first 17 digits in the checksum.
     */
    private static final int[] POWER = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by the weighted sum mod 11 to give the expected last character.
     */
    private static final String CHECK_CODES = "10X98765432";

    public static boolean validateCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        String card = idCard.trim().toUpperCase();
        if (card.matches("\\d{15}")) {
            // A 15-digit number has no check character, so only its date is checked.
            return isDate("19" + card.substring(6, 12));
        }
        // The birth date is at positions 6 to 13 and must be a real date that is not in the
        // future.
        if (!card.matches("\\d{17}[0-9X]") || !isDate(card.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * POWER[i];
        }
        // A sum of 189 gives 189 % 11 = 2, so the last character must be 'X'.
        return CHECK_CODES.charAt(sum % 11) == card.charAt(17);
    }

    //生日，yyyyMMdd
    public static String getBirthByIdCard(String idCard) {
        // Does no validation; the number should already pass validateCard, or substring can throw
        // on a short input.
        if (idCard.length() == 15) {
            return "19" + idCard.substring(6, 12);
        }
        return idCard.substring(6, 14);
    }

    //性别：M 男，F 女，N 未知
    public static String getGenderByIdCard(String idCard) {
        char c;
        if (idCard.length() == 15) {
            c = idCard.charAt(14);
        } else if (idCard.length() == 18) {
            c = idCard.charAt(16);
        } else {
            return "N";
        }
        // An odd digit gives M and an even one F; a sex digit of 7 gives M.
        return (c - '0') % 2 == 0 ? "F" : "M";
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing rejects dates such as 19990230 instead of rolling them into March.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
