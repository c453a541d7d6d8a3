/*
 * Runs the coin store: defineIds sizes the coin header, the four pack labels and their Buy buttons
 * from the screen size, and onCreate starts the billing helper. A Buy click passes that pack's SKU
 * to launchPurchaseFlow. onActivityResult hands the returned result to the helper, which reports
 * through mPurchaseFinishedListener. The listener adds the pack's coins to GamePreferences,
 * refreshes textCoin and asks the helper to consume the purchase. The helper lives from onCreate
 * until onDestroy disposes it.
 */
package com.zenledex.katarinakarthus;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.inapppurchase.IabHelper;
import com.inapppurchase.IabResult;
import com.inapppurchase.Purchase;

import utility.GameData;
import utility.GamePreferences;
import utility.GameSound;
import utility.MyBilling;
import utility.PopupPanel;

/**
 * Coin store: one Buy button per pack runs the billing flow for that pack's SKU. A completed
 * purchase credits the pack's coins and is consumed, so the same pack can be bought again.
 */
public class CoinMarket extends Activity implements View.OnClickListener {

	private static final String TAG = "DO_TEEN_PANCH";
	/**
	 * Passed to launchPurchaseFlow; onActivityResult gives every result to the helper, which
	 * decides whether it belongs to this flow.
	 */
	private static final int RC_REQUEST = 10112; // request code for the purchase flow
	/**
	 * SKU, coins and price of each pack, in the order of btnBuy1 to btnBuy4.
	 */
	String packs[][] = { { "coins_50000", "50000", "$0.99" }, { "coins_200000", "200000", "$2.99" },
			{ "coins_500000", "500000", "$4.99" }, { "coins_2000000", "2000000", "$14.99" } };
	/**
	 * Index i of packTextIds, buyIds and btnBuy belongs to packs[i], so these arrays must keep the
	 * same order, and btnBuy's fixed size of 4 must grow if a pack is added.
	 */
	int packTextIds[] = { R.id.tvPack1, R.id.tvPack2, R.id.tvPack3, R.id.tvPack4 };
	int buyIds[] = { R.id.btnBuy1, R.id.btnBuy2, R.id.btnBuy3, R.id.btnBuy4 };
	Button btnBuy[] = new Button[4];
	Button btnClose;
	TextView textCoin;
	Typeface fontBold;
	int width, height;
	/**
	 * Created in onCreate, then used by onClick, the purchase listener and onActivityResult, and
	 * disposed in onDestroy.
	 */
	private IabHelper mHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.coin_market);
		defineIds();

		mHelper = new IabHelper(this, "YOUR_BASE64_ENCODED_PUBLIC_KEY");
		// Setup runs asynchronously, and its result is only logged.
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				Log.d(TAG, "Setup finished: " + result);
			}
		});
	}

	/**
	 * Scales a length from the 1280-wide design to the real width, truncating: with width 1920,
	 * getScreenWidth(40) = 1920 * 40 / 1280 = 60 px.
	 */
	private int getScreenWidth(int w) {
		return (width * w) / 1280;
	}

	private void defineIds() {
		fontBold = Typeface.createFromAsset(getAssets(), "fonts/Shaky Hand Some Comic_bold.otf");
		// width and height must be set before any getScreenWidth call below, or every size would
		// scale to 0.
		width = GameData.getInstance().gameWidth;
		height = GameData.getInstance().gameHeight;

		PopupPanel.size(this, R.id.frmStore, 1160, 640, 36, fontBold);
		btnClose = PopupPanel.close(this, this);

		textCoin = (TextView) findViewById(R.id.textCoin);
		textCoin.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(40));
		textCoin.setTypeface(fontBold);
		FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams) textCoin.getLayoutParams();
		// Vertical sizes scale against a 720-high design: height 1080 gives 1080 * 50 / 720 = 75
		// px.
		frame.bottomMargin = (height * 50) / 720;
		textCoin.setText("YOUR COINS : " + GameData.getCoinsFormat(GamePreferences.getChips()));

		for (int i = 0; i < packs.length; i++) {
			TextView tvPack = (TextView) findViewById(packTextIds[i]);
			tvPack.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(36));
			tvPack.setTypeface(fontBold);
			// The coin count is parsed from the string column, so each packs[i][1] must be a valid
			// long; the label stacks the count, "COINS", a blank line and the price.
			tvPack.setText(GameData.getCoinsFormat(Long.parseLong(packs[i][1])) + "\nCOINS\n\n" + packs[i][2]);
			LinearLayout.LayoutParams linear = (LinearLayout.LayoutParams) tvPack.getLayoutParams();
			linear.width = getScreenWidth(240);
			linear.height = (height * 220) / 720;
			linear.leftMargin = getScreenWidth(15);
			linear.rightMargin = getScreenWidth(15);

			btnBuy[i] = (Button) findViewById(buyIds[i]);
			btnBuy[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getScreenWidth(36));
			btnBuy[i].setTypeface(fontBold);
			// All four buttons share this listener, and onClick tells them apart by reference.
			btnBuy[i].setOnClickListener(this);
			linear = (LinearLayout.LayoutParams) btnBuy[i].getLayoutParams();
			linear.width = getScreenWidth(240);
			linear.height = (height * 90) / 720;
			linear.topMargin = (height * 20) / 720;
			linear.leftMargin = getScreenWidth(15);
			linear.rightMargin = getScreenWidth(15);
		}
	}

	@Override
	public void onClick(View v) {
		GameSound.getInstance(getApplicationContext()).buttonClick();
		// The return keeps a Close click from reaching the pack loop.
		if (v == btnClose) {
			finish();
			overridePendingTransition(0, R.anim.intoright);
			return;
		}
		// The matching index chooses the SKU sent to billing.
		for (int i = 0; i < packs.length; i++) {
			if (v == btnBuy[i]) {
				mHelper.launchPurchaseFlow(this, packs[i][0], RC_REQUEST, mPurchaseFinishedListener,
						"ANY_PAYLOAD_STRING");
			}
		}
	}

	/**
	 * A failure shows the billing result and leaves the coins alone; a purchase credits the coins
	 * of the pack with its SKU, then is consumed.
	 */
	private IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);
			// A failure returns before any coins are credited or anything is consumed.
			if (result.isFailure()) {
				new MyBilling(CoinMarket.this, CoinMarket.this).openMessagePopup("PURCHASE", "" + result);
				return;
			}
			// A matching SKU adds that pack's coins: buying coins_200000 with 1,000 stored leaves
			// 201,000. A SKU matching no pack credits nothing, but the purchase is still consumed
			// below.
			for (String pack[] : packs) {
				if (pack[0].equals(purchase.getSku())) {
					long coins = Long.parseLong(pack[1]);
					GamePreferences.setChips(GamePreferences.getChips() + coins);
					textCoin.setText("YOUR COINS : " + GameData.getCoinsFormat(GamePreferences.getChips()));
					new MyBilling(CoinMarket.this, CoinMarket.this).openMessagePopup("ENJOY",
							"Congratulations! " + GameData.getCoinsFormat(coins) + " Coins Added in\nyour account");
				}
			}
			// Consuming lets the same SKU be bought again; the coins are already credited, so the
			// consume result is only logged.
			mHelper.consumeAsync(purchase, new IabHelper.OnConsumeFinishedListener() {
				public void onConsumeFinished(Purchase purchase, IabResult result) {
					Log.d(TAG, "Consumption finished: " + result);
				}
			});
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The helper sees every activity result first, and only results it does not claim reach
		// the superclass.
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the billing helper once the screen is gone.
		mHelper.dispose();
	}
}
