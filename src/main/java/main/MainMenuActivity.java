/*
 * Builds the start menu. It shows the kept high score, formatted like 12.500$, and the
 * games-played count, both read from shared preferences through ActivityUtils. It sets the custom
 * font on those views and the play button, and opens MainActivity when play is tapped.
 */
package main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obdevan.buylowsellhigh.R;
import com.swarmconnect.SwarmActivity;

import util.ActivityUtils;
import util.GameUtils;
import util.StringUtil;
import util.StringsEnum;

public class MainMenuActivity extends SwarmActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);

		((TextView) findViewById(R.id.highScore)).setText(StringUtil.formLabel(StringsEnum.HIGH_SCORE.getDisplayValue(),
				GameUtils.formatNrToCurrency(ActivityUtils.getHighScore(this)) + "$"));

		((TextView) findViewById(R.id.gamesPlayed)).setText(StringUtil.getGamesPlayedString(ActivityUtils.getGamesPlayed(this)));

		findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The menu is not finished, so it stays below the round on the back stack.
				startActivity(new Intent(MainMenuActivity.this, MainActivity.class));
			}
		});

		ActivityUtils.initViewWithFontTextViews(this, R.id.highScore, R.id.gamesPlayed);
		ActivityUtils.initViewWithFontButtons(this, R.id.play);
	}
}
