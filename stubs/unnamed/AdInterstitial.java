package unnamed;

import android.content.Context;

/**
 * Stand-in for an ad SDK's interstitial ad, which this project does not rebuild. It serves no ad:
 * loading tells the listener that it failed, and nothing is ever loaded.
 */
public class AdInterstitial {
    public final Delegate delegate = new Delegate();
    public String adUnitId;
    public AdListener adListener;

    public AdInterstitial(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return false;
    }

    public class Delegate {
        public void loadAd(AdRequest request) {
            if (adListener != null) {
                adListener.onAdFailedToLoad(AdListener.ERROR_CODE_NO_FILL);
            }
        }

        public void show() {
        }
    }
}
