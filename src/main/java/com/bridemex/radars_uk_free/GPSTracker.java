package com.bridemex.radars_uk_free;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Vibrator;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.radar2.detector2.free2.R;

import java.util.Calendar;
import java.util.Timer;

/**
 * Location listener service that picks the nearest radar ahead, tracks whether it is being
 * approached and plays sound or vibration alerts.
 */
public class GPSTracker extends Service implements LocationListener {
    /**
     * Yards the distance may grow while approaching before the approach state is dropped.
     */
    public static final double APPROACHING_WINDOW = 25.0d;
    /**
     * Beyond this many metres, radars off the heading get their distance inflated.
     */
    static final float BIG_DISTANCE_THRESHOLD = 150.0f;
    public static boolean running;
    public double lastDistance;
    Location lastLocation;
    MediaPlayer mediaPlayer;
    public int sampleCount;
    public static GPSTracker instance = null;
    public static boolean hasFix = false;
    public static long lastFixTime = 0;
    int nearestRadarIndex;
    public boolean approaching = false;
    public double travelledDistance = 0.0d;
    public int currentRadarIndex = -1;
    public int previousRadarIndex = -1;
    public String logText = null;
    public int logPendingCount = 0;
    public boolean loggingEnabled = false;
    public boolean alertActive = false;
    public int alertPriority = 0;
    public int alertRadarIndex;
    public boolean muted = false;
    boolean pendingAlert = false;
    Location referenceLocation = null;
    boolean hasReference = false;
    float lastSpeed = 0.0f;
    static boolean gpsEnabled = false;
    static boolean gpsRequested = false;
    public static LocationManager locationManager = null;
    TelephonyManager telephonyManager;
    PhoneStateListener phoneStateListener = new CallStateListener(this);
    static int lastStatus = -1;
    Timer timeoutTimer;

    public GPSTracker() {
        // The static instance is set first because startGpsUpdates registers it as the listener.
        instance = this;
        this.lastLocation = null;
        this.hasReference = false;
        running = true;
        this.alertFlags = 0;
        this.currentRadarIndex = -1;
        this.previousRadarIndex = -1;
        this.alertActive = false;
        this.alertPriority = 0;
        locationManager = (LocationManager) RadarApp.getInstance().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        startGpsUpdates();
        this.telephonyManager = (TelephonyManager) RadarApp.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        if (this.telephonyManager != null) {
            this.telephonyManager.listen(this.phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
        if (!gpsEnabled && isActivityVisible()) {
            RadaresActivity.instance.showGpsDisabledDialog();
        }
        // The timer sets hasFix and lastFixTime, so it runs after GPS setup.
        startTimer();
    }

    public int alertFlags;

    /**
     * Signed difference wrapped into (-180, 180]; for example 10 to 350 gives -20.
     */
    private static double angleDifference(double angle1, double angle2) {
        double diff = angle2 - angle1;
        if (diff > 180.0d) {
            diff -= 360.0d;
        }
        if (diff <= -180.0d) {
            diff += 360.0d;
        }
        return diff;
    }

    /**
     * Brings an angle into [0, range); the first loop lifts negatives, the second removes whole
     * turns.
     */
    private static double normalizeAngle(double angle, int range) {
        while (angle < range) {
            angle += range;
        }
        while (angle >= range) {
            angle -= range;
        }
        return angle;
    }

    /**
     * Modulo that never returns a negative; -20 mod 360 gives 340.
     */
    private static int positiveModulo(int i, int n) {
        int imod = i % n;
        return imod < 0 ? imod + n : imod;
    }

    public static boolean startGpsUpdates() {
        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (gpsEnabled) {
            gpsRequested = true;
            // Updates every 1 ms and 1 m at most, delivered to the static instance.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1L, 1.0f, instance);
        }
        return gpsEnabled;
    }

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override // android.app.Service
    public void onDestroy() {
        super.onDestroy();
        locationManager.removeUpdates(this);
        if (this.telephonyManager != null) {
            this.telephonyManager.listen(this.phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        timeoutTimer.cancel();
    }

    @Override // android.location.LocationListener
    public void onProviderDisabled(String provider) {
    }

    @Override // android.location.LocationListener
    public void onProviderEnabled(String provider) {
    }

    @Override // android.location.LocationListener
    public void onStatusChanged(String provider, int status, Bundle extras) {
        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        RadarSettings.getInstance(RadarApp.getInstance().getApplicationContext());
    }

    /**
     * Returns the index of the closest radar within 60 degrees of the heading, or -1 when none
     * qualifies; also marks each visible radar enabled or not.
     */
    public int findNearestRadar(Location loc) {
        double dist = 0.0d;
        int nearest = -1;
        RadarDatabase db = RadarDatabase.getInstance();
        boolean firstOne = true;
        for (int i = 0; i < db.visibleCount; i++) {
            Location radarLocation = new Location("");
            int n = db.sortedIndexes[i];
            radarLocation.setLatitude(db.radars[n].latitude);
            radarLocation.setLongitude(db.radars[n].longitude);
            float d = loc.distanceTo(radarLocation);
            // Relative angle in [0, 360): 0 is straight ahead, values near 360 are slightly to the
            // left.
            int angle = positiveModulo((int) angleDifference(loc.getBearing(), normalizeAngle(loc.bearingTo(radarLocation), 360)), 360);
            if (d > BIG_DISTANCE_THRESHOLD) {
                double cosAngle = Math.cos(angle * Math.PI / 180.0d);
                // Adds (1 - cos angle) times the distance: at 60 degrees 200 m becomes 300 m, so
                // radars off the heading rank farther away.
                d += (float) ((1.0d - cosAngle) * d);
            }
            // only radars roughly ahead of the heading are candidates
            boolean ahead = Math.abs(angle) <= 60.0f || angle >= 300.0f;
            db.radars[n].enabled = ahead;
            if (ahead) {
                if (firstOne) {
                    firstOne = false;
                    dist = d;
                    nearest = n;
                } else if (d < dist) {
                    dist = d;
                    nearest = n;
                }
            }
        }
        return nearest;
    }

    /**
     * Gives a voice warning inside the alert distance, then a looping proximity beep inside a
     * closer threshold; flags 1 and 2 keep each from repeating.
     */
    public void checkDistanceAlert(RadarPoint theNearestRadar, double distanceInYards, double alertDistanceInYards) {
        RadarSettings settings = RadarSettings.getInstance(RadarApp.getInstance().getApplicationContext());
        double beepDistanceInYards = alertDistanceInYards;
        if (settings.distAvisoPermanente == 0) {
            // With no permanent-warning setting, the close threshold is one sixth of the alert
            // distance, so 600 yards gives 100.
            beepDistanceInYards /= 6.0d;
        } else {
            beepDistanceInYards = RadarSettings.permanentWarningDistances[settings.distAvisoPermanente];
        }
        // Once the beep has sounded (flag 2), only the voice branch is considered.
        if (distanceInYards > beepDistanceInYards || hasAlertFlag(2)) {
            if (distanceInYards <= alertDistanceInYards && !hasAlertFlag(1)) {
                if (settings.avisosVoz && playAlert(theNearestRadar.getSoundResources()[0], theNearestRadar.getSoundResources()[1], 3, false)) {
                    this.alertFlags |= 1;
                }
                if (settings.avisoVibrador) {
                    vibrate(1000);
                }
            }
            return;
        }
        if (settings.avisosSonoros && playAlert(R.raw.beep_prox, -1, 1, true)) {
            this.alertFlags |= 2;
        }
        if (settings.avisoVibrador) {
            vibrate(1500);
        }
    }

    public void checkSpeedAlert(RadarPoint theNearestRadar, float speedInMph) {
        RadarSettings settings = RadarSettings.getInstance(RadarApp.getInstance().getApplicationContext());
        // Only when the radar type supports speed alerts and has a nonzero limit.
        if (settings.avisoSpeed && theNearestRadar.getType().speedAlert && theNearestRadar.speedLimit != 0 && speedInMph > theNearestRadar.speedLimit) {
            playAlert(R.raw.beep_speed, -1, 2, false);
        }
    }

    public boolean hasAlertFlag(int theFlag) {
        return (this.alertFlags & theFlag) != 0;
    }

    /**
     * Returns true only after six samples on the same radar, and stops once the distance has grown
     * by 25 yards in total.
     */
    public boolean trackApproach(int nearestRadarIndex, double distanceInYards) {
        // A new nearest radar restarts the sample count and the approach state.
        if (this.currentRadarIndex != nearestRadarIndex) {
            this.sampleCount = 0;
            this.currentRadarIndex = nearestRadarIndex;
            this.approaching = false;
        } else {
            if (this.sampleCount == 6) {
                if (this.previousRadarIndex != this.currentRadarIndex) {
                    // Alert flags are cleared only on the first approach to a radar different from
                    // the last one approached.
                    this.alertFlags = 0;
                }
                if (this.currentRadarIndex != -1) {
                    this.approaching = true;
                    this.previousRadarIndex = this.currentRadarIndex;
                }
            } else {
                this.sampleCount++;
            }
            // A negative difference from the previous distance means the distance grew.
            if (this.approaching && this.lastDistance - distanceInYards < 0.0d) {
                this.travelledDistance += Math.abs(this.lastDistance - distanceInYards);
                if (this.travelledDistance >= APPROACHING_WINDOW) {
                    this.approaching = false;
                }
            } else {
                this.travelledDistance = 0.0d;
            }
            this.lastDistance = distanceInYards;
        }
        return this.approaching;
    }

    /**
     * Plays a sound unless muted or a same or higher priority sound is active; returns whether it
     * started.
     */
    public boolean playAlert(int soundRes, int nearestRadarIndex, int priority, boolean loop) {
        if (this.muted) {
            return false;
        }
        if (this.alertActive && priority <= this.alertPriority) {
            return false;
        }
        // The current sound is released before a new player is created, so only one plays.
        stopAlert();
        this.alertActive = true;
        this.alertPriority = priority;
        this.alertRadarIndex = nearestRadarIndex;
        this.mediaPlayer = MediaPlayer.create(this, soundRes);
        this.mediaPlayer.setLooping(loop);
        this.mediaPlayer.start();
        this.mediaPlayer.setOnCompletionListener(new SoundCompletionListener(this));
        return true;
    }

    public void vibrate(int durationInMilis) {
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(durationInMilis);
    }

    public void stopAlert() {
        this.alertActive = false;
        this.alertPriority = 0;
        if (this.mediaPlayer != null) {
            this.mediaPlayer.stop();
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
    }

    public boolean isActivityVisible() {
        if (RadaresActivity.instance == null || !RadaresActivity.instance.isResumed || RadaresActivity.instance.isFinishing()) {
            return false;
        }
        return true;
    }

    /**
     * Buffers location lines and posts them in batches of 50, restarting the buffer with a header
     * line.
     */
    public void logLocation() {
        if (this.logPendingCount == 0) {
            this.logText = "Phone=+34000000000";
        }
        this.logText += "\n" + this.lastLocation.getLatitude() + ";" + this.lastLocation.getLongitude() + ";" + this.lastLocation.getSpeed() + ";" + Calendar.getInstance().getTimeInMillis();
        this.logPendingCount++;
        if (this.logPendingCount == 50) {
            new LocationPostTask().execute(this.logText);
            this.logPendingCount = 0;
        }
    }

    @Override // android.location.LocationListener
    public void onLocationChanged(Location loc) {
        this.lastLocation = loc;
        hasFix = true;
        lastFixTime = System.currentTimeMillis();
        boolean updateReference = false;
        if (this.hasReference) {
            float d = this.referenceLocation.distanceTo(this.lastLocation);
            // The visible set is refreshed with a 10 km radius only after 5 km of movement,
            // keeping the reference point inside it.
            if (d >= 5000.0f) {
                this.referenceLocation = this.lastLocation;
                updateReference = true;
                RadarDatabase.getInstance().updateVisibleRadars(this.referenceLocation, 10000.0f);
            }
        } else {
            this.referenceLocation = loc;
            this.hasReference = true;
            updateReference = true;
            RadarDatabase.getInstance().updateVisibleRadars(this.referenceLocation, 10000.0f);
        }
        this.nearestRadarIndex = findNearestRadar(this.lastLocation);
        // m/s to km/h then mph; 10 m/s gives 36 km/h, about 22.4 mph.
        float speedInKM = (loc.getSpeed() / 1000.0f) * 3600.0f;
        float speedInMPH = speedInKM * 0.6213712f;
        double distAvisoIntermedia = 0.0d;
        boolean inAlertRange = false;
        RadarPoint theNearestRadar = null;
        double distanceInYards = 0.0d;
        if (this.nearestRadarIndex != -1) {
            theNearestRadar = RadarDatabase.getInstance().radars[this.nearestRadarIndex];
            distanceInYards = theNearestRadar.distanceInYards(this.lastLocation);
            distAvisoIntermedia = theNearestRadar.getAlertDistance();
            if (distanceInYards <= distAvisoIntermedia) {
                inAlertRange = true;
            }
        }
        // Runs on every fix, even with no radar, so the tracking state resets.
        if (trackApproach(this.nearestRadarIndex, distanceInYards) && inAlertRange) {
            checkSpeedAlert(theNearestRadar, speedInMPH);
            checkDistanceAlert(theNearestRadar, distanceInYards, distAvisoIntermedia);
            if (isActivityVisible()) {
                if (AppGlobals.dialog == null) {
                    AppGlobals.dialog = new RadarAlertDialog(RadaresActivity.instance);
                }
                AppGlobals.dialog.update(theNearestRadar, (int) speedInMPH, (int) distanceInYards);
            }
        } else {
            // Leaving range or approach silences alerts and closes the dialog.
            stopAlert();
            if (AppGlobals.dialog != null) {
                AppGlobals.dialog.dismissSafely();
            }
        }
        if (isActivityVisible() && RadaresActivity.instance != null) {
            RadaresActivity.instance.onLocationUpdate(this.lastLocation, updateReference, this.nearestRadarIndex);
        }
        if (this.loggingEnabled) {
            logLocation();
        }
    }

    public void startTimer() {
        lastFixTime = 0L;
        hasFix = true;
        // Checks once a second, after one second, on a background timer thread.
        timeoutTimer = new Timer();
        timeoutTimer.scheduleAtFixedRate(new GpsTimeoutTask(this), 1000L, 1000L);
    }
}
