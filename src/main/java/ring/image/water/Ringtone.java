package ring.image.water;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Registers a saved sound file in the MediaStore as a ringtone, notification sound or alarm.
 */
public class Ringtone {

	public static Uri insertRingtone(ContentResolver resolver, String path,
			String title) {
		return insert(resolver, path, title, MediaStore.Audio.AudioColumns.IS_RINGTONE);
	}

	public static Uri insertNotification(ContentResolver resolver, String path,
			String title) {
		return insert(resolver, path, title,
				MediaStore.Audio.AudioColumns.IS_NOTIFICATION);
	}

	public static Uri insertAlarm(ContentResolver resolver, String path,
			String title) {
		return insert(resolver, path, title, MediaStore.Audio.AudioColumns.IS_ALARM);
	}

	/**
	 * Inserts one audio row for the file with the given flag set, and returns its URI, or null
	 * when the insert fails.
	 */
	private static Uri insert(ContentResolver resolver, String path,
			String title, String flag) {
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DATA, path);
		values.put(MediaStore.MediaColumns.TITLE, title);
		// Every file is registered as Ogg audio, whatever its path holds.
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/ogg");
		// Only the one flag is put, so the row is only a ringtone, notification or alarm.
		values.put(flag, true);
		// The row goes into the external audio table, whose URI prefixes the returned URI.
		return resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
	}
}
