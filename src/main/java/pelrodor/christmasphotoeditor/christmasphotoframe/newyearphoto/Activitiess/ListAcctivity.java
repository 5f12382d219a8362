/*
 * Shows a full-screen grid of frame images listed from the app's assets, choosing the asset folder
 * from the value of Menu_Activity.orientation. The collected paths go to a FrameAdapter, and taps
 * on grid items go to a FrameItemClickListener. An interstitial ad is created, given a
 * ListAdListener and requested while the screen is built.
 */
package pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.Activitiess;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;

import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.Activity.Menu_Activity;
import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.R;

import unnamed.ListAdListener;
import unnamed.FrameAdapter;
import unnamed.FrameItemClickListener;

public class ListAcctivity extends AppCompatActivity {
    /**
     * Asset-relative paths, each made of the folder name, a slash and an entry name. listAssets
     * rebuilds the list, and the grid adapter reads it.
     */
    public ArrayList<String> Path;
    public GridView gridView;
    public InterstitialAd mInterstitialAd_back;

    // Requests a new interstitial ad for the given activity.
    public static void loadAd_back(ListAcctivity activity) {
        activity.mInterstitialAd_back.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Replaces Path with every entry of the given asset folder. If listing throws, the stack trace
     * is printed and Path stays a non-null list holding whatever was added before the failure.
     */
    public final void listAssets(String assetFolder) {
        this.Path = new ArrayList<>();
        this.Path.clear();
        try {
            String[] assets = getResources().getAssets().list(assetFolder);
            if (assets != null) {
                for (String asset : assets) {
                    this.Path.add(assetFolder + "/" + asset);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_acctivity);
        this.mInterstitialAd_back = new InterstitialAd(ListAcctivity.this);
        this.mInterstitialAd_back.setAdUnitId(getString(R.string.interstitial_full_screen));
        this.mInterstitialAd_back.setAdListener(new ListAdListener(this));
        loadAd_back(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Only the values 1 and 2 fill Path. For any other value, Path keeps its previous value,
        // which is null on a fresh instance, when it is handed to the adapter.
        if (Menu_Activity.orientation == 1) {
            listAssets("potraitframe");
        } else if (Menu_Activity.orientation == 2) {
            listAssets("pastland");
        }
        // The grid is wired only after Path is filled, because the adapter receives the list when
        // it is constructed.
        this.gridView = (GridView) findViewById(R.id.listframegrid);
        this.gridView.setAdapter(new FrameAdapter(this.Path, this));
        this.gridView.setOnItemClickListener(new FrameItemClickListener(this));
    }
}
