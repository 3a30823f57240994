/*
 * Proves the resource chain (aapt, R, resources, Robolectric): TitleView inflates
 * layout_comm_title from src/main/res and shows the parts its layout flag asks for.
 */
package com.cyderix.newcar.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.cyderix.newcar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TitleViewTest {

    @Test
    public void inflatesItsLayoutAndShowsTheFlaggedParts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Built in code with the activity as context rather than taken from a screen layout.
        TitleView title = new TitleView(activity);
        // The flag is set before the texts; with TITLE_STYLE3 the center title and right text must
        // show and the left text must be gone.
        title.setLayoutFlag(TitleView.TITLE_STYLE3);
        // The setters return the view, which is what lets them be chained.
        title.setCenterTitleText("标题").setRightViewText("保存");

        TextView center = (TextView) title.findViewById(R.id.title);
        assertEquals("标题", center.getText().toString());
        assertEquals(View.VISIBLE, center.getVisibility());
        assertEquals(View.VISIBLE, title.findViewById(R.id.right_text).getVisibility());
        assertEquals(View.GONE, title.findViewById(R.id.left_text).getVisibility());
    }
}
