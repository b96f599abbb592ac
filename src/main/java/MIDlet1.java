/*
 * Creates the single GameView on first start, runs its frame loop on a new thread and shows it.
 * showCredits shows a credits form once, until its back command returns to the canvas with the
 * menu screen set to 101.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

/**
 * 程序入口：创建唯一的游戏画布并启动游戏循环；制作组画面。
 */
public class MIDlet1 extends MIDlet implements CommandListener {

	public static MIDlet1 instance;

	private GameView view;// 游戏画布

	private static Form credits;// 制作组画面

	public MIDlet1() {
		instance = this;
	}

	protected void startApp() {
		// startApp can run again after a pause, so the canvas and its thread are made only once.
		if (view == null) {
			view = new GameView();
			new Thread(view).start();
		}
		Display.getDisplay(this).setCurrent(view);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}

	/**
	 * 制作组（每帧调用，只显示一次）
	 */
	public static void showCredits() {
		if (credits != null) {
			return;
		}
		credits = new Form("制作组");
		credits.append("示例科技");
		credits.addCommand(new Command("返回", Command.BACK, 1));
		credits.setCommandListener(instance);
		Display.getDisplay(instance).setCurrent(credits);
	}

	/**
	 * 制作组的返回键：回到主页
	 */
	public void commandAction(Command c, Displayable d) {
		credits = null;
		MenuRenderer.currentScreen = 101;
		Display.getDisplay(this).setCurrent(view);
	}
}
