// Stand-in for the com.imagezoom zoom library, written from book's calls: two fingers zoom within
// MIN_ZOOM..MAX_ZOOM, one drags while zoomed in, a tap is told as fractions of the picture.
package com.imagezoom;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Becomes the ImageView's touch listener and passes each event to a scale detector and a gesture
 * detector. Pinches rescale the image matrix about the focus, keeping zoom within
 * MIN_ZOOM..MAX_ZOOM. One-finger drags pan only above zoom 1. Taps inside the drawn picture report
 * fractional coordinates.
 */
public class ImageAttacher extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

	public static float MAX_ZOOM = 3, MIN_ZOOM = 1;

	public interface OnPhotoTapListener {
		void onPhotoTap(View view, float x, float y);
	}

	public interface OnMatrixChangedListener {
		void onMatrixChanged(RectF rect);
	}

	private final ImageView imageView;
	private final GestureDetector gestures;
	private final ScaleGestureDetector scaler;
	private float zoom = 1;
	private OnPhotoTapListener photoTapListener;
	private OnMatrixChangedListener matrixChangedListener;

	public ImageAttacher(ImageView imageView) {
		this.imageView = imageView;
		gestures = new GestureDetector(imageView.getContext(), this);
		scaler = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				float next = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor()));
				change(next / zoom, detector.getFocusX(), detector.getFocusY(), 0, 0);
				zoom = next;
				return true;
			}
		});
		imageView.setOnTouchListener(this);
	}

	public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
		matrixChangedListener = listener;
	}

	public void setOnPhotoTapListener(OnPhotoTapListener listener) {
		photoTapListener = listener;
	}

	private RectF shown() {
		RectF rect = new RectF(imageView.getDrawable().getBounds());
		imageView.getImageMatrix().mapRect(rect);
		return rect;
	}

	private void change(float scale, float x, float y, float dx, float dy) {
		Matrix matrix = new Matrix(imageView.getImageMatrix());
		matrix.postScale(scale, scale, x, y);
		matrix.postTranslate(dx, dy);
		imageView.setScaleType(ImageView.ScaleType.MATRIX);
		imageView.setImageMatrix(matrix);
		if (matrixChangedListener != null) {
			matrixChangedListener.onMatrixChanged(shown());
		}
	}

	public boolean onTouch(View view, MotionEvent event) {
		scaler.onTouchEvent(event);
		gestures.onTouchEvent(event);
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent down, MotionEvent event, float dx, float dy) {
		if (event.getPointerCount() == 1 && zoom > 1) {
			change(1, 0, 0, -dx, -dy);
		}
		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent event) {
		RectF rect = shown();
		if (photoTapListener != null && rect.contains(event.getX(), event.getY())) {
			photoTapListener.onPhotoTap(imageView, (event.getX() - rect.left) / rect.width(),
					(event.getY() - rect.top) / rect.height());
		}
		return true;
	}
}
