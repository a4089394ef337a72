/*
 * Rebuilds NinePatchInfo objects from a Parcel under Android's Parcelable.Creator contract; both
 * interface methods delegate to typed helpers, so callers get the same result either way.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;

final class NinePatchInfoCreator
    implements android.os.Parcelable.Creator
{

    NinePatchInfoCreator()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        return newNinePatchInfo(parcel);
    }

    public final NinePatchInfo newNinePatchInfo(Parcel parcel)
    {
        return new NinePatchInfo(parcel);
    }

    public final NinePatchInfo[] newNinePatchInfoArray(int size)
    {
        return new NinePatchInfo[size];
    }

    @Override
    public final Object[] newArray(int size)
    {
        // Java fills the new array with nulls until the caller fills each slot.
        return newNinePatchInfoArray(size);
    }
}
