/*
 * Rebuilds MessageDetail objects from a Parcel under Android's Parcelable.Creator contract; both
 * interface methods delegate to typed helpers, so callers get the same result either way.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;

final class MessageDetailCreator
    implements android.os.Parcelable.Creator
{

    MessageDetailCreator()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        return newMessageDetail(parcel);
    }

    public final MessageDetail newMessageDetail(Parcel parcel)
    {
        return new MessageDetail(parcel);
    }

    public final MessageDetail[] newMessageDetailArray(int size)
    {
        return new MessageDetail[size];
    }

    @Override
    public final Object[] newArray(int size)
    {
        // Java fills the new array with nulls until the caller fills each slot.
        return newMessageDetailArray(size);
    }
}
