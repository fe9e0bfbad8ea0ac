package brinoria.com.hairstylesstepbystep.Acivity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import brinoria.com.hairstylesstepbystep.Fragment.OfflineFragment;
import brinoria.com.hairstylesstepbystep.adopter.AdopterOnline;

/**
 * A grid of the starred pictures, read from their saved files.
 */
public class gridViewFavActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MainActivity.applyTheme(this);
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new AdopterOnline(this, OfflineFragment.savedImages(this, true), false));
        setContentView(recyclerView);
        setTitle("Favourite");
    }
}
