package com.zenledex.katarinakarthus;

import android.app.Activity;

public class Shasha extends Activity {
}
