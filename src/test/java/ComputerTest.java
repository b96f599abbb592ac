/*
 * Checks the computer opponent through the canvas: its replies, its colour choice, the swap, its
 * roles in the five-hand step, its draw answers and undo. position sets up a board directly after
 * newRound and records the stones alternately in moves, so undo and removal see a consistent list.
 * On the computer's turn, one frame makes it move.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/** 人机对弈: the computer's moves, its colour, swap, five-hand roles, draw offers and undo. */
public class ComputerTest {

	@BeforeClass
	public static void start() throws Exception {
		Game.startAtHome();
	}

	/** A new round with these black and white stones, played alternately, and turn to move. */
	private static void position(int[][] black, int[][] white, int turn) {
		GameState.newRound();
		for (int i = 0; i < Math.max(black.length, white.length); i++) {
			if (i < black.length) {
				GameState.board[black[i][0]][black[i][1]] = 1;
				GameState.moves[GameState.moveTotal++] = black[i][0] * 15 + black[i][1];
			}
			if (i < white.length) {
				GameState.board[white[i][0]][white[i][1]] = 2;
				GameState.moves[GameState.moveTotal++] = white[i][0] * 15 + white[i][1];
			}
		}
		GameState.turn = turn;
	}

	@Test
	public void completesItsFiveAndBlocksTheFourAndTheOpenThree() {
		Game.newMatch(0, 0, false, 1);
		// White, played by the computer, has four on the x = 0 line; one frame completes (0, 4)
		// and wins as row 1.
		position(new int[][] { { 5, 5 }, { 9, 9 }, { 3, 12 }, { 11, 2 } }, new int[][] { { 0, 0 }, { 0, 1 }, { 0, 2 }, { 0, 3 } }, 1);
		Game.frames(1);
		assertEquals(2, GameState.board[0][4]);
		assertEquals(1, GameState.resultRow);
		Game.newMatch(0, 0, false, 1);
		// Black's four is closed at (4, 7), so (9, 7) is the only block.
		position(new int[][] { { 5, 7 }, { 6, 7 }, { 7, 7 }, { 8, 7 } }, new int[][] { { 4, 7 }, { 12, 12 }, { 0, 14 } }, 1);
		Game.frames(1);
		assertEquals(2, GameState.board[9][7]);
		position(new int[][] { { 6, 7 }, { 7, 7 }, { 8, 7 } }, new int[][] { { 12, 12 }, { 0, 14 } }, 1);
		Game.frames(1);
		// An open three may be blocked at either end.
		assertTrue(GameState.board[5][7] == 2 || GameState.board[9][7] == 2);
	}

	@Test
	public void colourChoiceWhiteMakesTheComputerOpenAsBlack() {
		Game.newMatch(0, 1, false, 1);
		assertEquals(1, GameState.ruleSet.playerColor);
		// The computer opens as black at the centre on its first frame.
		assertEquals(1, GameState.board[7][7]);
		assertEquals(1, GameState.turn);
	}

	@Test
	public void asWhiteItSwapsWhenBlackIsAhead() {
		Game.newMatch(0, 0, true, 1);
		position(new int[][] { { 7, 7 } }, new int[][] { { 0, 14 } }, 0);
		// Black's third stone next to (7, 7) leaves black ahead, so the computer swaps, and the
		// person goes on as white with three stones on the board.
		Game.place(8, 7);
		Game.frames(1);
		assertEquals(1, GameState.ruleSet.playerColor);// the person now holds white
		assertEquals(3, GameState.moveTotal);
		position(new int[][] { { 0, 0 } }, new int[][] { { 7, 7 } }, 0);
		GameState.board[7][8] = 2;
		// A lone corner stone for black leaves white's pair ahead, so the computer keeps white and
		// plays the fourth stone.
		Game.place(14, 14);
		Game.frames(1);
		assertEquals(0, GameState.ruleSet.playerColor);
		assertEquals(4, GameState.moveTotal);// it kept white and moved
	}

	@Test
	public void inTheFiveHandStepItPlacesTwoAsBlackAndTakesTheBetterAsWhite() {
		Game.newMatch(0, 1, true, 1);
		position(new int[][] { { 7, 7 }, { 9, 9 } }, new int[][] { { 7, 8 }, { 0, 0 } }, 0);
		Game.frames(1);
		// Four stones with black to move start the five-hand step.
		assertEquals(14, GameView.state);
		Game.key(-5);
		Game.frames(2);
		assertEquals(6, GameState.moveTotal);
		assertEquals(15, GameView.state);
		Game.newMatch(0, 0, true, 1);
		position(new int[][] { { 7, 7 }, { 9, 9 } }, new int[][] { { 7, 8 }, { 14, 14 } }, 0);
		Game.frames(1);
		Game.key(-5);
		Game.place(8, 8);
		Game.place(0, 14);
		// After black's two stones, the computer as white removes (8, 8), next to black's pair,
		// rather than the far corner.
		Game.key(-5);
		Game.frames(1);
		assertEquals(0, GameState.board[8][8]);
		assertEquals(1, GameState.board[0][14]);
		assertEquals(1, GameState.ruleSet.pieceMode);
	}

	@Test
	public void answersDrawOffersFromTheBoard() {
		Game.newMatch(0, 0, false, 1);
		position(new int[][] { { 0, 0 }, { 14, 14 } }, new int[][] { { 7, 7 }, { 7, 8 }, }, 0);
		// With white (the computer) ahead, it refuses the draw; with black ahead, it accepts and
		// the round ends as a draw.
		Game.pause(3);
		assertEquals(6, GameView.promptType);
		Game.key(-5);
		assertEquals(2, GameView.state);
		assertEquals(-1, GameState.resultRow);
		position(new int[][] { { 7, 7 }, { 7, 8 } }, new int[][] { { 0, 0 }, { 14, 14 } }, 0);
		Game.pause(3);
		Game.key(-5);
		assertEquals(17, GameView.state);
		assertEquals(6, GameState.resultRow);
	}

	@Test
	public void undoTakesBackItsReplyAndThePersonsMove() {
		Game.newMatch(0, 0, false, 1);
		Game.place(7, 7);
		Game.place(3, 3);
		assertEquals(4, GameState.moveTotal);
		// Undo lifts both the computer's reply and the person's stone, leaving black to move.
		Game.pause(1);
		Game.frames(1);
		assertEquals(2, GameState.moveTotal);
		assertEquals(0, GameState.board[3][3]);
		assertEquals(0, GameState.turn);
	}
}
