// Stand-in for ad banner 4: the ad service is not rebuilt here, so this shows no ad.
package ring.image.water;

import android.app.Activity;

public class AdsView4 {

	public static void createAdWhirl(Activity activity) {
	}
}
