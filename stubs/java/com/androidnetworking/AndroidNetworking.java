/*
 * initialize does nothing here, whereas the library sets up its networking client.
 */
package com.androidnetworking;

import android.content.Context;

/**
 * Stand-in for the Fast Android Networking library, which no registry here serves. The app only
 * calls initialize at start, and no request goes through it.
 */
public class AndroidNetworking {
    public static void initialize(Context context) {
    }
}
