/*
 * Checked exception carrying a message, with a second constructor that also keeps the underlying
 * cause.
 */
package mfa.authenticator.two.factor.authentication.app.utils;

public class MalformedTokenException extends Exception {
    public MalformedTokenException(String message) {
        super(message);
    }

    public MalformedTokenException(String message, Throwable cause) {
        super(message, cause);
    }
}
