/*
 * Shows the end-of-game screen. It reads the final score from the launching intent and records it
 * as a possible high score, and that call's result picks which message is shown. onCreate wires
 * two buttons: one goes back to the main menu, and the other sends the score to a Swarm
 * leaderboard. If a user is logged in the score is sent at once; otherwise it is sent after the
 * login that Swarm.init starts. That second path runs through a login listener that is registered
 * with the shared SwarmLoginManager and removed again in onDestroy.
 */
package main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obdevan.buylowsellhigh.R;
import com.swarmconnect.Swarm;
import com.swarmconnect.SwarmActiveUser;
import com.swarmconnect.SwarmActivity;
import com.swarmconnect.SwarmLeaderboard;
import com.swarmconnect.SwarmLoginManager;
import com.swarmconnect.delegates.SwarmLoginListener;

import util.ActivityUtils;
import util.StringUtil;

public class GameOverActivity extends SwarmActivity {

	/**
	 * Leaderboard id passed to every score submission on this screen.
	 */
	private static final int SCORE_LEADERBOARD = 12658;

	// Swarm app credentials
	private static final int SWARM_APP_ID = 0;
	private static final String SWARM_APP_KEY = "YOUR_SWARM_APP_KEY";

	/**
	 * Set by the constructor, so getContext returns the most recently constructed instance.
	 */
	private static GameOverActivity instance;

	/**
	 * Kept so onDestroy can unregister the same listener object it added.
	 */
	private SwarmLoginListener loginListener;

	public static String INTENT_SCORE = "INTENT_SCORE";

	public GameOverActivity() {
		instance = this;
	}

	public static Activity getContext() {
		return instance;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gameover);

		TextView gameOverScore = (TextView) findViewById(R.id.gameOverScore);

		Intent i = getIntent();
		// A missing extra gives a score of 0.
		int score = i.getIntExtra(INTENT_SCORE, 0);

		String gameOverString;
		// A true result from putHighScore selects the high-score message; false selects the plain
		// final-score message.
		if (!ActivityUtils.putHighScore(score, getContext())) {
			gameOverString = StringUtil.getFinalScoreString(score);
		} else {
			gameOverString = StringUtil.getFinalScoreHighScoreString(score);
		}

		gameOverScore.setText(gameOverString);

		backButtonListener();

		submitButtonListener(score);

		ActivityUtils.initViewWithFontTextViews(this, R.id.gameOverScore);
		ActivityUtils.initViewWithFontButtons(this, R.id.gameOverOk, R.id.submitScore);

		processAds();
	}

	private void processAds() {
		if (!getResources().getBoolean(R.bool.show_ads)) {
			findViewById(R.id.adView).setVisibility(View.GONE);
		}
	}

	private void backButtonListener() {
		Button gameOverOkButton = (Button) findViewById(R.id.gameOverOk);

		gameOverOkButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				Intent i = new Intent(GameOverActivity.getContext(), MainMenuActivity.class);
				// CLEAR_TOP brings an existing menu activity to the front and closes activities
				// stacked above it, instead of piling a new menu on top.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				startActivity(i);
			}
		});
	}

	private void submitButtonListener(final int score) {
		// Registered on every onCreate, so a login finished after Swarm.init below submits the
		// score without a second click.
		SwarmLoginManager.addLoginListener(loginListener = new SwarmLoginListener() {

			@Override
			public void userLoggedOut() {
			}

			@Override
			public void userLoggedIn(SwarmActiveUser user) {
				SwarmLeaderboard.submitScoreAndShowLeaderboard(SCORE_LEADERBOARD, score);
			}

			@Override
			public void loginStarted() {
			}

			@Override
			public void loginCanceled() {
			}
		});

		final Button highScoresButton = (Button) findViewById(R.id.submitScore);

		highScoresButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Swarm.isLoggedIn()) {
					SwarmLeaderboard.submitScoreAndShowLeaderboard(SCORE_LEADERBOARD, score);
				} else {
					// Not logged in: this only starts Swarm, and the submission happens later in
					// userLoggedIn.
					Swarm.init(GameOverActivity.getContext(), SWARM_APP_ID, SWARM_APP_KEY);
				}

				// Disabled after the first click so one screen submits the score at most once from
				// the button.
				highScoresButton.setEnabled(false);
			}
		});
	}

	@Override
	protected void onDestroy() {
		// The login manager is static and shared, so the listener is removed to stop it submitting
		// for a destroyed screen.
		SwarmLoginManager.removeLoginListener(loginListener);
		super.onDestroy();
	}
}
