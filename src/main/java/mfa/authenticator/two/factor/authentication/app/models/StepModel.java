/*
 * One guide step: a title, subtitle and images string that are only read, plus an expanded flag
 * that can be toggled.
 */
package mfa.authenticator.two.factor.authentication.app.models;

public class StepModel {
    private String images;
    private String step_title;
    private String sub_title;
    /**
     * Starts false until setExpanded is called.
     */
    private boolean expanded;

    public String getImages() {
        return images;
    }

    public String getStep_title() {
        return step_title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
