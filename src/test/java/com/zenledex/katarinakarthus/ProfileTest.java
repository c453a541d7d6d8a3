/*
 * Robolectric tests for naming the player and editing the profile. The first test goes from splash
 * to dashboard to Shasha: a blank name is refused with a dialog, and a padded name is trimmed,
 * saved and shown shortened on the dashboard. The second seeds preferences and opens UserProfile
 * from the dashboard. It then checks the formatted stats, refuses an empty name, saves a new one,
 * picks an avatar, and checks that the dashboard shows both after resuming. Helpers follow the
 * next started intent and check the refusal dialog.
 */
package com.zenledex.katarinakarthus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedDrawable;
import com.makeramen.roundedimageview.RoundedImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


import utility.GamePreferences;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class ProfileTest {

    @Before
    public void setUp() {
        MatchTest.quietStart();
    }

    /**
     * Takes the intent the activity last asked to start, checks its target class and builds it
     * through setup; a null intent here fails the test.
     */
    private <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    private void assertRefused() {
        // The refusal is the latest dialog, still showing, with the fixed name prompt.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("Please enter your name", ((TextView) d.findViewById(R.id.DialogtMessage)).getText().toString());
    }

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void firstLaunchAsksNameAndDashboardShowsIt() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ActivityController<Dashboard> dash = Robolectric.buildActivity(Dashboard.class,
                shadowOf(splash).getNextStartedActivity()).setup();
        Shasha shasha = next(dash.get(), Shasha.class);

        ((EditText) shasha.findViewById(R.id.etName)).setText("   ");
        shasha.findViewById(R.id.btnOk).performClick();
        assertRefused();
        assertFalse(shasha.isFinishing());
        // Nothing was saved: the username stays Guest and the first-login flag is still set.
        assertEquals("Guest", GamePreferences.getUsername());
        assertTrue(GamePreferences.getFirstTimeLogin());

        ((EditText) shasha.findViewById(R.id.etName)).setText(" Asha Rao ");
        shasha.findViewById(R.id.btnOk).performClick();
        assertTrue(shasha.isFinishing());
        assertEquals("Asha Rao", GamePreferences.getUsername());

        dash.pause().resume();
        // The dashboard shows the first word plus the initial of the second with a period, and
        // after resuming it does not open the name screen again.
        assertEquals("Asha R.", text(dash.get(), R.id.textUsername));
        assertNull(shadowOf(dash.get()).getNextStartedActivity());
    }

    @Test
    public void profileShowsStatsAndChangesNameAndAvatar() {
        GamePreferences.setFirstTimeLogin(false);
        GamePreferences.setGamesPlayed(12);
        GamePreferences.setGameWon(5);
        GamePreferences.setHighestHandWon(7);
        GamePreferences.setUsername("Asha Rao");
        ActivityController<Dashboard> dash = Robolectric.buildActivity(Dashboard.class).setup();
        // Set after the dashboard is built; the profile shows 250000 as '2.5 L', both for coins
        // and for highest coins.
        GamePreferences.setChips(250000);
        dash.get().findViewById(R.id.UserProfile).performClick();
        // Peeking leaves the intent in place for next() to take.
        Intent i = shadowOf(dash.get()).peekNextStartedActivity();
        assertTrue(i.getBooleanExtra("openFromDashboard", false));
        UserProfile profile = next(dash.get(), UserProfile.class);

        assertEquals("Asha Rao", text(profile, R.id.etName));
        assertEquals("Coins: 2.5 L", text(profile, R.id.tvCoins));
        assertEquals("Level: Lv. 1", text(profile, R.id.tvLevel));
        assertEquals("Games Played: 12", text(profile, R.id.tvPlayed));
        assertEquals("Games Won: 5", text(profile, R.id.tvWon));
        assertEquals("Highest Coins: 2.5 L", text(profile, R.id.tvHighestCoins));
        assertEquals("Highest Hands Won: 7", text(profile, R.id.tvHighestHands));

        EditText name = (EditText) profile.findViewById(R.id.etName);
        name.setText("");
        profile.findViewById(R.id.btnSave).performClick();
        assertRefused();
        assertEquals("Asha Rao", GamePreferences.getUsername());

        name.setText("Ravi Kumar");
        profile.findViewById(R.id.btnSave).performClick();
        LinearLayout avatars = (LinearLayout) profile.findViewById(R.id.llAvatars);
        // Child index 4 saves the avatar name 'u5', so the names are one above the index.
        assertEquals(25, avatars.getChildCount());
        avatars.getChildAt(4).performClick();
        assertEquals("u5", GamePreferences.getUserAvatar());
        profile.findViewById(R.id.btnClose).performClick();
        assertTrue(profile.isFinishing());

        dash.pause().resume();
        assertEquals("Ravi K.", text(dash.get(), R.id.textUsername));
        RoundedImageView image = (RoundedImageView) dash.get().findViewById(R.id.ImageProfile);
        // The dashboard's rounded image is built from the u5 drawable.
        assertEquals(R.drawable.u5, shadowOf(((RoundedDrawable) image.getDrawable()).getSourceBitmap()).getCreatedFromResId());
    }
}
