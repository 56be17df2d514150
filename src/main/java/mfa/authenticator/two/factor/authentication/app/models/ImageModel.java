/*
 * Pairs an image name and description with a drawable reference, and lets the name and drawable be
 * changed later.
 */
package mfa.authenticator.two.factor.authentication.app.models;

public class ImageModel {
    String drawable;
    String  imageName;
    String description;

    /**
     * Arguments arrive as name, description, drawable, which is not the field order.
     */
    public ImageModel(String imageName, String description, String drawable) {
        this.drawable = drawable;
        this.imageName = imageName;
        this.description = description;
    }

    public String getDrawable() {
        return drawable;
    }

    public String getImageName() {
        return imageName;
    }

    public void setDrawable(String drawable) {
        this.drawable = drawable;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    /**
     * Leaves out description and quotes only imageName, so new ImageModel("a", "b", "c") prints
     * ImageModel{drawable=c, imageName='a'}.
     */
    @Override
    public String toString() {
        return "ImageModel{" +
                "drawable=" + drawable +
                ", imageName='" + imageName + '\'' +
                '}';
    }
}
