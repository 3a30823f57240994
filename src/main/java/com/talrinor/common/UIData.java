/*
 * Marker of a screen's state object, kept by the activity and saved in its instance state.
 */
package com.talrinor.common;

import java.io.Serializable;

public interface UIData extends Serializable {
}
