// Stand-in for the Mobile Ads SDK (an ad service, not rebuilt): hears that initialize has finished.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
