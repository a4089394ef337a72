/*
 * Rebuilds TransactionDetail objects from a Parcel under Android's Parcelable.Creator contract;
 * both interface methods delegate to typed helpers, so callers get the same result either way,
 * whether single or array.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;

final class TransactionDetailCreator implements android.os.Parcelable.Creator {

    TransactionDetailCreator()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        return newTransactionDetail(parcel);
    }

    public final TransactionDetail newTransactionDetail(Parcel parcel)
    {
        return new TransactionDetail(parcel);
    }

    public final TransactionDetail[] newTransactionDetailArray(int size)
    {
        return new TransactionDetail[size];
    }

    @Override
    public final Object[] newArray(int size)
    {
        // Java fills the new array with nulls until the caller fills each slot.
        return newTransactionDetailArray(size);
    }
}
