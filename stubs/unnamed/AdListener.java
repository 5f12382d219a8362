package unnamed;

/** Stand-in for an ad SDK's ad listener, which this project does not rebuild. */
public abstract class AdListener {
    /** The error code that the stand-in gives: there is no ad to fill the request. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
