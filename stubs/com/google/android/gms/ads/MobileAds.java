package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads library's MobileAds, which no registry here serves. It starts nothing and
 * reaches no network.
 */
public class MobileAds {

	public static void initialize(Context context, String appId) {
	}
}
