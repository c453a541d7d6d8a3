/*
 * Drives the coin store and the private-table screen through Robolectric, opening each from a
 * Dashboard click and checking chips, dialog text and the match it starts. Purchases go through
 * IabHelper, whose static testPurchaseSucceeds flag decides their outcome, so tearDown resets it
 * after each test.
 */
package com.zenledex.katarinakarthus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.inapppurchase.IabHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


import utility.GameData;
import utility.GamePreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric runs the activities on the JVM, and the qualifiers pick landscape 640x360dp xhdpi
 * resources for every test here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StoreAndTableTest {

    @Before
    public void setUp() {
        new MatchTest().setUp();
    }

    @After
    public void tearDown() {
        // The flag is static and outlives the test that set it, so if it stayed true, later
        // purchase tests would succeed instead of failing.
        IabHelper.testPurchaseSucceeds = false;
    }

    /** Clicks a Dashboard view and builds the activity it started. */
    private <T extends Activity> T open(int id, Class<T> type) {
        // The click's result is passed as the Intent that starts the activity, and setup() takes
        // the activity through create, start and resume so that its buttons can be clicked.
        return Robolectric.buildActivity(type, DashboardTest.click(DashboardTest.dash(), id)).setup().get();
    }

    private String latestMessage() {
        // This is null when no dialog was shown, and the next line then throws
        // NullPointerException.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.DialogtMessage)).getText().toString();
    }

    @Test
    public void unpaidPurchaseShowsFailureAndKeepsCoins() {
        GamePreferences.setChips(15000);
        CoinMarket market = open(R.id.ChipsStore, CoinMarket.class);
        market.findViewById(R.id.btnBuy1).performClick();
        assertTrue(latestMessage().contains("billing service unavailable"));
        assertEquals(15000, GamePreferences.getChips());
    }

    @Test
    public void paidPurchaseAddsThePackCoins() {
        IabHelper.testPurchaseSucceeds = true;
        GamePreferences.setChips(15000);
        CoinMarket market = open(R.id.ChipsStore, CoinMarket.class);
        market.findViewById(R.id.btnBuy2).performClick();
        // btnBuy2 adds 200000 coins: 15000 + 200000 = 215000.
        assertEquals(215000, GamePreferences.getChips());
        assertEquals("YOUR COINS : " + GameData.getCoinsFormat(215000),
                ((TextView) market.findViewById(R.id.textCoin)).getText().toString());
    }

    @Test
    public void privateTableStartsMatchWithChosenColourAndRounds() {
        GamePreferences.setChips(15000);
        // Taken before the table opens, with the same 15000-chip balance the table will see.
        long boot = GameData.getInstance().chooseBootValue();
        CreateCustomTable table = open(R.id.btnPrivateTable, CreateCustomTable.class);
        table.findViewById(R.id.btnBlue).performClick();
        table.findViewById(R.id.btnRound5).performClick();
        table.findViewById(R.id.btnPlay).performClick();

        Intent started = shadowOf(table).getNextStartedActivity();
        assertEquals(PlayingActivity.class.getName(), started.getComponent().getClassName());
        // The default is true, so this passes only when the extra is present and false.
        assertFalse(started.getBooleanExtra("RESUME", true));
        assertEquals(5, GameData.round);
        assertEquals(boot, GameData.bootValue);
        assertEquals("blue", GamePreferences.getTable());
        assertTrue(table.isFinishing());
    }

    @Test
    public void privateTableWithTooFewCoinsShowsLackOfCoins() {
        GamePreferences.setChips(50);
        CreateCustomTable table = open(R.id.btnPrivateTable, CreateCustomTable.class);
        // Play is clicked without choosing a colour or a round count.
        table.findViewById(R.id.btnPlay).performClick();
        assertEquals("YOU DON'T HAVE ENOUGH\nCOINS, LETS PURCHASE AND\nCONTINUE", latestMessage());
        // Null means no activity was started, the match included.
        assertNull(shadowOf(table).getNextStartedActivity());
    }
}
