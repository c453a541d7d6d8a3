/*
 * Plays the game's sound effects through one SoundPool. getInstance re-reads the ringer mode on
 * every call, but it builds the instance only on the first call, with that call's context. The
 * constructor loads eight raw clips and keeps their sound IDs. Each play method plays its clip
 * only when the sound preference is on and the ringer is not silent or vibrate. Any exception is
 * printed and swallowed, so a failed sound never reaches the caller.
 */
package utility;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.zenledex.katarinakarthus.R;

public class GameSound {

	private SoundPool soundPool;
	private int cardDistribute;
	private int cardPickThrow;
	private int magicChestFull;
	private int CoinCollection;
	private int HandWinner;
	private int buttonClick;
	private int notification;
	private int winner;
	private static AudioManager myAudioManager;
	/**
	 * Static and refreshed on each getInstance call, so play methods act on the ringer mode seen
	 * at the last such call, not the current one.
	 */
	private static boolean isSilent = false;
	private static GameSound gameSound;
	Context context;

	public static GameSound getInstance(Context context) {
		// to select the requested ringer mode
		myAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

		// will give the current values
		isSilent = myAudioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT || myAudioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE;

		// Later calls reuse the first instance; a different context passed later is used only for
		// the ringer check.
		if (gameSound == null) {
			gameSound = new GameSound(context);
		}

		return gameSound;
	}

	public GameSound(Context context) {
		// Allows up to 10 streams at once on the music stream.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 1);
		this.context = context;
		// load returns a sound ID right away, and play uses that ID later.
		cardDistribute = soundPool.load(context, R.raw.carddistribute, 1);
		cardPickThrow = soundPool.load(context, R.raw.cardthrow, 1);
		magicChestFull = soundPool.load(context, R.raw.magicboxfull, 1);
		CoinCollection = soundPool.load(context, R.raw.coincollection, 1);
		HandWinner = soundPool.load(context, R.raw.handwinner, 1);
		buttonClick = soundPool.load(context, R.raw.buttonclick, 1);
		notification = soundPool.load(context, R.raw.notification, 1);
		winner = soundPool.load(context, R.raw.winner, 1);

	}

	public void cardDistribute() {

		try {
			if (GamePreferences.getSound()) {
				// play arguments are left and right volume, priority 1, loop 0 (play once) and
				// normal rate 1f.
				if (!isSilent)
					soundPool.play(cardDistribute, 100, 100, 1, 0, 1f);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void winner() {

		try {
			if (GamePreferences.getSound()) {
				if (!isSilent)
					soundPool.play(winner, 100, 100, 1, 0, 1f);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void notification() {

		try {
			if (GamePreferences.getSound()) {
				if (!isSilent)
					soundPool.play(notification, 100, 100, 1, 0, 1f);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void cardPickThrow() {

		try {
			if (GamePreferences.getSound()) {
				if (!isSilent)
					soundPool.play(cardPickThrow, 100, 100, 1, 0, 1f);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void magicChestFull() {

		try {
			if (GamePreferences.getSound()) {
				if (!isSilent)
					soundPool.play(magicChestFull, 100, 100, 1, 0, 1f);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void CoinCollection() {

		try {
			if (GamePreferences.getSound()) {
				if (!isSilent)
					soundPool.play(CoinCollection, 100, 100, 1, 0, 1f);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void HandWinner() {

		try {
			if (GamePreferences.getSound()) {
				if (!isSilent)
					soundPool.play(HandWinner, 100, 100, 1, 0, 1f);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void buttonClick() {

		try {
			if (GamePreferences.getSound()) {
				if (!isSilent)
					soundPool.play(buttonClick, 100, 100, 1, 0, 1f);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
