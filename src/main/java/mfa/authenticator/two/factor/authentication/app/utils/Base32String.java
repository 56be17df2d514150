/*
 * Converts between bytes and RFC 4648 Base32 text, five bits per character, for otpauth secrets.
 */
package mfa.authenticator.two.factor.authentication.app.utils;

import java.util.Locale;

/**
 * Base32 (RFC 4648) as the otpauth secrets use it: case, spaces and "=" padding are ignored.
 */
public class Base32String {
    public static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

    public static class DecodingException extends Exception {
        public DecodingException() {
        }
    }

    /**
     * The output is floor(length × 5 / 8) bytes, so 16 characters give 10 bytes. Leftover bits
     * that do not fill a byte are dropped, and a character outside ALPHABET, such as 0, 1, 8 or 9,
     * throws.
     */
    public static byte[] decode(String text) throws DecodingException {
        String s = text.replace(" ", "").replace("=", "").toUpperCase(Locale.ROOT);
        byte[] out = new byte[s.length() * 5 / 8];
        int buffer = 0, bits = 0, n = 0;
        for (int i = 0; i < s.length(); i++) {
            int v = ALPHABET.indexOf(s.charAt(i));
            if (v < 0) {
                throw new DecodingException();
            }
            // Only the low bits of buffer are ever read, so its overflow on long input does not
            // change the output.
            buffer = (buffer << 5) | v;
            bits += 5;
            if (bits >= 8) {
                bits -= 8;
                out[n++] = (byte) (buffer >> bits);
            }
        }
        return out;
    }

    /**
     * Writes no "=" padding. A final partial group is filled with zero bits, so one byte gives two
     * characters.
     */
    public static String encode(byte[] data) {
        StringBuilder sb = new StringBuilder();
        int buffer = 0, bits = 0;
        for (byte b : data) {
            buffer = (buffer << 8) | (b & 0xff);
            bits += 8;
            while (bits >= 5) {
                bits -= 5;
                sb.append(ALPHABET.charAt((buffer >> bits) & 31));
            }
        }
        if (bits > 0) {
            sb.append(ALPHABET.charAt((buffer << (5 - bits)) & 31));
        }
        return sb.toString();
    }
}
