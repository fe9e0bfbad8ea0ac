package brinoria.com.hairstylesstepbystep.Fragment;

import android.os.AsyncTask;

import brinoria.com.hairstylesstepbystep.BuildConfig;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Checks in the background whether the app's own server answers at all, and hands the result to
 * the consumer on the main thread. It starts as it is made.
 */
public class InternetCheck extends AsyncTask<Void, Void, Boolean> {

    public interface Consumer {
        void accept(Boolean internet);
    }

    private final Consumer consumer;

    public InternetCheck(Consumer consumer) {
        this.consumer = consumer;
        execute();
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(BuildConfig.baseUrl).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.getResponseCode();
            connection.disconnect();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean internet) {
        consumer.accept(internet);
    }
}
