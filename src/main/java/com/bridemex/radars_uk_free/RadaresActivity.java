/*
 * Main screen showing speed, the nearest radar and either a Google map or a RadarView drawn in its
 * place, chosen by RadarSettings.showMap. Position data arrives through onLocationUpdate. It
 * stores the location, fills the distance and description panel, and then either invalidates the
 * RadarView or moves the map camera, re-adding markers only when the position is new. onCreate
 * wires the views, loads icons before the first marker pass, and starts a half-second refresh
 * timer and the banner ad. onResume reapplies the settings; opening settings finishes this
 * activity, and SettingsActivity starts a new one on Back. Touches on the layout or the map record
 * lastTouchTime.
 */
package com.bridemex.radars_uk_free;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.radar2.detector2.free2.R;

import java.text.DecimalFormat;
import java.util.Timer;

public class RadaresActivity extends FragmentActivity implements View.OnTouchListener, GoogleMap.OnMapClickListener {

	/**
	 * Set at the start of onCreate and never cleared here, so it refers to the most recently
	 * created activity.
	 */
	public static RadaresActivity instance=null;
	
	SupportMapFragment mapFragment;
    com.google.android.gms.maps.b.i mapOverlay=null;
	RadarView mapView;
	Timer refreshTimer;
	Handler gpsHandler = new LightUpdateHandler(this);
	Bitmap userArrow;
	
	/**
	 * Index into RadarDatabase.radars of the nearest radar, or -1 when there is none.
	 */
	int nearestIndex;

	/**
	 * Millisecond timestamps from System.currentTimeMillis for the last location update and the
	 * last touch.
	 */
	long lastUpdateTime;	
	long lastTouchTime;

	AdView adview;
	InterstitialAd interstitial;
	
	TextView spd, dist, nearestAddress, nearestDescription, noRadars;

	LinearLayout distanceLayout, mapContainer;
	ImageView imageNearest, imageLight;

	Location currentLocation;

	boolean isResumed;
	
	/**
	 * Fires RefreshTask every 500 ms after a first 500 ms delay, on the Timer's own thread rather
	 * than the UI thread; onDestroy cancels it.
	 */
	private void startRefreshTimer() {
		refreshTimer = new Timer();
		refreshTimer.scheduleAtFixedRate(new RefreshTask(this), 500, 500);
	}
	
	 /**
	  * With no location it centres on a fixed point at zoom 5 with bearing 0. Otherwise it follows
	  * the location's bearing at zoom 14 when close to a radar and 13 when not.
	  * representationSystem 0 gives a flat view, and any other value gives a 45 degree tilt.
	  */
	 CameraUpdate buildCameraOptions(Location loc,boolean zoomCercano) {
		 LatLng center;
		float tilt=0, bearing=0;
		float zoom=5;

		if( RadarSettings.getInstance(this).representationSystem==0 )
			tilt = 0;
		else
			tilt = 45;
		
		if( loc==null ) {
			center = new LatLng(51.510025, -0.119133);
		} else {
			center = new LatLng(loc.getLatitude(), loc.getLongitude());
			bearing=loc.getBearing();
			zoom= zoomCercano?14:13;
		}
		return CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(center).zoom(zoom).bearing(bearing).tilt(tilt).build());
	}

	/**
	 * Input is in yards, and 1760 yards make a mile, so 2640 gives "1.5 mile" while 900.7 gives
	 * "900 yds", truncated rather than rounded.
	 */
	public String formatDistance(double distYardas) {
		String text;
		if( distYardas>=1760 ) {
			DecimalFormat df=new DecimalFormat("0.0");
			text=df.format(distYardas/1760) + " mile";
		}
		else {
			text ="" + (int)distYardas + " yds";
		}
		return text;
	}
	
	public void onLocationUpdate(Location loc, boolean newPos, int nearestIndex)
	{
		// getSpeed is in metres per second; dividing by 1000 and multiplying by 3600 gives km/h,
		// and 0.6213712 converts that to mph. So 20 m/s becomes 72 km/h, about 44.7 mph, shown as
		// "44".
		float speed = (loc.getSpeed()/1000.0f)*3600*0.6213712f;
 
		this.lastUpdateTime = System.currentTimeMillis();
		this.currentLocation = loc;
		this.nearestIndex = nearestIndex;
		this.spd.setText("" + (int)speed);

		boolean tooClose=false;
		
		if( nearestIndex != -1 ) {
			RadarDatabase db= RadarDatabase.getInstance();
			RadarPoint rp =db.radars[nearestIndex]; 
			
			Location destLoc = new Location("");
			destLoc.setLatitude(rp.latitude);
			destLoc.setLongitude(rp.longitude);
			// distanceTo returns metres.
			double dst = loc.distanceTo(destLoc);

			// Within 1200 m the camera uses the closer zoom of 14 instead of 13.
			tooClose = dst<1200;
			
			distanceLayout.setVisibility(View.VISIBLE);
			noRadars.setVisibility(View.GONE);
			
			// For 1000 m this gives about 1093.6 yards, shown as "1093 yds".
			dist.setText(formatDistance( dst*1.0936132669448853 )); // metros a yardas

			nearestAddress.setText(rp.name);
			nearestDescription.setText(rp.getDescription());

			// getIconIndex() indexes iconResIds directly, so it must stay within that array's
			// length.
			imageNearest.setImageResource(RadarDatabase.iconResIds[rp.getIconIndex()]);
		}
		else {
			distanceLayout.setVisibility(View.GONE);
			noRadars.setVisibility(View.VISIBLE);

		}

		RadarSettings settings=RadarSettings.getInstance(this);
        // Without the map, only the RadarView is redrawn, and the camera and marker work is
        // skipped.
        if( !settings.showMap ) {
        	mapView.invalidate();
        }
        else {
			GoogleMap map = mapFragment.getMap();
			// getMap can return null before the map is ready; in that case this update moves no
			// camera and adds no markers.
			if( map != null ) {

				// Markers are rebuilt only when the caller flags a new position, since
				// addRadarMarkers clears and re-adds every visible radar.
				if( newPos ) {
					addRadarMarkers();
				}

				CameraUpdate mapOptions= buildCameraOptions(currentLocation,tooClose);
				map.animateCamera(mapOptions);
			}
        }
	}
	
	@Override
	public void onMapClick(LatLng point) {
		// Counts map taps as touches, the same way onTouch does; onResume registers this listener
		// when the map is shown.
		Log.d("touch", "map");
		lastTouchTime= System.currentTimeMillis();
	}
	
	// AD BANNER
		public void setupBannerAd() {
			// The banner container stays hidden until onAdLoaded, so no empty strip shows when no
			// ad arrives.
			adview = new AdView(this);
			adview.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
	        adview.setAdSize(AdSize.BANNER);
	        LinearLayout layout = (LinearLayout) findViewById(R.id.banner);
	        layout.setVisibility(View.GONE);
	        layout.addView(adview);

	        adview.setAdListener( new AdListener() {
	        	@Override
	        	public void onAdLoaded() {
	        		LinearLayout layout = (LinearLayout) findViewById(R.id.banner);
	        		layout.setVisibility(View.VISIBLE);
	        	}
	        });
	        
	        
	        // Initiate a generic request.
	        AdRequest adRequest = new AdRequest.Builder().build();
	 
	        // Load the adview with the ad request.
	        adview.loadAd(adRequest);
		}
		
		public void setupInterstitialAd() {
		    // Create an interstitial.
		    interstitial = new InterstitialAd(this);

		    interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

		    // Loads a new ad whenever one is closed, so a later showInterstitialAd can find one
		    // ready.
		    interstitial.setAdListener( new AdListener() {
		    	@Override
		    	public void onAdClosed() {
		    		AdRequest adRequest = new AdRequest.Builder().build();
		    		interstitial.loadAd(adRequest);
		    	}
		    });
		    
		    // Create an ad request.
		    AdRequest adRequest = new AdRequest.Builder().build();

		    // Begin loading your interstitial.
		    interstitial.loadAd(adRequest);
		}
		
		public void showInterstitialAd() {
			// Needs setupInterstitialAd to have run first, because interstitial is only assigned
			// there; if no ad has finished loading, nothing is shown.
			if( interstitial.isLoaded() ) {
				interstitial.show();
			}
		}
		
		public Handler uiHandler = new DialogShowHandler(this);
		
		public void showGpsDisabledDialog() {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// Not cancelable, so the user must pick one of the two buttons.
			builder.setMessage( getString(R.string.gps_inactive) )
					.setCancelable(false)
					.setPositiveButton(getString(R.string.si), new LocationSettingsClickListener(this))
					.setNegativeButton(getString(R.string.no), new CancelDialogListener(this));

			AlertDialog alert = builder.create();
			alert.show();			
		}

		/**
		 * Unlike onLocationUpdate, this first turns on the map's my-location layer and uses the far zoom.
		 */
		void refreshMapCamera() {
			GoogleMap map = mapFragment.getMap();
			if( map != null ) {
				// This is the only place the my-location layer is enabled; moveCamera jumps
				// without animation, and then the markers are rebuilt.
				map.setMyLocationEnabled(true);
				
				// currentLocation may still be null here, as it is when called from onCreate,
				// which gives the default centre at zoom 5.
				CameraUpdate mapOptions= buildCameraOptions(currentLocation,false);
				map.moveCamera(mapOptions);
				addRadarMarkers();
			}			
		}
		
		public void showPromoDialog() {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon( R.drawable.ic_launcher );
			builder.setTitle( getString(R.string.buy_title) );
			builder.setMessage( getString(R.string.promo_text) )
					.setCancelable(false)
					.setPositiveButton(getString(R.string.si), new PromoYesListener(this))
					.setNegativeButton(getString(R.string.quiza), new ConfirmClickListener(this));

			AlertDialog alert = builder.create();
			alert.show();			
		}
			
	public void addRadarMarkers() {
		long ini= System.currentTimeMillis();
		RadarDatabase db= RadarDatabase.getInstance();

		// getMap is used here without a null check, so callers check it before calling.
		GoogleMap map = mapFragment.getMap();
		// clear removes every marker first; only the first visibleCount entries of sortedIndexes
		// are then added back, so the map shows exactly that set.
		map.clear();

		for( int i=0; i<db.visibleCount; i++ ) {
			int id= db.sortedIndexes[i];
			RadarPoint rp= db.radars[id];
			BitmapDescriptor img = db.descriptors[rp.getIconIndex()];
			// A radar whose icon descriptor was not loaded is logged and left off the map.
			if( img != null)  {
				MarkerOptions markerOptions=new MarkerOptions()
				.position(new LatLng(rp.latitude,rp.longitude))
				.snippet(rp.getDescription())
				.icon(img)
				.title( rp.name );

				map.addMarker( markerOptions );
			}
			else {
				Log.d("ERROR", "imagen" + id);
			}
		}
		
		// Elapsed time, in seconds.
		Log.d("poi mapas", "PROCESADO EN  " + (float)(System.currentTimeMillis()-ini)/1000.0f);
	}
	
	public void stopGpsService() {
		stopService(new Intent(this,GPSTracker.class));
	}
	
	public void showExitDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle( getString(R.string.title_exit) )
				.setMessage( getString(R.string.text_exit) )
				.setCancelable(false)
				.setIcon( R.drawable.ic_shutdown )
				.setPositiveButton(getString(R.string.si), new ExitClickListener(this))
				.setNegativeButton(getString(R.string.no), new CancelAlertListener(this) );
		
		AlertDialog alert = builder.create();
		alert.show();		
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		Log.d("Touch", "screen");
		lastTouchTime= System.currentTimeMillis();
		// Returning false leaves the event unconsumed, so normal touch handling goes on.
		return false;
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	instance=this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.radar);
        isResumed=true;
        
	    AppGlobals.context = this; 

        currentLocation=null;
		this.lastTouchTime= System.currentTimeMillis();
	    
	    userArrow = BitmapFactory.decodeResource(getResources(), R.drawable.user_arrow);

		spd= (TextView)findViewById(R.id.tv_velocidad);
		noRadars= (TextView)findViewById(R.id.tv_no_radars);

		dist = (TextView)findViewById(R.id.tv_distance_nearest);
		nearestAddress = (TextView)findViewById(R.id.tv_address_nearest);
		nearestDescription = (TextView)findViewById(R.id.tv_desc_nearest);
		distanceLayout= (LinearLayout)findViewById(R.id.nearest_layout);
		imageNearest = (ImageView)findViewById(R.id.imageNearest);
		imageLight = (ImageView)findViewById(R.id.imageLight);

		mapContainer= (LinearLayout)findViewById(R.id.canvas_map);

		mapFragment = RadarMapFragment.newInstance();
	    mapView= new RadarView(this, this);
	    mapContainer.addView( mapView );
	    
	    // the fragment declared in the layout is the one used from here on
	    mapFragment=(SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.map);

	    
        // Icons must be loaded before refreshMapCamera, because addRadarMarkers reads
        // db.descriptors.
        RadarDatabase.getInstance().loadIcons(this);
        
        if( RadarSettings.getInstance(this).showMap ) {
        	refreshMapCamera();
        }
	    
		View layout=findViewById( R.id.mainLayout );
		layout.setOnTouchListener(this);
		
		this.startRefreshTimer();

		setupBannerAd();
		
		// AppGlobals.active stays true after the first time, so the promo dialog appears once per
		// process and not each time this activity is recreated.
		if( !AppGlobals.active ) {
			AppGlobals.active=true;
			
			showPromoDialog();
		}
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	adview.destroy();
    	// Cancelling the timer stops RefreshTask from firing after this activity is destroyed.
    	refreshTimer.cancel();
    	isResumed=false;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) 
    {
		if( item.getItemId()==R.id.opc_off ) {
			showExitDialog();
		}
		
		if( item.getItemId()==R.id.opc_settings ) {
			startActivity( new Intent(this, SettingsActivity.class));
			// Finishing here means returning from settings builds a fresh RadaresActivity, which
			// then reads the changed settings.
			finish();
		}
		
    	return super.onOptionsItemSelected(item);
    }
    
    @Override
    protected void onPause() {
    	super.onPause();
    	adview.pause();
    	isResumed=false;
    }

    @Override
    protected void onResume() {
    	super.onResume();
    	adview.resume();
    	isResumed=true;

    	RadarSettings settings=RadarSettings.getInstance(this);
        if( settings.showMap ) {
	        // Shows either the map fragment or the RadarView; the click listener is skipped if the
	        // map is not ready yet.
	        mapFragment.getView().setVisibility(View.VISIBLE);
        	if( mapFragment.getMap()!=null ) {
        		mapFragment.getMap().setOnMapClickListener( this );
        	}

        	refreshMapCamera();
        }
        else {
	        mapFragment.getView().setVisibility(View.GONE);
        	mapView.invalidate();
        }
		
		// SCREEN MODE
		switch(RadarSettings.getInstance(this).screenMode) {
		case 0: // 24H
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			break;
		case 1:
   			this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			break;
		}
		
		// ACTIVAR EL GPS si no estaba activo
		if( GPSTracker.running ) {
			GPSTracker.startGpsUpdates();
			if( !GPSTracker.gpsEnabled ) {
				showGpsDisabledDialog();
			}
		}
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
    }
}
