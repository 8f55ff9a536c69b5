// Stand-in for the Mobile Ads SDK (an ad service, not rebuilt): an error with its message.
package com.google.android.gms.ads;

/**
 * Holds only a message here, while the SDK's AdError also carries a code and a domain.
 */
public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
