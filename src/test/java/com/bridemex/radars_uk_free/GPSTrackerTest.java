package com.bridemex.radars_uk_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.View;

import com.radar2.detector2.free2.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.RadarServer;

/** J3, J11-J13: tracking the nearest radar ahead, the alerts, calls, GPS loss and the location log. */
@RunWith(RobolectricTestRunner.class)
public class GPSTrackerTest {
	Context app;
	GPSTracker tracker;
	RadarSettings settings;

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
		TestSupport.installServerFile();
		app = RuntimeEnvironment.getApplication();
		settings = RadarSettings.getInstance(app);
		tracker = Robolectric.buildService(GPSTracker.class).create().get();
	}

	/** A fix heading north on the road of the 30 mph camera "Millbank northbound", metres before it. */
	private void drive(double metresBefore, float speed) {
		LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).simulateLocation(TestSupport.fix(51.5050 - metresBefore / 111250, -0.1276, 0, speed));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
	}

	private static void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	@Test
	public void approachingARadarAlertsAndPassingItStops() {
		AppGlobals.active = true;
		RadaresActivity screen = Robolectric.buildActivity(RadaresActivity.class).setup().get();
		for (int m = 600; m >= 280; m -= 40) {
			drive(m, 15);
		}
		assertFalse(tracker.alertActive);
		assertNull(AppGlobals.dialog);
		drive(240, 15); // 262 yds, inside the 300 yds of a 30 mph camera
		assertEquals(3, tracker.alertPriority);
		assertTrue(AppGlobals.dialog.isShowing());
		assertEquals("Millbank northbound", AppGlobals.dialog.name.getText().toString());
		assertEquals("Millbank northbound", screen.nearestAddress.getText().toString());
		idle(2);
		drive(200, 15); // 33 mph over the 30 mph limit
		assertEquals(2, tracker.alertPriority);
		idle(2);
		drive(30, 10); // under the limit, inside 50 yds
		assertEquals(1, tracker.alertPriority);
		assertTrue(tracker.mediaPlayer.isLooping());
		drive(-40, 10);
		assertFalse(tracker.alertActive);
		assertFalse(AppGlobals.dialog.isShowing());
		assertEquals(View.VISIBLE, screen.noRadars.getVisibility());
	}

	@Test
	public void nearestRadarIsTheClosestWithin60DegreesOfTheHeading() throws Exception {
		// From (51.5, -0.1): ahead 500 m, 70 degrees right 300 m, 50 degrees right 400 m, 30 degrees left 700 m.
		Files.writeString(new File(AppGlobals.path, "radars_uk.txt").toPath(), "uk;1;2026-01-01;4\n"
				+ "1;51.504494;-0.1;F;30;Ahead\n2;51.500922;-0.095932;F;30;Right\n"
				+ "3;51.502311;-0.095579;F;30;Half right\n4;51.505447;-0.105051;F;30;Left\n");
		RadarDatabase.reload();
		RadarDatabase db = RadarDatabase.getInstance();
		Location here = TestSupport.fix(51.5, -0.1, 0, 10);
		db.updateVisibleRadars(here, 10000);
		assertEquals(0, tracker.findNearestRadar(here));
		assertFalse(db.radars[1].enabled);
		assertTrue(db.radars[2].enabled && db.radars[3].enabled);
		assertEquals(-1, tracker.findNearestRadar(TestSupport.fix(51.5, -0.1, 180, 10)));
	}

	@Test
	public void approachIsConfirmedAfterSixFixesAndDroppedWhenLeaving() {
		for (int i = 0; i < 7; i++) {
			assertFalse(tracker.trackApproach(3, 500 - i));
		}
		assertTrue(tracker.trackApproach(3, 490));
		assertTrue(tracker.trackApproach(3, 510));
		assertFalse(tracker.trackApproach(3, 520));
		assertFalse(tracker.trackApproach(4, 400));
		assertFalse(tracker.trackApproach(4, 390));
	}

	@Test
	public void voiceWarningOnceThenBeepCloserIn() {
		RadarPoint radar = RadarDatabase.getInstance().radars[0];
		tracker.checkDistanceAlert(radar, 250, 300);
		assertEquals(3, tracker.alertPriority);
		tracker.stopAlert();
		tracker.checkDistanceAlert(radar, 240, 300);
		assertFalse(tracker.alertActive);
		tracker.checkDistanceAlert(radar, 50, 300);
		assertEquals(1, tracker.alertPriority);
		assertTrue(tracker.mediaPlayer.isLooping());
		settings.distAvisoPermanente = 1; // 200 yds
		tracker.alertFlags = 0;
		tracker.stopAlert();
		tracker.checkDistanceAlert(radar, 150, 300);
		assertEquals(1, tracker.alertPriority);
	}

	@Test
	public void alertsYieldToMutingAndToSoundsOfHigherPriority() {
		tracker.muted = true;
		assertFalse(tracker.playAlert(R.raw.speedcamera, -1, 3, false));
		tracker.muted = false;
		assertTrue(tracker.playAlert(R.raw.beep_speed, -1, 2, false));
		assertFalse(tracker.playAlert(R.raw.beep_speed, -1, 2, false));
		assertTrue(tracker.playAlert(R.raw.speedcamera, -1, 3, false));
		idle(2);
		assertFalse(tracker.alertActive);
		assertNull(tracker.mediaPlayer);
	}

	@Test
	public void radarIconsAndAlertDistancesFollowTypeAndLimit() {
		String[] codes = { "F", "F", "FV", "C", "C", "CV", "U", "S", "S", "AL", "PN" };
		int[] limits = { 30, 25, 40, 70, 80, 30, 50, 20, 0, 0, 0 };
		int[] icons = { 1, 6, 6, 12, 13, 13, 14, 15, 21, 22, 23 };
		RadarDatabase db = RadarDatabase.getInstance();
		for (int i = 0; i < codes.length; i++) {
			assertEquals(codes[i] + limits[i], icons[i], new RadarPoint(db.indexOfType(codes[i]), 0, 0, limits[i], "").getIconIndex());
		}
		assertEquals(300, db.radars[0].getAlertDistance());
		assertEquals(550, db.radars[4].getAlertDistance());
		settings.distAvisoInicial = 2;
		assertEquals(850, db.radars[0].getAlertDistance());
		assertEquals("Red Light Camera", db.radars[4].getDescription());
	}

	@Test
	public void callsMuteAlertsOnlyWithTheCallSetting() {
		TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		tracker.playAlert(R.raw.speedcamera, -1, 3, false);
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertTrue(tracker.muted);
		assertFalse(tracker.alertActive);
		settings.silenciarLlamada = false; // turned off during the call
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertFalse(tracker.muted);
		tracker.playAlert(R.raw.speedcamera, -1, 3, false);
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		assertFalse(tracker.muted);
		assertTrue(tracker.alertActive);
	}

	@Test
	public void aStoppedServiceNoLongerTracksListensOrTimesOut() throws Exception {
		tracker.onDestroy();
		drive(600, 15);
		assertNull(tracker.lastLocation);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertFalse(tracker.muted);
		Thread.sleep(1200);
		assertTrue(GPSTracker.hasFix);
	}

	@Test
	public void noFixFor30SecondsLosesTheFixAndVibratesOnce() throws Exception {
		Vibrator vibrator = (Vibrator) tracker.getSystemService(Context.VIBRATOR_SERVICE);
		drive(600, 15);
		GPSTracker.lastFixTime -= 27000; // the timer's clock is the wall clock
		Thread.sleep(1200);
		assertTrue(GPSTracker.hasFix);
		assertFalse(shadowOf(vibrator).isVibrating());
		GPSTracker.lastFixTime -= 4000;
		TestSupport.waitFor(() -> shadowOf(vibrator).isVibrating());
		assertFalse(GPSTracker.hasFix);
		idle(2);
		Thread.sleep(1200);
		assertFalse(shadowOf(vibrator).isVibrating());
	}

	@Test
	public void fiftyLoggedFixesArePostedTogether() throws Exception {
		RadarServer server = new RadarServer(0, new File("stubs/server"));
		try {
			AppGlobals.serverUrl = "http://127.0.0.1:" + server.port() + "/";
			tracker.loggingEnabled = true;
			for (int i = 0; i < 50; i++) {
				drive(2000 - i * 10, 15);
			}
			TestSupport.waitFor(() -> server.posts().size() == 1);
			String[] lines = server.posts().get(0).split("\n");
			assertEquals(51, lines.length);
			assertEquals("Phone=+34000000000", lines[0]);
			assertTrue(lines[50].startsWith(tracker.lastLocation.getLatitude() + ";-0.1276;15.0;"));
		} finally {
			server.stop();
		}
	}
}
