// Stand-in for the ads SDK: no ad service here. Does nothing by default.
package com.google.android.gms.ads;

public class AdListener {

	public void onAdLoaded() {
	}
}
