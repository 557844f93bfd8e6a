/*
 * Builds the starting items from three parallel resource arrays and totals the stash. It counts
 * the units held, which CurrentGame checks against its 100 slots, and their worth at current
 * prices.
 */
package util;

import android.content.res.Resources;

import com.obdevan.buylowsellhigh.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import model.Item;

public class GameUtils {

	public static List<Item> createItemsList(Resources resources) {
		String[] names = resources.getStringArray(R.array.item_names);
		int[] minPrices = resources.getIntArray(R.array.item_min_prices);
		int[] maxPrices = resources.getIntArray(R.array.item_max_prices);

		List<Item> items = new ArrayList<>();
		// The names array sets the count, so each price array needs at least as many entries or
		// indexing throws.
		for (int i = 0; i < names.length; i++) {
			items.add(new Item(names[i], minPrices[i], maxPrices[i]));
		}

		return items;
	}

	// 12500 becomes "12.500"
	public static String formatNrToCurrency(int nr) {
		return String.format(Locale.GERMANY, "%,d", nr);
	}

	public static int currentOccupiedSpaces(List<Item> items) {
		int spaces = 0;
		for (Item item : items) {
			spaces += item.getQuantity();
		}

		return spaces;
	}

	public static int currentStashValue(List<Item> items) {
		int value = 0;
		for (Item item : items) {
			// Two units at 150 and one at 40 give 340.
			value += item.getQuantity() * item.getPrice();
		}

		return value;
	}
}
