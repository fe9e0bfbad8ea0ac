package brinoria.com.hairstylesstepbystep.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import brinoria.com.hairstylesstepbystep.adopter.AdopterOnline;
import brinoria.com.hairstylesstepbystep.data.DatabaseHelper;
import brinoria.com.hairstylesstepbystep.data.DesignDetails;
import brinoria.com.hairstylesstepbystep.model.ModelImage;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Offline, the only pictures at hand are those this app has saved on the device: a two-column
 * grid of them.
 */
public class OfflineFragment extends Fragment {
    /** OfflineActivity passes three strings; the grid uses none of them. */
    public static OfflineFragment newInstance(String param1, String param2, String param3) {
        return new OfflineFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return savedGrid(getActivity(), false);
    }

    /**
     * A two-column grid of the saved pictures; only the favourites when favouritesOnly is set.
     */
    public static RecyclerView savedGrid(Context context, boolean favouritesOnly) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(new AdopterOnline(context, savedImages(context, favouritesOnly), false));
        return recyclerView;
    }

    /**
     * The DesignDetails rows whose saved file exists, as pictures read from those files; only the
     * favourites when favouritesOnly is set.
     */
    private static ArrayList<ModelImage> savedImages(Context context, boolean favouritesOnly) {
        ArrayList<ModelImage> modelImages = new ArrayList<>();
        DatabaseHelper databaseHelper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
        try {
            for (DesignDetails details : databaseHelper.getDesignDao().queryForAll()) {
                if ((details.fav || !favouritesOnly) && details.imageaddress != null && new File(details.imageaddress).exists()) {
                    String file = "file://" + details.imageaddress;
                    modelImages.add(new ModelImage("" + details.id, "", file, file, "", ""));
                }
            }
        } catch (SQLException e) {
            Log.d("offline", "" + e);
        } finally {
            OpenHelperManager.releaseHelper();
        }
        return modelImages;
    }
}
