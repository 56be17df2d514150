/*
 * A mutable holder for one saved identity: personal, work and contact details, notes, a birth
 * date, a second date and a favourite flag. From outside the class, id, name, first name, last
 * name and favourite can be read back; every other field has only a setter.
 */
package mfa.authenticator.two.factor.authentication.app.models;

import java.util.Date;

public class IdentitiesModel {
    private int id;
    private String name, firstName, lastName, sex, occupation, company, department, jobTitle, address, email, phoneNumber, notes;
    /**
     * setBirthDate and setDate write these two separate fields.
     */
    private Date birthDate, date;
    private boolean favourite;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public void setSex(String sex) { this.sex = sex; }
    public void setOccupation(String occupation) { this.occupation = occupation; }
    public void setCompany(String company) { this.company = company; }
    public void setDepartment(String department) { this.department = department; }
    public void setJobTitle(String jobTitle) { this.jobTitle = jobTitle; }
    public void setAddress(String address) { this.address = address; }
    public void setEmail(String email) { this.email = email; }
    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }
    public void setNotes(String notes) { this.notes = notes; }
    public void setBirthDate(Date birthDate) { this.birthDate = birthDate; }
    public void setDate(Date date) { this.date = date; }
    public boolean isFavourite() { return favourite; }
    public void setFavourite(boolean favourite) { this.favourite = favourite; }
}
