// Stand-in for the Google Mobile Ads mediation API, which no registry serves here: what a
// mediation request hands an adapter besides its parameters.
package com.google.ads.mediation;

/**
 * Carries none of the real request's targeting data.
 */
public class MediationAdRequest {
}
