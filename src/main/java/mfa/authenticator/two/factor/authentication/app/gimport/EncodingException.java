/*
 * An IOException that only wraps another throwable as its cause.
 */
package mfa.authenticator.two.factor.authentication.app.gimport;

import java.io.IOException;

public class EncodingException extends IOException {
    public EncodingException(Throwable t) {
        super(t);
    }
}
