/*
 * Only one size here; the library offers several.
 */
package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's banner size: an ad network with nothing to serve.
 */
public enum AdSize {
    BANNER_HEIGHT_50
}
