/*
 * Runs the start screens once. Name order makes the sound-question test run first, and the home
 * test continues from the home screen it leaves.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The first screens after start, in the order a person meets them. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartTest {

	@BeforeClass
	public static void start() throws Exception {
		Game.start();
	}

	@Test
	public void startAsksForSoundAndTheChoiceReachesTheMusic() {
		assertEquals(200, MenuRenderer.currentScreen);
		// Pressing -4 moves the choice to 1 and -3 moves it back to 0; confirming 0 turns sound on
		// in mode 0.
		Game.key(-4);
		assertEquals(1, MenuRenderer.soundIndex);
		Game.key(-3);
		Game.key(-5);
		assertEquals(101, MenuRenderer.currentScreen);
		assertTrue(GameView.soundEnabled);
		assertEquals(0, GameView.soundMode);
	}

	@Test
	public void thenHomePlaysTheIntroWrapsAndOpensEachScreen() {
		// The cursor holds at 0 for 62 frames. On the 63rd, the intro reaches frame 57 and the
		// held key moves the cursor to 1.
		Game.key(-2);// held until the intro ends
		assertEquals(0, MenuRenderer.menuCursor);
		Game.frames(62);
		assertEquals(0, MenuRenderer.menuCursor);
		Game.frames(1);
		assertEquals(57, MenuRenderer.introFrame);
		assertEquals(1, MenuRenderer.menuCursor);
		// From 1, two -1 presses wrap to 4, and -2 wraps to 0.
		Game.keys(-1, 2);
		assertEquals(4, MenuRenderer.menuCursor);
		Game.key(-2);
		assertEquals(0, MenuRenderer.menuCursor);
		// Items 0 to 3 go through loader 99, while item 4 opens 53 directly.
		int[] screens = { 0, 51, 50, 52 };
		for (int i = 0; i < screens.length; i++) {
			Game.home();
			Game.keys(-2, i);
			Game.key(-5);
			assertEquals(99, MenuRenderer.currentScreen);
			assertEquals(screens[i], MenuRenderer.transitionTarget);
		}
		Game.home();
		Game.keys(-1, 1);
		Game.key(-5);
		assertEquals(53, MenuRenderer.currentScreen);
	}
}
