package mfa.authenticator.two.factor.authentication.app.models;

/** One row of the password manager's lists; type is "Website", "Note", "Card", "Identity" or "Address". */
public class AllPasswordModel {
    /**
     * All fields are fixed by the constructor. There are no setters.
     */
    private final int id;
    private final String name, detail, type;
    private final boolean favourite;

    /**
     * type is one of the five kinds named above.
     */
    public AllPasswordModel(int id, String name, String detail, String type, boolean favourite) {
        this.id = id;
        this.name = name;
        this.detail = detail;
        this.type = type;
        this.favourite = favourite;
    }

    public int getId() { return id; }
    public String getName() { return name; }
    public String getDetail() { return detail; }
    public String getType() { return type; }
    public boolean isFavourite() { return favourite; }
}
