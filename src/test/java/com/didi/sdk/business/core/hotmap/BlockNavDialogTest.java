/*
 * Shows BlockNavDialog with a title and icon on an xhdpi screen and checks that the title uses 18
 * sp text and the icon is a 150 dp square. The dialog is added through the fragment manager and
 * the main looper is idled, so its views exist before the getters read them.
 */
package com.didi.sdk.business.core.hotmap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class BlockNavDialogTest {

    @Test
    public void shownWithLargeTitleAndIcon() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DialogInfo info = new DialogInfo();
        info.title = "Road closed";
        info.iconRes = android.R.drawable.ic_dialog_alert;
        BlockNavDialog dialog = new BlockNavDialog(info);
        dialog.show(activity.getSupportFragmentManager(), "block");
        shadowOf(Looper.getMainLooper()).idle();

        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        assertEquals("Road closed", dialog.getTitleView().getText().toString());
        // Expected sizes come from the activity's own display metrics; at xhdpi's 2x density the
        // icon is 300 px.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, dm), dialog.getTitleView().getTextSize(), 0.01);
        int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, dm));
        assertEquals(px, dialog.getMainIconView().getLayoutParams().width);
        assertEquals(px, dialog.getMainIconView().getLayoutParams().height);
    }
}
