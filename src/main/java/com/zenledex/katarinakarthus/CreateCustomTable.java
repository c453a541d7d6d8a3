/*
 * Sets up a private match: the player picks a table colour and 1, 3 or 5 rounds, and the boot
 * comes from GameData. onCreate finds the saved colour, fixes the boot, sizes the views, and then
 * mark highlights the current choices. Each table or round click updates its index and calls mark
 * again. Play compares the stored coins with the boot, then either shows the lack-of-coins popup
 * or writes the choices to GamePreferences and GameData's static fields before starting
 * PlayingActivity for a new match.
 */
package com.zenledex.katarinakarthus;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;

import utility.GameData;
import utility.GamePreferences;
import utility.GameSound;
import utility.MyBilling;
import utility.PopupPanel;

/**
 * Private table: the player picks the table colour and the number of rounds; the boot is
 * proposed by GameData.chooseBootValue from the stored coins. The chosen buttons carry the
 * alternate button background.
 */
public class CreateCustomTable extends Activity implements View.OnClickListener {

	/**
	 * tables, rounds and the two id arrays line up by index. PlayingActivity looks up a colour
	 * resource named table_ plus the chosen name, so each entry here needs one.
	 */
	String tables[] = { "green", "blue", "red" };
	int rounds[] = { 1, 3, 5 };
	int tableIds[] = { R.id.btnGreen, R.id.btnBlue, R.id.btnRed };
	int roundIds[] = { R.id.btnRound1, R.id.btnRound3, R.id.btnRound5 };
	Button btnTable[] = new Button[3];
	Button btnRound[] = new Button[3];
	Button btnPlay, btnClose;
	int table, round = 1; // indices into tables and rounds; 3 rounds by default
	long boot;
	Typeface fontBold;
	int width, height;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.create_custom_table);
		// A saved name missing from tables gives -1, and then mark highlights no table button.
		table = Arrays.asList(tables).indexOf(GamePreferences.getTable());
		// The boot is fixed for this visit to the screen; no control here changes it.
		boot = GameData.getInstance().chooseBootValue();
		defineIds();
		mark();
	}

	/**
	 * Design width 1280: with width 1920, getScreenWidth(200) = 300 px.
	 */
	private int getScreenWidth(int w) {
		return (width * w) / 1280;
	}

	private void defineIds() {
		fontBold = Typeface.createFromAsset(getAssets(), "fonts/Shaky Hand Some Comic_bold.otf");
		width = GameData.getInstance().gameWidth;
		height = GameData.getInstance().gameHeight;

		PopupPanel.size(this, R.id.frmTable, 1000, 680, 36, fontBold);
		btnClose = PopupPanel.close(this, this);

		int textIds[] = { R.id.tvTableLabel, R.id.tvRoundsLabel, R.id.tvBoot };
		for (int id : textIds) {
			TextView text = (TextView) findViewById(id);
			text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(40));
			text.setTypeface(fontBold);
			LinearLayout.LayoutParams linear = (LinearLayout.LayoutParams) text.getLayoutParams();
			linear.topMargin = (height * 10) / 720;
			linear.bottomMargin = (height * 5) / 720;
		}
		((TextView) findViewById(R.id.tvBoot)).setText("BOOT : " + GameData.getCoinsFormat(boot));

		// The count of 3 matches the lengths of tableIds and roundIds.
		for (int i = 0; i < 3; i++) {
			btnTable[i] = (Button) findViewById(tableIds[i]);
			btnRound[i] = (Button) findViewById(roundIds[i]);
		}
		btnPlay = (Button) findViewById(R.id.btnPlay);
		// All seven buttons share the same size, font and click listener.
		Button buttons[] = { btnTable[0], btnTable[1], btnTable[2], btnRound[0], btnRound[1], btnRound[2], btnPlay };
		for (Button button : buttons) {
			button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(36));
			button.setTypeface(fontBold);
			button.setOnClickListener(this);
			LinearLayout.LayoutParams linear = (LinearLayout.LayoutParams) button.getLayoutParams();
			linear.width = getScreenWidth(200);
			linear.height = (height * 70) / 720;
			linear.leftMargin = getScreenWidth(10);
			linear.rightMargin = getScreenWidth(10);
		}
		((LinearLayout.LayoutParams) btnPlay.getLayoutParams()).topMargin = (height * 20) / 720;
	}

	/**
	 * Every button's background is reset on each call, so the old highlight clears when a choice
	 * moves.
	 */
	private void mark() {
		for (int i = 0; i < 3; i++) {
			btnTable[i].setBackgroundResource(i == table ? R.drawable.button_alt_bg : R.drawable.button_bg);
			btnRound[i].setBackgroundResource(i == round ? R.drawable.button_alt_bg : R.drawable.button_bg);
		}
	}

	@Override
	public void onClick(View v) {
		GameSound.getInstance(getApplicationContext()).buttonClick();
		if (v == btnClose) {
			finish();
			overridePendingTransition(0, R.anim.intoright);
		} else if (v == btnPlay) {
			// Like Play Now on Dashboard: too few coins for the boot gives the lack-of-coins message.
			if (GamePreferences.getChips() < boot) {
				new MyBilling(this, this).openMessagePopup("Lack Of Coins?",
						"YOU DON'T HAVE ENOUGH\nCOINS, LETS PURCHASE AND\nCONTINUE");
			} else {
				// GameData.bootValue and GameData.round must be set before PlayingActivity starts:
				// its newMatch deducts bootValue, and endRound compares the finished rounds with
				// round.
				GamePreferences.setTable(tables[table]);
				GameData.bootValue = boot;
				GameData.round = rounds[round];
				Intent i = new Intent(CreateCustomTable.this, PlayingActivity.class);
				// With RESUME false, PlayingActivity.onCreate calls newMatch instead of
				// resumeGame.
				i.putExtra("RESUME", false);
				i.putExtra("CURRENT_ROUND", 1);
				startActivity(i);
				overridePendingTransition(R.anim.outfromleft, 0);
				finish();
			}
		} else {
			// A table or round button replaces its index; any other view changes nothing before
			// mark repaints.
			for (int i = 0; i < 3; i++) {
				if (v == btnTable[i]) table = i;
				if (v == btnRound[i]) round = i;
			}
			mark();
		}
	}
}
