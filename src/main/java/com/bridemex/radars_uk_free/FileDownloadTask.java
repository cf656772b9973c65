package com.bridemex.radars_uk_free;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one file from the radar-file server into AppGlobals.path, then tells the handler the
 * outcome: what 1 on success, 0 on failure.
 */
class FileDownloadTask extends AsyncTask<String, Void, Boolean> {
	final Context context;
	final Handler handler;
	ProgressDialog progressDialog;
	
	FileDownloadTask(Context context, Handler handler)
	{
		this.context = context;
		this.handler = handler;
	}
	
	@Override
	protected void onPreExecute() {
		progressDialog = ProgressDialog.show(context, null, "Downloading the radar database...", true);
	}
	
	/**
	 * Writes to a temporary file first, so a failed download leaves any old file untouched.
	 */
	@Override
	protected Boolean doInBackground(String... names) {
		File dir = new File(AppGlobals.path);
		dir.mkdirs();
		File tmp = new File(dir, names[0] + ".tmp");
		try {
			HttpURLConnection con = (HttpURLConnection) new URL(AppGlobals.serverUrl + names[0]).openConnection();
			con.setConnectTimeout(10000);
			con.setReadTimeout(30000);
			if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return false;
			}
			try (InputStream is = con.getInputStream(); OutputStream os = new FileOutputStream(tmp)) {
				byte[] buf = new byte[1024];
				int len;
				while ((len = is.read(buf)) > 0) {
					os.write(buf, 0, len);
				}
			}
			return tmp.renameTo(new File(dir, names[0]));
		} catch (IOException e) {
			Log.d("DOWNLOAD", "failed: " + e);
			tmp.delete();
			return false;
		}
	}
	
	@Override
	protected void onPostExecute(Boolean ok) {
		progressDialog.dismiss();
		handler.sendEmptyMessage(ok ? 1 : 0);
	}
}
