/*
 * Runs one round of the trading game. onCreate builds a CurrentGame from the item list in the
 * resources, binds it to the item ListView and starts a CountDownTimer that drives the day
 * counter. Each tick stores the remaining millis in the game, updates the days and stash-value
 * labels and redraws the list. When the timer ends, the budget is passed as the score to
 * GameOverActivity. When ads are enabled, an interstitial pauses these tick updates, and after it
 * closes the countdown restarts from the millis saved at that moment.
 */
package main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.obdevan.buylowsellhigh.R;
import com.swarmconnect.SwarmActivity;

import model.CurrentGame;

import util.ActivityUtils;
import util.GameUtils;

public class MainActivity extends SwarmActivity {

	/**
	 * Set in the constructor; getContext and keepScreenOn read it instead of this.
	 */
	private static MainActivity instance;

	private CurrentGame currentGame;

	private CountDownTimer counter;
	private InterstitialAd interstitialAd;

	/**
	 * While true, onTick skips all updates; pausedMillis holds the remaining time to restart from.
	 */
	private boolean paused;
	private long pausedMillis;

	public MainActivity() {
		instance = this;
	}

	public static Activity getContext() {
		return instance;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		ActivityUtils.incrementGamesPlayed(getContext());

		// Items come from resources each time the activity is created, so every round starts from
		// a fresh game.
		currentGame = new CurrentGame(GameUtils.createItemsList(getResources()));

		refreshTextViews();

		keepScreenOn();

		createListview();

		daysCounter();

		ActivityUtils
				.initViewWithFontTextViews(this, R.id.textViewBudget, R.id.textViewStash, R.id.textViewDays, R.id.textViewStashValue);

		RelativeLayout levelInfoContainer = (RelativeLayout) findViewById(R.id.levelInfoContainer);

		int borderColor = getResources().getColor(R.color.container_light_red_level3);
		int contColor = getResources().getColor(R.color.container_light_red_level5);

		float borderRadius = 9.0F;

		// Eight values give the four corners an x and y radius each, so all corners are rounded by
		// 9.
		float[] radii = { borderRadius, borderRadius, borderRadius, borderRadius, borderRadius, borderRadius, borderRadius, borderRadius };

		levelInfoContainer.setBackgroundDrawable(ActivityUtils.getShape(contColor, borderColor, borderColor, radii));

		processAds();
	}

	private void processAds() {
		if (!getResources().getBoolean(R.bool.show_ads)) {
			findViewById(R.id.adView).setVisibility(View.GONE);
		} else {

			AdView adView = (AdView) findViewById(R.id.adViewAd);

			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);

			// Only created when ads are shown; showPopupAd is only called with the show_ads flag,
			// which it checks before touching this field.
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getResources().getString(R.string.admob_inter_id));

			interstitialAd.loadAd(adRequest);
		}
	}

	void refreshTextViews() {
		TextView budget = (TextView) findViewById(R.id.textViewBudget);
		String budgetText = getStringRes(R.string.budget) + GameUtils.formatNrToCurrency(currentGame.getBudget()) + "$";
		budget.setText(budgetText);

		TextView stash = (TextView) findViewById(R.id.textViewStash);
		// Free slots are the stash size minus slots taken by held items; zero or fewer is
		// highlighted below.
		int stashFree = CurrentGame.STASH_SIZE - GameUtils.currentOccupiedSpaces(currentGame.getItems());
		String freeStash = stashFree + "";

		// For example, with no free slot the text becomes the inventory label, a red 0, a slash
		// and the stash size, rendered through Html.fromHtml.
		if (stashFree <= 0) {
			freeStash = "<font color=#FF3333>" + freeStash + "</font>";
		}

		String stashText = getStringRes(R.string.inventory) + freeStash + "/" + CurrentGame.STASH_SIZE;
		stash.setText(Html.fromHtml(stashText));

		refreshTextViewOnTick();
	}

	void refreshTextViewOnTick() {
		TextView stashVal = (TextView) findViewById(R.id.textViewStashValue);
		String stashText = getStringRes(R.string.inventory_value)
				+ GameUtils.formatNrToCurrency(GameUtils.currentStashValue(currentGame.getItems())) + "$";
		stashVal.setText(stashText);
	}

	private String getStringRes(int stringId) {
		// The trailing space separates the label from the value appended after it.
		return getResources().getString(stringId) + " ";
	}

	private void keepScreenOn() {
		instance.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	private void createListview() {
		ListView itemList = (ListView) findViewById(R.id.itemList);
		itemList.setSelector(android.R.color.transparent);
		itemList.setDivider(null);

		ItemListAdapter itemsListAdapter = new ItemListAdapter(MainActivity.getContext(), R.layout.item_row, currentGame);
		itemList.setAdapter(itemsListAdapter);
	}

	private void daysCounter() {
		// 201000 ms at a 1000 ms interval gives about 201 ticks before onFinish.
		counter = createCounter(201000L);
		counter.start();
	}

	private CountDownTimer createCounter(long millis) {
		// Seeds the game's time before the first tick, so days can be read straight away.
		currentGame.setCurrentMillis(millis);

		return new CountDownTimer(millis, 1000L) {

			@Override
			public void onFinish() {
				Intent i = new Intent(getContext(), GameOverActivity.class);
				// The final budget is the score that GameOverActivity reads through INTENT_SCORE.
				i.putExtra(GameOverActivity.INTENT_SCORE, currentGame.getBudget());

				// Finishing first takes this round off the back stack, so back from the game-over
				// screen does not return to an ended round.
				getContext().finish();
				getContext().startActivity(i);
			}

			@Override
			public void onTick(long millisUntilFinished) {
				// The timer keeps running while an ad is open; this check only stops the screen
				// and game time from changing.
				if (!paused) {

					currentGame.setCurrentMillis(millisUntilFinished);

					TextView days = (TextView) findViewById(R.id.textViewDays);
					String daysText = getStringRes(R.string.days) + currentGame.getDaysRemaining();

					days.setText(daysText);

					// each day the list and the stash value show that day's prices
					refreshTextViewOnTick();
					((ListView) findViewById(R.id.itemList)).invalidateViews();

					// show an interstitial at fixed points of the game
					if (currentGame.getDaysRemaining() == 150 || currentGame.getDaysRemaining() == 50) {
						showPopupAd(getResources().getBoolean(R.bool.show_ads));
					}

				}
			}
		};
	}

	/**
	 * Does nothing if ads are off or the interstitial has not finished loading, so the game simply
	 * continues.
	 */
	public void showPopupAd(boolean ads) {
		if (ads && interstitialAd.isLoaded()) {
			interstitialAd.show();
			paused = true;
			// Saves the remaining time at the moment the ad opens, for the restart in onAdClosed.
			pausedMillis = currentGame.getCurrentMillis();

			interstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					// Loads the next interstitial so the later trigger point can show one too.
					AdRequest adRequest = new AdRequest.Builder().build();
					interstitialAd.loadAd(adRequest);
					paused = false;

					// resume the countdown from where it was paused
					counter.cancel();
					// The old timer went on counting during the ad, so it is replaced by one that
					// starts from the saved time.
					counter = createCounter(pausedMillis);
					counter.start();
				}
			});
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Cancelling on back stops a later onFinish from opening the game-over screen after
			// the player has left.
			counter.cancel();
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Also cancels here, since a running timer would otherwise still fire into a destroyed
		// activity.
		counter.cancel();
		super.onDestroy();
	}

}
