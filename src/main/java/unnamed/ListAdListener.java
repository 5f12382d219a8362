/*
 * Keeps the list activity so that each time an interstitial closes, the static
 * ListAcctivity.loadAd_back can be called with it.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;

import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.Activitiess.ListAcctivity;

/** When the frame grid's interstitial closes, the next one is requested. */
public class ListAdListener extends AdListener {
    public final ListAcctivity activity;

    public ListAdListener(ListAcctivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        ListAcctivity.loadAd_back(this.activity);
    }
}
