/*
 * Helpers that build display strings: they capitalize a word and join a label with a formatted
 * score or count.
 */
package util;

import android.text.Html;

public class StringUtil {

	/**
	 * An empty word comes back unchanged; "hELLO" becomes "Hello".
	 */
	public static String capitalize(String word) {
		if (word.length() != 0) {
			word = word.substring(0, 1).toUpperCase() + word.substring(1).toLowerCase();
		}

		return word;
	}

	public static String getFinalScoreString(int score) {
		// The score is money-formatted and given a dollar sign before being joined to the label.
		return formLabel(StringsEnum.FINAL_SCORE.getDisplayValue(), GameUtils.formatNrToCurrency(score) + "$");
	}

	public static String getFinalScoreHighScoreString(int score) {
		return formLabel(StringsEnum.FINAL_HIGH_SCORE.getDisplayValue(), GameUtils.formatNrToCurrency(score) + "$");
	}

	public static String getGamesPlayedString(int gamesPlayed) {
		return formLabel(StringsEnum.GAMES_PLAYED.getDisplayValue(), gamesPlayed);
	}

	public static String formLabel(String label, int value) {
		return formLabel(label, Integer.toString(value));
	}

	public static String formLabel(String label, String value) {
		// Html.fromHtml parses the font tag and toString returns only the text, giving "label:
		// value".
		String labelText = label + ": <font color=#FF9D5C>" + value + "</font>";

		return Html.fromHtml(labelText).toString();
	}
}
