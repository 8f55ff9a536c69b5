// Stand-in for Audience Network (an ad service, not rebuilt): the error of a failed load.
package com.facebook.ads;

/**
 * Carries no code or message here, unlike Audience Network's AdError, which has getErrorCode and
 * getErrorMessage.
 */
public class AdError {
}
