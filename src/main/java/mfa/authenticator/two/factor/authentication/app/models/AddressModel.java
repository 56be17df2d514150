/*
 * A mutable holder for one saved address: name, two address lines, city, state, country, pin, a
 * date and a favourite flag. From outside the class, only id, name, city and favourite can be read
 * back; every other field has only a setter.
 */
package mfa.authenticator.two.factor.authentication.app.models;

import java.util.Date;

public class AddressModel {
    private int id;
    private String name, addressOne, addressTwo, city, country, state, pin;
    private Date date;
    private boolean favourite;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public void setAddressOne(String addressOne) { this.addressOne = addressOne; }
    public void setAddressTwo(String addressTwo) { this.addressTwo = addressTwo; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public void setCountry(String country) { this.country = country; }
    public void setState(String state) { this.state = state; }
    public void setPin(String pin) { this.pin = pin; }
    public void setDate(Date date) { this.date = date; }
    public boolean isFavourite() { return favourite; }
    public void setFavourite(boolean favourite) { this.favourite = favourite; }
}
