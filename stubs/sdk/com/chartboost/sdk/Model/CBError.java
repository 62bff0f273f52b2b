// Stand-in for the Chartboost SDK, which no registry serves here: why an impression or a click failed.
package com.chartboost.sdk.Model;

/**
 * Both enums hold fewer values than the real SDK's.
 */
public class CBError {
    public enum CBImpressionError { MISSING_CREDENTIALS }

    public enum CBClickError { }
}
