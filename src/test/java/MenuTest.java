/*
 * Walks home's items with key presses and frame counts, checking MenuRenderer's screen, cursors
 * and loaded images, and GameView's state. Each test starts at home. The open helper picks a home
 * item and runs 82 frames, the loader's full length, so the target screen is up. Returning home
 * also takes 82 frames and lands on screen 101, and a null image shows that the screen released
 * it.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Every menu screen reached from home, as a person walks it with the keys. */
public class MenuTest {

	@BeforeClass
	public static void start() throws Exception {
		Game.startAtHome();
	}

	@Before
	public void toHome() {
		Game.home();
	}

	/** Home item i, confirmed, through the loader. */
	private static void open(int item) {
		Game.keys(-2, item);
		Game.key(-5);
		Game.frames(82);
	}

	@Test
	public void loadingStaysUpItsFramesAndLoadsTheTarget() {
		Game.keys(-2, 2);
		Game.key(-5);
		// Screen 99 stays up for 81 frames, and the 82nd shows screen 50, loading its background
		// and releasing home's.
		Game.frames(81);
		assertEquals(99, MenuRenderer.currentScreen);
		Game.frames(1);
		assertEquals(50, MenuRenderer.currentScreen);
		assertNotNull(MenuRenderer.soundBackground);
		assertNull(MenuRenderer.mainBackground);
	}

	@Test
	public void modeSelectClampsAndGoesHome() {
		open(0);
		assertEquals(0, MenuRenderer.currentScreen);
		// Three presses each way clamp the cursor at 0 and at 2.
		Game.keys(-1, 3);
		assertEquals(0, MenuRenderer.modeCursor);
		Game.keys(-2, 3);
		assertEquals(2, MenuRenderer.modeCursor);
		Game.key(-3);
		assertEquals(1, MenuRenderer.modeCursor);
		Game.key(-7);
		Game.frames(82);
		assertEquals(101, MenuRenderer.currentScreen);
		assertNull(MenuRenderer.chooseImage);
	}

	@Test
	public void bothGameSetUpsLoadTheGame() {
		boolean[] computer = { true, false };
		for (int mode = 0; mode < 2; mode++) {
			Game.home();
			open(0);
			Game.keys(-1, 2);
			Game.keys(-2, mode);
			Game.key(-5);
			// Mode 0 needs a second -5 and sets vsComputer, while mode 1 moves on after one frame;
			// both queue target 98.
			if (mode == 0) {
				Game.key(-5);
			} else {
				Game.frames(1);
			}
			assertEquals(98, MenuRenderer.transitionTarget);
			assertEquals(computer[mode], GameView.vsComputer);
			Game.frames(82);
			assertEquals(3, GameView.state);
			assertNotNull(GameView.backgroundImage);
			assertNull(MenuRenderer.chooseImage);
		}
	}

	@Test
	public void levelListMovesByOneAndFourAndLoadsTheLevel() {
		open(0);
		Game.keys(-2, 2);
		Game.key(-5);
		assertEquals(86, MenuRenderer.currentScreen);
		// Pressing -4 then -2 moves 5 cells, and -1 then -3 returns to 0. Thirty -4 presses stop
		// at the last cell, 27.
		Game.key(-4);
		Game.key(-2);
		assertEquals(5, MenuRenderer.levelCursor);
		Game.key(-1);
		Game.key(-3);
		assertEquals(0, MenuRenderer.levelCursor);
		Game.keys(-4, 30);// draws every cell on the way
		assertEquals(27, MenuRenderer.levelCursor);
		Game.key(-7);
		assertEquals(0, MenuRenderer.currentScreen);
		// Two confirms from mode select start the level under target 97.
		Game.key(-5);
		Game.key(-5);
		assertEquals(97, MenuRenderer.transitionTarget);
		Game.frames(82);
		assertEquals(2, GameView.state);
	}

	@Test
	public void soundSettingsToggleConfirmAndGoHome() {
		open(2);
		// Pressing -6 on the item above turns sound off, and on the item below turns it on.
		Game.key(-1);
		Game.key(-6);
		assertFalse(GameView.soundEnabled);
		Game.key(-2);
		Game.key(-6);
		assertTrue(GameView.soundEnabled);
		Game.key(-7);
		Game.frames(82);
		assertEquals(101, MenuRenderer.currentScreen);
		assertNull(MenuRenderer.soundBackground);
	}

	@Test
	public void helpOpensEachPageAndPagesIt() {
		open(1);
		// From the first item, -1 wraps to 3 and -2 returns to 0.
		Game.key(-1);
		assertEquals(3, MenuRenderer.helpCursor);
		Game.key(-2);
		for (int i = 0; i < 4; i++) {
			Game.key(-5);
			Game.frames(1);
			assertEquals(80 + i, MenuRenderer.currentScreen);
			assertTrue(MenuRenderer.lineCount > 0);
			Game.key(-2);
			// Paging down scrolls to 1 only on pages of more than 7 lines.
			assertEquals(MenuRenderer.lineCount > 7 ? 1 : 0, MenuRenderer.pageScroll);
			Game.key(-7);
			assertEquals(51, MenuRenderer.currentScreen);
			Game.key(-2);
		}
		Game.key(-7);
		Game.frames(82);
		assertEquals(101, MenuRenderer.currentScreen);
	}

	@Test
	public void aboutPagesAndGoesHome() {
		open(3);
		assertEquals(52, MenuRenderer.currentScreen);
		Game.key(-2);
		assertEquals(1, MenuRenderer.pageScroll);
		Game.key(-7);
		Game.frames(82);
		assertEquals(101, MenuRenderer.currentScreen);
	}

	@Test
	public void creditsShowOnceAndReturnHome() throws Exception {
		// From item 0, -1 wraps to the last home item, which shows a Form rather than a loader.
		// The sleeps give the display time to switch before getCurrent is read.
		Game.keys(-1, 1);
		Game.key(-5);
		Game.frames(3);
		Thread.sleep(200);
		Displayable credits = Display.getDisplay(MIDlet1.instance).getCurrent();
		assertEquals("制作组", ((Form) credits).getTitle());
		// Further frames keep the same Form, and its command returns to the game view at home.
		Game.frames(3);
		assertSame(credits, Display.getDisplay(MIDlet1.instance).getCurrent());
		MIDlet1.instance.commandAction(null, credits);
		Thread.sleep(200);
		assertSame(Game.view, Display.getDisplay(MIDlet1.instance).getCurrent());
		assertEquals(101, MenuRenderer.currentScreen);
		Game.detach();
	}
}
