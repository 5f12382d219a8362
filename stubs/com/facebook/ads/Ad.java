package com.facebook.ads;

/** Stand-in for Facebook's ad SDK, which is not served and not rebuilt. */
public interface Ad {
}
