package com.bridemex.radars_uk_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.radar2.detector2.free2.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;

/** J4-J8, J14-J16: the main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class RadaresActivityTest {
	Context app = RuntimeEnvironment.getApplication();
	LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
		TestSupport.installServerFile();
	}

	private ActivityController<RadaresActivity> start() {
		Robolectric.buildService(GPSTracker.class).create();
		return Robolectric.buildActivity(RadaresActivity.class).setup();
	}

	private void fix(double lat, double lon, float bearing) {
		shadowOf(lm).simulateLocation(TestSupport.fix(lat, lon, bearing, 15));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private static int resId(ImageView v) {
		return shadowOf(v.getDrawable()).getCreatedFromResId();
	}

	private static void click(int button) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		d.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(d.isShowing());
	}

	@Test
	public void showsTheNearestRadarAndTheMap() {
		RadaresActivity a = start().get();
		fix(51.4990, -0.1276, 0);
		assertEquals("33", a.spd.getText().toString());
		assertEquals(View.VISIBLE, a.distanceLayout.getVisibility());
		assertEquals(View.GONE, a.noRadars.getVisibility());
		assertEquals("Millbank northbound", a.nearestAddress.getText().toString());
		assertEquals("Speed Camera 30 mph", a.nearestDescription.getText().toString());
		assertEquals("730 yds", a.dist.getText().toString());
		assertEquals(R.drawable.i_v30, resId(a.imageNearest));
		GoogleMap map = a.mapFragment.getMap();
		assertEquals(3, map.markers.size());
		assertEquals("Millbank northbound", map.markers.get(0).title);
		assertEquals(51.4990, map.camera.target.latitude, 1e-9);
		assertEquals(14, map.camera.zoom, 0);

		fix(51.4980, -0.1276, 180);
		assertEquals(View.GONE, a.distanceLayout.getVisibility());
		assertEquals(View.VISIBLE, a.noRadars.getVisibility());
		assertEquals(51.4980, map.camera.target.latitude, 1e-9);
		assertEquals(180, map.camera.bearing, 0);
		assertEquals("1759 yds", a.formatDistance(1759.9));
		assertEquals("1.0 mile", a.formatDistance(1760));
	}

	@Test
	public void radarViewDrawsFlatAndPerspective() {
		RadarSettings.getInstance(app).showMap = false;
		RadaresActivity a = start().get();
		fix(51.4900, -0.0900, 90);
		assertEquals(R.drawable.i_vvar, resId(a.imageNearest));
		String dist = a.dist.getText().toString();
		int w = 320, h = 400, exactly = View.MeasureSpec.EXACTLY;
		a.mapView.measure(View.MeasureSpec.makeMeasureSpec(w, exactly), View.MeasureSpec.makeMeasureSpec(h, exactly));
		for (int mode = 0; mode < 2; mode++) {
			RadarSettings.getInstance(app).representationSystem = mode;
			Canvas canvas = new Canvas(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888));
			a.mapView.draw(canvas);
			ShadowCanvas c = shadowOf(canvas);
			assertEquals(mode == 0 ? 5 : 8, c.getCirclePaintHistoryCount());
			assertTrue(c.getDescription().contains(mode == 0 ? "i_vvar at (144,124)" : "a_vvar at (149,170)"));
			assertEquals(dist, c.getDrawnTextEvent(0).text);
		}
	}

	@Test
	public void statusLightFollowsTheAgeOfTheLastFix() {
		RadaresActivity a = start().get();
		fix(51.4990, -0.1276, 0);
		int[] ages = { 0, 1500, 30500 };
		int[] lights = { R.drawable.green_light, R.drawable.gray_light, R.drawable.red_light };
		for (int i = 0; i < ages.length; i++) {
			if (i > 0)
				a.lastUpdateTime = System.currentTimeMillis() - ages[i];
			new RefreshTask(a).run();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(lights[i], resId(a.imageLight));
		}
	}

	@Test
	public void gpsOffAsksToOpenTheLocationSettings() {
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		RadaresActivity a = start().get();
		assertEquals(app.getString(R.string.gps_inactive), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
		a.showGpsDisabledDialog();
		click(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(null, shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void promoShowsOncePerProcess() {
		RadaresActivity a = start().get();
		assertEquals(app.getString(R.string.buy_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		click(AlertDialog.BUTTON_POSITIVE);
		Intent store = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.radar2.detector2", store.getDataString());
		RadaresActivity b = Robolectric.buildActivity(RadaresActivity.class).setup().get();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		b.showPromoDialog();
		click(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(b.interstitial.isLoaded());
	}

	@Test
	public void menuOpensSettingsOrAsksToExit() throws Exception {
		ActivityController<RadaresActivity> c = start();
		RadaresActivity a = c.get();
		shadowOf(a).clickMenuItem(R.id.opc_off);
		assertEquals(app.getString(R.string.title_exit), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		click(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(a.isFinishing());
		shadowOf(a).clickMenuItem(R.id.opc_settings);
		assertEquals(SettingsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertTrue(a.isFinishing());
		c.destroy();
		shadowOf(Looper.getMainLooper()).idle();
		Thread.sleep(600);
		assertFalse(a.gpsHandler.hasMessages(0)); // the refresh timer ended with the activity
	}

	@Test
	public void screenModeKeepsTheScreenOnOrNot() {
		ActivityController<RadaresActivity> c = start();
		int flag = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		assertEquals(flag, c.get().getWindow().getAttributes().flags & flag);
		RadarSettings.getInstance(app).screenMode = 1;
		c.pause().resume();
		assertEquals(0, c.get().getWindow().getAttributes().flags & flag);
	}

	@Test
	public void bannerShowsOnceTheAdHasLoaded() {
		ViewGroup banner = start().get().findViewById(R.id.banner);
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

	@Test
	public void screenAndMapTouchesAreRecorded() {
		RadaresActivity a = start().get();
		long t = System.currentTimeMillis();
		a.lastTouchTime = 0;
		a.findViewById(R.id.mainLayout).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertTrue(a.lastTouchTime >= t);
		a.lastTouchTime = 0;
		a.mapFragment.getMap().clickListener.onMapClick(new LatLng(51.5, -0.12));
		assertTrue(a.lastTouchTime >= t);
	}
}
