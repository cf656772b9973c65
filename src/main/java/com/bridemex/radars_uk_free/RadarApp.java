package com.bridemex.radars_uk_free;

import android.app.Application;
import android.util.Log;

/**
 * Application subclass exposing a static instance so services can reach the application context.
 */
public class RadarApp extends Application {
  private static RadarApp instance;

  public static RadarApp getInstance() {
    return instance;
  }
  
  @Override
  public void onCreate() {
    super.onCreate();
    // Null until onCreate runs; callers that run earlier get null.
    instance = this;
    
    Log.d("////////////////// CREATE", "APP");
  }
}
