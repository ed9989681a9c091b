// Stand-in for the ads SDK, with no ad service: a plain bar with the word "Ad". loadAd answers
// onAdLoaded later on the main thread; pause() holds the answer until resume(), destroy() drops it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdView extends TextView {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdListener listener = new AdListener();
	private Runnable answer;
	private boolean paused;

	public AdView(Context context) {
		super(context);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setBackgroundColor(0xFFFFC107);
	}

	public void setAdSize(AdSize size) {
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				(int) (size.height * getResources().getDisplayMetrics().density)));
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	public void loadAd(AdRequest request) {
		answer = new Runnable() {
			public void run() {
				answer = null;
				listener.onAdLoaded();
			}
		};
		if (!paused) {
			resume();
		}
	}

	public void resume() {
		paused = false;
		handler.removeCallbacks(answer);
		if (answer != null) {
			handler.post(answer);
		}
	}

	public void pause() {
		paused = true;
		handler.removeCallbacks(answer);
	}

	public void destroy() {
		pause();
		answer = null;
	}
}
