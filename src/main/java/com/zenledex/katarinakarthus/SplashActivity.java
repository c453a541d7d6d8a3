package com.zenledex.katarinakarthus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;

import utility.GameData;

/**
 * The launcher: every screen sizes itself from GameData's width and height on a 1280 x 720
 * design, so they are taken from the display here before Dashboard opens.
 */
public class SplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		GameData gd = GameData.getInstance();
		gd.gameWidth = displayMetrics.widthPixels;
		gd.gameHeight = displayMetrics.heightPixels;
		startActivity(new Intent(this, Dashboard.class));
		finish();
	}
}
