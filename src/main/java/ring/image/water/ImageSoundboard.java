/*
 * Runs a soundboard screen of 39 image buttons, each tagged with a Sample that pairs a name with a
 * raw audio resource. A tap goes through play(), which keeps at most one MediaPlayer in the player
 * field and frees it when playback ends, on stop() or in onDestroy(). A long press stores the
 * Sample in mSample and opens a managed list dialog whose choice routes to one of four setters.
 * Each setter first copies the resource to a file through insertMedia(), then registers that file
 * through the Ringtone helper and, for three of them, installs the returned URI as a system
 * default.
 */
package ring.image.water;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import ring.image.water.utils.Util;

public class ImageSoundboard extends Activity {

	/**
	 * Holds the player currently in use, or null when none is loaded; the completion listener,
	 * stop() and onDestroy() set it back to null after releasing it, and onPrepareOptionsMenu()
	 * reads it to decide whether Stop is shown.
	 */
	private MediaPlayer player;
	/**
	 * Dialog id passed to showDialog() by setAsRingtone() and matched in onCreateDialog() to build
	 * the set-as list.
	 */
	private static final int POPUP_MENU = 1;
	/**
	 * Passed only to Util.runRating() in onCreate().
	 */
	private static final int DLG_RATEME = 2;

	/**
	 * Sample picked by the latest long press; it is a field because the set-as dialog is created
	 * once and reused, so its listener must read the current choice here rather than capture a
	 * Sample.
	 */
	private Sample mSample;

	/**
	 * This field is never assigned in this class. play() uses completionListener instead.
	 */
	MediaPlayer.OnCompletionListener listener;

	/**
	 * One listener shared by all 39 buttons; it learns which sound to play from the Sample that
	 * initialize() stored as the view's tag.
	 */
	public View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(View v) {

			Sample sample = (Sample) v.getTag();
			play(sample);
		}

	};

	/**
	 * Shared by every button like clickListener; it only stores the tagged Sample and opens the
	 * set-as dialog, and the choice is carried out later in the list listener built in
	 * onCreateDialog().
	 */
	public View.OnLongClickListener longClickListener = new View.OnLongClickListener() {

		public boolean onLongClick(View v) {

			Sample sample = (Sample) v.getTag();
			setAsRingtone(sample);

			// Returning false to get a regular onClick() too
			return false;
		}

	};

	/**
	 * Runs when a sound plays to its end; releasing here and clearing the field keeps stop() and
	 * onDestroy() from touching a player that is already released.
	 */
	MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
		public void onCompletion(MediaPlayer mp) {
			mp.release();
			player = null;
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main);

		// for ads...
		AdsView1.createAdWhirl(this);
		AdsView2.createAdWhirl(this);
		AdsView4.createAdWhirl(this);
		// The layout must be set before this call, because initialize() looks up the 39 button
		// containers by id and the first lookup would fail on a missing view.
		initialize();

		// Util.runFeed() runs with the raw feed resource only when Util.runRating() returns false.
		if (!Util.runRating(DLG_RATEME, this))
			Util.runFeed(4, this, R.raw.feed);
	}

	public void prepare(Sample sample) {
	}

	/**
	 * Logs the sample, frees any current player, then creates a new one from the sample's raw
	 * resource; for example, tapping button 3 while sound 1 still plays stops sound 1 first, so
	 * one sound is heard at a time.
	 */
	public void play(Sample sample) {

		Log.v(getClass().getName(),
				"Playing: " + sample.getName() + " "
						+ "(" + sample.getResId() + ")");

		// Stopping and releasing before the new create() keeps the old player from being left
		// unreleased once the field is overwritten.
		if (player != null) {
			player.stop();
			player.release();
		}

		// MediaPlayer.create() returns null when the resource cannot be prepared; the block below
		// is then skipped and player stays null, which hides Stop in the menu.
		player = MediaPlayer.create(this, sample.getResId());

		if (player != null) {
			// Full volume on both channels; the completion listener set next frees the player when
			// the clip ends.
			player.setVolume(1, 1);
			player.setOnCompletionListener(completionListener);
			player.start();
		}
	}

	/**
	 * Called from the Stop menu item; after a clip has finished on its own the field is already
	 * null and this does nothing.
	 */
	public void stop() {

		if (player != null) {
			// If stop() throws IllegalStateException, the exception is swallowed and release() and
			// the reset to null are skipped, so the field keeps that player.
			try {
				player.stop();
				player.release();
				player = null;
			} catch (IllegalStateException e) {
			}
		}

	}

	/**
	 * Only records the sample and shows the list dialog; the dialog is built on first use and
	 * reused after, reading mSample when an item is chosen.
	 */
	public void setAsRingtone(Sample sample) {
		mSample = sample;
		showDialog(POPUP_MENU);
	}

	/**
	 * Registers the copied file as a ringtone and hands its URI to the contact picker. It returns
	 * false when the copy failed, and true otherwise.
	 */
	public boolean assignRingtone(Sample sample) {

		// Create database entry and get URI to the file
		File ringTone = insertMedia(sample);
		if (ringTone == null) {
			return false;
		}
		// Registers the copied file by its absolute path and the sample name, e.g.
		// "/sdcard/media/audio/ringtones/5.ogg" and "5" for button 5.
		Uri uri = Ringtone.insertRingtone(getContentResolver(), ringTone
				.getAbsolutePath(), sample.getName());

		// The contact assignment itself happens in the started activity, so true here means only
		// that the file was copied and the picker launched.
		ChooseContactActivity.startActivity(this, uri);

		return true;
	}

	/**
	 * Copies the sample, registers it and makes it the system default ringtone. The toast and log
	 * only happen when a URI came back, and the method returns false only when the copy failed.
	 */
	public boolean setAsDefaultRingtone(Sample sample) {

		// Create database entry and get URI to the file
		File ringTone = insertMedia(sample);
		if (ringTone == null) {
			return false;
		}
		Uri uri = Ringtone.insertRingtone(getContentResolver(), ringTone
				.getAbsolutePath(), sample.getName());

		// Apply as ringtone
		if (uri != null) {
			Log.i(getClass().getCanonicalName(), "Set " + uri
					+ " as default ringtone");

			
			// Writes the URI into the system default ringtone slot, which needs the permission to
			// write system settings.
			RingtoneManager.setActualDefaultRingtoneUri(this,
					RingtoneManager.TYPE_RINGTONE, uri);

			// The message is the sample name, a space, then the success string, e.g. "12 "
			// followed by that text for button 12.
			String str = sample.getName() + " "
					+ this.getResources().getText(R.string.success_default_ringtone);
			
			Toast.makeText(this, str,Toast.LENGTH_SHORT).show();

		// Logs what the system now reports as the default ringtone URI, which shows whether the
		// write above took effect.
		Log.i(this.getClass().getCanonicalName(), RingtoneManager
				.getDefaultUri(RingtoneManager.TYPE_RINGTONE).toString());

		}

		return true;
	}

	/**
	 * Same copy-and-register steps as setAsDefaultRingtone() but through
	 * Ringtone.insertNotification() and the notification slot; no toast is shown, and a null URI
	 * leaves the default untouched while still returning true.
	 */
	public boolean setAsNotification(Sample sample) {

		File ringTone = insertMedia(sample);
		if (ringTone == null) {
			return false;
		}
		Uri uri = Ringtone.insertNotification(getContentResolver(), ringTone
				.getAbsolutePath(), sample.getName());
		if (uri != null) {
			RingtoneManager.setActualDefaultRingtoneUri(this,
					RingtoneManager.TYPE_NOTIFICATION, uri);
		}

		return true;
	}

	/**
	 * Alarm counterpart of setAsNotification(); insertMedia() gives the same file path for a
	 * sample whichever of the four choices is made, so one copied file serves them all.
	 */
	public boolean setAsAlarm(Sample sample) {

		File ringTone = insertMedia(sample);
		if (ringTone == null) {
			return false;
		}
		Uri uri = Ringtone.insertAlarm(getContentResolver(), ringTone
				.getAbsolutePath(), sample.getName());
		if (uri != null) {
			RingtoneManager.setActualDefaultRingtoneUri(this,
					RingtoneManager.TYPE_ALARM, uri);
		}

		return true;
	}

	/**
	 * Copies a sample's raw resource to external storage and returns the file, or null when
	 * reading or writing fails; the Ringtone helper receives only this file's absolute path, so
	 * the setters depend on it being a real file.
	 */
	private File insertMedia(Sample sample) {

		// Insert file as media
		int resourceId = sample.getResId();

		// Load into byte array
		InputStream from = this.getBaseContext().getResources()
				.openRawResource(resourceId);
		byte[] buffer = null;
		try {
			// The whole resource is read into one array sized by available(), using a single
			// read() call.
			buffer = new byte[from.available()];
			from.read(buffer);
			from.close();
		} catch (IOException e) {
			Log.e(this.getClass().getCanonicalName(),
					"Could not read resource", e);
			// On a read failure nothing has been written yet, so returning null is enough; callers
			// turn that into a false result.
			return null;
		}

		// Write to SD card as audio/ringtone
		String ringtoneFolder = "/sdcard/media/audio/ringtones/";
		// Names the file after the sample, so button 7's sound becomes
		// "/sdcard/media/audio/ringtones/7.ogg" whatever the resource holds.
		String filename = sample.getName() + ".ogg";
		File saveFile = new File(ringtoneFolder, filename);
		File directory = saveFile.getParentFile();
		// Creates the folder chain on first use; the result of mkdirs() is not checked, so a
		// failure shows up as the FileNotFoundException when the file is opened below.
		if (!directory.exists()) {
			directory.mkdirs();
		}

		// An existing file is reused without rewriting it, so a second choice for the same sample
		// skips the copy and returns the same path.
		if (!saveFile.exists()) {

			// try-with-resources flushes and closes the buffered stream on both success and
			// failure.
			try (OutputStream to = new BufferedOutputStream(
					new FileOutputStream(saveFile))) {
				to.write(buffer);
			} catch (FileNotFoundException e) {
				// Here the file could not be opened, so there is nothing partly written to delete.
				Log.e(this.getClass().getCanonicalName(), "File " + saveFile
						+ " does not exist", e);
				return null;
			} catch (IOException e) {
				// A partial file would be reused by the next call, so it is removed.
				saveFile.delete();
				Log.e(this.getClass().getCanonicalName(),
						"Could not save resource on SD card", e);
				return null;
			}
		}

		return saveFile;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Frees a player still loaded when the activity ends, such as a clip that was playing; one
		// that finished already was released by the completion listener.
		if (player != null) {
			player.release();
			player = null;
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// The menu resource is referenced under R.layout here; returning true lets the menu show.
		getMenuInflater().inflate(R.layout.menu, menu);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);

		// The Stop item is taken by position, so it must stay the second entry of the menu
		// resource or a different item would be hidden.
		MenuItem stopItem = menu.getItem(1);

		// Stop is shown only when a player exists and is still playing; both other cases hide it.
		if (player == null) {
			stopItem.setVisible(false);
			Log.e("create menu", "player is null");
		}

		if (player != null) {

			if (!player.isPlaying()) {
				stopItem.setVisible(false);
				Log.e("create menu", "player is not playing");

			} else {
				stopItem.setVisible(true);
			}

		}

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Each handled item returns true; other ids return false so the framework can process
		// them.
		switch (item.getItemId()) {
		case R.id.stop:
			stop();
			return true;

		case R.id.apps:
			// Opening the market URI throws when no app handles it; the exception is caught and
			// printed, so the choice does nothing instead of ending the activity.
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri
								.parse("market://developer?pub=\"Example Audio Works\""));
				startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return true;
		case R.id.about:
			startActivity(new Intent(this, About.class));
			return true;
		case R.id.quit:
			finish();
			return true;
		case R.id.rating:
			// 10001 is the id under which onCreateDialog() builds the rating dialog.
			showDialog(10001);
			return true;
		default:
			return false;
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Runs once per id through the managed-dialog mechanism, which keeps and reuses the built
		// dialog; that reuse is why the list listener reads mSample at click time.
		Dialog dialog = null;
		switch (id) {
		case POPUP_MENU:
			dialog = new AlertDialog.Builder(this).setTitle(R.string.set_as)
					.setItems(R.array.SETRINGTONE_POPMENU_LIST,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									// Positions follow the order of the SETRINGTONE_POPMENU_LIST
									// array: 0 default ringtone, 1 a contact's ringtone, 2
									// notification, 3 alarm; reordering the array without this
									// switch changes what each entry does.
									switch (which) {

									case 0: // set as default ringtone.
										setAsDefaultRingtone(mSample);
										break;
									case 1: // set as a contact's ringtone.
										assignRingtone(mSample);
										break;
									case 2:
										setAsNotification(mSample);
										break;
									case 3:
										setAsAlarm(mSample);
										break;
									}
								}
							}).create();

			break;
		case 10001: // rate-me dialog
			dialog = new AlertDialog.Builder(this)
					.setTitle("If you like me, please rate me five star.")
					.setPositiveButton("Rate",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									// The key is set before the market intent starts, so it stays
									// set even when opening the market fails.
									Util.setBoolKey("USER_RATING_DONE");
									try {
										Uri uri = Uri
												.parse("market://search?q=pname:"
														+ ImageSoundboard.class
																.getPackage()
																.getName());
										startActivity(new Intent(
												Intent.ACTION_VIEW, uri));
									} catch (Exception e) {
									}
								}
							})
					.setNegativeButton("Later",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {

								}
							})
					.setCancelable(true).create();
			break;
		case 10000: // download dialog
			// The download dialog is built entirely by Util.
			dialog = Util.createDownloadDialog(this);
			break;

		}
		return dialog;
	}

	private void initialize() {

		// Create objects for the 39 image buttons

		FrameLayout layout1 = (FrameLayout) findViewById(R.id.sb1_button);
		// Each of the 39 blocks follows one pattern: find the container sbN_button, then its child
		// sound_button, set the image sbN, and tag a Sample named "N" with the raw sound sbN.
		ImageButton ib;

		// Every container holds a child with the same id, so the lookup must be scoped to its own
		// layout; a lookup on the whole activity would return the first match.
		ib = (ImageButton) layout1.findViewById(R.id.sound_button);
		ib.setImageResource(R.drawable.sb1);
		// The name "1" also becomes the copied file's name, 1.ogg, when this sound is set as a
		// ringtone.
		Sample sample = new Sample("1", R.raw.sb1);
		ib.setTag(sample);
		ib.setOnClickListener(clickListener);
		ib.setOnLongClickListener(longClickListener);

		FrameLayout layout2 = (FrameLayout) findViewById(R.id.sb2_button);

		ib = (ImageButton) layout2.findViewById(R.id.sound_button);
		ib.setImageResource(R.drawable.sb2);
		sample = new Sample("2", R.raw.sb2);
		ib.setTag(sample);
		ib.setOnClickListener(clickListener);
		ib.setOnLongClickListener(longClickListener);

		FrameLayout layout3 = (FrameLayout) findViewById(R.id.sb3_button);
		ib = (ImageButton) layout3.findViewById(R.id.sound_button);
		ib.setImageResource(R.drawable.sb3);
		sample = new Sample("3", R.raw.sb3);
		ib.setTag(sample);
		ib.setOnClickListener(clickListener);
		ib.setOnLongClickListener(longClickListener);

		FrameLayout layout4 = (FrameLayout) findViewById(R.id.sb4_button);
		ib = (ImageButton) layout4.findViewById(R.id.sound_button);
		ib.setImageResource(R.drawable.sb4);
		sample = new Sample("4", R.raw.sb4);
		ib.setTag(sample);
		ib.setOnClickListener(clickListener);
		ib.setOnLongClickListener(longClickListener);

		FrameLayout layout5 = (FrameLayout) findViewById(R.id.sb5_button);
		ib = (ImageButton) layout5.findViewById(R.id.sound_button);
		ib.setImageResource(R.drawable.sb5);
		sample = new Sample("5", R.raw.sb5);
		ib.setTag(sample);
		ib.setOnClickListener(clickListener);
		ib.setOnLongClickListener(longClickListener);
		
		FrameLayout layout6 = (FrameLayout) findViewById(R.id.sb6_button);
		ib = (ImageButton) layout6.findViewById(R.id.sound_button);
		ib.setImageResource(R.drawable.sb6);
		sample = new Sample("6", R.raw.sb6);
		ib.setTag(sample);
		ib.setOnClickListener(clickListener);
		ib.setOnLongClickListener(longClickListener);

		FrameLayout layout7 = (FrameLayout) findViewById(R.id.sb7_button);
		ib = (ImageButton) layout7.findViewById(R.id.sound_button);
		ib.setImageResource(R.drawable.sb7);
		sample = new Sample("7", R.raw.sb7);
		ib.setTag(sample);
		ib.setOnClickListener(clickListener);
		ib.setOnLongClickListener(longClickListener);
		
		FrameLayout layout8 = (FrameLayout) findViewById(R.id.sb8_button);
		ib = (ImageButton) layout8.findViewById(R.id.sound_button);
		ib.setImageResource(R.drawable.sb8);
		sample = new Sample("8", R.raw.sb8);
		ib.setTag(sample);
		ib.setOnClickListener(clickListener);
		ib.setOnLongClickListener(longClickListener);
		
		FrameLayout layout9 = (FrameLayout) findViewById(R.id.sb9_button);
		ib = (ImageButton) layout9.findViewById(R.id.sound_button);
		ib.setImageResource(R.drawable.sb9);
		sample = new Sample("9", R.raw.sb9);
		ib.setTag(sample);
		ib.setOnClickListener(clickListener);
		ib.setOnLongClickListener(longClickListener);
		
		FrameLayout layout10 = (FrameLayout) findViewById(R.id.sb10_button);
		ib = (ImageButton) layout10.findViewById(R.id.sound_button);
		ib.setImageResource(R.drawable.sb10);
		sample = new Sample("10", R.raw.sb10);
		ib.setTag(sample);
		ib.setOnClickListener(clickListener);
		ib.setOnLongClickListener(longClickListener);
		
		FrameLayout layout11 = (FrameLayout) findViewById(R.id.sb11_button);
		ib = (ImageButton) layout11.findViewById(R.id.sound_button);
		ib.setImageResource(R.drawable.sb11);
		sample = new Sample("11", R.raw.sb11);
		ib.setTag(sample);
		ib.setOnClickListener(clickListener);
		ib.setOnLongClickListener(longClickListener);
		
		FrameLayout layout12 = (FrameLayout) findViewById(R.id.sb12_button);
		ib = (ImageButton) layout12.findViewById(R.id.sound_button);
		ib.setImageResource(R.drawable.sb12);
		sample = new Sample("12", R.raw.sb12);
		ib.setTag(sample);
		ib.setOnClickListener(clickListener);
		ib.setOnLongClickListener(longClickListener);
		
		FrameLayout layout13 = (FrameLayout) findViewById(R.id.sb13_button);
		ib = (ImageButton) layout13.findViewById(R.id.sound_button);
		ib.setImageResource(R.drawable.sb13);
		sample = new Sample("13", R.raw.sb13);
		ib.setTag(sample);
		ib.setOnClickListener(clickListener);
		ib.setOnLongClickListener(longClickListener);
		
		FrameLayout layout14 = (FrameLayout) findViewById(R.id.sb14_button);
		ib = (ImageButton) layout14.findViewById(R.id.sound_button);
		ib.setImageResource(R.drawable.sb14);
		sample = new Sample("14", R.raw.sb14);
		ib.setTag(sample);
		ib.setOnClickListener(clickListener);
		ib.setOnLongClickListener(longClickListener);
		
		FrameLayout layout15 = (FrameLayout) findViewById(R.id.sb15_button);
		ib = (ImageButton) layout15.findViewById(R.id.sound_button);
		ib.setImageResource(R.drawable.sb15);
		sample = new Sample("15", R.raw.sb15);
		ib.setTag(sample);
		ib.setOnClickListener(clickListener);
		ib.setOnLongClickListener(longClickListener);

		FrameLayout layout16 = (FrameLayout) findViewById(R.id.sb16_button);
		ib = (ImageButton) layout16.findViewById(R.id.sound_button);
		ib.setImageResource(R.drawable.sb16);
		sample = new Sample("16", R.raw.sb16);
		ib.setTag(sample);
		ib.setOnClickListener(clickListener);
		ib.setOnLongClickListener(longClickListener);
		
		FrameLayout layout17 = (FrameLayout) findViewById(R.id.sb17_button);
		ib = (ImageButton) layout17.findViewById(R.id.sound_button);
		ib.setImageResource(R.drawable.sb17);
		sample = new Sample("17", R.raw.sb17);
		ib.setTag(sample);
		ib.setOnClickListener(clickListener);
		ib.setOnLongClickListener(longClickListener);
		
		FrameLayout layout18 = (FrameLayout) findViewById(R.id.sb18_button);
		ib = (ImageButton) layout18.findViewById(R.id.sound_button);
		ib.setImageResource(R.drawable.sb18);
		sample = new Sample("18", R.raw.sb18);
		ib.setTag(sample);
		ib.setOnClickListener(clickListener);
		ib.setOnLongClickListener(longClickListener);
		
		FrameLayout layout19 = (FrameLayout) findViewById(R.id.sb19_button);
		ib = (ImageButton) layout19.findViewById(R.id.sound_button);
		ib.setImageResource(R.drawable.sb19);
		sample = new Sample("19", R.raw.sb19);
		ib.setTag(sample);
		ib.setOnClickListener(clickListener);
		ib.setOnLongClickListener(longClickListener);
		
		FrameLayout layout20 = (FrameLayout) findViewById(R.id.sb20_button);
		ib = (ImageButton) layout20.findViewById(R.id.sound_button);
		ib.setImageResource(R.drawable.sb20);
		sample = new Sample("20", R.raw.sb20);
		ib.setTag(sample);
		ib.setOnClickListener(clickListener);
		ib.setOnLongClickListener(longClickListener);
		
		FrameLayout layout21 = (FrameLayout) findViewById(R.id.sb21_button);
		ib = (ImageButton) layout21.findViewById(R.id.sound_button);
		ib.setImageResource(R.drawable.sb21);
		sample = new Sample("21", R.raw.sb21);
		ib.setTag(sample);
		ib.setOnClickListener(clickListener);
		ib.setOnLongClickListener(longClickListener);
		
		FrameLayout layout22 = (FrameLayout) findViewById(R.id.sb22_button);
		ib = (ImageButton) layout22.findViewById(R.id.sound_button);
		ib.setImageResource(R.drawable.sb22);
		sample = new Sample("22", R.raw.sb22);
		ib.setTag(sample);
		ib.setOnClickListener(clickListener);
		ib.setOnLongClickListener(longClickListener);
		
		FrameLayout layout23 = (FrameLayout) findViewById(R.id.sb23_button);
		ib = (ImageButton) layout23.findViewById(R.id.sound_button);
		ib.setImageResource(R.drawable.sb23);
		sample = new Sample("23", R.raw.sb23);
		ib.setTag(sample);
		ib.setOnClickListener(clickListener);
		ib.setOnLongClickListener(longClickListener);
		
		FrameLayout layout24 = (FrameLayout) findViewById(R.id.sb24_button);
		ib = (ImageButton) layout24.findViewById(R.id.sound_button);
		ib.setImageResource(R.drawable.sb24);
		sample = new Sample("24", R.raw.sb24);
		ib.setTag(sample);
		ib.setOnClickListener(clickListener);
		ib.setOnLongClickListener(longClickListener);
		
		FrameLayout layout25 = (FrameLayout) findViewById(R.id.sb25_button);
		ib = (ImageButton) layout25.findViewById(R.id.sound_button);
		ib.setImageResource(R.drawable.sb25);
		sample = new Sample("25", R.raw.sb25);
		ib.setTag(sample);
		ib.setOnClickListener(clickListener);
		ib.setOnLongClickListener(longClickListener);
		
		FrameLayout layout26 = (FrameLayout) findViewById(R.id.sb26_button);
		ib = (ImageButton) layout26.findViewById(R.id.sound_button);
		ib.setImageResource(R.drawable.sb26);
		sample = new Sample("26", R.raw.sb26);
		ib.setTag(sample);
		ib.setOnClickListener(clickListener);
		ib.setOnLongClickListener(longClickListener);
		
		FrameLayout layout27 = (FrameLayout) findViewById(R.id.sb27_button);
		ib = (ImageButton) layout27.findViewById(R.id.sound_button);
		ib.setImageResource(R.drawable.sb27);
		sample = new Sample("27", R.raw.sb27);
		ib.setTag(sample);
		ib.setOnClickListener(clickListener);
		ib.setOnLongClickListener(longClickListener);
		
		FrameLayout layout28 = (FrameLayout) findViewById(R.id.sb28_button);
		ib = (ImageButton) layout28.findViewById(R.id.sound_button);
		ib.setImageResource(R.drawable.sb28);
		sample = new Sample("28", R.raw.sb28);
		ib.setTag(sample);
		ib.setOnClickListener(clickListener);
		ib.setOnLongClickListener(longClickListener);
		
		FrameLayout layout29 = (FrameLayout) findViewById(R.id.sb29_button);
		ib = (ImageButton) layout29.findViewById(R.id.sound_button);
		ib.setImageResource(R.drawable.sb29);
		sample = new Sample("29", R.raw.sb29);
		ib.setTag(sample);
		ib.setOnClickListener(clickListener);
		ib.setOnLongClickListener(longClickListener);
		
		FrameLayout layout30 = (FrameLayout) findViewById(R.id.sb30_button);
		ib = (ImageButton) layout30.findViewById(R.id.sound_button);
		ib.setImageResource(R.drawable.sb30);
		sample = new Sample("30", R.raw.sb30);
		ib.setTag(sample);
		ib.setOnClickListener(clickListener);
		ib.setOnLongClickListener(longClickListener);
		
		FrameLayout layout31 = (FrameLayout) findViewById(R.id.sb31_button);
		ib = (ImageButton) layout31.findViewById(R.id.sound_button);
		ib.setImageResource(R.drawable.sb31);
		sample = new Sample("31", R.raw.sb31);
		ib.setTag(sample);
		ib.setOnClickListener(clickListener);
		ib.setOnLongClickListener(longClickListener);
		
		FrameLayout layout32 = (FrameLayout) findViewById(R.id.sb32_button);
		ib = (ImageButton) layout32.findViewById(R.id.sound_button);
		ib.setImageResource(R.drawable.sb32);
		sample = new Sample("32", R.raw.sb32);
		ib.setTag(sample);
		ib.setOnClickListener(clickListener);
		ib.setOnLongClickListener(longClickListener);
		
		FrameLayout layout33 = (FrameLayout) findViewById(R.id.sb33_button);
		ib = (ImageButton) layout33.findViewById(R.id.sound_button);
		ib.setImageResource(R.drawable.sb33);
		sample = new Sample("33", R.raw.sb33);
		ib.setTag(sample);
		ib.setOnClickListener(clickListener);
		ib.setOnLongClickListener(longClickListener);
		
		FrameLayout layout34 = (FrameLayout) findViewById(R.id.sb34_button);
		ib = (ImageButton) layout34.findViewById(R.id.sound_button);
		ib.setImageResource(R.drawable.sb34);
		sample = new Sample("34", R.raw.sb34);
		ib.setTag(sample);
		ib.setOnClickListener(clickListener);
		ib.setOnLongClickListener(longClickListener);
		
		FrameLayout layout35 = (FrameLayout) findViewById(R.id.sb35_button);
		ib = (ImageButton) layout35.findViewById(R.id.sound_button);
		ib.setImageResource(R.drawable.sb35);
		sample = new Sample("35", R.raw.sb35);
		ib.setTag(sample);
		ib.setOnClickListener(clickListener);
		ib.setOnLongClickListener(longClickListener);
		
		FrameLayout layout36 = (FrameLayout) findViewById(R.id.sb36_button);
		ib = (ImageButton) layout36.findViewById(R.id.sound_button);
		ib.setImageResource(R.drawable.sb36);
		sample = new Sample("36", R.raw.sb36);
		ib.setTag(sample);
		ib.setOnClickListener(clickListener);
		ib.setOnLongClickListener(longClickListener);
		
		FrameLayout layout37 = (FrameLayout) findViewById(R.id.sb37_button);
		ib = (ImageButton) layout37.findViewById(R.id.sound_button);
		ib.setImageResource(R.drawable.sb37);
		sample = new Sample("37", R.raw.sb37);
		ib.setTag(sample);
		ib.setOnClickListener(clickListener);
		ib.setOnLongClickListener(longClickListener);
		
		FrameLayout layout38 = (FrameLayout) findViewById(R.id.sb38_button);
		ib = (ImageButton) layout38.findViewById(R.id.sound_button);
		ib.setImageResource(R.drawable.sb38);
		sample = new Sample("38", R.raw.sb38);
		ib.setTag(sample);
		ib.setOnClickListener(clickListener);
		ib.setOnLongClickListener(longClickListener);
		
		// Last block; adding a button means a new container in the layout plus a block like this
		// one with its own drawable and raw resources.
		FrameLayout layout39 = (FrameLayout) findViewById(R.id.sb39_button);
		ib = (ImageButton) layout39.findViewById(R.id.sound_button);
		ib.setImageResource(R.drawable.sb39);
		sample = new Sample("39", R.raw.sb39);
		ib.setTag(sample);
		ib.setOnClickListener(clickListener);
		ib.setOnLongClickListener(longClickListener);
		
 
	}// end method

}// end class
