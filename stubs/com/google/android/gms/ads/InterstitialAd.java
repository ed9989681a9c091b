// Stand-in for the ads SDK: loads as AdView does; show() puts the "Ad" placeholder full screen,
// in a dialog that Back closes.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;

public class InterstitialAd extends AdView {

	public InterstitialAd(Context context) {
		super(context);
	}

	public void show() {
		Dialog dialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.setContentView(this);
		dialog.show();
	}
}
