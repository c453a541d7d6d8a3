/*
 * Builds the profile screen once in onCreate through defineIds. It sizes the shared panel and
 * Close button through PopupPanel, fills the name field and the stat rows from GamePreferences,
 * and adds one thumbnail per Scoreboard.UserImages entry to a row. A single onClick serves Close,
 * Save and every thumbnail. It tells them apart by view identity, and for thumbnails by their
 * Integer tag. The fields are set in defineIds and read in onClick, so the layout must be built
 * before any click.
 */
package com.zenledex.katarinakarthus;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import utility.GameData;
import utility.GamePreferences;
import utility.GameSound;
import utility.PopupPanel;

/**
 * Opened from Dashboard's UserProfile frame. Shows the avatar, name and stored statistics; Save
 * stores a new name and a tap on one of the 25 pictures stores it as the avatar. Dashboard reads
 * both again in onResume.
 */
public class UserProfile extends Activity implements OnClickListener {
    ImageView ivAvatar;
    EditText etName;
    Button btnSave, btnClose;
    Typeface fontNormal, fontBold;
    /**
     * Screen size read from GameData; all sizes use a 1280 x 720 design.
     */
    int width, height;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.user_profile);
        defineIds();
    }

    private void defineIds() {
        width = GameData.getInstance().gameWidth;
        height = GameData.getInstance().gameHeight;
        fontNormal = Typeface.createFromAsset(getAssets(), "fonts/Shaky Hand Some Comic.otf");
        fontBold = Typeface.createFromAsset(getAssets(), "fonts/Shaky Hand Some Comic_bold.otf");

        PopupPanel.size(this, R.id.frmProfile, 1160, 660, 30, fontBold);
        // The returned button is kept so onClick can tell Close apart by identity.
        btnClose = PopupPanel.close(this, this);

        FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams) findViewById(R.id.llName).getLayoutParams();
        frame.topMargin = (height * 110) / 720;
        frame.leftMargin = (width * 60) / 1280;

        // As Dashboard.onResume: the stored avatar is a drawable name when getAvatarType() is true.
        ivAvatar = (ImageView) findViewById(R.id.ivAvatar);
        // When getAvatarType() is false, ivAvatar keeps whatever image the layout gives it.
        if (GamePreferences.getAvatarType()) {
            ivAvatar.setImageResource(getResources().getIdentifier(
                    GamePreferences.getUserAvatar(), "drawable", getPackageName()));
        }
        LinearLayout.LayoutParams linear = (LinearLayout.LayoutParams) ivAvatar.getLayoutParams();
        linear.width = (width * 160) / 1280;
        // Height is also computed from width, so the avatar stays square: 160 px at 1280 wide, 240
        // px at 1920.
        linear.height = (width * 160) / 1280;

        etName = (EditText) findViewById(R.id.etName);
        // Prefilled with the stored name, so pressing Save without editing stores the same name
        // again.
        etName.setText(GamePreferences.getUsername());
        etName.setTextSize(TypedValue.COMPLEX_UNIT_PX, (width * 36) / 1280);
        etName.setTypeface(fontNormal);
        linear = (LinearLayout.LayoutParams) etName.getLayoutParams();
        linear.width = (width * 340) / 1280;
        linear.height = (height * 80) / 720;
        linear.topMargin = (height * 10) / 720;

        btnSave = (Button) findViewById(R.id.btnSave);
        btnSave.setTextSize(TypedValue.COMPLEX_UNIT_PX, (width * 36) / 1280);
        btnSave.setTypeface(fontBold);
        btnSave.setOnClickListener(this);
        linear = (LinearLayout.LayoutParams) btnSave.getLayoutParams();
        linear.width = (width * 200) / 1280;
        linear.height = (height * 70) / 720;
        linear.topMargin = (height * 10) / 720;

        frame = (FrameLayout.LayoutParams) findViewById(R.id.llStats).getLayoutParams();
        frame.width = (width * 620) / 1280;
        frame.topMargin = (height * 110) / 720;
        frame.rightMargin = (width * 60) / 1280;

        stat(R.id.tvCoins, "Coins: " + GameData.getCoinsFormat(GamePreferences.getChips()));
        // The level is floored before the int cast, so a stored 3.7 shows "Lv. 3".
        stat(R.id.tvLevel, "Level: Lv. " + (int) Math.floor(GamePreferences.getLevel()));
        stat(R.id.tvPlayed, "Games Played: " + GamePreferences.GetGamesPlayed());
        stat(R.id.tvWon, "Games Won: " + GamePreferences.getGameWon());
        stat(R.id.tvHighestCoins, "Highest Coins: " + GameData.getCoinsFormat(GamePreferences.getHighestChipsLevel()));
        stat(R.id.tvHighestHands, "Highest Hands Won: " + GamePreferences.getHighestHandWon());

        frame = (FrameLayout.LayoutParams) findViewById(R.id.hsvAvatars).getLayoutParams();
        frame.width = (width * 980) / 1280;
        // The strip height also comes from width, to match the thumbnails' width-based 90 px
        // squares.
        frame.height = (width * 100) / 1280;
        frame.bottomMargin = (height * 50) / 720;

        // Scoreboard.UserImages holds u1 to u25 in order, so picture i is stored as "u" + (i + 1).
        LinearLayout llAvatars = (LinearLayout) findViewById(R.id.llAvatars);
        // Builds one thumbnail per entry; the loop count comes from the array, not a fixed 25.
        for (int i = 0; i < Scoreboard.UserImages.length; i++) {
            ImageView avatar = new ImageView(this);
            avatar.setImageResource(Scoreboard.UserImages[i]);
            avatar.setScaleType(ImageView.ScaleType.FIT_XY);
            // The index is boxed to an Integer here and unboxed by the cast in onClick.
            avatar.setTag(i);
            avatar.setOnClickListener(this);
            // Each thumbnail is 90 design px square with a 10 px gap, so 25 of them take 2500 px,
            // far wider than the 980 px strip.
            linear = new LinearLayout.LayoutParams((width * 90) / 1280, (width * 90) / 1280);
            linear.rightMargin = (width * 10) / 1280;
            llAvatars.addView(avatar, linear);
        }
    }

    /**
     * Gives every stat row the same 36 px text and a 56/720-of-height row; the cast assumes each
     * TextView sits in a LinearLayout.
     */
    private void stat(int id, String text) {
        TextView tv = (TextView) findViewById(id);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (width * 36) / 1280);
        tv.setTypeface(fontNormal);
        ((LinearLayout.LayoutParams) tv.getLayoutParams()).height = (height * 56) / 720;
    }

    @Override
    public void onClick(View v) {
        GameSound.getInstance(getApplicationContext()).buttonClick();
        if (v == btnClose) {
            finish();
            overridePendingTransition(0, R.anim.intoright);
        } else if (v == btnSave) {
            // The result is ignored: the screen stays open either way, and an empty name only
            // brings up saveName's popup.
            Shasha.saveName(this, etName);
        } else {
            // The only other views given this listener are the thumbnails, so the tag is always an
            // Integer index here.
            int i = (Integer) v.getTag();
            ivAvatar.setImageResource(Scoreboard.UserImages[i]);
            // Index 0 is stored as "u1"; the true flag marks the value as a drawable name, the
            // case read back above.
            GamePreferences.setUserAvatar("u" + (i + 1), true);
        }
    }
}
