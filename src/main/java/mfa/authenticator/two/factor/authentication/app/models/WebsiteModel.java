/*
 * A mutable holder for one website login with a name, login, password, URL, description, date and
 * favourite flag.
 */
package mfa.authenticator.two.factor.authentication.app.models;

import java.util.Date;

/** A stored website login. Cupboard maps it onto the website table, so the field names are its columns. */
public class WebsiteModel {
    /**
     * getId and setId read and write this _id field; password, url, description and date have
     * setters only.
     */
    private int _id;
    private String name, login, password, url, description;
    private Date date;
    private boolean favourite;

    public int getId() { return _id; }
    public void setId(int id) { this._id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getLogin() { return login; }
    public void setLogin(String login) { this.login = login; }
    public void setPassword(String password) { this.password = password; }
    public void setUrl(String url) { this.url = url; }
    public void setDescription(String description) { this.description = description; }
    public void setDate(Date date) { this.date = date; }
    public boolean isFavourite() { return favourite; }
    public void setFavourite(boolean favourite) { this.favourite = favourite; }
}
