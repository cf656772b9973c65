package com.bridemex.radars_uk_free;

import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.Assert;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Resets the app's process-wide state before each test and waits for background work. */
class TestSupport {
	/**
	 * Static singletons outlive a single test. Clearing them forces each to be rebuilt against
	 * this test's application.
	 */
	static void reset() {
		RadarSettings.instance = null;
		RadarDatabase.instance = null;
		GPSTracker.instance = null;
		RadaresActivity.instance = null;
		AppGlobals.dialog = null;
		AppGlobals.active = false;
		// A fresh directory under this run's files dir, ending in a slash.
		AppGlobals.path = new File(RuntimeEnvironment.getApplication().getFilesDir(), "radars_uk").getPath() + "/";
		// Default sound length of 1000 ms; StartApp raises it to 1500.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/** Copies the server's radar file into AppGlobals.path, as a download would. */
	static void installServerFile() throws Exception {
		File dir = new File(AppGlobals.path);
		dir.mkdirs();
		// REPLACE_EXISTING lets this run again over an earlier copy.
		java.nio.file.Files.copy(new File("stubs/server/radars_uk.txt").toPath(), new File(dir, "radars_uk.txt").toPath(),
				java.nio.file.StandardCopyOption.REPLACE_EXISTING);
	}

	/** A GPS fix as the location service delivers it. */
	static Location fix(double lat, double lon, float bearing, float speed) {
		Location loc = new Location(LocationManager.GPS_PROVIDER);
		loc.setLatitude(lat);
		loc.setLongitude(lon);
		loc.setBearing(bearing);
		loc.setSpeed(speed);
		loc.setTime(System.currentTimeMillis());
		loc.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		return loc;
	}

	/** Runs the main looper until the condition holds, while background threads finish their work. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Up to 200 × 25 ms, about 5 seconds. The sleep gives background threads time, and idle
		// runs what they posted to the main looper.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Fails the test if the condition still does not hold after the last try.
		Assert.assertTrue(condition.getAsBoolean());
	}
}
