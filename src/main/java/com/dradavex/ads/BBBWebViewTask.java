/*
 * Checks on a background thread that a URL answers with a 2xx status before opening it in
 * BBBWebView; any other status or an exception reports webviewDidFail to BBBAds instead. Only the
 * first URL passed to execute is used.
 */
package com.dradavex.ads;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;

class BBBWebViewTask extends AsyncTask<String, Void, Boolean>
{
	private String url_;
	@Override
	protected Boolean doInBackground(String... urls)
	{
		HttpURLConnection urlconn = null;
		try
		{
			url_ = urls[0];
			URL url = new URL(url_);
			urlconn = (HttpURLConnection)url.openConnection();
			urlconn.getInputStream();
			int http_status = urlconn.getResponseCode();
			Log.d("BBBWebViewTask", "http_status: " + http_status);
			
			// Integer division gives the status class, e.g. 204 / 100 == 2 passes while 302 / 100
			// == 3 fails; statuses of 400 and up make getInputStream throw first, which the catch
			// turns into false.
			return ((http_status / 100) == 2); // check if http connection was successful
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally 
		{
			Log.d("BBBWebViewTask", "disconnect");
			if (urlconn != null) urlconn.disconnect();
		}
		return false;
	}

    @Override
    protected void onPostExecute(Boolean result) 
    {
    	Log.d("BBBWebViewTask", "result: " + result + " url: " + url_);
    	if (result)
    	{
    		Intent intent = new Intent(BBBAds.getInstance().getContext(), BBBWebView.class);
	
			Bundle bundle = new Bundle();
			bundle.putString("url", url_);
			intent.putExtras(bundle);
	        
			BBBAds.getInstance().getContext().startActivity(intent);
    	}
    	else
    	{
    		BBBAds.getInstance().webviewDidFail();
    	}
    }
}
