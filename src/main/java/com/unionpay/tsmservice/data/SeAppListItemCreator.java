/*
 * Rebuilds SeAppListItem objects from a Parcel: createFromParcel passes the parcel to the
 * SeAppListItem constructor, and newArray returns a typed array of the requested size whose slots
 * start as null.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppListItemCreator
        implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createSeAppListItem(parcel);
    }

    public final SeAppListItem createSeAppListItem(Parcel parcel) {
        return new SeAppListItem(parcel);
    }

    public final SeAppListItem[] newSeAppListItemArray(int size) {
        return new SeAppListItem[size];
    }

    @Override
    public final Object[] newArray(int size) {
        return newSeAppListItemArray(size);
    }

}
