/*
 * Turns an otpauth-migration URI into Tokens. The data parameter is Base64-decoded, and a small
 * protobuf Reader walks the payload. Each field-1 message goes to account, which builds an otpauth
 * URI from it and lets Token's constructor check it. A decode, parse or token failure in any one
 * account ends the whole call with GoogleAuthInfoException, and no list is returned.
 */
package mfa.authenticator.two.factor.authentication.app.gimport;

import android.net.Uri;
import android.util.Base64;

import java.io.EOFException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mfa.authenticator.two.factor.authentication.app.models.Token;
import mfa.authenticator.two.factor.authentication.app.utils.Base32String;
import mfa.authenticator.two.factor.authentication.app.utils.MalformedTokenException;

/**
 * Google Authenticator's export, otpauth-migration://offline?data=BASE64: a protobuf
 * MigrationPayload whose field 1 repeats OtpParameters {1 secret, 2 name, 3 issuer, 4 algorithm,
 * 5 digits, 6 type, 7 counter}. Each account becomes a Token through its otpauth URI.
 */
public final class GoogleAuthInfo {
    /**
     * A payload that holds no field 1 returns an empty list, not an error.
     */
    public static List<Token> parseExportUri(String text) throws GoogleAuthInfoException {
        String data = Uri.parse(text).getQueryParameter("data");
        if (data == null) {
            throw new GoogleAuthInfoException("No data in the export URI");
        }
        try {
            // getQueryParameter turns a bare '+' of the Base64 text into a space.
            Reader payload = new Reader(Base64.decode(data.replace(' ', '+'), Base64.DEFAULT));
            List<Token> tokens = new ArrayList<>();
            while (payload.more()) {
                int tag = (int) payload.varint();
                // Tag 10 is (1 << 3) | 2, which means field 1 with wire type 2, a length-prefixed
                // nested message.
                if (tag == (1 << 3 | 2)) {
                    tokens.add(account(new Reader(payload.bytes())));
                } else {
                    // The low three bits of a tag are the wire type, and skip uses it to work out
                    // how much of the field to pass over.
                    payload.skip(tag & 7);
                }
            }
            return tokens;
        } catch (IllegalArgumentException e) {
            // Base64.decode reports malformed text with IllegalArgumentException.
            throw new GoogleAuthInfoException(new EncodingException(e));
        } catch (EncodingException | MalformedTokenException e) {
            throw new GoogleAuthInfoException(e);
        }
    }

    /**
     * Missing fields keep the defaults, which the mapping below reads as SHA1, six digits and
     * TOTP. A missing name leaves the path as "/", which Token rejects for having no label. A
     * missing secret encodes to "", which Token rejects for having no secret.
     */
    private static Token account(Reader r) throws EncodingException, MalformedTokenException {
        byte[] secret = {};
        String name = "", issuer = "";
        long algorithm = 1, digits = 1, type = 2, counter = 0;
        while (r.more()) {
            int tag = (int) r.varint();
            switch (tag) {
                case 1 << 3 | 2: secret = r.bytes(); break;
                case 2 << 3 | 2: name = new String(r.bytes(), StandardCharsets.UTF_8); break;
                case 3 << 3 | 2: issuer = new String(r.bytes(), StandardCharsets.UTF_8); break;
                case 4 << 3: algorithm = r.varint(); break;
                case 5 << 3: digits = r.varint(); break;
                case 6 << 3: type = r.varint(); break;
                case 7 << 3: counter = r.varint(); break;
                default: r.skip(tag & 7);
            }
        }
        // Enums: algorithm 1 SHA1, 2 SHA256, 3 SHA512, 4 MD5; digits 1 six, 2 eight; type 1 HOTP, 2 TOTP.
        Uri.Builder uri = new Uri.Builder().scheme("otpauth").authority(type == 1 ? "hotp" : "totp")
                .path("/" + name).appendQueryParameter("secret", Base32String.encode(secret));
        if (!issuer.isEmpty()) {
            uri.appendQueryParameter("issuer", issuer);
        }
        // Unknown algorithm values fall back to SHA1, and any digits value other than 2 gives 6.
        // Value 4 yields "MD5", which Token's constructor refuses, so the import fails.
        uri.appendQueryParameter("algorithm", algorithm == 2 ? "SHA256" : algorithm == 3 ? "SHA512" : algorithm == 4 ? "MD5" : "SHA1")
                .appendQueryParameter("digits", digits == 2 ? "8" : "6");
        // Any type value other than 1 is built as totp, and only hotp carries a counter.
        if (type == 1) {
            uri.appendQueryParameter("counter", String.valueOf(counter));
        }
        return new Token(uri.build());
    }

    /** Reads protobuf varints and length-delimited fields. */
    static final class Reader {
        final byte[] b;
        int p;

        Reader(byte[] b) {
            this.b = b;
        }

        boolean more() {
            return p < b.length;
        }

        /**
         * Reads seven bits per byte, lowest group first, with the high bit meaning more bytes
         * follow. For example, bytes 0x96 0x01 give 0x16 | 1 << 7 = 150. Ten bytes fill the shifts
         * 0 to 63; if the tenth byte still says to continue, the method throws.
         */
        long varint() throws EncodingException {
            long value = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                int x = next();
                value |= (long) (x & 0x7f) << shift;
                if ((x & 0x80) == 0) {
                    return value;
                }
            }
            throw new EncodingException(new EOFException("varint too long"));
        }

        /**
         * Reads a length varint, checks it against the bytes that remain, advances p and returns a
         * copy of the field. A length that is negative as a long, or that runs past the end,
         * throws.
         */
        byte[] bytes() throws EncodingException {
            long length = varint();
            if (length < 0 || length > b.length - p) {
                throw new EncodingException(new EOFException("field past the end"));
            }
            p += (int) length;
            return Arrays.copyOfRange(b, p - (int) length, p);
        }

        /**
         * Wire types 3, 4, 6 and 7 are rejected.
         */
        void skip(int wireType) throws EncodingException {
            switch (wireType) {
                case 0: varint(); break;
                case 1: p += 8; break;
                case 2: bytes(); break;
                case 5: p += 4; break;
                default: throw new EncodingException(new IllegalStateException("wire type " + wireType));
            }
        }

        /**
         * Every varint read goes through here, so truncated input ends as an EncodingException.
         */
        private int next() throws EncodingException {
            if (p >= b.length) {
                throw new EncodingException(new EOFException("truncated"));
            }
            return b[p++] & 0xff;
        }
    }
}
