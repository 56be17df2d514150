/*
 * A plain holder for one onboarding page: an int image, a title and a description, all set by the
 * constructor and left as public fields.
 */
package mfa.authenticator.two.factor.authentication.app.models;

/** One onboarding page: picture, title and text. */
public class IntroItem {
    public int image;
    public String title;
    public String description;

    public IntroItem(int image, String title, String description) {
        this.image = image;
        this.title = title;
        this.description = description;
    }
}
