package com.bridemex.radars_uk_free;

import android.content.Context;
import android.os.Environment;

/**
 * Values shared by the screens, the service and the background tasks of one process.
 */
public class AppGlobals {
	// Folder of the radar file; it ends in a separator because callers append the file name.
	public static String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/radars_uk/";

	// Base URL of the radar-file server, which serves the radar file and takes the location log.
	public static String serverUrl = "http://localhost:8080/";

	public static Context context;

	// Set once the promo dialog has been shown in this process.
	public static boolean active = false;

	public static RadarAlertDialog dialog = null;
}
