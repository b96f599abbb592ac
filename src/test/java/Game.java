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
		g = Image.createImage(240, 320).getGraphics();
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
		MenuRenderer.resourcesLoaded = false;
		MenuRenderer.previousScreen = 98;
		MenuRenderer.transitionTarget = 101;
		MenuRenderer.currentScreen = 99;
		MenuRenderer.menuCursor = 0;
		frames(82);
	}
}
