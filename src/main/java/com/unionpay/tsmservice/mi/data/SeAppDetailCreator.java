/*
 * Rebuilds SeAppDetail objects from a Parcel under Android's Parcelable.Creator contract; both
 * interface methods delegate to typed helpers, so callers get the same result either way.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;

final class SeAppDetailCreator
    implements android.os.Parcelable.Creator
{

    SeAppDetailCreator()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        return newSeAppDetail(parcel);
    }

    public final SeAppDetail newSeAppDetail(Parcel parcel)
    {
        return new SeAppDetail(parcel);
    }

    public final SeAppDetail[] newSeAppDetailArray(int size)
    {
        return new SeAppDetail[size];
    }

    @Override
    public final Object[] newArray(int size)
    {
        // Java fills the new array with nulls until the caller fills each slot.
        return newSeAppDetailArray(size);
    }
}
