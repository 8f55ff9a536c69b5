// Stand-in for Audience Network (an ad service, not rebuilt): what its listeners are told about.
package com.facebook.ads;

/**
 * Declares nothing here, unlike Audience Network's Ad, which has methods such as destroy and
 * getPlacementId.
 */
public interface Ad {
}
