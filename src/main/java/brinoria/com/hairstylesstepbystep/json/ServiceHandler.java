/*
 * Opens an HttpURLConnection with 15-second timeouts, writes the params as a UTF-8 form body for
 * POST, and reads the whole reply into a UTF-8 string.
 */
package brinoria.com.hairstylesstepbystep.json;

import brinoria.com.hairstylesstepbystep.Check.CheckArraylist;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Makes one HTTP call and returns the answer's body, or null when the call failed. Every call
 * records in CheckArraylist whether it timed out (1) or not (0).
 */
public class ServiceHandler {
    /** Sends the params as a form body. */
    public final static int POST = 1;
    /** Asks for the url as given. */
    public final static int GET = 2;

    /**
     * Passes no params, as GET needs none.
     */
    public String makeServiceCall(String url, int method) {
        return makeServiceCall(url, method, null);
    }

    public String makeServiceCall(String url, int method, List<NameValuePair> params) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (method == POST) {
                StringBuilder body = new StringBuilder();
                for (NameValuePair param : params) {
                    // The first pair has no leading "&", and names and values are form-encoded, so
                    // pairs q="a b" and n="1" give "q=a+b&n=1".
                    body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(param.getName(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
                }
                connection.setRequestMethod("POST");
                // Output must be enabled before getOutputStream is called.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(body.toString().getBytes("UTF-8"));
                out.close();
            }
            // For an error status this throws an IOException, so the call returns null.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies up to 8 KB at a time until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                answer.write(buffer, 0, n);
            }
            in.close();
            CheckArraylist.setTimeout(0);
            return answer.toString("UTF-8");
        } catch (SocketTimeoutException e) {
            // This catch must stay before the IOException one, since SocketTimeoutException is a
            // subclass of it.
            CheckArraylist.setTimeout(1);
        } catch (IOException e) {
            // Any other failure counts as no timeout.
            CheckArraylist.setTimeout(0);
        }
        return null;
    }
}
