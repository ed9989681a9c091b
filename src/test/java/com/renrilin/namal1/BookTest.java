/*
 * Robolectric tests of book: open() runs start and builds book from the intent start launched.
 * Tests press buttons, pick spinner entries or dispatch pinch events, then check the page, the ad
 * views or the image matrix. Each check follows an idle of the main looper, so queued work such as
 * the stub ads' load callbacks has already run.
 */
package com.renrilin.namal1;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import com.google.android.gms.ads.AdView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BookTest {

	private static book open() {
		start launcher = Robolectric.buildActivity(start.class).setup().get();
		assertTrue(launcher.isFinishing());
		book b = Robolectric.buildActivity(book.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return b;
	}

	private static void press(View button, int times) {
		for (int i = 0; i < times; i++) {
			button.performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * Pages count from 1, while spinner positions and pics1 indices count from 0; the image check
	 * compares only the top-left pixel.
	 */
	private static void assertPage(book b, int page) {
		assertEquals(page - 1, b.spin_01.getSelectedItemPosition());
		assertEquals(BitmapFactory.decodeResource(b.getResources(), b.pics1[page - 1]).getPixel(0, 0),
				((BitmapDrawable) b.image01.getDrawable()).getBitmap().getPixel(0, 0));
	}

	@Test
	public void opensFullScreenOnPageOne() {
		book b = open();
		assertPage(b, 1);
		assertEquals(44, b.spin_01.getCount());
		assertTrue(b.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertNotEquals(0, b.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	@Test
	public void nextMovesOnAndStaysAtTheLastPage() {
		book b = open();
		press(b.next, 1);
		assertPage(b, 2);
		// 43 more presses would reach page 45, so the last one must leave page 44 in place.
		press(b.next, 43);
		assertPage(b, 44);
	}

	@Test
	public void backMovesBackAndStaysAtTheFirstPage() {
		book b = open();
		press(b.next, 2);
		press(b.back, 1);
		assertPage(b, 2);
		press(b.back, 2);
		assertPage(b, 1);
	}

	@Test
	public void choosingAPageInTheSpinnerShowsIt() {
		book b = open();
		b.spin_01.setSelection(29);
		shadowOf(Looper.getMainLooper()).idle();
		assertPage(b, 30);
	}

	@Test
	public void bannerIsAddedOnceLoaded() {
		LinearLayout row = open().findViewById(R.id.Row3);
		// a refresh loads once more
		((AdView) row.getChildAt(0)).loadAd(null);
		shadowOf(Looper.getMainLooper()).idle();
		// onAdLoaded has fired twice by now, yet the row must still hold a single banner.
		assertEquals(1, row.getChildCount());
	}

	@Test
	public void interstitialShowsOnEveryEighthNextOrFifthBackThatMoves() {
		book b = open();
		// Back on page 1 does not move. Three nexts reach page 4 and one back reaches page 3: four
		// moves and no dialog. The next back, move five, shows one. Nexts to pages 3 and 4 are
		// moves six and seven, and the next to page 5, move eight, shows the second.
		press(b.back, 1);
		press(b.next, 3);
		press(b.back, 1);
		assertEquals(0, ShadowDialog.getShownDialogs().size());
		press(b.back, 1);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		press(b.next, 2);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		press(b.next, 1);
		assertEquals(2, ShadowDialog.getShownDialogs().size());
	}

	/**
	 * Two pointers at y 0, centred on x 160 and span pixels apart: span 200 puts them at 60 and
	 * 260.
	 */
	private static void touch(View image, int action, float span) {
		MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
		coords[0].x = 160 - span / 2;
		coords[1].x = 160 + span / 2;
		image.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 2, new int[] {0, 1}, coords, 0, 1, 1, 0, 0, 0, 0));
	}

	@Test
	public void pinchZoomsThePageUpToTwoAndAHalf() {
		book b = open();
		float fitted = b.image01.getImageMatrix().mapRadius(1);
		// down 200 px apart, past the slop to 240 px, then apart to 360 px: 1.5 times
		touch(b.image01, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 200);
		touch(b.image01, MotionEvent.ACTION_MOVE, 240);
		touch(b.image01, MotionEvent.ACTION_MOVE, 360);
		assertEquals(1.5f, b.image01.getImageMatrix().mapRadius(1) / fitted, 0.01f);
		// mapRadius(1) gives the matrix's uniform scale. A tenfold spread would take the zoom from
		// 1.5 to 15, but it must stop at 2.5 times the fitted scale.
		touch(b.image01, MotionEvent.ACTION_MOVE, 3600);
		assertEquals(2.5f, b.image01.getImageMatrix().mapRadius(1) / fitted, 0.01f);
	}
}
