package unnamed;

/** Stand-in for an ad SDK's ad request, which this project does not rebuild. */
public class AdRequest {
    public final AdRequest internalRequest = this;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
