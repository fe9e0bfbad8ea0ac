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
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    private String mParam1;
    private String mParam2;
    private String mParam3;

    public OfflineFragment() {
        // Required empty public constructor
    }

    public static OfflineFragment newInstance(String param1, String param2, String param3) {
        OfflineFragment fragment = new OfflineFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam3 = getArguments().getString(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(new AdopterOnline(getActivity(), savedImages(getActivity(), false), false));
        return recyclerView;
    }

    /**
     * The DesignDetails rows whose saved file exists, as pictures read from those files; only the
     * favourites when favouritesOnly is set.
     */
    public static ArrayList<ModelImage> savedImages(Context context, boolean favouritesOnly) {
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
