/*
 * Checks the launch prompts by building a new ImageSoundboard for each launch. The "util"
 * preferences persist between launches within one test, so the launch count keeps growing. Until
 * the user rates, the rating dialog appears on every second launch. After rating, every fourth
 * launch offers the next app from the feed.
 */
package ring.image.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LaunchPromptsTest {

	private static final String RATE_ME = "If you like me, please rate me five star.";

	private ImageSoundboard activity;

	/** Launches the app once more and returns the dialog that the launch showed, or null. */
	private AlertDialog launch() {
		// Comparing by identity tells whether this launch showed a dialog, because the latest
		// dialog changes only when one is shown.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		activity = Robolectric.buildActivity(ImageSoundboard.class).setup().get();
		AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
		return shown == before ? null : shown;
	}

	private static String title(AlertDialog dialog) {
		return shadowOf(dialog).getTitle().toString();
	}

	private void rate(AlertDialog dialog) {
		assertEquals(RATE_ME, title(dialog));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the looper runs the click handler before the preference and the started activity
		// are checked.
		ShadowLooper.idleMainLooper();
		assertTrue(activity.getSharedPreferences("util", 0).getBoolean(
				"USER_RATING_DONE", false));
		assertEquals("market://search?q=pname:ring.image.water",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void everySecondLaunchAsksForARatingUntilRated() {
		// Launch 1 shows nothing and launch 2 asks; declining leaves launch 4 to ask again.
		assertNull(launch());
		AlertDialog second = launch();
		assertEquals(RATE_ME, title(second));
		second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(second.isShowing());

		assertNull(launch());
		// Not rated yet: launch 4 asks again, and the feed waits.
		rate(launch());
		for (int n = 5; n <= 7; n++)
			assertNull(launch());
	}

	@Test
	public void menuRateShowsTheRatingDialog() {
		launch();
		shadowOf(activity).clickMenuItem(R.id.rating);
		rate(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void onceRatedEveryFourthLaunchOffersTheFeedsNextApp() {
		// Rating happens on launch 2. With offers on launches 4 and 8, runFeed's index works out
		// to (4 / 4 - 1) % size = 0, the first line, and then (8 / 4 - 1) % size = 1, the second.
		launch();
		rate(launch());
		assertNull(launch());

		AlertDialog offer = launch();
		assertEquals("Rain Soundboard", title(offer));
		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("market://details?id=com.example.soundboard.rain",
				shadowOf(activity).getNextStartedActivity().getDataString());

		for (int n = 5; n <= 7; n++)
			assertNull(launch());
		offer = launch();
		assertEquals("Fire Soundboard", title(offer));
		offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(offer.isShowing());
	}
}
