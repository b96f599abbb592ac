/*
 * Opens level 1 from home before each test; the computer's reply arrives one frame after each
 * move. Given stones make the move total 14, and a single win clears the level.
 */
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** 棋局挑战: level 1 from the level list, played with continuous fours against the computer. */
public class LevelTest {

	@BeforeClass
	public static void start() throws Exception {
		Game.startAtHome();
	}

	@Before
	public void openLevelOne() {
		Game.home();
		Game.key(-5);
		Game.frames(82);
		// Two -1 presses clamp to the first mode and two -2 presses reach the level list, where
		// thirty -3 presses pull the cursor back to level 1.
		Game.keys(-1, 2);
		Game.keys(-2, 2);
		Game.key(-5);
		Game.keys(-3, 30);
		Game.key(-5);
		Game.frames(83);
		assertEquals(14, GameState.moveTotal);
		assertEquals(1, GameState.winsNeeded);
	}

	@Test
	public void levelOneIsClearedByItsFours() {
		Game.place(10, 6);// an open four
		Game.frames(1);
		assertEquals(16, GameState.moveTotal);
		// The computer blocks one end, so the move takes the other.
		if (GameState.board[10][4] == 0) {
			Game.place(10, 4);
		} else {
			Game.place(10, 9);
		}
		assertEquals(17, GameView.state);
		assertEquals(0, GameState.resultRow);
		Game.key(-5);
		Game.key(-5);
		assertEquals(19, GameView.state);
	}

	@Test
	public void whiteBlocksEachFourAndAMoveWithNoFourLoses() {
		Game.place(10, 4);// four with the gap at (10, 6)
		Game.frames(1);
		assertEquals(2, GameState.board[10][6]);
		Game.place(0, 0);
		assertEquals(17, GameView.state);
		assertEquals(3, GameState.resultRow);
	}

	@Test
	public void undoStopsAtTheGivenStones() {
		// Undo stops at the 14 given stones, both before any move and after a move plus reply
		// (16).
		Game.pause(1);
		Game.frames(1);
		assertEquals(14, GameState.moveTotal);
		Game.place(10, 4);
		Game.frames(1);
		Game.pause(1);
		Game.frames(1);
		assertEquals(14, GameState.moveTotal);
		assertEquals(0, GameState.board[10][4]);
		Game.pause(1);
		Game.frames(1);
		assertEquals(14, GameState.moveTotal);
	}
}
