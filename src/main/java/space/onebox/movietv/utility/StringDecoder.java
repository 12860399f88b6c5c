/*
 * Static helpers that each pass a fixed literal to one private Base64 decoder and return the
 * resulting text, or null when that literal fails to decode.
 */
package space.onebox.movietv.utility;

import android.util.Base64;

public class StringDecoder {

    public static String decodeBlankA() {
        return decodeBase64("");
    }

    /**
     * Decodes with Base64.DEFAULT. Malformed input, such as bad padding, makes Base64.decode throw
     * IllegalArgumentException, which becomes a null return, so callers of the public methods must
     * handle null.
     */
    private static String decodeBase64(String encodedString) {
        try {
            byte[] bytes = Base64.decode(encodedString, Base64.DEFAULT);
            // Without an explicit charset, the bytes are read with the platform default, which on
            // Android is UTF-8.
            return new String(bytes);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static String decodeBlankB() {
        return decodeBase64("");
    }

    public static String decodeBlankC() {
        return decodeBase64("");
    }

    public static String decodeBlankD() {
        return decodeBase64("");
    }

    public static String decodeBlankE() {
        return decodeBase64("");
    }

    public static String decodeBlankF() {
        return decodeBase64("");
    }

    public static String decodeBlankG() {
        return decodeBase64("");
    }

    public static String decodeBlankH() {
        return decodeBase64("");
    }

    public static String decodeBlankI() {
        return decodeBase64("");
    }

    public static String decodeBlankJ() {
        return decodeBase64("");
    }

    public static String decodeBlankK() {
        return decodeBase64("");
    }

    public static String decodeBlankL() {
        return decodeBase64("");
    }

    public static String decodeBlankM() {
        return decodeBase64("");
    }

    public static String decodeBlankN() {
        return decodeBase64("");
    }

    public static String decodeBlankO() {
        return decodeBase64("");
    }

    public static String decodeBlankP() {
        return decodeBase64("");
    }

}
