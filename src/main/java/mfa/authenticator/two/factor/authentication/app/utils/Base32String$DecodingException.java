package mfa.authenticator.two.factor.authentication.app.utils;

/**
 * Signals text that could not be decoded as Base32.
 */
public class Base32String$DecodingException extends Exception {
  public Base32String$DecodingException() {
  }
}
