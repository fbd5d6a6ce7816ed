package com.melvitro.cldto.base.shared;

/**
 * Conversions of the Boolean fields. The "01" forms read a value given as 0/1: a Boolean as it is,
 * a number as true unless 0, text as true when it is "1". The "TrueFalse" form reads "true" or
 * "false" text. null stays null in the Boolean forms and counts as false in the others.
 */
public class DtoUtil {

    public static Boolean getBigBoolean01(Object value) {
        if (value == null || value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            // intValue truncates first, so 0.5 counts as 0 and reads false.
            return ((Number) value).intValue() != 0;
        }
        // Only the text "1" reads true after trimming: " 1 " is true, while "true" and "2" are
        // false.
        return "1".equals(value.toString().trim());
    }

    public static boolean toBoolean01(Object value) {
        return Boolean.TRUE.equals(getBigBoolean01(value));
    }

    public static int getIntBoolean01(Object value) {
        return toBoolean01(value) ? 1 : 0;
    }

    public static Boolean getBigBoolean(boolean value) {
        return Boolean.valueOf(value);
    }

    public static Boolean getBigBoolean(int value) {
        return value != 0;
    }

    public static Boolean getBigBooleanTrueFalse(Object value) {
        if (value == null || value instanceof Boolean) {
            return (Boolean) value;
        }
        // Boolean.valueOf ignores case and gives false for any other text: "TRUE" is true, while
        // "1" and "yes" are false.
        return Boolean.valueOf(value.toString().trim());
    }
}
