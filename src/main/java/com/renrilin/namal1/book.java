/*
 * Shows a chapter's pictures one at a time in a full-screen, zoomable view, with a spinner and
 * Next and Back buttons all moving one shared index into the picture array. onCreate reads the
 * chapter from the launching intent, picks the array, draws the first picture and wires the
 * controls. Each index change sets the image and re-selects the spinner so both stay in step. A
 * banner ad is attached once loaded and follows the activity's resume, pause and destroy, while a
 * press counter shared by both buttons triggers a full-screen ad at intervals.
 */
package com.renrilin.namal1;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.imagezoom.ImageAttacher;

public class book extends Activity {

	int chapter_num;
	/**
	 * Position of the shown picture in pics; the spinner and both buttons read and write it.
	 */
	int index;
	ImageView image01;
	Spinner spin_01;
	Button next,back;
	Integer[] pics;
	private AdView adView;
	private InterstitialAd interstitial;
	private static final String BANNER_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	/**
	 * Shared by Next and Back, so presses on either button move the other's ad interval forward.
	 */
	int count=0;
	int position;
	Intent implicitIntent;
	
	/**
	 * Forty-four pictures, at indices 0 to 43; the Next button's upper bound of 43 depends on this
	 * count.
	 */
	Integer[] pics1 ={
			
			R.drawable.cert001,R.drawable.cert002,R.drawable.cert003,R.drawable.cert004,R.drawable.cert005,
			R.drawable.cert006,R.drawable.cert007,R.drawable.cert008,R.drawable.cert009,R.drawable.cert010,
	        R.drawable.cert011,R.drawable.cert012,R.drawable.cert013,R.drawable.cert014,R.drawable.cert015,
	        R.drawable.cert016,R.drawable.cert017,R.drawable.cert018,R.drawable.cert019,R.drawable.cert020,
	        R.drawable.cert021,R.drawable.cert022,R.drawable.cert023,R.drawable.cert024,R.drawable.cert025,
	        R.drawable.cert026,R.drawable.cert027,R.drawable.cert028,R.drawable.cert029,R.drawable.cert030,
	        R.drawable.cert031,R.drawable.cert032,R.drawable.cert033,R.drawable.cert034,R.drawable.cert035,
	        R.drawable.cert036,R.drawable.cert037,R.drawable.cert038,R.drawable.cert039,R.drawable.cert040,
	        R.drawable.cert041,R.drawable.cert042,R.drawable.cert043,R.drawable.cert044,	
			};
	
	/**
	 * Builds a new interstitial on every call and shows it as soon as it loads; a failed load is
	 * ignored, so nothing is shown.
	 */
	public void display_fullscreen(){
		interstitial = new InterstitialAd(book.this);

		// Insert the Ad Unit ID
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");

		AdRequest adRequest2 = new AdRequest.Builder().build();


		// Load the interstitial ad
		interstitial.loadAd(adRequest2);

		// Prepare an Interstitial Ad Listener
		interstitial.setAdListener(new AdListener() {

			public void onAdLoaded() {
				// Show the interstitial as soon as it is loaded
				interstitial.show();
			}

			public void onAdFailedToLoad(int errorcode) {

			}
		});
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Removing the title bar must happen before the content view is set, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.book);
		
		this.getWindow().setFlags(
		         WindowManager.LayoutParams.FLAG_FULLSCREEN,
		         WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.book);
        // The position field is read before anything here assigns it, so it holds 0 and the first
        // picture shown is pics[0].
        index=position;
        //BANNER
        adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(BANNER_AD_UNIT_ID);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		adView.setAdListener(new AdListener() {

			public void onAdLoaded() {
				LinearLayout layout = findViewById(R.id.Row3);
				// The parent check stops the same banner view from being added again when a later
				// ad loads, which addView would reject.
				if (adView.getParent() == null) layout.addView(adView);
			}
		});
		// getInt returns 0 when the "chap" key is absent, and only chapter 1 selects a picture
		// array.
		chapter_num = getIntent().getExtras().getInt("chap");
		
		// Pick the pictures of the chosen chapter
		if (chapter_num == 1) {
			pics = pics1;
			spin_01 = findViewById(R.id.spinner1);
		}
	
		image01 = findViewById(R.id.imageView1);
		Bitmap bm = BitmapFactory.decodeResource(this.getResources(),
				pics[index]);
        image01.setImageBitmap(bm);
        usingSimpleImage(image01);
        implicitIntent = new Intent(getApplicationContext(), book.class);
        spin_01 = findViewById(R.id.spinner1);
		spin_01.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				index = position;
				// The index comes straight from the spinner position, so the spinner's entries
				// must line up one-to-one with pics.
				image01.setImageResource(pics[index]);
				spin_01.setSelection(index);
				String name = parent.getItemAtPosition(position).toString();
				if (name.equals("Add new category"))
				{
				}

			}

			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
        // when Next button is pressed the index of ArrayOfPictures is increased by one
 		next = findViewById(R.id.next);
 		next.setOnClickListener(new View.OnClickListener() {

 			public void onClick(View v) {
 			count++;
 			// Every eighth counted press shows an interstitial; for example, after seven presses
 			// the next one makes count 8.
 			if(count%8==0){
 			  display_fullscreen();
 			}
 				
 		          	if(chapter_num==1){
 					// At index 42 this steps to 43, the last picture; at 43 the index stays put
 					// and only the spinner is re-selected.
 					if (index < 43) {
 					   index++;
 					   image01.setImageResource(pics[index]);
 					   spin_01.setSelection(index);
 				      }else {
 					   spin_01.setSelection(index); 
 				    	}
 		          	}									
 		        	}    
 		});
 		
 		// when back button is pressed the index of ArrayOfPictures is decreased by one
 		back = findViewById(R.id.back);
 		back.setOnClickListener(new View.OnClickListener() {
 			
 			public void onClick(View v) {
 				// Back counts a press only when it can move, so presses at the first picture do
 				// not advance the ad counter.
 				if (index > 0){ 
 					 count++;
 					 // Every fifth value of the shared count shows an interstitial here, checked
 					 // after Back's own increment.
 					 if(count%5==0){
 	 				 display_fullscreen();
 					 }
 					index--;
 					image01.setImageResource(pics[index]);
 					spin_01.setSelection(index);
 				}else {
 					
 					   spin_01.setSelection(index);

 				}
 			}
 		});
	}
	
	public void usingSimpleImage(ImageView imageView) {
		ImageAttacher mAttacher = new ImageAttacher(imageView);
		// These are static fields, so the zoom range of 1.0 to 2.5 applies to every ImageAttacher,
		// not only this one.
		ImageAttacher.MAX_ZOOM = 2.5f;
		ImageAttacher.MIN_ZOOM = 1.0f;
		mAttacher.setOnMatrixChangeListener(new MatrixChangeListener());
		mAttacher.setOnPhotoTapListener(new PhotoTapListener());
	}

	private class PhotoTapListener implements ImageAttacher.OnPhotoTapListener {

		public void onPhotoTap(View view, float x, float y) {
		}
	}

	private class MatrixChangeListener implements ImageAttacher.OnMatrixChangedListener {

		public void onMatrixChanged(RectF rect) {
		}
	}
	
	// ///Banner add
	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public void onPause() {
		// The banner is paused before the activity pauses, the reverse of onResume's order.
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Distroy add
		if (adView != null) {
			// Destroying the banner releases its resources before the activity itself is torn
			// down.
			adView.destroy();
		}
		super.onDestroy();
	}
	

}
