/*
 * Rebuilds Amount objects from a Parcel for Android's Parcelable machinery; the untyped
 * createFromParcel and newArray entry points delegate to typed helpers that construct or allocate.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AmountCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createAmount(parcel);
    }

    public final Amount createAmount(Parcel parcel) {
        return new Amount(parcel);
    }

    public final Amount[] newAmountArray(int size) {
        return new Amount[size];
    }

    @Override
    public final Object[] newArray(int size) {
        return newAmountArray(size);
    }

}
