/*
 * Fixed display labels, each carrying its text as a string; StringUtil reads them through
 * getDisplayValue.
 */
package util;

public enum StringsEnum {

	CASH_GAME("Bani"), DAYS_REMAINING("Zile ramase"), HIGH_SCORE("Scor maxim"), FINAL_SCORE("Scorul tau final este"), FINAL_HIGH_SCORE(
			"Felicitari! Ai stabilit un nou scor maxim"), GAMES_PLAYED("Jocuri");

	/**
	 * Set once by the constructor and only read afterwards.
	 */
	private String displayValue;

	StringsEnum(String displayValue) {
		this.displayValue = displayValue;
	}

	public String getDisplayValue() {
		return displayValue;
	}
}
