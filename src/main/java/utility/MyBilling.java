package utility;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.inapppurchase.IabHelper;
import com.inapppurchase.IabResult;
import com.inapppurchase.Inventory;
import com.inapppurchase.Purchase;
import com.zenledex.katarinakarthus.R;

public class MyBilling {

	private static final String TAG = "DO_TEEN_PANCH";
	// An identifier for our item , must match with the one we put when we created it in the Google Play developer console.
	private static final String SKU_REMOVE_ADS = "doteenpanchplusremoveads";
	private static final int RC_REQUEST = 10111; // arbitrary number
	// The helper object
	private IabHelper mHelper;
	public static int resultCode = 0; 
	private Boolean isAdsDisabled = false;
	private String payload = "ANY_PAYLOAD_STRING";
	private Activity activity;
	private int width1;
	private Context context;

	public MyBilling(Activity launcher, Context context) {
		this.activity = launcher;
		this.context = context;
	}

	// called from the activity's onCreate() to initialize the in-app billing mHelper
	public void onCreate() {
		
		// create the helper, passing it our context and the public key to verify signatures with
		Log.d(TAG, "Creating IAB helper.");
		String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

		mHelper = new IabHelper(activity, base64EncodedPublicKey);
		mHelper.enableDebugLogging(false);

		// Start setup. This is asynchronous and the specified listener will be called once setup completes.
		Log.d(TAG, "Starting setup.");
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				Log.d(TAG, "Setup finished.");

				if (!result.isSuccess()) {
					// Oh noes, there was a problem!
					return;
				}

				// Have we been disposed of in the meantime? If so, quit.
				if (mHelper == null) return;

				// IAB is fully set up. Now, let's get an inventory of stuff we own.
				Log.d(TAG, "Setup successful. Querying inventory.");
				mHelper.queryInventoryAsync(mGotInventoryListener);
			}
		});


	} 

	public void purchaseRemoveAds() {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				//pass  the name of the item you want to purchase in the first argument.
				mHelper.launchPurchaseFlow(activity, SKU_REMOVE_ADS, RC_REQUEST,
						mPurchaseFinishedListener, payload);
			}
		});
	}

	// pass in all activity results
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult("+requestCode+","+resultCode+","+data);
		if (mHelper == null) { return true; }

		// Pass on the activity result to the helper for handling
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
			// not handled, so handle it ourselves (here's where you'd
			// perform any handling of activity results not related to in-app
			// billing...
			return false;
		}
		else {
			Log.d(TAG, "onActivityResult handled by IABUtil.");
			return true;
		}
	}

	private boolean verifyDeveloperPayload() {
		return true;
	}

	/** Messages **/
	private void removeAds(boolean firstTime) {
		isAdsDisabled=true;
		GamePreferences.setIsPurchase(true);
		
		if(firstTime)
			openMessagePopup("ENJOY", "Congratulations! Ads. has been removed successfully.");
		else
			openMessagePopup("ENJOY", "You Have Already Purchased This Item.\nAds Removed Successfully.");

	}

	// We're being destroyed. It's important to dispose of the helper here!
	public void onDestroy(){
		
		// very important:
		Log.d(TAG, "Destroying helper.");
		if (mHelper != null) {
			mHelper.dispose();
			mHelper = null;
		}
	}

	
	/** Billing Listener **/
	// listener that's called when we finish querying the items and subscription we own
	private IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			Log.d(TAG, "Query inventory finished.");

			// Have we been disposed of in the meantime? If so, quit.
			if (mHelper == null) return;

			// Is it a failure?
			if (result.isFailure()) {
				return;
			}

			Log.d(TAG, "Query inventory was successful.");

			// Do we have the remove ads?
			Purchase removeAdsPurchase = inventory.getPurchase(SKU_REMOVE_ADS);
			isAdsDisabled = (removeAdsPurchase != null);
			
			if (result.getResponse() == 7) {
				removeAds(false);
			}
			
			Log.d(TAG, "User has " + (isAdsDisabled ? "REMOVED ADS" : "NOT REMOVED ADS"));
			Log.d(TAG, "Initial inventory query finished; enabling main UI.");
		}
	};

	// Callback for when a purchase is finished You know if purchase has been successful or not
	private IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener 
	= new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

			// if we were disposed of in the meantime, quit.
			if (mHelper == null) return;

			if (result.isFailure() && resultCode != 7) {
				complain("" + result);
				return;
			}

			Log.d(TAG, "Purchase successful.");
			if (purchase.getSku().equals(SKU_REMOVE_ADS)) {
				removeAds(true);
			}

		}
	};

	// Function to display message on Popup
	private void complain(String message) {
		Log.e(TAG, "**** TrivialDrive Error: " + message);
		alert(message);
	}

	private void alert(final String message) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				if(message.contentEquals("Item Already Owned")){
					openMessagePopup("ENJOY", "You Have Already Purchased This Item.\nAds Removed Successfully.");
					isAdsDisabled=true;
					GamePreferences.setIsPurchase(true);
				}
				else
					openMessagePopup("", message);
			}
		});
	}

	public void openMessagePopup(String title, String message){
		String fontPath2 = "fonts/Shaky Hand Some Comic_bold.otf"; 
		Typeface fontBold = Typeface.createFromAsset(context.getAssets(), fontPath2);


		final Dialog dialog = new Dialog(context,R.style.Theme_Transparent);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // deactivating
		// titlebar

		dialog.setContentView(R.layout.customdialog);

		dialog.setCancelable(false);
		// set the custom dialog components - text, image and button
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

		GameData gd = GameData.getInstance();
		width1= gd.gameWidth;
		int height =gd.gameHeight;

		int w = width1*780/1280;
		int h = height*600/720;

		FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams) dialog.findViewById(R.id.MainDialog).getLayoutParams();
		frame.width = w;
		frame.height = h;

		FrameLayout.LayoutParams frame1 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.btnClose).getLayoutParams();
		frame1.width = width1*80/1280;
		frame1.height = width1*80/1280;
		frame1.rightMargin=w*30/780;
		frame1.topMargin=h*24/600;

		FrameLayout.LayoutParams frame2 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.DialogTitle).getLayoutParams();
		frame2.topMargin=h*36/600;

		TextView DialogTitle = (TextView) dialog.findViewById(R.id.DialogTitle);
		DialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreenWidth(48));
		DialogTitle.setText(title);
		DialogTitle.setTypeface(fontBold);

		FrameLayout.LayoutParams frame3 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.DialogContent).getLayoutParams();
		frame3.width = width1*600/1280;
		frame3.height = height*300/720;

		TextView DialogtMessage = (TextView) dialog.findViewById(R.id.DialogtMessage);
		DialogtMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreenWidth(40));
		DialogtMessage.setTypeface(fontBold);
		DialogtMessage.setText(message);

		w = width1*300/1280;
		h = height*90/720;

		LinearLayout.LayoutParams linear = (LinearLayout.LayoutParams) dialog.findViewById(R.id.camera).getLayoutParams();
		linear.width = w;
		linear.height = h;
		linear.rightMargin=width1*20/1280;

		LinearLayout.LayoutParams linear1 = (LinearLayout.LayoutParams) dialog.findViewById(R.id.gallery).getLayoutParams();
		linear1.width = w;
		linear1.height = h;

		Button camera = (Button) dialog.findViewById(R.id.camera);
		camera.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreenWidth(36));
		camera.setTypeface(fontBold);
		camera.setText("Ok");

		Button gallery = (Button) dialog.findViewById(R.id.gallery);
		gallery.setTextSize(TypedValue.COMPLEX_UNIT_PX,getScreenWidth(36));
		gallery.setTypeface(fontBold);
		gallery.setVisibility(View.GONE);

		Button close = (Button) dialog.findViewById(R.id.btnClose);
		close.setVisibility(View.INVISIBLE);
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.cancel();

			}
		});

		camera.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				dialog.dismiss();
			}
		});

		if(!dialog.isShowing()){
			dialog.show();
		}
	}

	// scale a size given for a 1280 wide screen to the current screen width
	private int getScreenWidth(int w){
		return (w*width1)/1280;		
	}
}
