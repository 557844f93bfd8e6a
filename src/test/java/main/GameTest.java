/*
 * Drives the app under Robolectric as a player would: the launcher intent opens the menu, play
 * opens a round whose clock the test moves by advancing the main looper, and the round hands its
 * score to the game-over screen. Where one screen opens another, the next activity is built from
 * the intent that screen fired, and this is checked first.
 */
package main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obdevan.buylowsellhigh.R;

import java.time.Duration;
import java.util.Arrays;

import model.CurrentGame;
import model.Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import util.ActivityUtils;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void idle(int seconds) {
		// Runs every main-looper task that falls due within the given seconds, which moves the
		// round's clock and fires the stub ads' 2 s delays.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	// starts the intent's activity, as Android does
	private static <T extends Activity> T start(Class<T> activity, Intent intent) {
		assertEquals(activity.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(activity, intent).setup().get();
	}

	private static MainMenuActivity startMenu() {
		return start(MainMenuActivity.class, RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.obdevan.buylowsellhigh"));
	}

	private static MainActivity startRound() {
		MainMenuActivity menu = startMenu();
		menu.findViewById(R.id.play).performClick();
		return start(MainActivity.class, shadowOf(menu).getNextStartedActivity());
	}

	private static GameOverActivity gameOver(int score) {
		return start(GameOverActivity.class, new Intent(RuntimeEnvironment.getApplication(), GameOverActivity.class).putExtra(GameOverActivity.INTENT_SCORE, score));
	}

	@Test
	public void menuShowsKeptHighScoreAndGamesPlayed() {
		// Only the round, not the menu, counts a game, so one round makes the new menu read 1.
		ActivityUtils.putHighScore(12500, startRound());
		MainMenuActivity menu = startMenu();

		assertEquals("Scor maxim: 12.500$", text(menu, R.id.highScore));
		assertEquals("Jocuri: 1", text(menu, R.id.gamesPlayed));
	}

	@Test
	public void roundTradesAndShowsEachDaysPrices() {
		MainActivity round = startRound();
		ListView list = (ListView) round.findViewById(R.id.itemList);
		Item coffee = (Item) list.getItemAtPosition(2);
		int price = coffee.getPrice();

		list.getChildAt(2).findViewById(R.id.buy).performClick();
		list.getChildAt(2).findViewById(R.id.buy).performClick();
		list.getChildAt(2).findViewById(R.id.sell).performClick();
		// Two buys and a sell leave 2000 minus one price. With a price of 250 that is 1750, shown
		// as 1.750$, and the expected text assumes a price from 1 to 900.
		assertEquals("Bani: 1." + (1000 - price) + "$", text(round, R.id.textViewBudget));
		assertEquals("Loc liber: 99/100", text(round, R.id.textViewStash));
		assertEquals("Valoarea marfii: " + price + "$", text(round, R.id.textViewStashValue));

		// Three seconds move the count from 200 to 197 and reprice every item. The stash value
		// must then follow coffee's new price, and each visible row must show its item's current
		// toString.
		idle(3);
		assertEquals("Zile ramase: 197", text(round, R.id.textViewDays));
		assertEquals("Valoarea marfii: " + coffee.getPrice() + "$", text(round, R.id.textViewStashValue));
		for (int i = 0; i < list.getChildCount(); i++) {
			assertEquals(list.getItemAtPosition(i).toString(), ((TextView) list.getChildAt(i).findViewById(R.id.itemText)).getText().toString());
		}
	}

	@Test
	public void buysAreRefusedPastTheBudgetOrAFullStashAndSalesWithoutStock() {
		Item cheap = new Item("x", 1, 1);
		Item dear = new Item("y", 2000, 2000);
		CurrentGame game = new CurrentGame(Arrays.asList(cheap, dear));
		// At price 1, 100 buys fill the 100 slots for 100, so the 101st is refused. The 1900 left
		// can't buy the 2000 item, and selling it with none held does nothing.
		for (int i = 0; i < 101; i++) {
			game.buy(cheap);
		}
		game.buy(dear);
		game.sell(dear);

		assertEquals(100, cheap.getQuantity());
		assertEquals(0, dear.getQuantity());
		assertEquals(1900, game.getBudget());
	}

	@Test
	public void adsPauseTheClockAndTheRoundEndsInGameOver() {
		MainActivity round = startRound();

		// an ad stays open 2 s, then takes 2 s to load again
		idle(50);
		assertEquals("Zile ramase: 150", text(round, R.id.textViewDays));
		// The count stays at 150 from 50 s to 51 s, where a clock that never paused would show
		// 149.
		idle(1);
		assertEquals("Zile ramase: 150", text(round, R.id.textViewDays));
		idle(2);
		assertEquals("Zile ramase: 149", text(round, R.id.textViewDays));
		idle(100);
		assertEquals("Zile ramase: 50", text(round, R.id.textViewDays));
		idle(1);
		assertEquals("Zile ramase: 50", text(round, R.id.textViewDays));

		// Sixty more seconds outlast the 50 days left, so the round must open game over with the
		// untouched 2000 and finish.
		idle(60);
		Intent over = shadowOf(round).getNextStartedActivity();
		assertEquals(GameOverActivity.class.getName(), over.getComponent().getClassName());
		assertEquals(2000, over.getIntExtra(GameOverActivity.INTENT_SCORE, 0));
		assertTrue(round.isFinishing());
	}

	@Test
	public void backOrDestroyCancelsTheClock() {
		MainActivity round = startRound();
		// Back must stop this round's clock, or 300 s would reach game over. The second activity
		// is only created and destroyed, and only this round is checked.
		round.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Robolectric.buildActivity(MainActivity.class).setup().destroy();

		idle(300);
		assertNull(shadowOf(round).getNextStartedActivity());
	}

	@Test
	public void gameOverKeepsTheHighScoreAndOkGoesToMenu() {
		// Preferences start empty each test, so 12500 is a new high score and the lower 9000
		// leaves it kept.
		assertEquals("Felicitari! Ai stabilit un nou scor maxim: 12.500$", text(gameOver(12500), R.id.gameOverScore));
		GameOverActivity over = gameOver(9000);
		assertEquals("Scorul tau final este: 9.000$", text(over, R.id.gameOverScore));
		assertEquals(12500, ActivityUtils.getHighScore(over));

		over.findViewById(R.id.gameOverOk).performClick();
		Intent menu = shadowOf(over).getNextStartedActivity();
		assertEquals(MainMenuActivity.class.getName(), menu.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, menu.getFlags());
		assertTrue(over.isFinishing());
	}

	@Test
	public void submitLogsInAndSendsTheScoreOnce() {
		// recreate builds a second instance after destroying the first, so a login listener the
		// first left registered would submit the score again.
		View submit = Robolectric.buildActivity(GameOverActivity.class, new Intent().putExtra(GameOverActivity.INTENT_SCORE, 4321)).setup().recreate().get()
				.findViewById(R.id.submitScore);
		submit.performClick();

		assertFalse(submit.isEnabled());
		var logs = ShadowLog.getLogsForTag("SwarmLeaderboard");
		String leaderboard = logs.get(logs.size() - 1).msg;
		assertTrue(leaderboard.startsWith("12658: ["));
		// Limit -1 keeps trailing pieces, so pieces minus one counts whole-number 4321 matches:
		// "12658: [4321]" splits in two, giving one match.
		assertEquals(1, leaderboard.split("\\b4321\\b", -1).length - 1);
	}
}
