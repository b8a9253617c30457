package ring.image.water.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The launch prompts: rate-me (dialog 10001) and the feed's download offer (dialog 10000). The
 * preferences are opened by runRating, which runs on every launch, so setBoolKey needs no
 * context.
 */
public class Util {

	private static final String LAUNCH_COUNT = "LAUNCH_COUNT";

	private static SharedPreferences prefs;

	// The feed entry that createDownloadDialog offers: its package and its title.
	private static String feedPackage;
	private static String feedTitle;

	/**
	 * Counts this launch and, while the user has not rated, shows the rate-me dialog every
	 * every-th launch. Returns true when it showed it.
	 */
	public static boolean runRating(int every, Activity activity) {
		// Opened here on every launch; runFeed and setBoolKey use prefs without opening it, so
		// runRating must run first.
		prefs = activity.getSharedPreferences("util", Context.MODE_PRIVATE);
		int launches = prefs.getInt(LAUNCH_COUNT, 0) + 1;
		// Counted before the checks, so launches keep adding up after the user has rated.
		prefs.edit().putInt(LAUNCH_COUNT, launches).commit();

		// With every 2 the dialog shows on launches 2, 4, 6 until USER_RATING_DONE is set; every
		// of zero throws ArithmeticException.
		if (prefs.getBoolean("USER_RATING_DONE", false) || launches % every != 0)
			return false;
		activity.showDialog(10001);
		return true;
	}

	/**
	 * Every every-th launch, reads the feed (one app a line: its package, a space, its title) and
	 * offers the next app of it in dialog 10000.
	 */
	public static void runFeed(int every, Activity activity, int feedResId) {
		// Reads the count runRating stored, which already includes this launch.
		int launches = prefs.getInt(LAUNCH_COUNT, 0);
		if (launches % every != 0)
			return;

		List<String> apps = new ArrayList<String>();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					activity.getResources().openRawResource(feedResId), "UTF-8"));
			for (String line; (line = reader.readLine()) != null;)
				apps.add(line);
			reader.close();
		} catch (IOException e) {
			// A feed that cannot be read offers nothing.
			return;
		}

		String[] app = apps.get((launches / every - 1) % apps.size()).split(" ", 2);
		feedPackage = app[0];
		feedTitle = app[1];
		activity.showDialog(10000);
	}

	public static Dialog createDownloadDialog(final Activity activity) {
		return new AlertDialog.Builder(activity)
				.setTitle(feedTitle)
				.setPositiveButton("Download",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								try {
									// Any exception, such as no store being installed, is ignored
									// and the dialog just closes.
									activity.startActivity(new Intent(Intent.ACTION_VIEW,
											Uri.parse("market://details?id=" + feedPackage)));
								} catch (Exception e) {
								}
							}
						}).setNegativeButton("Later", null).setCancelable(true)
				.create();
	}

	public static void setBoolKey(String key) {
		// Uses the preferences that runRating opened.
		prefs.edit().putBoolean(key, true).commit();
	}
}
