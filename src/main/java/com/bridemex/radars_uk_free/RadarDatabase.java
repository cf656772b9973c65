/*
 * Holds the radar list read from a semicolon-separated text file, plus decoded icons for each icon
 * slot, behind a lazily created static instance. getInstance creates the instance and loads the
 * "uk" file while no radars are held; reload re-reads the file only if an instance already exists.
 * loadDatabase reads the first line as a header of region, version, date and count, sizes radars
 * and sortedIndexes from that count, and turns each later line into a RadarPoint whose type is its
 * index in types. updateVisibleRadars then writes the in-range, enabled radars into sortedIndexes
 * and visibleCount for callers to read. loadIcons must run before icons, altIcons or descriptors
 * are read.
 */
package com.bridemex.radars_uk_free;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.util.Log;

import com.radar2.detector2.free2.R;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

public class RadarDatabase {
	public static RadarDatabase instance = null;

	public RadarPoint[] radars = null;

	public int visibleCount; // numero de radares visibles
	
	int version;
	public String region;
	public String date;
	int radarCount;
	
	/**
	 * Sized to radarCount from the header. Entries past visibleCount hold leftovers from earlier
	 * calls and must not be read.
	 */
	public int [] sortedIndexes;  // indices a radares visibles ordenados por distancia
	
	/**
	 * Each RadarType's first argument equals its array position. indexOfType returns the array
	 * index, and that value becomes the radar's type and indexes alertTypeEnabled.
	 */
	public final static RadarType types[] = { 
		new RadarType(0, "AL", "Police Control", R.raw.police_control,	false),
		new RadarType(1, "C", "Mobile Speed Camera", R.raw.m_speedcamera,		true),
		new RadarType(2, "F", "Speed Camera", R.raw.speedcamera,			true),
		new RadarType(3, "FV", "Variable Speed Limit Camera", R.raw.speedcamera,			false),
		new RadarType(4, "CV", "Variable Speed Limit Mobile Camera", R.raw.m_speedcamera,			false),
		new RadarType(5, "U", "Tunnel Speed Camera", R.raw.tunnel,			true),
		new RadarType(6, "S", "Red Light Camera", R.raw.redlightcam,		true),
		new RadarType(7, "PN", "Black Spot", R.raw.blackspot,					false) };

	/**
	 * Read with the index from RadarPoint.getIconIndex(). altIconResIds must keep the same length
	 * and order, since both arrays use the same index.
	 */
	public static final int[] iconResIds = { R.drawable.i_v20, 
								R.drawable.i_v30, 
								R.drawable.i_v40,
								R.drawable.i_v50,
								R.drawable.i_v60, 
								R.drawable.i_v70,
								R.drawable.i_vvar,
								R.drawable.i_camv20, 
								R.drawable.i_camv30,
								R.drawable.i_camv40, 
								R.drawable.i_camv50,
								R.drawable.i_camv60,
								R.drawable.i_camv70,
								R.drawable.i_camvvar,
								R.drawable.i_tunel,
								R.drawable.i_sem_20,
								R.drawable.i_sem_30,
								R.drawable.i_sem_40,
								R.drawable.i_sem_50,
								R.drawable.i_sem_60,
								R.drawable.i_sem_70,
								R.drawable.i_sem,
								R.drawable.i_alcohol,
								R.drawable.i_pn};

	/**
	 * Decoded into altIcons, which RadarView draws when representationSystem is not 0.
	 */
	public static final int[] altIconResIds = { R.drawable.a_v20, 
		R.drawable.a_v30, 
		R.drawable.a_v40,
		R.drawable.a_v50,
		R.drawable.a_v60, 
		R.drawable.a_v70,
		R.drawable.a_vvar,
		R.drawable.a_camv20, 
		R.drawable.a_camv30,
		R.drawable.a_camv40, 
		R.drawable.a_camv50,
		R.drawable.a_camv60,
		R.drawable.a_camv70,
		R.drawable.a_camvvar,
		R.drawable.a_tunel,
		R.drawable.a_sem_20,
		R.drawable.a_sem_30,
		R.drawable.a_sem_40,
		R.drawable.a_sem_50,
		R.drawable.a_sem_60,
		R.drawable.a_sem_70,
		R.drawable.a_sem,
		R.drawable.a_alcohol,
		R.drawable.a_pn};

	/**
	 * icons, altIcons and descriptors are filled by loadIcons and stay null until it runs.
	 */
	Bitmap[] icons;		
	Bitmap[] altIcons;		
	com.google.android.gms.maps.model.BitmapDescriptor[] descriptors;
	/**
	 * Set once the icons are decoded, so later loadIcons calls do nothing; nothing here clears it.
	 */
	private boolean loaded;
	
	/**
	 * Unlike getInstance, this never creates the instance; when there is none it does nothing.
	 */
	public static void reload()
	{
		if(instance != null) instance.loadDatabase("uk");
	}
	
	/**
	 * The load is tried again on a later call only while radars is still null, for example when
	 * the file could not be opened; the boolean returned by loadDatabase is not checked here.
	 */
	public static RadarDatabase getInstance() {
		if(instance == null) {
			instance = new RadarDatabase();
		}
		
		if(instance.radars == null) {
			instance.loadDatabase("uk");
		} 
		return instance;
	}
	
	/**
	 * Linear scan with an exact, case-sensitive match: "F" returns 2 and "f" returns -1. A null
	 * type would throw.
	 */
	public int indexOfType(String type) {
		
		for(int i=0; i < RadarDatabase.types.length; i++) {
			if(type.equals(RadarDatabase.types[i].code)) {
				return i;
			}
		}
		Log.d(">>> ERROR", "Radar tipo " + type +" no encontrado");
		return -1;
	}
	
	public void loadIcons(Context context) {
		if(loaded== false) {
			icons = new Bitmap[iconResIds.length];
			// These arrays are also sized from iconResIds, so altIconResIds needs at least that
			// many entries.
			altIcons = new Bitmap[iconResIds.length];
			descriptors = new com.google.android.gms.maps.model.BitmapDescriptor[iconResIds.length];
			for(int i=0; i < iconResIds.length; i++) {
				icons[i] = BitmapFactory.decodeResource(context.getResources(), iconResIds[i]);
				altIcons[i] = BitmapFactory.decodeResource(context.getResources(), altIconResIds[i]);
				try {
					// If creating a map descriptor fails, the error is swallowed and that slot
					// stays null while both bitmaps stay set.
					descriptors[i] = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(icons[i]);
				} catch(Exception e) {
					
				}
			}
			loaded = true;
		}
		
	}

	
	/**
	 * Fills sortedIndexes[0..visibleCount) with indexes of radars within range metres whose type
	 * is enabled, in file order; a radar of unknown type (-1) is never visible. Does nothing when
	 * no database is loaded.
	 */
	public void updateVisibleRadars(Location location, float range) // in meters
	{
		if(radars == null) return;
		int n=0;
		for(int i=0; i < radars.length; i++) {
			// A new Location is built for each radar so that Location.distanceTo can give the
			// distance in metres.
			Location radarLocation = new Location("");
			radarLocation.setLatitude(radars[i].latitude);
			radarLocation.setLongitude(radars[i].longitude);
			boolean [] enabled = RadarSettings.getInstance(RadarApp.getInstance().getApplicationContext()).alertTypeEnabled;			
			// The type >= 0 test comes before enabled[...], so a type of -1 never indexes the
			// array. For example, with range 3000, a radar 2500 m away of enabled type 2 is kept.
			if( (location.distanceTo(radarLocation) <= range) && radars[i].type >= 0 && (enabled[radars[i].type] == true)) {
				// n can never exceed radars.length, which equals sortedIndexes.length, so this
				// write stays in bounds.
				sortedIndexes[n] = i;
				n++;
			}
		}
		visibleCount = n;

		Log.d("NUM POIS RADIAL", ":= "+visibleCount);
	}
	
    /**
     * Returns false on any exception, such as a missing file, a bad number, or more than 8 fields
     * on a line. Any fields set before the failure keep their new values.
     */
    public boolean loadDatabase(String country) {
    	 
		Log.d("Load db", "load database");
		long tiempo = System.currentTimeMillis();
		
		instance.visibleCount = 0;
    	// The path is AppGlobals.path followed by radars_<country>.txt; for example, "uk" gives
    	// radars_uk.txt.
    	String fileName = AppGlobals.path+"radars_"+country+".txt";    		
    	// The file stream is closed when the block exits, including when parsing throws.
    	try (FileInputStream fs = new FileInputStream(fileName)) {
    		BufferedReader reader = new BufferedReader(new InputStreamReader(fs));
    		String line = null;
    		boolean header = true;
    		int dbe = 0;

    		// This array is reused for every line, so slots that a shorter line does not fill keep
    		// values from earlier lines, and a line with more than 8 fields throws.
    		String [] items = new String[8];
    		line = reader.readLine();
    		while(line != null) {
    			// StringTokenizer skips empty tokens, so an empty field shifts the fields after it
    			// one place left.
    			StringTokenizer st = new StringTokenizer(line, ";");
    			int n=0;
    			while(st.hasMoreElements()) {
    				items[n] = ((String)st.nextElement()).trim();
    				n++;
    			}
    			
    			if(header == true) // cargar cabecera
    			{
    				header = false;
    				region = items[0];
    				// A non-numeric version or count aborts the load.
    				version = Integer.parseInt(items[1]);
    				date = items[2];
    				radarCount = Integer.parseInt(items[3]);
    				// Both arrays are sized from the declared count, so a file with more radar
    				// lines than that count throws and the load returns false.
    				sortedIndexes = new int[radarCount];
    				radars = new RadarPoint[radarCount];
    				
    				Log.d("Version", "" + version);
    				Log.d("date", "" + date);
    				Log.d("Num Radars: ", "" + radarCount);
    			}	
    			else    				
    			{
					// Data lines use fields 1 to 5, and field 0 is never read. For example,
					// "x;51.5;-0.1;F;30;desc" gives latitude 51.5, longitude -0.1, type index 2
					// and speed 30.
					double latitude = Double.parseDouble(items[1]);
					double longitude = Double.parseDouble(items[2]);
					String tipo = items[3];
					int speed = Integer.parseInt(items[4]);
					String description = items[5];

					// An unknown type code is stored as -1 instead of being rejected.
					radars[dbe] = new RadarPoint(indexOfType(tipo), latitude, longitude, speed, description);
					dbe++;
    			}     			
    		
    			line = reader.readLine();
    		}
    	} catch(Exception e) {
			Log.d("FICHERO", "CORRUPTO");
			return false;
		}
        
        
        tiempo = System.currentTimeMillis() - tiempo;
        // The elapsed time is logged in seconds; for example, 1500 ms logs 1.5.
        Log.d("FICHERO DE RADARES", "PROCESADO EN  " + tiempo / 1000.0f);
    	return true;
    }

 
}
