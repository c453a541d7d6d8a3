package utility;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenledex.katarinakarthus.R;

/**
 * The panel, tvTitle and btnClose that Shasha, UserProfile, CoinMarket and CreateCustomTable share,
 * sized in the 1280 x 720 design space from GameData's gameWidth and gameHeight.
 */
public class PopupPanel {

	/** Sizes the panel to w x h and the 48 px title, titleTop below the panel's top. */
	public static void size(Activity activity, int panelId, int w, int h, int titleTop, Typeface fontBold) {
		int width = GameData.getInstance().gameWidth, height = GameData.getInstance().gameHeight;
		FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams) activity.findViewById(panelId).getLayoutParams();
		frame.width = (width * w) / 1280;
		frame.height = (height * h) / 720;

		TextView tvTitle = (TextView) activity.findViewById(R.id.tvTitle);
		tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (width * 48) / 1280);
		tvTitle.setTypeface(fontBold);
		frame = (FrameLayout.LayoutParams) tvTitle.getLayoutParams();
		frame.topMargin = (height * titleTop) / 720;
	}

	/** The 80 x 80 Close button at the panel's top right, handing its clicks to listener. */
	public static Button close(Activity activity, View.OnClickListener listener) {
		int width = GameData.getInstance().gameWidth, height = GameData.getInstance().gameHeight;
		Button btnClose = (Button) activity.findViewById(R.id.btnClose);
		btnClose.setOnClickListener(listener);
		FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams) btnClose.getLayoutParams();
		frame.width = (width * 80) / 1280;
		frame.height = (width * 80) / 1280;
		frame.rightMargin = (width * 30) / 1280;
		frame.topMargin = (height * 24) / 720;
		return btnClose;
	}
}
