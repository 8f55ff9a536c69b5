// Stand-in for the Mobile Ads SDK (an ad service, not rebuilt): what initialize hands its listener.
package com.google.android.gms.ads.initialization;

/**
 * Declares nothing here, while the SDK's InitializationStatus has getAdapterStatusMap.
 */
public interface InitializationStatus {
}
