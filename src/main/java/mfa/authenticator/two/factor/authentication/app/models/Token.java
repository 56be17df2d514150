/*
 * Parses, stores and rebuilds otpauth tokens and computes their codes. The URI constructor checks
 * the scheme, type, label, secret and number parameters, then fills the fields. toUri writes the
 * fields back out, and generateCode derives the HMAC code from the Base32 secret. The no-argument
 * constructor and CREATOR fill the fields directly, without those checks.
 */
package mfa.authenticator.two.factor.authentication.app.models;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.nio.ByteBuffer;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import mfa.authenticator.two.factor.authentication.app.utils.Base32String;
import mfa.authenticator.two.factor.authentication.app.utils.MalformedTokenException;

/**
 * An otpauth token (totp or hotp), stored by cupboard in table "Token" (one column per field).
 * mIssuerExt is the issuer the URI gave, mIssuerInt the one the user typed over it (or null).
 */
public class Token implements Parcelable {
    /**
     * Boxed so it can be null; writeToParcel uses writeValue, so a null id survives a parcel round
     * trip.
     */
    public Long _id;
    public String mIssuerExt;
    public String mIssuerInt;
    public String mLabel;
    /**
     * These defaults hold for tokens made with the no-argument constructor; the URI constructor
     * sets each of them from the URI or from its own defaults.
     */
    public String mType = "totp";
    public String mAlgorithm = "SHA1";
    public String mSecret;
    public int mDigits = 6;
    public int mPeriod = 30;
    /**
     * For hotp, this is the counter the next generateCode call uses, and that call adds one to it.
     */
    public long mCounter;
    public String strIcon;
    public boolean hidden;
    public boolean deleted;

    public Token() {
    }

    public Token(String uri) throws MalformedTokenException {
        this(Uri.parse(uri));
    }

    public Token(Uri uri) throws MalformedTokenException {
        mType = uri.getAuthority();
        if (!"otpauth".equals(uri.getScheme()) || !("totp".equals(mType) || "hotp".equals(mType))) {
            throw new MalformedTokenException("Not an otpauth totp/hotp URI: " + uri);
        }
        String path = uri.getPath();
        if (path == null || path.length() < 2) {
            throw new MalformedTokenException("No label: " + uri);
        }
        path = path.substring(1);
        int colon = path.indexOf(':');
        // Without a colon, colon is -1, so mIssuerExt is null and the whole path, trimmed, becomes
        // the label; an issuer parameter then replaces the prefix.
        mIssuerExt = colon < 0 ? null : path.substring(0, colon).trim();
        mLabel = path.substring(colon + 1).trim();
        if (uri.getQueryParameter("issuer") != null) {
            mIssuerExt = uri.getQueryParameter("issuer");
        }
        try {
            String secret = uri.getQueryParameter("secret");
            // A secret that is empty, or holds only spaces or "=", decodes to no bytes. A
            // character outside the alphabet throws DecodingException and ends as "Bad parameter".
            if (secret == null || Base32String.decode(secret).length == 0) {
                throw new MalformedTokenException("No secret: " + uri);
            }
            // The secret is stored without spaces and in upper case; "=" padding is kept, and
            // Base32String.decode ignores it.
            mSecret = secret.replace(" ", "").toUpperCase(Locale.ROOT);
            String algorithm = uri.getQueryParameter("algorithm");
            if (algorithm != null) {
                // Upper-casing makes the match case-insensitive, and the stored name later forms
                // "Hmac" + mAlgorithm in generateCode.
                mAlgorithm = algorithm.toUpperCase(Locale.ROOT);
                if (!mAlgorithm.matches("SHA1|SHA256|SHA512")) {
                    throw new MalformedTokenException("Unknown algorithm: " + algorithm);
                }
            }
            String digits = uri.getQueryParameter("digits");
            mDigits = digits == null ? 6 : Integer.parseInt(digits);
            String period = uri.getQueryParameter("period");
            mPeriod = period == null ? 30 : Integer.parseInt(period);
            String counter = uri.getQueryParameter("counter");
            mCounter = counter == null ? 0 : Long.parseLong(counter);
        } catch (Base32String.DecodingException | NumberFormatException e) {
            throw new MalformedTokenException("Bad parameter: " + uri, e);
        }
        // This check runs after parsing, so the defaults 6 and 30 pass, and hotp tokens have their
        // period checked too.
        if (mDigits < 6 || mDigits > 8 || mPeriod <= 0) {
            throw new MalformedTokenException("Bad digits or period: " + uri);
        }
    }

    /**
     * The issuer the user typed comes first, then the URI's own issuer, then "".
     */
    public String getIssuer() {
        if (mIssuerInt != null) {
            return mIssuerInt;
        }
        return mIssuerExt != null ? mIssuerExt : "";
    }

    public String getLabel() {
        return mLabel != null ? mLabel : "";
    }

    public String getSecret() {
        return mSecret;
    }

    public String getType() {
        return mType;
    }

    public String getStrIcon() {
        return strIcon;
    }

    public void setStrIcon(String strIcon) {
        this.strIcon = strIcon;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /** The otpauth URI; with internal, the issuer the user typed replaces the URI's own. */
    public Uri toUri(boolean internal) {
        String issuer = internal ? getIssuer() : mIssuerExt;
        boolean hasIssuer = issuer != null && !issuer.isEmpty();
        // Issuer and label go through Uri.encode and the path is set with encodedPath. That way
        // the ':' separator stays raw while a ':' inside the issuer or label becomes %3A. For
        // issuer "Example" and label "alice", the path is /Example:alice.
        String label = (hasIssuer ? Uri.encode(issuer) + ":" : "") + Uri.encode(getLabel());
        Uri.Builder builder = new Uri.Builder().scheme("otpauth").authority(mType).encodedPath("/" + label)
                .appendQueryParameter("secret", mSecret);
        if (hasIssuer) {
            builder.appendQueryParameter("issuer", issuer);
        }
        builder.appendQueryParameter("algorithm", mAlgorithm).appendQueryParameter("digits", String.valueOf(mDigits));
        if ("hotp".equals(mType)) {
            builder.appendQueryParameter("counter", String.valueOf(mCounter));
        } else {
            builder.appendQueryParameter("period", String.valueOf(mPeriod));
        }
        return builder.build();
    }

    /** RFC 6238 code of the current time step; for hotp the RFC 4226 code of mCounter, which then advances. */
    public String generateCode() {
        // For totp, the counter is the time step: at 59 seconds with a 30-second period it is 1.
        // For hotp, the current mCounter is used and then incremented, so calls in a row give the
        // codes for counters in a row.
        long counter = "hotp".equals(mType) ? mCounter++ : System.currentTimeMillis() / 1000 / mPeriod;
        try {
            Mac mac = Mac.getInstance("Hmac" + mAlgorithm);
            mac.init(new SecretKeySpec(Base32String.decode(mSecret), "Hmac" + mAlgorithm));
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(counter).array());
            // The last hash byte's low four bits pick an offset. The four bytes there, with the
            // sign bit cleared, form the number that is reduced modulo 10^mDigits.
            int offset = hash[hash.length - 1] & 0xf;
            int binary = ByteBuffer.wrap(hash, offset, 4).getInt() & 0x7fffffff;
            String code = String.valueOf(binary % (int) Math.pow(10, mDigits));
            // Pads with leading zeros, so 7081804 shows as 07081804 when mDigits is 8.
            while (code.length() < mDigits) {
                code = "0" + code;
            }
            return code;
        } catch (Exception e) {
            // A stored secret that does not decode, or an algorithm the platform lacks, surfaces
            // here as an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    /** Seconds until the totp code changes. */
    public int secondsLeft() {
        // The range is 1 to mPeriod and never 0: at 59 seconds with period 30 it gives 1, and at
        // 60 seconds it gives 30.
        return (int) (mPeriod - System.currentTimeMillis() / 1000 % mPeriod);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(_id);
        out.writeString(mIssuerExt);
        out.writeString(mIssuerInt);
        out.writeString(mLabel);
        out.writeString(mType);
        out.writeString(mAlgorithm);
        out.writeString(mSecret);
        out.writeInt(mDigits);
        out.writeInt(mPeriod);
        out.writeLong(mCounter);
        out.writeString(strIcon);
        out.writeInt(hidden ? 1 : 0);
        out.writeInt(deleted ? 1 : 0);
    }

    /**
     * Rebuilds tokens through the no-argument constructor, so parceled tokens skip the URI checks.
     */
    public static final Parcelable.Creator<Token> CREATOR = new Parcelable.Creator<Token>() {
        @Override
        public Token createFromParcel(Parcel in) {
            Token token = new Token();
            token._id = (Long) in.readValue(Long.class.getClassLoader());
            token.mIssuerExt = in.readString();
            token.mIssuerInt = in.readString();
            token.mLabel = in.readString();
            token.mType = in.readString();
            token.mAlgorithm = in.readString();
            token.mSecret = in.readString();
            token.mDigits = in.readInt();
            token.mPeriod = in.readInt();
            token.mCounter = in.readLong();
            token.strIcon = in.readString();
            token.hidden = in.readInt() == 1;
            token.deleted = in.readInt() == 1;
            return token;
        }

        @Override
        public Token[] newArray(int size) {
            return new Token[size];
        }
    };
}
