/*
 * Plays two-player matches through the real canvas using the Game helper, after a single start at
 * the home screen. The tests check the rules dialog, turn order, rounds, the match end, pause menu
 * items and the exit prompt; the last two tests set GameState directly. State is static and
 * shared, so each test begins with newMatch or freeRound.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/** Two players on one phone: the rules dialog, play, rounds, the pause menu and leaving. */
public class BoardGameTest {

	@BeforeClass
	public static void start() throws Exception {
		Game.startAtHome();
	}

	/** Black plays (x, y0) .. (x, y0 + n - 1) down a column, white answers two columns right. */
	private static void column(int x, int y0, int n) {
		for (int i = 0; i < n; i++) {
			Game.place(x, y0 + i);
			// White answers only while play continues, so no white stone follows black's winning
			// one.
			if (GameView.state == 2) {
				Game.place(x + 2, y0 + i);
			}
		}
	}

	@Test
	public void rulesDialogSwitchesAndStartsANewMatch() {
		GameState.firstHandWins = 3;
		Game.newMatch(1, 0, false, 3);
		assertFalse(MenuRenderer.forbiddenMovesOn);
		assertEquals(2, GameView.state);
		assertEquals(0, GameState.firstHandWins);
		assertEquals(3, GameState.winsNeeded);
		Game.newMatch(1, 0, true, 1);
		assertTrue(MenuRenderer.forbiddenMovesOn);
		assertEquals(1, GameState.winsNeeded);
	}

	@Test
	public void playPlacesInTurnAndFiveWinsTheRound() {
		Game.newMatch(1, 0, false, 2);
		// Nine presses from 7 clamp at the edges: x stops at 0 and y at 14.
		Game.keys(-3, 9);
		Game.keys('8', 9);
		assertEquals(0, GameView.moveX);
		assertEquals(14, GameView.moveY);
		Game.place(7, 7);
		Game.place(7, 7);// occupied: nothing happens
		assertEquals(1, GameState.moveTotal);
		assertEquals(1, GameState.turn);
		// White plays (0, 0); black then fills column 3, rows 7–10, against white in column 5, and
		// (3, 11) completes rows 7–11 for black.
		Game.place(0, 0);
		column(3, 7, 4);
		Game.place(3, 11);
		assertEquals(17, GameView.state);
		assertEquals(0, GameState.resultRow);
		assertEquals(1, GameState.firstHandWins);
	}

	@Test
	public void roundsGoOnUntilASideHasTheWinsNeeded() {
		Game.newMatch(1, 0, false, 2);
		for (int round = 1; round <= 2; round++) {
			column(0, 0, 5);
				// This key passes the round-end banner on to the result view (18).
				Game.key(-5);
			assertEquals(18, GameView.state);
			Game.frames(5);
			// In the result view, any key starts the next round until black has two wins.
			Game.key(-5);
			Game.frames(1);
		}
		assertEquals(19, GameView.state);
		assertEquals(2, GameState.firstHandWins);
		// Choosing continue after the match has ended sends play straight back to state 19.
		Game.pause(0);// the match stays over
		Game.frames(1);
		assertEquals(19, GameView.state);
	}

	@Test
	public void pauseMenuUndoesResignsAndReturnsFromSettingsAndHelp() {
		Game.newMatch(1, 0, false, 1);
		Game.place(7, 7);
		// Undo with only the first stone on the board is refused; with two stones it lifts (8, 8),
		// and white moves again.
		Game.pause(1);
		Game.frames(1);
		assertEquals(1, GameState.moveTotal);// never the first stone
		Game.place(8, 8);
		Game.pause(1);
		Game.frames(1);
		assertEquals(0, GameState.board[8][8]);
		assertEquals(1, GameState.turn);
		Game.pause(4);
		Game.frames(82);
		assertEquals(50, MenuRenderer.currentScreen);
		Game.key(-7);
		Game.pause(5);
		Game.frames(82);
		Game.key(-7);
		assertEquals(2, GameView.state);
		assertEquals(1, GameState.board[7][7]);
		Game.pause(2);
		assertEquals(5, GameView.promptType);// white is to move
		// -4 switches the answer to no, so confirming returns to play.
		Game.key(-4);
		Game.key(-5);
		assertEquals(2, GameView.state);
		Game.pause(2);
		// With yes selected, white's resignation ends the round as row 2, a win for black.
		GameView.selectedOption = 0;
		Game.key(-5);
		assertEquals(17, GameView.state);
		assertEquals(2, GameState.resultRow);
		assertEquals(1, GameState.firstHandWins);
		Game.key(-5);
		Game.frames(20);
		int[] left = new int[1], third = new int[1];
		Game.screen.getRGB(left, 0, 1, 70, 100, 1, 1);
		Game.screen.getRGB(third, 0, 1, 150, 100, 1, 1);
		assertEquals(left[0], third[0]);// the third cell follows the first two
	}

	@Test
	public void confirmExitLeavesOrResumesWithANewMatch() {
		Game.newMatch(1, 0, false, 1);
		column(0, 0, 5);
		Game.key(-5);
		Game.key(-5);
		assertEquals(19, GameView.state);
		Game.pause(6);
		assertEquals(201, MenuRenderer.currentScreen);
		Game.key(-4);
		Game.key(-5);
		Game.frames(1);
		assertEquals(0, GameState.firstHandWins);
		assertEquals(0, GameState.moveTotal);
		Game.pause(6);
		Game.key(-4);
		Game.key(-5);
		Game.frames(82);
		assertEquals(101, MenuRenderer.currentScreen);
		assertNull(GameView.backgroundImage);
	}

	/** A new round of free Gomoku between two players, set straight on the board. */
	static void freeRound() {
		MenuRenderer.forbiddenMovesOn = false;
		MenuRenderer.levelChallenge = false;
		GameView.vsComputer = false;
		GameState.newRound();
	}

	@Test
	public void fiveWinsInEachOfTheFourDirections() {
		int[][] dirs = { { 1, 0 }, { 0, 1 }, { 1, 1 }, { 1, -1 } };
		for (int d = 0; d < 4; d++) {
			freeRound();
			for (int i = 0; i < 5; i++) {
				assertEquals(-1, GameState.resultRow);
				GameState.place(5 + dirs[d][0] * i, 7 + dirs[d][1] * i);
				GameState.place(i, 0);
			}
			assertEquals(0, GameState.resultRow);
		}
	}

	@Test
	public void aFullBoardWithNoFiveIsADraw() {
		freeRound();
		for (int x = 0; x < 15; x++) {
			for (int y = 0; y < 15; y++) {
				// Colours alternate along y and come in pairs along x and on both diagonals, so no
				// line holds more than two of one colour in a row; (14, 14) would be white and is
				// left empty for the last move.
				GameState.board[x][y] = (x / 2 + y) % 2 + 1;
			}
		}
		int wins = GameState.firstHandWins + GameState.secondHandWins;
		GameState.board[14][14] = 0;
		GameState.moveTotal = 224;
		// (7 + 14) % 2 = 1, so white makes the 225th move, which draws without changing the score.
		GameState.turn = (7 + 14) % 2;
		GameState.place(14, 14);
		assertEquals(6, GameState.resultRow);
		assertEquals(wins, GameState.firstHandWins + GameState.secondHandWins);
	}
}
