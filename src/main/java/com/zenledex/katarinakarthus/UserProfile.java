package com.zenledex.katarinakarthus;

import android.app.Activity;

public class UserProfile extends Activity {
}
