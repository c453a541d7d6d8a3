/*
 * Takes the player's name on first launch. onCreate goes fullscreen, inflates the layout, then
 * sizes the shared panel, the name field and the OK button from GameData's screen size. OK hands
 * the field to saveName, and only an accepted name clears the first-launch flag and closes the
 * screen. saveName is static, so its trimming and its refusal popup behave the same here and in
 * UserProfile.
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

import utility.GameData;
import utility.GamePreferences;
import utility.GameSound;
import utility.MyBilling;
import utility.PopupPanel;

/**
 * First launch: Dashboard opens this while GamePreferences.getFirstTimeLogin() is true. OK stores
 * the trimmed name, clears the flag and returns to Dashboard, which shows the name in onResume.
 */
public class Shasha extends Activity implements OnClickListener {
    EditText etName;
    Button btnOk;
    /**
     * Copied from GameData once in defineIds; every size below is scaled from these two values.
     */
    int width, height;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.shasha);
        // Must follow setContentView, because defineIds looks up views in the inflated layout.
        defineIds();
    }

    private void defineIds() {
        // GameData is filled by SplashActivity; if these are still 0, every computed size and text
        // size below is 0.
        width = GameData.getInstance().gameWidth;
        height = GameData.getInstance().gameHeight;
        Typeface fontBold = Typeface.createFromAsset(getAssets(), "fonts/Shaky Hand Some Comic_bold.otf");
        Typeface fontNormal = Typeface.createFromAsset(getAssets(), "fonts/Shaky Hand Some Comic.otf");

        PopupPanel.size(this, R.id.frmShasha, 780, 480, 40, fontBold);

        etName = (EditText) findViewById(R.id.etName);
        // Text size is in raw pixels: a 1920-wide screen gives 1920 * 40 / 1280 = 60 px, and
        // integer division truncates, so a 1000-wide screen gives 31.
        etName.setTextSize(TypedValue.COMPLEX_UNIT_PX, (width * 40) / 1280);
        etName.setTypeface(fontNormal);
        // The cast requires etName's parent to be a FrameLayout. The params are changed in place,
        // and this runs before the first layout pass.
        FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams) etName.getLayoutParams();
        frame.width = (width * 560) / 1280;
        frame.height = (height * 90) / 720;

        btnOk = (Button) findViewById(R.id.btnOk);
        btnOk.setTextSize(TypedValue.COMPLEX_UNIT_PX, (width * 36) / 1280);
        btnOk.setTypeface(fontBold);
        btnOk.setOnClickListener(this);
        frame = (FrameLayout.LayoutParams) btnOk.getLayoutParams();
        frame.width = (width * 300) / 1280;
        frame.height = (height * 90) / 720;
        frame.bottomMargin = (height * 40) / 720;
    }

    @Override
    public void onClick(View v) {
        // The click sound plays even when the name is then refused.
        GameSound.getInstance(getApplicationContext()).buttonClick();
        // The name is saved first; on refusal the first-launch flag stays true and the screen
        // stays open.
        if (saveName(this, etName)) {
            GamePreferences.setFirstTimeLogin(false);
            finish();
            // Called right after finish: 0 means no enter animation, and intoright animates this
            // screen out.
            overridePendingTransition(0, R.anim.intoright);
        }
    }

    /** Stores the trimmed name typed in et; an empty one is refused with a message. UserProfile's Save uses it too. */
    static boolean saveName(Activity activity, EditText et) {
        // Trimming turns "  Ann " into "Ann", and all-blank input becomes empty, which is refused
        // below.
        String name = et.getText().toString().trim();
        if (name.length() == 0) {
            new MyBilling(activity, activity).openMessagePopup("NAME", "Please enter your name");
            return false;
        }
        GamePreferences.setUsername(name);
        return true;
    }
}
