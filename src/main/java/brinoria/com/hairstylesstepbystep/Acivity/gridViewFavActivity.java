package brinoria.com.hairstylesstepbystep.Acivity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import brinoria.com.hairstylesstepbystep.Fragment.OfflineFragment;

/**
 * A grid of the starred pictures, read from their saved files.
 */
public class gridViewFavActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MainActivity.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(OfflineFragment.savedGrid(this, true));
        setTitle("Favourite");
    }
}
