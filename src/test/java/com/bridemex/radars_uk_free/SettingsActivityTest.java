package com.bridemex.radars_uk_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.radar2.detector2.free2.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import server.RadarServer;

/** J9, J10 and the settings banner (J15). */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
	Context app = RuntimeEnvironment.getApplication();
	RadarSettings settings;

	@Before
	public void setUp() {
		// Clears the singletons first, so getInstance below builds fresh settings instead of
		// returning one left by an earlier test.
		TestSupport.reset();
		settings = RadarSettings.getInstance(app);
		// Fixed starting values. The summaries asserted first, such as "Perspective" and "850
		// yds", are derived from them.
		settings.showMap = false;
		settings.representationSystem = 1;
		settings.distAvisoInicial = 2;
	}

	/**
	 * Returns null if the click started no activity. Each call takes the intent off the queue, so
	 * the next click sees only its own.
	 */
	private static Intent click(SettingsActivity a, Preference p) {
		shadowOf(p).click();
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void showsChangesAndSavesTheSettings() {
		SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		assertFalse(a.mapPref.isChecked());
		assertEquals("Perspective", a.sistemaPref.getSummary());
		assertEquals("Always on", a.modoPantallaPref.getSummary());
		assertEquals("850 yds", a.distAviso1Pref.getSummary());
		assertEquals("Automatic", a.distAvisoPermPref.getSummary());
		ViewGroup banner = a.findViewById(R.id.banner);
		assertEquals(View.VISIBLE, banner.getVisibility());

		ListPreference[] lists = { a.sistemaPref, a.modoPantallaPref, a.distAviso1Pref, a.distAvisoPermPref };
		String[] values = { "flat", "Normal", "250 yds", "50 yds" };
		String[] summaries = { "Flat", "Normal", "250 yds", "50 yds" };
		for (int i = 0; i < lists.length; i++) {
			// callChangeListener is protected, hence the reflective call. setValue alone skips the
			// listener, so the value is applied only when the listener accepts it, as a user
			// choice would be.
			if (ReflectionHelpers.<Boolean>callInstanceMethod(lists[i], "callChangeListener", ClassParameter.from(Object.class, values[i])))
				lists[i].setValue(values[i]);
			assertEquals(summaries[i], lists[i].getSummary());
		}
		a.mapPref.setChecked(true);
		// The back key saves the settings and opens the main screen. Nothing below holds if this
		// line is moved or dropped.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(settings.showMap);
		// The chosen entries are stored as indexes: "flat" becomes 0, "Normal" 1, "250 yds" 4 and
		// "50 yds" 3.
		assertEquals(0, settings.representationSystem);
		assertEquals(1, settings.screenMode);
		assertEquals(4, settings.distAvisoInicial);
		assertEquals(3, settings.distAvisoPermanente);
		// The file name and keys must match the ones the app writes.
		SharedPreferences file = app.getSharedPreferences("settings_radar", Context.MODE_PRIVATE);
		assertTrue(file.getBoolean("m_bShowMap", false));
		assertEquals(1, file.getInt("m_iScreenMode", 0));
		assertEquals(4, file.getInt("m_iDistAvisoInicial", 0));
		assertEquals(RadaresActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertTrue(a.isFinishing());
	}

	@Test
	public void updatesTheDatabaseResetsAndOpensTheStore() throws Exception {
		new File(AppGlobals.path).mkdirs();
		Files.copy(new File("src/main/assets/radars_uk.txt").toPath(), new File(AppGlobals.path, "radars_uk.txt").toPath());
		// The bundled copy holds 5 radars and the served one holds 8, so the count shows whether
		// the update replaced the file.
		assertEquals(5, RadarDatabase.getInstance().radars.length);
		RadarServer server = new RadarServer(0, new File("stubs/server"));
		SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		try {
			// The URL is built from the port the server reports, not a fixed number.
			AppGlobals.serverUrl = "http://127.0.0.1:" + server.port() + "/";
			click(a, a.updateDbPref);
			// The update finishes off the main thread. The toast is the sign that it is done.
			TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
		} finally {
			server.stop();
		}
		assertEquals("Database updated", ShadowToast.getTextOfLatestToast());
		assertEquals(8, RadarDatabase.getInstance().radars.length);

		// Reset restores values that differ from those set in setUp: map on, flat, automatic. The
		// change is therefore visible.
		click(a, a.resetPref);
		assertTrue(a.mapPref.isChecked());
		assertEquals("Flat", a.sistemaPref.getSummary());
		assertEquals("Automatic", a.distAviso1Pref.getSummary());

		// The full version and the free one have different package ids. The share text and the
		// rating page both point at the free one.
		Intent full = click(a, a.fullVersionPref);
		assertEquals(Intent.ACTION_VIEW, full.getAction());
		assertEquals("market://details?id=com.radar2.detector2", full.getDataString());
		Intent share = click(a, a.recomendarPref);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.radar2.detector2.free2"));
		Intent rate = click(a, a.puntuanosPref);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.radar2.detector2.free2", rate.getDataString());
	}
}
