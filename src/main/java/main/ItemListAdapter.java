/*
 * Shows the game's items as list rows, each labelled by Item.toString, and turns each row's buy
 * and sell clicks into trades on the shared CurrentGame. After each trade it redraws the rows and
 * has the hosting MainActivity refresh its text.
 */
package main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.obdevan.buylowsellhigh.R;

import model.CurrentGame;
import model.Item;

public class ItemListAdapter extends ArrayAdapter<Item> {

	private CurrentGame currentGame;

	public ItemListAdapter(Context context, int rowLayout, CurrentGame currentGame) {
		super(context, rowLayout, R.id.itemText, currentGame.getItems());
		this.currentGame = currentGame;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		final Item item = getItem(position);

		View.OnClickListener tradeListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// One listener serves both buttons, so any click not from buy counts as a sell.
				if (v.getId() == R.id.buy) {
					currentGame.buy(item);
				} else {
					currentGame.sell(item);
				}

				notifyDataSetChanged();
				((MainActivity) getContext()).refreshTextViews();
			}
		};

		row.findViewById(R.id.buy).setOnClickListener(tradeListener);
		row.findViewById(R.id.sell).setOnClickListener(tradeListener);

		return row;
	}
}
