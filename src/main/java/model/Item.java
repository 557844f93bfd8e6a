/*
 * One tradable good: a name, an inclusive price range, a current price redrawn by changePrice, and
 * the quantity held.
 */
package model;

import java.util.Random;

import util.GameUtils;

public class Item {

	private static final Random RANDOM = new Random();

	private String name;
	private int minPrice;
	private int maxPrice;
	private int price;
	private int quantity;

	public Item(String name, int minPrice, int maxPrice) {
		this.name = name;
		this.minPrice = minPrice;
		this.maxPrice = maxPrice;
		changePrice();
	}

	public void changePrice() {
		// A range of 10..12 gives nextInt(3), so 0..2 is added to 10; a maxPrice below minPrice
		// makes nextInt throw.
		price = minPrice + RANDOM.nextInt(maxPrice - minPrice + 1);
	}

	public int getPrice() {
		return price;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	// its row in the list
	@Override
	public String toString() {
		return name + "  " + GameUtils.formatNrToCurrency(price) + "$  x" + quantity;
	}
}
