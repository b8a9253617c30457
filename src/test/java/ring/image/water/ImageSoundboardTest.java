/*
 * Drives the soundboard activity under Robolectric. Before each test the activity is built fresh,
 * and the shadow media player is told that every data source is a known 100 ms clip. Tests then
 * click buttons, long-press them and pick menu items, and check the results through shadows.
 * Helpers read the activity's private player field by reflection and build a menu to see whether
 * Stop is visible. Two more helpers run the Set-as flow as far as the saved file and the
 * MediaStore insert, or on into a ChooseContactActivity built from the intent the activity
 * started.
 */
package ring.image.water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ImageSoundboardTest {

	private ImageSoundboard activity;

	@Before
	public void launch() {
		// The host's media decoder: every sample is known and lasts 100 ms.
		ShadowMediaPlayer.setMediaInfoProvider(
				(DataSource source) -> new ShadowMediaPlayer.MediaInfo(100, 0));
		activity = Robolectric.buildActivity(ImageSoundboard.class).setup().get();
	}

	private ImageButton button(int n) {
		// Each slot is looked up by the id named sb<n>_button, so n = 7 gives "sb7_button", and
		// the ImageButton inside it has id sound_button. If the name is missing, getIdentifier
		// gives 0, slot is null, and the next line throws NullPointerException.
		FrameLayout slot = activity.findViewById(activity.getResources()
				.getIdentifier("sb" + n + "_button", "id", "ring.image.water"));
		return slot.findViewById(R.id.sound_button);
	}

	private MediaPlayer player() throws Exception {
		// The field is private, so it is read by reflection; renaming it in the activity breaks
		// every test that calls player().
		Field field = ImageSoundboard.class.getDeclaredField("player");
		field.setAccessible(true);
		return (MediaPlayer) field.get(activity);
	}

	private boolean stopShown() {
		// onCreateOptionsMenu fills the menu and onPrepareOptionsMenu then sets visibility. Index
		// 1 is taken to be Stop, so reordering the menu changes what this checks.
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		activity.onPrepareOptionsMenu(menu);
		return menu.getItem(1).isVisible();
	}

	@Test
	public void showsTheThirtyNineButtonsWithTheirSamples() {
		// For each n from 1 to 39, the sample's name is n as text, its resource is raw sb<n>, and
		// the button image comes from drawable sb<n>.
		for (int n = 1; n <= 39; n++) {
			ImageButton button = button(n);
			Sample sample = (Sample) button.getTag();
			assertEquals(String.valueOf(n), sample.getName());
			assertEquals(activity.getResources().getIdentifier("sb" + n, "raw",
					"ring.image.water"), sample.getResId());
			assertEquals(activity.getResources().getIdentifier("sb" + n, "drawable",
					"ring.image.water"), shadowOf(button.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void aTapPlaysItsSampleAndTheNextTapReleasesTheFirstPlayer() throws Exception {
		button(1).performClick();
		MediaPlayer first = player();
		assertTrue(first.isPlaying());

		button(2).performClick();
		// END means the first player was released as soon as the second button was tapped.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		MediaPlayer second = player();
		assertTrue(second.isPlaying());

		// Idling 200 ms, twice the 100 ms length set in launch, lets the second clip finish; its
		// player is then released and the field set back to null.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
		assertNull(player());
	}

	@Test
	public void aSampleThatCannotBeOpenedPlaysNothing() throws Exception {
		// When the provider returns null, the source is unknown and cannot be prepared, so no
		// player is kept.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> null);
		button(4).performClick();
		assertNull(player());
	}

	@Test
	public void stopShowsOnlyWhilePlayingAndStopsThePlayer() throws Exception {
		assertFalse(stopShown());
		button(3).performClick();
		MediaPlayer playing = player();
		assertTrue(stopShown());

		shadowOf(activity).clickMenuItem(R.id.stop);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
		assertNull(player());
		assertFalse(stopShown());
	}

	/** Long-presses button 1, takes item which of "Set as" and returns what was inserted. */
	private ContentValues setAs(int which) {
		// The file is deleted first so that the length check below proves this run wrote it. The
		// dialog's items, by index, are: 0 default ringtone, 1 contact ringtone, 2 notification, 3
		// alarm.
		new File("/sdcard/media/audio/ringtones/1.ogg").delete();
		button(1).performLongClick();
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(4, dialog.getItems().length);
		dialog.clickOnItem(which);

		File saved = new File("/sdcard/media/audio/ringtones/1.ogg");
		assertTrue(saved.length() > 0);
		ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
		// The first insert is the MediaStore row. Its DATA is the saved file's absolute path and
		// its TITLE is the sample name "1".
		ContentValues values = resolver.getInsertStatements().get(0).getContentValues();
		assertEquals(saved.getAbsolutePath(), values.getAsString(MediaStore.MediaColumns.DATA));
		assertEquals("1", values.getAsString(MediaStore.MediaColumns.TITLE));
		return values;
	}

	/** Checks that the setting holds the row that the insert gave. */
	private void assertSetTo(String setting) {
		// This checks only the prefix, the external audio URI plus "/", and not the row id.
		assertTrue(Settings.System.getString(activity.getContentResolver(), setting)
				.startsWith(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI + "/"));
	}

	@Test
	public void setAsDefaultRingtone() {
		ContentValues values = setAs(0);
		assertTrue(values.getAsBoolean(MediaStore.Audio.AudioColumns.IS_RINGTONE));
		assertSetTo(Settings.System.RINGTONE);
		// The toast is the sample name, a space, and then the success string.
		assertEquals("1 " + activity.getString(R.string.success_default_ringtone),
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void setAsNotification() {
		ContentValues values = setAs(2);
		assertTrue(values.getAsBoolean(MediaStore.Audio.AudioColumns.IS_NOTIFICATION));
		assertSetTo(Settings.System.NOTIFICATION_SOUND);
	}

	@Test
	public void setAsAlarm() {
		ContentValues values = setAs(3);
		assertTrue(values.getAsBoolean(MediaStore.Audio.AudioColumns.IS_ALARM));
		assertSetTo(Settings.System.ALARM_ALERT);
	}

	@Test
	public void aFailedCopySetsNothing() throws Exception {
		File folder = new File("/sdcard/media/audio/ringtones");
		new File(folder, "1.ogg").delete();
		folder.delete();
		folder.getParentFile().mkdirs();
		// A plain file where the folder belongs makes the copy fail. For all four items the test
		// then expects no insert, no toast and no started activity. The finally block removes the
		// file for later tests.
		assertTrue(folder.createNewFile()); // a file where the folder should be
		try {
			for (int which = 0; which < 4; which++) {
				button(1).performLongClick();
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
			}
			assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
			assertNull(ShadowToast.getLatestToast());
			assertNull(shadowOf(activity).getNextStartedActivity());
		} finally {
			folder.delete();
		}
	}

	/** Long-press, item 1, and the ChooseContactActivity it starts, asking for a contact. */
	private ChooseContactActivity chooseContact() {
		// Item 1 inserts a ringtone row and starts the chooser with that row's URI as data; the
		// chooser is built from that same intent.
		ContentValues values = setAs(1);
		assertTrue(values.getAsBoolean(MediaStore.Audio.AudioColumns.IS_RINGTONE));
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertTrue(started.getDataString().startsWith(
				MediaStore.Audio.Media.EXTERNAL_CONTENT_URI + "/"));
		return Robolectric.buildActivity(ChooseContactActivity.class, started).setup()
				.get();
	}

	@Test
	public void setAsAContactsRingtone() {
		ChooseContactActivity chooser = chooseContact();
		Intent pick = shadowOf(chooser).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.getData());

		// Contact id 7 is arbitrary. The update must target the returned contact URI and set
		// CUSTOM_RINGTONE to the chooser's data string.
		Uri contact = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7");
		shadowOf(chooser).receiveResult(pick, ChooseContactActivity.RESULT_OK,
				new Intent().setData(contact));
		ShadowContentResolver.UpdateStatement update = shadowOf(
				chooser.getContentResolver()).getUpdateStatements().get(0);
		assertEquals(contact, update.getUri());
		assertEquals(chooser.getIntent().getDataString(), update.getContentValues().getAsString(
				ContactsContract.Contacts.CUSTOM_RINGTONE));
		assertTrue(chooser.isFinishing());
	}

	@Test
	public void aCancelledContactPickChangesNothing() {
		ChooseContactActivity chooser = chooseContact();
		Intent pick = shadowOf(chooser).getNextStartedActivityForResult().intent;
		// A cancelled result carries null data. No update happens, but the chooser still finishes.
		shadowOf(chooser).receiveResult(pick, ChooseContactActivity.RESULT_CANCELED, null);
		assertTrue(shadowOf(chooser.getContentResolver()).getUpdateStatements().isEmpty());
		assertTrue(chooser.isFinishing());
	}

	@Test
	public void appsOpensThePublishersPageAndSurvivesNoStore() {
		// The first click must start a market developer page. After checkActivities(true), a start
		// with no matching activity throws, and the activity must neither crash nor finish.
		shadowOf(activity).clickMenuItem(R.id.apps);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertTrue(intent.getDataString().startsWith("market://developer?pub="));

		shadowOf(activity.getApplication()).checkActivities(true);
		shadowOf(activity).clickMenuItem(R.id.apps);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void aboutOpensTheAboutScreen() {
		shadowOf(activity).clickMenuItem(R.id.about);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		About about = Robolectric.buildActivity(About.class, intent).setup().get();
		// The root of the About layout is the first child of the content view, and its first two
		// children are the name and text TextViews.
		ViewGroup screen = (ViewGroup) ((ViewGroup) about.findViewById(
				android.R.id.content)).getChildAt(0);
		assertEquals(about.getString(R.string.app_name),
				((TextView) screen.getChildAt(0)).getText().toString());
		assertEquals(about.getString(R.string.about_text),
				((TextView) screen.getChildAt(1)).getText().toString());
	}

	@Test
	public void quitFinishes() {
		shadowOf(activity).clickMenuItem(R.id.quit);
		assertTrue(activity.isFinishing());
	}
}
