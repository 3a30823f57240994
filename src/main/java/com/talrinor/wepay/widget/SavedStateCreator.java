/*
 * Backs SavedState.CREATOR: it rebuilds CPActionBar.SavedState from a parcel through the
 * package-visible constructor and makes typed arrays of it.
 */
package com.talrinor.wepay.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator
    implements Parcelable.Creator
{

    @Override
    public final Object[] newArray(int i)
    {
        return new CPActionBar.SavedState[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        return new CPActionBar.SavedState(parcel, (byte)0);
    }

    SavedStateCreator()
    {
    }
}
