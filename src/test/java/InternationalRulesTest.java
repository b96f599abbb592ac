/*
 * Drives the rules engine directly through GameState, and the match flow through Game's place, key
 * and frame calls, checking result rows, view states and turns. The forbidden-move test builds
 * each position with play, which resets the round and writes stones straight into the board. The
 * swap and two-hit tests place real moves, so the view walks through its own states.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/** International rules: forbidden moves, three-hand swap, five-hand two-hit. */
public class InternationalRulesTest {

	@BeforeClass
	public static void start() throws Exception {
		Game.startAtHome();
	}

	/**
	 * Sets stones of colour 1 (black) or 2 (white) at the points on an international board well
	 * past the opening, then lets that colour place at (x, y); returns the result row.
	 */
	private static int play(int colour, int[][] stones, int x, int y) {
		MenuRenderer.forbiddenMovesOn = true;
		MenuRenderer.levelChallenge = false;
		GameView.vsComputer = false;
		GameState.newRound();
		for (int i = 0; i < stones.length; i++) {
			GameState.board[stones[i][0]][stones[i][1]] = colour;
		}
		// A move total of 20 keeps the position past the opening. Turn is colour minus one, so
		// black (1) moves on turn 0 and white (2) on turn 1.
		GameState.moveTotal = 20;
		GameState.turn = colour - 1;
		GameState.place(x, y);
		return GameState.resultRow;
	}

	@Test
	public void forbiddenMovesLoseForBlackOnly() {
		// Playing (7, 7) closes a three along x at y = 7 and another along y at x = 7, and
		// doubleFour does the same with fours. Filling (5, 7) turns six into x = 2..7 and five
		// into x = 3..7.
		int[][] doubleThree = { { 5, 7 }, { 6, 7 }, { 7, 5 }, { 7, 6 } };
		int[][] doubleFour = { { 4, 7 }, { 5, 7 }, { 6, 7 }, { 7, 4 }, { 7, 5 }, { 7, 6 } };
		int[][] six = { { 2, 7 }, { 3, 7 }, { 4, 7 }, { 6, 7 }, { 7, 7 } };
		int[][] five = { { 3, 7 }, { 4, 7 }, { 6, 7 }, { 7, 7 } };
		Game.newMatch(1, 0, true, 1);
		// Black's shapes end in rows 5, 8 and 10, while white's identical moves give -1, or row 1
		// for the six.
		assertEquals(5, play(1, doubleThree, 7, 7));
		assertEquals(-1, play(2, doubleThree, 7, 7));
		assertEquals(8, play(1, doubleFour, 7, 7));
		assertEquals(-1, play(2, doubleFour, 7, 7));
		assertEquals(10, play(1, six, 5, 7));
		Game.key(-5);
		Game.frames(20);// the overline's row is drawn
		assertEquals(10, GameState.resultRow);
		assertEquals(1, play(2, six, 5, 7));
		assertEquals(0, play(1, five, 5, 7));
		// With forbidden moves off, the cleared point (5, 7) is played again on the board that
		// play left and gives row 0.
		MenuRenderer.forbiddenMovesOn = false;
		GameState.board[5][7] = 0;
		GameState.place(5, 7);
		assertEquals(0, GameState.resultRow);// free Gomoku: six wins
	}

	@Test
	public void threeHandSwapAsksWhite() {
		for (int answer = 0; answer < 2; answer++) {
			Game.newMatch(1, 0, true, 1);
			Game.place(7, 7);
			Game.place(8, 8);
			Game.place(6, 8);
			// After three stones the view waits in state 12. Either answer sets swapDecided, and
			// one frame clears it and returns to state 2 with white to move.
			assertEquals(12, GameView.state);
			MenuRenderer.turnIndex = answer;
			Game.key(-5);
			assertTrue(GameOptions.swapDecided);
			Game.frames(1);
			assertFalse(GameOptions.swapDecided);
			assertEquals(2, GameView.state);
			assertEquals(1, GameState.turn);
		}
	}

	@Test
	public void fiveHandTwoHitThroughItsStatesAndNoPauseMeanwhile() {
		Game.newMatch(1, 0, true, 1);
		Game.place(7, 7);
		Game.place(8, 8);
		Game.place(6, 8);
		// Keys -4 then -5 answer the swap, and black's fourth stone at (6, 6) opens state 14.
		Game.key(-4);
		Game.key(-5);
		Game.place(6, 6);
		assertEquals(14, GameView.state);
		Game.key(-5);
		assertEquals(2, GameState.ruleSet.pieceMode);
		Game.place(5, 5);
		Game.key(-6);
		assertEquals(2, GameView.state);// no pause menu
		// With pieceMode 2, a second fifth-move stone at (9, 5) leads to state 15, and -5 leads to
		// 16, where -6 does nothing and a white stone is passed over. Picking (9, 5) removes it,
		// keeps (5, 5), sets pieceMode back to 1 and gives white the turn.
		Game.place(9, 5);
		assertEquals(15, GameView.state);
		Game.key(-5);
		assertEquals(16, GameView.state);
		Game.key(-6);
		assertEquals(16, GameView.state);
		Game.place(8, 8);// white's stone: not one of the two
		Game.place(9, 5);
		assertEquals(2, GameView.state);
		assertEquals(0, GameState.board[9][5]);
		assertEquals(1, GameState.board[5][5]);
		assertEquals(1, GameState.ruleSet.pieceMode);
		assertEquals(1, GameState.turn);
		// Back in state 2, -6 opens screen 68.
		Game.key(-6);
		assertEquals(68, MenuRenderer.currentScreen);
	}
}
