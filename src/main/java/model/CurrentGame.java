/*
 * Holds one round's state: a budget starting at 2000, the items and a millisecond clock. A buy is
 * refused when the price exceeds the budget or 100 units are already held, and a sell is refused
 * when none are held.
 */
package model;

import java.util.List;

import util.GameUtils;

public class CurrentGame {

	public static final int STASH_SIZE = 100;

	private int budget = 2000;
	private List<Item> items;
	private long currentMillis;

	public CurrentGame(List<Item> items) {
		this.items = items;
	}

	public int getBudget() {
		return budget;
	}

	public List<Item> getItems() {
		return items;
	}

	public long getCurrentMillis() {
		return currentMillis;
	}

	// each new day moves every price
	public void setCurrentMillis(long currentMillis) {
		// Going from 1999 to 2000 ms moves the value from 1 to 2 and prices change, while 2000 to
		// 2999 keeps it at 2.
		int day = getDaysRemaining();
		this.currentMillis = currentMillis;

		if (getDaysRemaining() != day) {
			for (Item item : items) {
				item.changePrice();
			}
		}
	}

	// a day lasts a second
	public int getDaysRemaining() {
		return (int) (currentMillis / 1000);
	}

	public void buy(Item item) {
		if (budget >= item.getPrice() && GameUtils.currentOccupiedSpaces(items) < STASH_SIZE) {
			budget -= item.getPrice();
			item.setQuantity(item.getQuantity() + 1);
		}
	}

	public void sell(Item item) {
		if (item.getQuantity() > 0) {
			budget += item.getPrice();
			item.setQuantity(item.getQuantity() - 1);
		}
	}
}
