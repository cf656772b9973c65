/*
 * Settings screen built from R.xml.settings that edits the shared RadarSettings. initPreferences
 * copies the stored fields into the preference widgets, turning stored list positions into
 * selections with setValueIndex. It also attaches change listeners to the four list preferences,
 * so their summaries follow the chosen entry. RadarSettings is not written while the user edits.
 * Pressing Back runs savePreferences, which reads each widget back into RadarSettings and calls
 * save, and then RadaresActivity is started and this activity finishes. The full version, database
 * update, reset, recommend and rate entries are handled by separate listener classes.
 */
package com.bridemex.radars_uk_free;

import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.radar2.detector2.free2.R;

public class SettingsActivity extends PreferenceActivity implements Preference.OnPreferenceChangeListener {

	/**
	 * Set in onCreate and cleared in onDestroy, but only by the same instance.
	 */
	static SettingsActivity instance;
	
	CheckBoxPreference mapPref;
	ListPreference sistemaPref;
	ListPreference modoPantallaPref;
	Preference updateDbPref;
	
	Preference resetPref;
	Preference fullVersionPref;
	
	CheckBoxPreference avisosVozPref;
	CheckBoxPreference avisosSonorosPref;
	CheckBoxPreference avisosVibradorPref;
	ListPreference distAviso1Pref;
	ListPreference distAvisoPermPref;
	CheckBoxPreference superarLimitePref;
	CheckBoxPreference silenciarLlamadaPref;
	CheckBoxPreference perdidaGpsPref;
	Preference recomendarPref;
	Preference puntuanosPref;	
	
	/**
	 * These arrays line up with the list entries: a summary is read from the names array at the
	 * position findIndexOfValue gives for the list's value.
	 */
	String sistemaNames[];
	String sistemaValues[];
	String screenModeNames[];
	String distAviso1Values[];
	String distAvisoPermValues[];
	
	InterstitialAd interstitial;
	
	/**
	 * newValue must be one of sistemaPref's entry values; for any other value findIndexOfValue
	 * returns -1 and the array read throws. The same rule holds for the three methods below.
	 */
	void updateSistemaSummary(String newValue) {
		sistemaPref.setSummary( sistemaNames[sistemaPref.findIndexOfValue(newValue)] );
	}
	
	void updateModoPantallaSummary(String newValue) {
		modoPantallaPref.setSummary( screenModeNames[modoPantallaPref.findIndexOfValue(newValue)] );
	}

	void updateDistAviso1Summary(String newValue) {
		distAviso1Pref.setSummary( distAviso1Values[distAviso1Pref.findIndexOfValue(newValue)] );
	}

	void updateDistAvisoPermSummary(String newValue) {
		distAvisoPermPref.setSummary( distAvisoPermValues[distAvisoPermPref.findIndexOfValue(newValue)] );
	}
	
	/**
	 * Must run after addPreferencesFromResource, because every findPreference here expects its key
	 * to exist and the result is used without a check.
	 */
	void initPreferences() {
		RadarSettings settings=RadarSettings.getInstance(this);

		sistemaNames = getResources().getStringArray(R.array.sistemas_v);
		sistemaValues = getResources().getStringArray(R.array.sistemas_u);
		screenModeNames = getResources().getStringArray(R.array.modos_pantalla);
		distAviso1Values = getResources().getStringArray(R.array.dists_aviso1);
		distAvisoPermValues = getResources().getStringArray(R.array.dists_aviso_permanente);

		fullVersionPref = findPreference("key_fullversion");
		fullVersionPref.setOnPreferenceClickListener(new FullVersionClickListener(this));

		mapPref= (CheckBoxPreference)findPreference("key_mapa");
		mapPref.setChecked( settings.showMap );
		
		sistemaPref=(ListPreference)findPreference("key_sistema_visualizacion");
		sistemaPref.setOnPreferenceChangeListener(this);
		// The stored int is a position in the list, so it must be within the range of the entries;
		// for example, representationSystem 1 selects the second entry.
		sistemaPref.setValueIndex(settings.representationSystem);
		updateSistemaSummary( sistemaPref.getValue() );
		
		modoPantallaPref=(ListPreference)findPreference("key_modo_pantalla");
		modoPantallaPref.setOnPreferenceChangeListener(this);
		modoPantallaPref.setValueIndex(settings.screenMode);
		updateModoPantallaSummary( modoPantallaPref.getValue() );

		updateDbPref=findPreference("key_update_database");
		updateDbPref.setOnPreferenceClickListener(new UpdateDatabasePreferenceListener(this));
		updateDbPref.setSummary( "Download the latest version of the database" );

		resetPref=findPreference("key_reset");
		resetPref.setOnPreferenceClickListener(new ResetPreferenceClickListener(this));

		// Checkbox preferences get no change listener; their state is only read back in
		// savePreferences.
		avisosVozPref=(CheckBoxPreference)findPreference("key_avisos_voz");
		avisosVozPref.setChecked( settings.avisosVoz );

		avisosSonorosPref=(CheckBoxPreference)findPreference("key_avisos_sonoros");
		avisosSonorosPref.setChecked( settings.avisosSonoros );

		avisosVibradorPref=(CheckBoxPreference)findPreference("key_avisos_vibrador");
		avisosVibradorPref.setChecked( settings.avisoVibrador );

		distAviso1Pref=(ListPreference)findPreference("key_dist_aviso1");
		distAviso1Pref.setOnPreferenceChangeListener(this);
		distAviso1Pref.setValueIndex(settings.distAvisoInicial);
		updateDistAviso1Summary( distAviso1Pref.getValue() );

		distAvisoPermPref=(ListPreference)findPreference("key_dist_aviso_permanente");
		distAvisoPermPref.setOnPreferenceChangeListener(this);
		distAvisoPermPref.setValueIndex(settings.distAvisoPermanente);
		updateDistAvisoPermSummary( distAvisoPermPref.getValue() );

		superarLimitePref=(CheckBoxPreference)findPreference("key_avisos_superar_limite");
		superarLimitePref.setChecked( settings.avisoSpeed );

		silenciarLlamadaPref=(CheckBoxPreference)findPreference("key_avisos_silenciar_llamada");
		silenciarLlamadaPref.setChecked( settings.silenciarLlamada );

		perdidaGpsPref=(CheckBoxPreference)findPreference("key_avisos_perdida_gps");
		perdidaGpsPref.setChecked( settings.avisoGpsOff );

		recomendarPref =findPreference("key_recomendar");
		recomendarPref.setOnPreferenceClickListener(new RecommendClickListener(this));

		puntuanosPref=findPreference("key_puntuanos");
		puntuanosPref.setOnPreferenceClickListener(new RateAppClickListener(this));
	}

    private AdView adview;
 
    public void setupBannerAd() {
		adview = new AdView(this);
		adview.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adview.setAdSize(AdSize.BANNER);
        LinearLayout layout = (LinearLayout) findViewById(R.id.banner);
        layout.setVisibility(View.GONE);
        layout.addView(adview);

        adview.setAdListener( new AdListener() {
        	@Override
        	public void onAdLoaded() {
        		// Unhides the banner container only after an ad has loaded.
        		LinearLayout layout = (LinearLayout) findViewById(R.id.banner);
        		layout.setVisibility(View.VISIBLE);
        	}
        });
        
        
        AdRequest adRequest = new AdRequest.Builder().build();
 
        // Load the adview with the ad request.
        adview.loadAd(adRequest);
	}

public void setupInterstitialAd() {
    	
	    interstitial = new InterstitialAd(this);
	
	    interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

	    // Loads a new ad whenever one is closed, so the next show call has one ready.
	    interstitial.setAdListener( new AdListener() {
	    	@Override
	    	public void onAdClosed() {
	    		AdRequest adRequest = new AdRequest.Builder().build();
	    		interstitial.loadAd(adRequest);
	    	}
	    });
	    
	    
	    AdRequest adRequest = new AdRequest.Builder().build();

	    interstitial.loadAd(adRequest);
	}

/**
 * Needs setupInterstitialAd to have run first; until an ad has loaded, nothing is shown.
 */
public void showInterstitialAd() {
	if( interstitial.isLoaded() ) {
		interstitial.show();
	}
}
/**
 * Turns each list value back into its position, the form RadarSettings stores, and writes
 * everything with one save; nightMode and the alert-type flags are not set here and keep their
 * current values.
 */
void savePreferences() {
		RadarSettings settings=RadarSettings.getInstance(this);
		
		settings.showMap = mapPref.isChecked();
		settings.representationSystem = sistemaPref.findIndexOfValue( sistemaPref.getValue() );
		settings.screenMode = modoPantallaPref.findIndexOfValue( modoPantallaPref.getValue() );
		settings.avisosVoz= avisosVozPref.isChecked();
		settings.avisosSonoros= avisosSonorosPref.isChecked();
		settings.avisoVibrador= avisosVibradorPref.isChecked();
		settings.distAvisoInicial = distAviso1Pref.findIndexOfValue( distAviso1Pref.getValue() );
		settings.distAvisoPermanente = distAvisoPermPref.findIndexOfValue( distAvisoPermPref.getValue() );
		settings.avisoSpeed = superarLimitePref.isChecked();
		settings.silenciarLlamada = silenciarLlamadaPref.isChecked();
		settings.avisoGpsOff = perdidaGpsPref.isChecked();		
		settings.save(this);
	}
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
		SettingsActivity.instance=this;
    	// The preference XML must be added before initPreferences looks up its keys; the content
    	// layout has to contain R.id.banner for setupBannerAd.
    	addPreferencesFromResource(R.xml.settings);
        setContentView(R.layout.preferences);
        
        initPreferences();	

		setupBannerAd();
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// Clears the static reference only if no newer SettingsActivity has replaced it.
    	if( SettingsActivity.instance==this )
    		SettingsActivity.instance=null;
    }
    
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is fully handled here, and returning true stops the default handling, so the screen
        // never closes without saving.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	savePreferences();
        	// GPSTracker.instance can be null, so it is checked before hasReference is set.
        	if( GPSTracker.instance!=null )
        		GPSTracker.instance.hasReference=false;
        	startActivity( new Intent(this, RadaresActivity.class));
        	finish();
        	return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
    	String key = preference.getKey();
    	
    	// controlar si se ha cambiado el sistema de representacion de medidas
    	if( key.equals("key_sistema_visualizacion") ) {
    		updateSistemaSummary((String)newValue);
    	} else if( key.equals("key_modo_pantalla") ) {
    		updateModoPantallaSummary((String)newValue);
    	} else if( key.equals("key_dist_aviso1") ) {
    		updateDistAviso1Summary((String)newValue);
    	} else if( key.equals("key_dist_aviso_permanente") ) {
    		updateDistAvisoPermSummary((String)newValue);
    	}
		
		// Returning true accepts every change. Only the summary is updated here; the value itself
		// is read later in savePreferences.
		return true;
	}

  
}
