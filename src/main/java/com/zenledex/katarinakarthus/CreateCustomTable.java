package com.zenledex.katarinakarthus;

import android.app.Activity;

public class CreateCustomTable extends Activity {
}
