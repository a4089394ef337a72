/*
 * Immutable Parcelable record of one payment, carried across processes as strings plus a single
 * long timestamp. The Parcel constructor, used by CREATOR, reads in the same order that
 * writeToParcel writes: orderId, amount, merchantName, time, status.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One payment made with a card: order number, amount, merchant, time and status.
 */
public class TransactionDetail implements Parcelable {

    public static final Parcelable.Creator CREATOR = new TransactionDetailCreator();

    private final String orderId;
    /**
     * The amount travels as text, so this class does no rounding and no currency handling.
     */
    private final String amount;
    private final String merchantName;
    private final long time;
    private final String status;

    public TransactionDetail(String orderId, String amount, String merchantName, long time, String status) {
        this.orderId = orderId;
        this.amount = amount;
        this.merchantName = merchantName;
        this.time = time;
        this.status = status;
    }

    public TransactionDetail(Parcel parcel) {
        orderId = parcel.readString();
        amount = parcel.readString();
        merchantName = parcel.readString();
        // time is written with writeLong, so it must be read with readLong to stay aligned with
        // writeToParcel. A mismatched read here would corrupt status.
        time = parcel.readLong();
        status = parcel.readString();
    }

    public String getOrderId() {
        return orderId;
    }

    public String getAmount() {
        return amount;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public long getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(amount);
        dest.writeString(merchantName);
        dest.writeLong(time);
        dest.writeString(status);
    }
}
