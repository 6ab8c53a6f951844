/*
 * Checks that CustomizePrDialog passes each setter to its own child view. Title and message accept
 * both a resource id and a plain string, the icon fills the logo image, and the progress values
 * reach the txtProgressBar. The test then draws the bar onto a Robolectric canvas to read the
 * label it produced.
 */
package com.SysaLix.DTVIndia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.SysaLix.DTVIndia.Mini.R;

@RunWith(RobolectricTestRunner.class)
public class CustomizePrDialogTest {

	@Test
	public void showsTitleMessageIconAndProgressInItsOwnViews() {
		// The dialog needs a real Activity context, which Robolectric builds and takes through its
		// lifecycle with setup().
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		CustomizePrDialog dialog = new CustomizePrDialog(activity);
		TextView title = dialog.findViewById(R.id.progdialogTitle);
		TextView message = dialog.findViewById(R.id.progtextView);
		txtProgressBar bar = dialog.findViewById(R.id.dtvprogressBar);

		// Each resource id is compared with the string the activity resolves for it, so the check
		// holds in any locale.
		dialog.setTitle(android.R.string.ok);
		assertEquals(activity.getString(android.R.string.ok), title.getText().toString());
		dialog.setTitle("Loading channels");
		assertEquals("Loading channels", title.getText().toString());

		dialog.setMessage(android.R.string.cancel);
		assertEquals(activity.getString(android.R.string.cancel), message.getText().toString());
		dialog.setMessage("Please wait");
		assertEquals("Please wait", message.getText().toString());

		dialog.setIcon(android.R.drawable.ic_dialog_info);
		assertNotNull(((ImageView) dialog.findViewById(R.id.progdiaglogoImage)).getDrawable());

		// The max is set before the progress values, because a progress above the current max
		// would be clamped.
		dialog.setMax(200);
		dialog.setProgress(84);
		dialog.setSecondaryProgress(120);
		assertEquals(200, bar.getMax());
		assertEquals(84, bar.getProgress());
		assertEquals(120, bar.getSecondaryProgress());

		// Only the first drawText call is read, so the label must be the only text the bar draws.
		// An argument of 42 must come out as "42%".
		dialog.setProgressTxt(42);
		Canvas canvas = new Canvas();
		bar.draw(canvas);
		assertEquals("42%", shadowOf(canvas).getDrawnTextEvent(0).text);

		// Showing the dialog last proves that it can be shown once every field has been set.
		dialog.setCancelable(false);
		dialog.show();
		assertTrue(dialog.isShowing());
	}
}
