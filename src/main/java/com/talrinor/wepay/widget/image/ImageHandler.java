/*
 * A Handler tied to one CPImageView. For message code 0 it resets the view's animation and clears
 * it from the view; every other code is ignored.
 */
package com.talrinor.wepay.widget.image;

import android.os.Handler;
import android.os.Message;

final class ImageHandler
		extends Handler {
	final CPImageView imageView;

	ImageHandler(CPImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg != null)
			switch (msg.what) {
			case 0:
				// With no animation there is nothing to stop.
				if (this.imageView.animation != null) {
					this.imageView.animation.reset();
					this.imageView.clearAnimation();
				}
				break;
			default:
				break;
			}
	}
}
