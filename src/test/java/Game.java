import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;

/**
 * Starts MIDlet1 in MicroEmulator's Headless runner once, then drives its canvas frame by frame.
 * The canvas is taken off the display so that only the tests paint it.
 */
final class Game {

	static GameView view;

	private static Graphics g;

	/** What the frames are painted on. */
	static Image screen;

	static void start() throws Exception {
		if (view != null) {
			return;
		}
		Headless.main(new String[] { "--appclassloader", "system", "--resizableDevice", "240", "320", "MIDlet1" });
		for (int i = 0; i < 100 && view == null; i++) {
			Thread.sleep(50);
			if (MIDlet1.instance != null && Display.getDisplay(MIDlet1.instance).getCurrent() instanceof GameView) {
				view = (GameView) Display.getDisplay(MIDlet1.instance).getCurrent();
			}
		}
		detach();
		screen = Image.createImage(240, 320);
		g = screen.getGraphics();
	}

	/** Starts, answers the sound prompt (on) and lets the home intro play. */
	static void startAtHome() throws Exception {
		start();
		key(-5);
		frames(70);
	}

	/** Shows another screen, so that the game loop's repaints no longer reach the canvas. */
	static void detach() throws Exception {
		Display.getDisplay(MIDlet1.instance).setCurrent(new Form("test"));
		Thread.sleep(200);
	}

	static void frames(int n) {
		for (int i = 0; i < n; i++) {
			view.paint(g);
		}
	}

	/** One key press, then one frame. */
	static void key(int code) {
		view.keyPressed(code);
		frames(1);
	}

	static void keys(int code, int times) {
		for (int i = 0; i < times; i++) {
			key(code);
		}
	}

	/** Goes home through the loader, as leaving a game does. */
	static void home() {
		GameView.state = 0;
		GameView.promptType = 0;
		MenuRenderer.enteredFromGame = false;
		MenuRenderer.previousScreen = 98;
		MenuRenderer.transitionTarget = 101;
		MenuRenderer.currentScreen = 99;
		MenuRenderer.menuCursor = 0;
		frames(82);
	}

	/**
	 * From home to a new match: mode 0 (vs computer, the person's colour from the set-up), 1 (two
	 * players); the rules dialog set to international rules or not, and to rounds to win.
	 */
	static void newMatch(int mode, int colour, boolean international, int rounds) {
		home();
		key(-5);
		frames(82);
		keys(-1, 2);
		keys(-2, mode);
		key(-5);
		if (mode == 0) {
			keys(-2, (colour - MenuRenderer.setupCursor + 3) % 3);
			key(-5);
		} else {
			frames(1);
		}
		frames(82);
		key(-1);
		if (MenuRenderer.forbiddenMovesOn != international) {
			key(-4);
		}
		key(-2);
		keys(-4, (rounds - 1 - MenuRenderer.roundRuleIndex + 4) % 4);
		key(-5);
		frames(1);
	}

	/** Moves the cursor to (x, y) with the arrows and places there. */
	static void place(int x, int y) {
		keys(GameView.moveX < x ? -4 : -3, Math.abs(GameView.moveX - x));
		keys(GameView.moveY < y ? -2 : -1, Math.abs(GameView.moveY - y));
		key(-5);
		frames(1);
	}

	/** Opens the pause menu and confirms item i (0 继续游戏 .. 6 回主菜单). */
	static void pause(int item) {
		key(-6);
		keys(-1, 7);
		keys(-2, item > 3 && !MenuRenderer.drawOfferEnabled ? item - 1 : item);
		key(-5);
	}
}
