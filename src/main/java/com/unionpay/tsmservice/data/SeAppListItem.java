/*
 * An immutable card-application entry. Its aid and name are parcelled as strings, and its balance
 * as a nested Amount parcel.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One card application on the secure element: its AID, name and balance.
 */
public class SeAppListItem implements Parcelable {

    /**
     * Android finds this public static CREATOR field by name when it rebuilds instances from a
     * Parcel.
     */
    public static final Parcelable.Creator CREATOR = new SeAppListItemCreator();

    private final String aid;
    private final String appName;
    private final Amount balance;

    public SeAppListItem(String aid, String appName, Amount balance) {
        this.aid = aid;
        this.appName = appName;
        this.balance = balance;
    }

    public SeAppListItem(Parcel parcel) {
        aid = parcel.readString();
        appName = parcel.readString();
        // Amount's class loader lets readParcelable find Amount's CREATOR. The fields are read in
        // the same order that writeToParcel writes them.
        balance = parcel.readParcelable(Amount.class.getClassLoader());
    }

    public String getAid() {
        return aid;
    }

    public String getAppName() {
        return appName;
    }

    public Amount getBalance() {
        return balance;
    }

    @Override
    public int describeContents() {
        // 0 because neither this entry nor its balance holds file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(aid);
        dest.writeString(appName);
        // flags are passed on to the nested write. A null balance is written as null and read back
        // as null.
        dest.writeParcelable(balance, flags);
    }
}
