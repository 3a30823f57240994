/*
 * Parcelable creator that rebuilds CPCheckCodeInput.SavedState objects from a Parcel and allocates
 * arrays of them.
 */
package com.talrinor.wepay.widget.input;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {
    
    @Override
    public final Object createFromParcel(Parcel in) {
        
        return new CPCheckCodeInput.SavedState(in, (byte)0);
    }
    
    @Override
    public final Object[] newArray(int size) {
        
        return new CPCheckCodeInput.SavedState[size];
    }
    
}
