/*
 * Keeps the share activity so that each time an interstitial closes, the static
 * ShareActivity.loadAd_back can be called with it.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;

import pelrodor.christmasphotoeditor.christmasphotoframe.newyearphoto.Activitiess.ShareActivity;

/** When the share screen's interstitial closes, the next one is requested. */
public class ShareAdListener extends AdListener {
    public final ShareActivity activity;

    public ShareAdListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        ShareActivity.loadAd_back(this.activity);
    }
}
