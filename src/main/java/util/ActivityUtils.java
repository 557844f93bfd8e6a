/*
 * Stores the high score and the games-played count in the private preferences file named game,
 * where each reads as 0 until written. It also gives views the bundled DejaVuSans font and builds
 * a rounded gradient background. putHighScore writes only a strictly higher score and returns
 * whether it did.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

public class ActivityUtils {

	private static final String PREFERENCES = "game";
	private static final String HIGH_SCORE = "highScore";
	private static final String GAMES_PLAYED = "gamesPlayed";
	private static final String FONT = "DejaVuSans.ttf";

	private static SharedPreferences getPreferences(Activity activity) {
		return activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	public static int getGamesPlayed(Activity activity) {
		return getPreferences(activity).getInt(GAMES_PLAYED, 0);
	}

	public static void incrementGamesPlayed(Activity activity) {
		// commit writes before returning, so a read right after sees the new count.
		getPreferences(activity).edit().putInt(GAMES_PLAYED, getGamesPlayed(activity) + 1).commit();
	}

	public static int getHighScore(Activity activity) {
		return getPreferences(activity).getInt(HIGH_SCORE, 0);
	}

	public static boolean putHighScore(int score, Activity activity) {
		// Equal scores are refused too: with 12500 kept, 12500 returns false and 12501 is stored.
		if (score <= getHighScore(activity)) {
			return false;
		}

		getPreferences(activity).edit().putInt(HIGH_SCORE, score).commit();
		return true;
	}

	public static void initViewWithFontTextViews(Activity activity, int... ids) {
		Typeface font = Typeface.createFromAsset(activity.getAssets(), FONT);

		// Each id must name a TextView in the current layout; otherwise the cast throws, or the
		// null view does.
		for (int id : ids) {
			((TextView) activity.findViewById(id)).setTypeface(font);
		}
	}

	public static void initViewWithFontButtons(Activity activity, int... ids) {
		// Buttons extend TextView, so the same loop sets their font.
		initViewWithFontTextViews(activity, ids);
	}

	// a bordered, rounded box fading from top to bottom colour
	public static Drawable getShape(int topColor, int borderColor, int bottomColor, float[] radii) {
		GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { topColor, bottomColor });
		shape.setStroke(2, borderColor);
		shape.setCornerRadii(radii);
		return shape;
	}
}
