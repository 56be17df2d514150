/*
 * Holds one stored payment card as a plain value object: ten details are fixed by the constructor
 * and read through getters, and the favourite flag is the only field that can change afterwards.
 */
package mfa.authenticator.two.factor.authentication.app.models;

public class CardModel {
    private int id;
    private String name,cardNumber,expireDate,ccv,pinNumber,cardHolderName,cardType,notes,date;
    private boolean favourite;

    /**
     * Nine of the ten String parameters sit side by side, so a call that swaps two of them, such
     * as ccv and pinNumber, still compiles; callers must keep this exact order.
     */
    public CardModel(int id, String name, String cardNumber, String expireDate, String ccv, String pinNumber, String cardHolderName, String cardType, String notes, String date, boolean favourite) {
        this.id = id;
        this.name = name;
        this.cardNumber = cardNumber;
        this.expireDate = expireDate;
        this.ccv = ccv;
        this.pinNumber = pinNumber;
        this.cardHolderName = cardHolderName;
        this.cardType = cardType;
        this.notes = notes;
        this.date = date;
        this.favourite = favourite;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCcv() {
        return ccv;
    }

    public String getDate() {
        return date;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNotes() {
        return notes;
    }

    public String getPinNumber() {
        return pinNumber;
    }

    public boolean isFavourite() {
        return favourite;
    }

    /**
     * This is the only setter, and it changes the favourite flag in place without touching the
     * other fields.
     */
    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }
}
