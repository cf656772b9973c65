/*
 * Holds the app's user settings in public fields and mirrors them to the private SharedPreferences
 * file "settings_radar". getInstance builds one shared instance lazily, and the constructor loads
 * every field. Callers change fields directly and then call save to write them back. reset wipes
 * the file and reloads, so every field returns to the default given in load. load and save use the
 * same key strings, so a key renamed in one must be renamed in the other. Both methods end by
 * logging every value through logSettings.
 */
package com.bridemex.radars_uk_free;

import android.content.Context;
import android.content.SharedPreferences;

public class RadarSettings {
	public static final int []warningDistances = { 0, 1100, 850, 550, 250 };
	public static final int []permanentWarningDistances = { 0, 200, 100, 50 };
	
	public static RadarSettings instance;
	
	public boolean showMap;
	public int representationSystem;
	public int screenMode; // SCREEN_MODE
	public boolean nightMode;

	// AVISOS config
	public boolean avisosVoz;
	public boolean avisosSonoros;
	public boolean avisoVibrador;
	/**
	 * SettingsActivity stores a list position here, not a distance: it writes findIndexOfValue of
	 * the chosen entry and reads it back with setValueIndex, so the default 0 selects the first
	 * entry.
	 */
	public int distAvisoInicial;	// distancia al 1er aviso temprano en el radar 0, 1100, 850, 550, 250, 
	/**
	 * Also a list position, handled the same way as distAvisoInicial.
	 */
	public int distAvisoPermanente;
	public boolean avisoSpeed;
	
	public boolean silenciarLlamada;
	public boolean avisoGpsOff;

	/**
	 * Sized from RadarDatabase.types, but load, save and logSettings address slots 0 to 7
	 * directly, so types needs at least eight entries or those methods throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public boolean alertTypeEnabled[]=new boolean[RadarDatabase.types.length];

	public RadarSettings(Context context) {
		load(context);
	}

	/**
	 * Not synchronized. Only the first caller's context is used to load, and later contexts are
	 * ignored. The instance lives for the whole process, so a field edited anywhere is seen
	 * everywhere.
	 */
	public static RadarSettings getInstance(Context context) {
		if( instance==null ) {
			instance=new RadarSettings(context);
		}
		return instance;
	}

	public void logSettings() {

		android.util.Log.d("m_bShowMap=", "" + showMap );
		android.util.Log.d("m_iRepresentationSystem=", "" + representationSystem );
		android.util.Log.d("m_iScreenMode=", "" + screenMode );
		android.util.Log.d("m_bNightMode=", "" + nightMode );
		android.util.Log.d("m_bAvisosVoz=", "" + avisosVoz );
		android.util.Log.d("m_bAvisosSonoros=", "" + avisosSonoros );
		android.util.Log.d("m_bAvisoVibrador=", "" + avisoVibrador );
		android.util.Log.d("m_iDistAvisoInicial=", "" + distAvisoInicial );
		android.util.Log.d("m_iDistAvisoPermanente=", "" + distAvisoPermanente );
		android.util.Log.d("m_bAvisoSpeed=", "" + avisoSpeed );
		android.util.Log.d("m_bSilenciarLlamada=", "" + silenciarLlamada );
		android.util.Log.d("m_bAvisoGPS_Off=", "" + avisoGpsOff );
		
		android.util.Log.d("ID_CONTROL_ALC=", "" + alertTypeEnabled[0] );
		android.util.Log.d("ID_CAMUFLADOS=", "" + alertTypeEnabled[1] );
		android.util.Log.d("ID_FIJO=", "" + alertTypeEnabled[2] );
		android.util.Log.d("ID_FIJO_VAR=", "" + alertTypeEnabled[3] );
		android.util.Log.d("ID_CAMUFLADOS_VAR=", "" + alertTypeEnabled[4] );
		android.util.Log.d("ID_TUNEL=", "" + alertTypeEnabled[5] );
		android.util.Log.d("ID_SEMAFORO=", "" + alertTypeEnabled[6] );
		android.util.Log.d("ID_PUNTO_NEGRO=", "" + alertTypeEnabled[7] );
	}
	
	/**
	 * Missing keys fall back to the literal defaults here, so a fresh install or a reset shows the
	 * map, uses voice and sound alerts, and enables only the ID_FIJO and ID_FIJO_VAR alert types.
	 */
	public void load(Context context) {
		SharedPreferences s=context.getSharedPreferences("settings_radar", Context.MODE_PRIVATE);
		
		this.showMap = s.getBoolean("m_bShowMap", true);
		this.representationSystem = s.getInt("m_iRepresentationSystem", 0);
		this.screenMode = s.getInt("m_iScreenMode", 0);
		this.nightMode = s.getBoolean("m_bNightMode", false);	

		this.avisosVoz = s.getBoolean("m_bAvisosVoz", true);
		this.avisosSonoros = s.getBoolean("m_bAvisosSonoros", true);
		this.avisoVibrador = s.getBoolean("m_bAvisoVibrador", false);
		this.distAvisoInicial = s.getInt("m_iDistAvisoInicial", 0);
		this.distAvisoPermanente = s.getInt("m_iDistAvisoPermanente", 0);
		this.avisoSpeed = s.getBoolean("m_bAvisoSpeed", true);

		this.silenciarLlamada = s.getBoolean("m_bSilenciarLlamada", true);
		this.avisoGpsOff = s.getBoolean("m_bAvisoGPS_Off", true);
		
		this.alertTypeEnabled[0]=s.getBoolean("ID_CONTROL_ALC", false);
		this.alertTypeEnabled[1]=s.getBoolean("ID_CAMUFLADOS", false);
		this.alertTypeEnabled[2]=s.getBoolean("ID_FIJO", true);
		this.alertTypeEnabled[3]=s.getBoolean("ID_FIJO_VAR", true);
		this.alertTypeEnabled[4]=s.getBoolean("ID_CAMUFLADOS_VAR", false);
		this.alertTypeEnabled[5]=s.getBoolean("ID_TUNEL", false);
		this.alertTypeEnabled[6]=s.getBoolean("ID_SEMAFORO", false);
		this.alertTypeEnabled[7]=s.getBoolean("ID_PUNTO_NEGRO", false);
		
		android.util.Log.d("LOAD", "SETTINGS --------------------------");
		logSettings();
	}
	
	/**
	 * Writes every field, the alert-type flags included, through one editor, so all keys change
	 * together when it commits.
	 */
	public void save(Context context) {
		SharedPreferences s=context.getSharedPreferences("settings_radar", Context.MODE_PRIVATE);
		SharedPreferences.Editor e = s.edit();

		e.putBoolean("m_bShowMap", this.showMap);
		e.putInt("m_iRepresentationSystem", representationSystem );
		e.putInt("m_iScreenMode", screenMode);
		e.putBoolean("m_bNightMode", nightMode);
		
		e.putBoolean("m_bAvisosVoz", avisosVoz);
		e.putBoolean("m_bAvisosSonoros", avisosSonoros);
		e.putBoolean("m_bAvisoVibrador", avisoVibrador);
		e.putInt("m_iDistAvisoInicial", distAvisoInicial);
		e.putInt("m_iDistAvisoPermanente", distAvisoPermanente);
		e.putBoolean("m_bAvisoSpeed", avisoSpeed);

		e.putBoolean("m_bSilenciarLlamada", silenciarLlamada);
		e.putBoolean("m_bAvisoGPS_Off", avisoGpsOff);
		
		e.putBoolean("ID_CONTROL_ALC", alertTypeEnabled[0]);		
		e.putBoolean("ID_CAMUFLADOS", alertTypeEnabled[1]);
		e.putBoolean("ID_FIJO", alertTypeEnabled[2]);
		e.putBoolean("ID_FIJO_VAR", alertTypeEnabled[3]);
		e.putBoolean("ID_CAMUFLADOS_VAR", alertTypeEnabled[4]);
		e.putBoolean("ID_TUNEL", alertTypeEnabled[5]);
		e.putBoolean("ID_SEMAFORO", alertTypeEnabled[6]);
		e.putBoolean("ID_PUNTO_NEGRO", alertTypeEnabled[7]);
		

		// commit writes to disk before returning, so a load right after this sees the new values.
		e.commit();
		

		android.util.Log.d("SAVE", "SETTINGS --------------------------");
		logSettings();
	}
	
	/**
	 * Clears every key in settings_radar and then reloads, so each field falls back to load's
	 * default; the clear must be committed before load runs, or the old values would be read back.
	 */
	public void reset(Context context) {
		SharedPreferences s=context.getSharedPreferences("settings_radar", Context.MODE_PRIVATE);
		SharedPreferences.Editor e = s.edit();
		
		e.clear();
		e.commit();
		
		load(context);
	}
}
