package ring.image.water;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;

/**
 * Lets the user pick a contact and sets that contact's custom ringtone to the URI it was started
 * with.
 */
public class ChooseContactActivity extends Activity {

	private static final int PICK_CONTACT = 1;

	public static void startActivity(Activity activity, Uri ringtone) {
		Intent intent = new Intent(activity, ChooseContactActivity.class);
		intent.setData(ringtone);
		activity.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The picker starts at once; this activity shows no screen of its own.
		startActivityForResult(new Intent(Intent.ACTION_PICK,
				ContactsContract.Contacts.CONTENT_URI), PICK_CONTACT);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick changes nothing.
		if (requestCode == PICK_CONTACT && resultCode == RESULT_OK) {
			ContentValues values = new ContentValues();
			// The ringtone URI is the data that startActivity put on this activity's intent.
			values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, getIntent()
					.getData().toString());
			getContentResolver().update(data.getData(), values, null, null);
		}
		// Finishes after any result, picked or cancelled, so the user returns to the caller.
		finish();
	}
}
