/*
 * Checks a cold start under Robolectric. The qualifiers give a 640 x 360 dp landscape screen at
 * xhdpi, which is 1280 x 720 pixels, exactly the design size. The test therefore expects
 * SplashActivity to write those values into GameData. It then follows the intent it started into
 * Dashboard and reads the starting name, level, coins and boot shown there.
 */
package com.zenledex.katarinakarthus;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import utility.GameData;
import utility.GamePreferences;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class AppStartTest {

    /**
     * Reads a TextView's current text; DashboardTest also imports this statically.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void splashSizesTheGameAndOpensDashboardWithStartingValues() {
        // Cleared so the first-launch name screen is not involved.
        GamePreferences.setFirstTimeLogin(false);
        // Zeroed so the assertions prove the splash wrote the sizes itself.
        GameData.getInstance().gameWidth = 0;
        GameData.getInstance().gameHeight = 0;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(1280, GameData.getInstance().gameWidth);
        assertEquals(720, GameData.getInstance().gameHeight);
        assertTrue(splash.isFinishing());
        Intent i = shadowOf(splash).getNextStartedActivity();
        assertEquals(Dashboard.class.getName(), i.getComponent().getClassName());
        Dashboard d = Robolectric.buildActivity(Dashboard.class, i).setup().get();
        assertEquals(List.of("Guest", "Lv. 1", "15,000", "100"), List.of(text(d, R.id.textUsername),
                text(d, R.id.textLevel), text(d, R.id.textCoin), text(d, R.id.txt_current_boot)));
    }
}
