// Stand-in for ad banner 1: the ad service is not rebuilt here, so this shows no ad.
package ring.image.water;

import android.app.Activity;

public class AdsView1 {

	public static void createAdWhirl(Activity activity) {
	}
}
