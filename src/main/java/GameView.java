/*
 * Runs the game as a canvas that its own thread repaints every 80 ms. keyPressed stores the latest
 * key code, and paint dispatches on state to the menus, board play or the result screens; the
 * handlers clear keyAction to -99 once they use it. Play and the prompts read and write the static
 * fields of GameState, GameOptions and MenuRenderer, so a request set by a menu takes effect on
 * the next play frame.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * 游戏画布与游戏循环：按 state 分派绘制与按键。
 */
public final class GameView extends Canvas implements Runnable {

	public static int screenWidth, screenHeight;// 屏幕宽高

	public static int keyAction = -99;// 按键值，-99 为无

	public static int state = 0;// 游戏状态

	public static Image backgroundImage, pieceImage, overImage;// 棋局背景、棋子、加载背景

	public static int soundMode = 1;// 声音开关位置：0 开 1 关

	public static boolean soundEnabled = false;// 是否开启声音

	public static SoundPlayer soundPlayer = new SoundPlayer();// 背景音乐

	public static int selectedOption = 0;// 认输询问的选项：0 是 1 否

	public static int promptType = 0;// 游戏中的询问：4 黑方认输 5 白方认输 6 求和

	public static boolean vsComputer = false;// 人机对弈

	public static int moveX = 7, moveY = 7;// 棋盘光标

	public static int moveCount = 0;// 五手两打中黑方已落的子数

	public static boolean removalPending = false;// 等待白方打去一子

	private static boolean drawAccepted;// 电脑是否同意求和

	// 棋盘格距
	private static final int CELL = 15;

	public GameView() {
		setFullScreenMode(true);
		overImage = loadImage("jiazai.png");
		MenuRenderer.bottomBar = loadImage("dibu.png");
		MenuRenderer.helpMarkImage = loadImage("tishi.png");
		MenuRenderer.uiBackground = loadImage("uibg.png");
		// 主页资源
		MenuRenderer.pieOne = loadImage("1pie.png");
		MenuRenderer.pieTwo = loadImage("2pie.png");
		MenuRenderer.pieThree = loadImage("3pie.png");
		MenuRenderer.pointerImage = loadImage("bi.png");
		MenuRenderer.menuImage = loadImage("menu.png");
		MenuRenderer.homeTitleImage = loadImage("mo.png");
		MenuRenderer.mainBackground = loadImage("ui0.png");
		MenuRenderer.currentScreen = 200;// 先询问是否开启声音
	}

	public void run() {
		while (true) {
			repaint();
			try {
				Thread.sleep(80);
			} catch (InterruptedException e) {
				// An interrupt ends the frame loop.
				return;
			}
		}
	}

	/**
	 * Only the latest key before the next frame is kept; an earlier press is overwritten.
	 */
	protected void keyPressed(int keyCode) {
		keyAction = keyCode;
	}

	protected void paint(Graphics g) {
		screenWidth = getWidth();
		screenHeight = getHeight();
		switch (state) {
		case 0:// 菜单，或游戏中的询问
			if (promptType != 0) {
				drawPrompt(g);
			} else {
				MenuRenderer.render(g);
			}
			break;
		case 2:// 对弈
		case 16:// 白方打去一子
			play(g);
			break;
		case 3:// 规则设定
			MenuRenderer.drawRuleSettings(g);
			break;
		case 12:// 三手交换
			MenuRenderer.drawTurnChoice(g);
			break;
		case 14:// 五手两打：黑方落两子
		case 15:// 五手两打：白方打子
			MenuRenderer.drawResultBanner(g, state - 14);
			break;
		case 17:// 本局结束
			MenuRenderer.drawResultBanner(g, 2);
			break;
		case 18:// 本局结果
			drawBoard(g);
			MenuRenderer.drawResultRow(g, GameState.resultRow);
			// Any key leaves the result view. If a side has reached winsNeeded, the match ends
			// (state 19); otherwise resetFlag makes play start a new round. keyAction is cleared
			// even when no key came.
			if (keyAction != -99) {
				if (GameState.firstHandWins >= GameState.winsNeeded
						|| GameState.secondHandWins >= GameState.winsNeeded) {
					state = 19;
				} else {
					GameState.resetFlag = true;
					state = 2;
				}
			}
			keyAction = -99;
			break;
		case 19:// 比赛结束
			// Only the back key (-6) leaves a finished match, through the pause menu.
			if (keyAction == -6) {
				keyAction = -99;
				openPauseMenu();
			} else {
				MenuRenderer.drawResultBanner(g, 2);
			}
			break;
		}
	}

	private static void openPauseMenu() {
		state = 0;
		MenuRenderer.currentScreen = 68;
	}

	/**
	 * 对弈：处理菜单请求、电脑走棋与按键，绘制棋盘
	 */
	private static void play(Graphics g) {
		// The reset runs first, so the requests and turn checks below see the new round.
		if (GameState.resetFlag) {
			GameState.newRound();
		}
		if (GameState.resultRow >= 0) {// 比赛已结束，从暂停菜单返回
			GameOptions.undoRequested = false;
			state = 19;
			return;
		}
		if (GameOptions.undoRequested) {
			GameOptions.undoRequested = false;
			GameState.undo();
		}
		if (GameOptions.swapDecided) {
			GameOptions.swapDecided = false;
			// A swap flips the person's colour only against the computer; between two players, the
			// next step already follows the turn.
			if (GameOptions.swapAccepted && GameState.computer()) {
				GameState.ruleSet.playerColor = 1 - GameState.ruleSet.playerColor;
			}
			GameOptions.swapAccepted = false;
		}
		// With two players, the keyboard always plays the side to move.
		if (!GameState.computer()) {
			GameState.ruleSet.playerColor = GameState.turn;
		}
		// Matches once per round: four stones, black to move and single-stone mode. Returning here
		// skips input for this frame.
		if (state == 2 && GameState.international() && GameState.moveTotal == 4
				&& GameState.turn == 0 && GameState.ruleSet.pieceMode == 1) {
			state = 14;// 五手两打
			return;
		}
		// On the computer's turn it moves once per frame, and any key press is dropped.
		if (GameState.turn != GameState.ruleSet.playerColor) {
			GameState.computerMove();
		} else if (keyAction == -1 || keyAction == '2') {
			moveY = Math.max(0, moveY - 1);
		} else if (keyAction == -2 || keyAction == '8') {
			moveY = Math.min(14, moveY + 1);
		} else if (keyAction == -3 || keyAction == '4') {
			moveX = Math.max(0, moveX - 1);
		} else if (keyAction == -4 || keyAction == '6') {
			moveX = Math.min(14, moveX + 1);
		} else if (keyAction == -5 || keyAction == '5') {
			if (state == 16) {
				GameState.takeOff(moveX, moveY);
			} else {
				GameState.place(moveX, moveY);
			}
		} else if (keyAction == -6 && GameState.ruleSet.pieceMode == 1 && !removalPending) {
			openPauseMenu();
		}
		keyAction = -99;
		// place or takeOff may have moved state away from 2 or 16 (for example to 17 after a
		// five); the board is then not drawn this frame.
		if (state == 2 || state == 16) {
			drawBoard(g);
		}
	}

	/**
	 * 绘制棋盘、棋子、光标与比分
	 */
	private static void drawBoard(Graphics g) {
		// Centres the 14 × 15 = 210 px grid; on a 240 × 320 screen it starts at (15, 55).
		int left = (screenWidth - 14 * CELL) / 2;
		int top = (screenHeight - 14 * CELL) / 2;
		g.drawImage(backgroundImage, 0, 0, Graphics.LEFT | Graphics.TOP);
		g.setFont(MenuRenderer.font);
		g.setColor(0);
		for (int i = 0; i < 15; i++) {
			g.drawLine(left, top + i * CELL, left + 14 * CELL, top + i * CELL);
			g.drawLine(left + i * CELL, top, left + i * CELL, top + 14 * CELL);
		}
		int last = GameState.moveTotal > 0 ? GameState.moves[GameState.moveTotal - 1] : -1;
		for (int x = 0; x < 15; x++) {
			for (int y = 0; y < 15; y++) {
				if (x * 15 + y == last) {// 标记最后一子
					MenuRenderer.drawEffectFrame(g, left + x * CELL - 5, top + y * CELL - 5, GameState.board[x][y] - 1);
				}
				if (GameState.board[x][y] != 0) {
					g.setColor(GameState.board[x][y] == 1 ? 0 : 0xffffff);
					g.fillArc(left + x * CELL - 6, top + y * CELL - 6, 13, 13, 0, 360);
					g.setColor(0);
					g.drawArc(left + x * CELL - 6, top + y * CELL - 6, 13, 13, 0, 360);
				}
			}
		}
		g.setColor(0xff0000);
		g.drawRect(left + moveX * CELL - 7, top + moveY * CELL - 7, 14, 14);
		g.setColor(0);
		g.drawString("先手 " + GameState.firstHandWins + " : " + GameState.secondHandWins + " 后手",
				screenWidth >> 1, 4, Graphics.HCENTER | Graphics.TOP);
		g.drawString(GameState.turn == 0 ? "黑方行棋" : "白方行棋", screenWidth >> 1,
				top + 14 * CELL + 10, Graphics.HCENTER | Graphics.TOP);
	}

	/**
	 * 游戏中的询问：认输（是/否）或电脑对求和的答复
	 */
	private static void drawPrompt(Graphics g) {
		String text;
		g.drawImage(backgroundImage, 0, 0, Graphics.LEFT | Graphics.TOP);
		g.drawImage(MenuRenderer.askFrame, screenWidth >> 1, screenHeight >> 1,
				Graphics.HCENTER | Graphics.VCENTER);
		if (promptType == 6) {
			// The computer is asked once per offer; later frames reuse drawAccepted.
			if (GameOptions.drawRequested) {
				GameOptions.drawRequested = false;
				drawAccepted = GameState.acceptsDraw();
			}
			text = drawAccepted ? "对方同意和棋" : "对方拒绝和棋";
		} else {
			text = promptType == 4 ? "黑方确定认输吗？" : "白方确定认输吗？";
			drawRegion(g, MenuRenderer.yesNoImage, 65, 110, 0, 16 * (1 - selectedOption), 17, 16);// 否
			drawRegion(g, MenuRenderer.yesNoImage, 115, 110, 17, 16 * selectedOption, 17, 16);// 是
			// Left or right toggles the selection between yes (0) and no (1).
			if (keyAction == -3 || keyAction == '4' || keyAction == -4 || keyAction == '6') {
				selectedOption = 1 - selectedOption;
			}
		}
		g.setFont(MenuRenderer.font);
		g.setColor(0);
		g.drawString(text, screenWidth >> 1, (screenHeight >> 1) - 20, Graphics.HCENTER | Graphics.TOP);
		// Any confirm key closes the prompt. For a draw offer the computer's answer decides; a
		// resignation by black ends with row 3 and one by white with row 2. A round that has
		// already ended is not ended again.
		if (keyAction == -6 || keyAction == -5 || keyAction == '5') {
			boolean yes = promptType == 6 ? drawAccepted : selectedOption == 0;
			int row = promptType == 6 ? 6 : promptType == 4 ? 3 : 2;
			promptType = 0;
			GameOptions.resignRequested = false;
			state = 2;
			if (yes && GameState.resultRow < 0) {
				GameState.endRound(row);
			}
		}
		keyAction = -99;
	}

	/**
	 * 读取图片资源
	 */
	public static Image loadImage(String name) {
		try {
			return Image.createImage("/" + name);
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * 把 img 中 (sx, sy) 起宽 w 高 h 的部分画在 (x, y)
	 */
	public static void drawRegion(Graphics g, Image img, int x, int y, int sx, int sy, int w, int h) {
		g.drawRegion(img, sx, sy, w, h, Sprite.TRANS_NONE, x, y, Graphics.LEFT | Graphics.TOP);
	}

	/**
	 * 笔刷展开：画出 img 左边 frame/frames 宽的部分；fromRight 为 1 时画右边的部分
	 */
	public static void drawFrame(Graphics g, Image img, int x, int y, int frame, int frames, int fromRight) {
		// Width is the frame's share of the image, capped at the full width: a 100 px image at
		// frame 3 of 10 gives 30 px, and fromRight 1 skips 70 px to draw the right end.
		int width = Math.min(img.getWidth() * frame / frames, img.getWidth());
		int skip = (img.getWidth() - width) * fromRight;
		if (width > 0) {
			drawRegion(g, img, x + skip, y, skip, 0, width, img.getHeight());
		}
	}

	/**
	 * 棋局选择中的编号格，selected 为 1 时是光标所在格
	 */
	public static void drawCell(Graphics g, int x, int y, int number, int selected) {
		int[] cell = MenuRenderer.digitRects[0];
		int[] digit = MenuRenderer.digitRects[1];
		drawRegion(g, MenuRenderer.digitImage, x, y, cell[0], cell[1] + cell[3] * selected, cell[2], cell[3]);
		// Shows number + 1 as two digits taken from a strip of digit images: number 11 uses tens
		// digit 1 and units digit 2.
		drawRegion(g, MenuRenderer.digitImage, x + digit[0] - digit[2], y + digit[1],
				(number + 1) / 10 * digit[2], 0, digit[2], digit[3]);
		drawRegion(g, MenuRenderer.digitImage, x + digit[0], y + digit[1],
				(number + 1) % 10 * digit[2], 0, digit[2], digit[3]);
	}
}
