package mfa.authenticator.two.factor.authentication.app.gimport;

@SuppressWarnings("serial")
public class GoogleAuthInfoException extends Exception {

    public GoogleAuthInfoException(String message) {
        super(message);
    }

    /*
     * Wraps the passed-in exception into one of our types.
     */
    public GoogleAuthInfoException(Throwable throwable) {
        super(throwable);
    }

    /*
     * Appends the cause's message when it differs from this exception's own message.
     */
    @Override
    public String getMessage() {
        Throwable cause = getCause();
        // For example, wrapping new IOException("bad") takes "java.io.IOException: bad" as its own
        // message and returns "java.io.IOException: bad (bad)". A null own message shows as "null
        // (...)".
        if (cause != null && this != cause && (super.getMessage() == null ||
                !super.getMessage().equals(cause.getMessage()))) {
            return super.getMessage() + " (" + cause.getMessage() + ")";
        }
        return super.getMessage();
    }
}
