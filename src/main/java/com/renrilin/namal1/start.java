/*
 * Opens book at chapter 1, passed as the "chap" extra, then finishes so that Back from book does
 * not return here.
 */
package com.renrilin.namal1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class start extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// book holds only chapter 1
		Intent intent = new Intent(this, book.class);
		intent.putExtra("chap", 1);
		startActivity(intent);
		finish();
	}
}
