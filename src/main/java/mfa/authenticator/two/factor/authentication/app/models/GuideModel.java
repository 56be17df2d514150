/*
 * Read-only holder for a guide's title, icon, website and ordered list of steps.
 */
package mfa.authenticator.two.factor.authentication.app.models;

import java.util.List;

/**
 * There is no constructor or setter, so new GuideModel() returns null from every getter.
 */
public class GuideModel {
    private String title;
    private String icon;
    private String website;
    private List<StepModel> steps;

    public String getIcon() {
        return icon;
    }

    public List<StepModel> getSteps() {
        return steps;
    }

    public String getTitle() {
        return title;
    }

    public String getWebsite() {
        return website;
    }
}
