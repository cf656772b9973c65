package com.bridemex.radars_uk_free;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts a batch of logged locations to the server's log.
 */
class LocationPostTask extends AsyncTask<String, Void, Void> {

	@Override
	protected Void doInBackground(String... texts) {
		try {
			HttpURLConnection con = (HttpURLConnection) new URL(AppGlobals.serverUrl + "log").openConnection();
			con.setRequestMethod("POST");
			con.setDoOutput(true);
			con.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
			OutputStream os = con.getOutputStream();
			os.write(texts[0].getBytes("UTF-8"));
			os.close();
			Log.d("LOG POST", "" + con.getResponseCode());
		} catch (IOException e) {
			Log.d("LOG POST", "failed: " + e);
		}
		return null;
	}
}
