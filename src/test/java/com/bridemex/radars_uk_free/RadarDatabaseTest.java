package com.bridemex.radars_uk_free;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J2: the radar file is parsed and the visible set keeps the enabled radars in range. */
@RunWith(RobolectricTestRunner.class)
public class RadarDatabaseTest {
	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
		TestSupport.installServerFile();
	}

	private static int[] visible(RadarDatabase db, float range) {
		Location loc = new Location("");
		loc.setLatitude(51.5050);
		loc.setLongitude(-0.1276);
		db.updateVisibleRadars(loc, range);
		return Arrays.copyOf(db.sortedIndexes, db.visibleCount);
	}

	@Test
	public void loadsTheFileAndKeepsEnabledRadarsInRange() {
		RadarDatabase db = RadarDatabase.getInstance();
		assertEquals("uk", db.region);
		assertEquals(2, db.version);
		assertEquals(8, db.radars.length);
		RadarPoint first = db.radars[0];
		assertEquals("Millbank northbound", first.name);
		assertEquals(RadarDatabase.types[2], first.getType());
		assertEquals(30, first.speedLimit);
		assertEquals(51.5050, first.latitude, 1e-9);
		// Fixed (F) and variable (FV) cameras are the types enabled by default.
		assertArrayEquals(new int[] { 0, 1, 2 }, visible(db, 10000));
		assertArrayEquals(new int[] { 0 }, visible(db, 2000));
		RadarSettings.getInstance(RuntimeEnvironment.getApplication()).alertTypeEnabled[6] = true;
		assertArrayEquals(new int[] { 0, 4 }, visible(db, 2000));
	}

	@Test
	public void badFilesFailToLoadAndUnknownTypesAreNeverShown() throws Exception {
		RadarDatabase db = RadarDatabase.getInstance();
		File file = new File(AppGlobals.path, "radars_uk.txt");
		Files.writeString(file.toPath(), "uk;1;2026-01-01;1\n1;north;-0.1;F;30;Bad latitude\n");
		assertFalse(db.loadDatabase("uk"));
		Files.writeString(file.toPath(), "uk;1;2026-01-01;1\n1;51.5;-0.1;F;30;One\n2;51.6;-0.1;F;30;Two too many\n");
		assertFalse(db.loadDatabase("uk"));
		assertFalse(db.loadDatabase("xx"));
		assertEquals(-1, db.indexOfType("ZZ"));
		Files.writeString(file.toPath(), "uk;1;2026-01-01;2\n1;51.5050;-0.1276;ZZ;30;Unknown\n2;51.5051;-0.1276;F;30;Known\n");
		assertTrue(db.loadDatabase("uk"));
		assertArrayEquals(new int[] { 1 }, visible(db, 1000));
	}
}
