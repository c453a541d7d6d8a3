package com.zenledex.katarinakarthus;

import android.app.Activity;

public class CoinMarket extends Activity {
}
