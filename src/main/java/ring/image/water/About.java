package ring.image.water;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the app's name and a line about it.
 */
public class About extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The about layout shows the app's name, then its about text.
		setContentView(R.layout.about);
	}
}
