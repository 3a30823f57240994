/*
 * Key listener of the ID-card input: digits and the check letter X (either case) only.
 */
package com.talrinor.wepay.widget.input;

import android.text.InputType;
import android.text.method.NumberKeyListener;

final class IdcardKeyListener extends NumberKeyListener {

    private static final char[] ACCEPTED = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'X', 'x'};

    final CPIdcardInput input;

    IdcardKeyListener(CPIdcardInput input) {
        this.input = input;
    }

    @Override
    protected char[] getAcceptedChars() {
        return ACCEPTED;
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_TEXT;
    }
}
