/*
 * A mutable holder for one note with a title, text, a date and a favourite flag; the date can be
 * set but not read back from outside the class.
 */
package mfa.authenticator.two.factor.authentication.app.models;

import java.util.Date;

public class NoteModel {
    private int id;
    private String title, text;
    private Date date;
    private boolean favourite;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public void setDate(Date date) { this.date = date; }
    public boolean isFavourite() { return favourite; }
    public void setFavourite(boolean favourite) { this.favourite = favourite; }
}
