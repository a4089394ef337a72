/*
 * Immutable Parcelable record of one secure-element application, sent across processes as four
 * strings and one int. Fields go out and come back in the fixed order aid, appName, cardNo,
 * cardType, balance. The Parcel constructor, which CREATOR uses to rebuild instances, must mirror
 * writeToParcel exactly.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A card on the secure element: AID, name, masked card number, card type and balance.
 */
public class SeAppDetail implements Parcelable {

    public static final Parcelable.Creator CREATOR = new SeAppDetailCreator();

    private final String aid;
    private final String appName;
    private final String cardNo;
    private final int cardType;
    /**
     * The balance is kept as a string, not a number, so the sender's text is passed through
     * unchanged.
     */
    private final String balance;

    public SeAppDetail(String aid, String appName, String cardNo, int cardType, String balance) {
        this.aid = aid;
        this.appName = appName;
        this.cardNo = cardNo;
        this.cardType = cardType;
        this.balance = balance;
    }

    public SeAppDetail(Parcel parcel) {
        aid = parcel.readString();
        appName = parcel.readString();
        cardNo = parcel.readString();
        // cardType is the only int in the stream. Reading it as a string here would misalign every
        // field after it.
        cardType = parcel.readInt();
        balance = parcel.readString();
    }

    public String getAid() {
        return aid;
    }

    public String getAppName() {
        return appName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public int getCardType() {
        return cardType;
    }

    public String getBalance() {
        return balance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(aid);
        dest.writeString(appName);
        dest.writeString(cardNo);
        dest.writeInt(cardType);
        dest.writeString(balance);
    }
}
