/*
 * An immutable pair of strings that crosses processes as a Parcelable. writeToParcel writes the
 * currency first and then the price, and the Parcel constructor reads them back in that same
 * order.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A price in a currency, as the card service passes it across processes.
 */
public class Amount implements Parcelable {

    /**
     * Android finds this public static CREATOR field by name when it rebuilds instances from a
     * Parcel.
     */
    public static final Parcelable.Creator CREATOR = new AmountCreator();

    private final String currencyType;
    private final String productPrice;

    public Amount(String currencyType, String productPrice) {
        this.currencyType = currencyType;
        this.productPrice = productPrice;
    }

    /**
     * The read order must match the write order in writeToParcel, or the two values swap.
     */
    public Amount(Parcel parcel) {
        currencyType = parcel.readString();
        productPrice = parcel.readString();
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public String getProductPrice() {
        return productPrice;
    }

    @Override
    public int describeContents() {
        // 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(currencyType);
        dest.writeString(productPrice);
    }
}
