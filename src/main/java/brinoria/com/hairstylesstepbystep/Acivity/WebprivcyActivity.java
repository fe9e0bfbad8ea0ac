package brinoria.com.hairstylesstepbystep.Acivity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * The privacy policy page shipped in the app's assets, titled by the intent extra "tital".
 */
public class WebprivcyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MainActivity.applyTheme(this);
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl("file:///android_asset/privacy.html");
        setTitle(getIntent().getStringExtra("tital"));
    }
}
