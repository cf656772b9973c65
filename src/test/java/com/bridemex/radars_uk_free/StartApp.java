package com.bridemex.radars_uk_free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import server.RadarServer;

/**
 * Starts the app as its host would: `mvn -q test -Dtest=StartApp [-Droute=FILE]`. Serves the radar
 * file, launches the splash, then drives the route past the radars and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	/**
	 * Indexed by tracker.alertPriority, so priorities run 0 to 3. Index 0 is only a placeholder.
	 */
	static final String[] SOUNDS = { "-", "proximity beep", "over-limit beep", "voice" };

	@Test
	public void start() throws Exception {
		RadarServer server = new RadarServer(0, new File("stubs/server"));
		AppGlobals.serverUrl = "http://127.0.0.1:" + server.port() + "/";
		// Every sound reports a length of 1500 ms, longer than the 1000 ms set by
		// TestSupport.reset.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
		Looper looper = Looper.getMainLooper();

		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		shadowOf(looper).idleFor(Duration.ofSeconds(1));
		Intent service = shadowOf(splash).getNextStartedService();
		// The splash only records the start intent here, so the service is created and started by
		// hand with start id 1.
		Robolectric.buildService(GPSTracker.class, service).create().startCommand(0, 1);
		// Waits up to 400 × 25 ms, about 10 seconds, for the splash to open the main screen.
		for (int i = 0; i < 400 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
			Thread.sleep(25);
			shadowOf(looper).idle();
		}
		Intent main = shadowOf(splash).getNextStartedActivity();
		System.out.println("radar file " + RadarDatabase.getInstance().region + " " + RadarDatabase.getInstance().date
				+ ", " + RadarDatabase.getInstance().radars.length + " radars; opening " + main.getComponent().getShortClassName());
		RadaresActivity screen = Robolectric.buildActivity(RadaresActivity.class, main).setup().get();

		LocationManager lm = (LocationManager) screen.getSystemService(Activity.LOCATION_SERVICE);
		// Each route line is "lat;lon;speed;bearing". fix takes the bearing before the speed,
		// hence f[3] then f[2]. -Droute replaces the default file.
		for (String line : Files.readAllLines(new File(System.getProperty("route", "stubs/route.csv")).toPath())) {
			String[] f = line.split(";");
			shadowOf(lm).simulateLocation(TestSupport.fix(Double.parseDouble(f[0]), Double.parseDouble(f[1]),
					Float.parseFloat(f[3]), Float.parseFloat(f[2])));
			// One second of app time passes per route point.
			shadowOf(looper).idleFor(Duration.ofSeconds(1));
			System.out.println(describe(screen));
		}
		server.stop();
	}

	static String describe(RadaresActivity screen) {
		String text = "speed " + screen.spd.getText() + " mph | ";
		if (screen.distanceLayout.getVisibility() == View.VISIBLE) {
			text += screen.dist.getText() + " " + screen.nearestAddress.getText() + " (" + screen.nearestDescription.getText() + ")";
		} else {
			text += screen.noRadars.getText();
		}
		RadarAlertDialog dialog = AppGlobals.dialog;
		// The dialog may be null or closed; either shows as "-".
		text += " | dialog: " + (dialog != null && dialog.isShowing() ? dialog.name.getText() + ", " + dialog.distance.getText() : "-");
		GPSTracker tracker = GPSTracker.instance;
		// Needs GPSTracker.instance, which the service started above sets.
		text += " | sound: " + (tracker.alertActive ? SOUNDS[tracker.alertPriority] : "-");
		return text + " | markers: " + screen.mapFragment.getMap().markers.size();
	}
}
