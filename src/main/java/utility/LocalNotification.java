/*
 * Broadcast receiver that posts a reminder notification. Each broadcast shows a toast and picks
 * one of four messages at random. It then builds a notification that opens SplashActivity when
 * tapped. The notification and a coin sound happen only when the notification preference is on.
 * The toast appears either way.
 */
package utility;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

import com.zenledex.katarinakarthus.R;
import com.zenledex.katarinakarthus.SplashActivity;

import java.util.Random;

public class LocalNotification extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Toast.makeText(context, "Notification", Toast.LENGTH_LONG).show();
		String[] array = { "Don't Sit Idle,Play 2-3-5 Now!", 
				"Improve your Judgement skills by playing Do Teen Panch Plus Game!",
				"Feel lonely? Have fun by playing Do Teen Panch Plus anytime anywhere!", 
				"World\u2019s number 1 Do Teen Panch Game is waiting for you! Play Do Teen Panch Now!" };

		Random ran = new Random();
		// Gives 0 to 3, one index for each of the four messages.
		int random = ran.nextInt(4);
		// Besides returning the sound player, this call refreshes the silent-ringer check before
		// CoinCollection plays.
		GameSound gs =GameSound.getInstance(context);
		
		Intent notificationIntent = new Intent(context, SplashActivity.class);
		// Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending intent of this
		// kind.
		PendingIntent pending = PendingIntent.getActivity(context, 0, notificationIntent,
				PendingIntent.FLAG_CANCEL_CURRENT);

		NotificationCompat.Builder mBuilder = null;
		// Lollipop and later get the spade drawable as the small icon; older versions use the
		// launcher icon.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			mBuilder = new NotificationCompat.Builder(context).setSmallIcon(R.drawable.spade)
					.setContentTitle("DoTeenPanch").setContentText(array[random]).setContentIntent(pending)
					.setAutoCancel(true);
		} else {
			mBuilder = new NotificationCompat.Builder(context).setSmallIcon(R.mipmap.ic_launcher)
					.setContentTitle("DoTeenPanch").setContentText(array[random]).setContentIntent(pending)
					.setAutoCancel(true);

		}

		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		
		if(GamePreferences.getNotification())
		{
			gs.CoinCollection();
			// Fixed ID 0 means each new notification replaces the previous one instead of
			// stacking.
			manager.notify(0, mBuilder.build());
		}

	}

}
