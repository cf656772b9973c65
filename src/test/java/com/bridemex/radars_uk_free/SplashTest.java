package com.bridemex.radars_uk_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.RadarServer;

/** J1: the splash starts the service, gets the radar file and opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
	@Before
	public void setUp() {
		TestSupport.reset();
	}

	private Intent startSplash() throws Exception {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// Moves the main looper clock on by one second, so work posted with a delay up to then
		// runs before the service check.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(GPSTracker.class.getName(), shadowOf(splash).getNextStartedService().getComponent().getClassName());
		// peek leaves the intent queued, so getNextStartedActivity below still returns it.
		TestSupport.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
		assertTrue(splash.isFinishing());
		return shadowOf(splash).getNextStartedActivity();
	}

	@Test
	public void downloadsTheRadarFileAndOpensTheMainScreen() throws Exception {
		RadarServer server = new RadarServer(0, new File("stubs/server"));
		try {
			AppGlobals.serverUrl = "http://127.0.0.1:" + server.port() + "/";
			Intent next = startSplash();
			assertEquals(RadaresActivity.class.getName(), next.getComponent().getClassName());
			// The downloaded file must match the served one exactly.
			assertEquals(Files.readString(new File("stubs/server/radars_uk.txt").toPath()),
					Files.readString(new File(AppGlobals.path, "radars_uk.txt").toPath()));
			assertEquals(8, RadarDatabase.getInstance().radars.length);
		} finally {
			server.stop();
		}
	}

	@Test
	public void withNoServerTheBundledCopyIsUsed() throws Exception {
		RadarServer server = new RadarServer(0, new File("stubs/server"));
		// Stopped before use, so the URL points at a port with nothing listening. The splash must
		// still go on, using the bundled copy of 5 radars.
		server.stop();
		AppGlobals.serverUrl = "http://127.0.0.1:" + server.port() + "/";
		Intent next = startSplash();
		assertEquals(RadaresActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(5, RadarDatabase.getInstance().radars.length);
	}
}
