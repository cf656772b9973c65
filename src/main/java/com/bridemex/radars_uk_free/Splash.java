/*
 * Splash screen that posts a delayed runnable splashDelayMs after creation and later leads to
 * RadaresActivity. checkDatabase makes sure the data directory exists. It then either starts a
 * FileDownloadTask for radars_uk.txt when that file is missing, or opens the main screen directly.
 */
package com.bridemex.radars_uk_free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.radar2.detector2.free2.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Splash extends Activity {

	public static Splash instance=null;
	
	Handler handler;
	
    // The duration of the splash screen
    protected int splashDelayMs = 1000;
    
    FileDownloadTask downloadTask;
    
    private Runnable delayedStart = new StartServiceRunnable(this);
    
    public void checkDatabase() {
    	try {
			File file = new File(AppGlobals.path);
			if( !file.exists() ) {
				file.mkdirs();
			}

			file = new File(file, "radars_uk.txt");

			if( !file.exists() ) {
		        SplashHandler downloadHandler=new SplashHandler(this);
		        downloadTask=new FileDownloadTask(this, downloadHandler);
				downloadTask.execute("radars_uk.txt");
			}
			
			else {
				openRadars();
			}
			
		} catch( Exception ex ) {
			
		}
    }

    /**
     * Builds the target path by plain string concatenation, so AppGlobals.path must end with a
     * separator; the try block closes both streams even when the copy fails.
     */
    public void copyDatabaseFromAssets() throws IOException {
		InputStream is = getAssets().open("radars_uk.txt");

		String dst = AppGlobals.path;
		dst += "radars_uk.txt";
		
		try (is; OutputStream os = new FileOutputStream(dst)) {
		
			byte []buf = new byte[1024];
			int len;
		
			while( (len=is.read(buf))>0 ) {
				os.write(buf,0,len);
			}
		
			os.flush();
		}
    }

    public void openRadars() {
    	// The returned RadarDatabase is discarded; the call only fetches or creates the shared
    	// instance before the main screen opens.
    	RadarDatabase.getInstance();
    	
    	finish();
        startActivity( new Intent(getApplicationContext(), RadaresActivity.class) );
    }
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.splash);		
		
		Splash.instance=this;
		handler= new Handler();
		handler.postDelayed(delayedStart, splashDelayMs);
	}
}
