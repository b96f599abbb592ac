/*
 * Draws every menu and dialog screen of a gomoku game on a J2ME Graphics and handles its keys, one
 * frame per call. render picks the screen routine from currentScreen. Most routines draw their
 * images, act on GameView.keyAction, and then set it to -99 so each key press is handled once. A
 * screen change that needs other images goes through screen 99: the caller sets previousScreen and
 * transitionTarget, and drawLoading loads the target's images, nulls the images of the screen
 * being left and then switches currentScreen. Help and about pages share drawPagedText, which
 * splits the text into pageLines once through splitLines and scrolls seven lines per page. The
 * public drawRuleSettings, drawTurnChoice, drawResultBanner, drawResultRow and drawEffectFrame are
 * not reached through render; they move GameView.state and set GameOptions or GameState flags.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MenuRenderer {

	/**
	 * Sprite sheet read by drawEffectFrame in 11-pixel cells. It is loaded for load targets 97 and
	 * 98 and nulled when drawLoading loads the home page after previousScreen 98.
	 */
	public static Image effectImage;// 动画效果图

	/**
	 * Screen that drawLoading loads and then makes current. Targets 97 and 98 also set
	 * GameView.state, and render has no case for them, so it draws nothing after such a load.
	 */
	public static int transitionTarget = 0;

	/**
	 * Value that render switches on. 99 shows the loading screen. The pause menu's resign item
	 * sets 63, which render has no case for, so nothing is drawn here for it.
	 */
	public static int currentScreen = 0;// 当前画面

	/**
	 * Read only by drawLoading, to choose which images to release: 101 means the home page, 0 the
	 * mode menu, 98 the game, and 50, 51 or 52 the settings or help screens.
	 */
	public static int previousScreen = 0;// 上一画面

	// 声音开关和帮助界面底板位置
	public static int[][] dialogRects = { { 0, 0, 113, 124 },
			{ 124, 1, 63, 122 }, { 0, 184, 42, 17 }, { 0, 166, 51, 17 },
			{ 30, 136, 10, 10 }, { 43, 136, 10, 10 }, { 1, 124, 27, 18 },
			{ 80, 175, 43, 5 }, { 80, 181, 43, 5 }, { 82, 149, 43, 19 },
			{ 32, 127, 5, 7 }, { 126, 122, 63, 121 } };
	public static int[][] digitRects = { { 1, 17, 23, 14 }, { 12, 5, 5, 9 },
			{ 21, 3, 3, 12 } };
	/**
	 * Each row is an {x, y, width, height} source rectangle in gameOverImage, picked through
	 * resultRows. drawResultRow places each cell by the widths at index 2.
	 */
	public static int[][] resultRects = { { 0, 66, 60, 33 }, { 60, 33, 60, 33 },
			{ 121, 0, 58, 28 }, { 0, 29, 179, 29 }, { 0, 33, 30, 33 },
			{ 0, 0, 30, 33 }, { 30, 33, 30, 33 }, { 30, 0, 30, 33 },
			{ 60, 0, 60, 33 }, { 60, 66, 60, 33 } };
	/**
	 * Each row holds three indices into resultRects, drawn left to right by drawResultRow.
	 */
	public static int[][] resultRows = { { 5, 7, 8 }, { 4, 7, 8 }, { 5, 7, 3 },
			{ 4, 7, 3 }, { 5, 7, 9 }, { 4, 7, 9 }, { 6, 7, 0 }, { 5, 7, 1 },
			{ 4, 7, 1 }, { 5, 7, 2 }, { 4, 7, 2 } };

	/**
	 * Used both to measure text in splitLines and to draw it. fontHeight sets the line spacing and
	 * the seven-line page height in drawPagedText.
	 */
	public static Font font = Font.getFont(Font.FACE_MONOSPACE,
			Font.STYLE_PLAIN, Font.SIZE_SMALL);// 字体

	// 单个汉字宽度
	public static int charWidth = font.stringWidth("我");

	// 字高
	public static int fontHeight = font.getHeight();

	/**
	 * The image fields are loaded and nulled in groups by drawLoading. A field is null while its
	 * group is not loaded, and passing a null image to Graphics.drawImage throws a
	 * NullPointerException, so a screen may only be shown after its group has been loaded.
	 */
	public static Image mainBackground;// 主页背景

	public static Image uiBackground;// 游戏帮助界面背景

	public static Image gameOverImage;// 游戏结束效果图

	public static Image modeBackground;// 游戏模式背景

	/**
	 * Frame strips for the three intro phases, drawn through GameView.drawFrame while animating
	 * and then as whole images once their phase is over.
	 */
	public static Image pieOne, pieTwo, pieThree;// “馅饼”

	/**
	 * Moves across the home page during the intro, with its position derived from introFrame.
	 */
	public static Image pointerImage;// 笔图片

	/**
	 * Sheet with two 62-pixel columns and one 17-pixel row per home menu item. The row is
	 * menuCursor * 17.
	 */
	public static Image menuImage;// 菜单图片

	public static Image homeTitleImage;// 主页标题

	public static Image modifyImage;// 设定图片

	public static Image arrowLeft;// 箭头图片

	public static Image helpBar, helpWords, bottomBar;// 底部图片

	/**
	 * soundPosition has two halves: the left marks "on" and the right marks "off". drawSoundMenu
	 * uses half the image width for each.
	 */
	public static Image soundBackground, soundPosition;// 声音开关的背景图和开关图片

	/**
	 * chooseImage holds an unselected box in its left half and a selected box in its right half.
	 * chooseWords holds three labels, read at source x = i * 24.
	 */
	public static Image chooseImage, chooseWords;// 选择框图

	public static Image optionImage;// 选项图片

	public static Image secretImage;// 秘籍图片

	public static Image askFrame;// 询问画框

	public static Image openCloseImage;// 开关

	public static Image rulesSettingsImage;// 规则设置

	public static Image roundRulesImage;// 局数规则

	public static Image arrowImage;// 方向箭头

	public static Image pauseWords, pauseBackground;// 暂停菜单文字以及背景

	public static Image askSwapImage;// 询问换棋

	public static Image yesNoImage;// 按钮

	public static Image askExitImage;// 询问文字

	public static Image resultOne, resultTwo, resultThree;// 游戏结果文字

	public static Image digitImage;// 数字

	public static Image titleFour;// 标题4

	public static Image helpMarkImage;// 软键提示文字

	public static Image cloudImage;// 云图片

	// 菜单文字
	public static Image menuWordOne;

	public static Image menuWordTwo;

	public static Image menuWordThree;

	/**
	 * Home menu item, wrapped over 0..4. drawModeMenu sets it back to 0 on every frame, so the
	 * home page opens on the first item.
	 */
	public static int menuCursor = 0;// 主页菜单光标

	/**
	 * Mode-select item, clamped to 0..2 without wrapping. drawGameSettings also reads it to place
	 * its highlighted box.
	 */
	public static int modeCursor = 0;// 模式选择光标

	/**
	 * Set true only when drawGameSettings confirms, and false when the exit dialog leaves to the
	 * home page. The two-player path leaves it as it is.
	 */
	public static boolean drawOfferEnabled = false;// 暂停菜单中求和选项是否可用

	// 对应各元素的新坐标
	public static int[][] menuPositions = { { 4, 35 }, { 14, 42 }, { 0, 110 },
			{ 40, 180 }, { 40, 180 }, { 40, 180 }, { 15, 100 }, { 20, 105 },
			{ 4, 155, 145 } };

	// 主页动画
	public static int introFrame = 0;

	/**
	 * Counts frames after introFrame stops at 57. The first call moves introFrame to 1 and the
	 * 57th call moves it to 57, so the count reaches 7 on the 64th call, and only then does the
	 * home page accept keys.
	 */
	public static int introHoldTicks = 0;

	/**
	 * Nine x, y pairs. Entries 0, 2 and 4 place the three pies, 1, 3, 5 and 6 are the pointer's
	 * start points for each phase, 7 places the title and 8 places the menu item.
	 */
	public static int[][] introPositions = { { 67, 216 }, { 43, 175 }, { 52, 210 },
			{ 50, 168 }, { 72, 205 }, { 26, 165 }, { 89, 165 }, { 52, 171 },
			{ 56, 185 } };

	public static int levelOffset;

	/**
	 * Moved by left/right within 0..levelCount-1.
	 */
	public static int levelCursor;// 棋局选择光标

	/**
	 * Page of four levels. Left and right set it to levelCursor / 4; the four-step jumps on up and
	 * down move it by one.
	 */
	public static int levelPage;

	/**
	 * Must be true before down can jump the level cursor. Mode 2 and the level confirm set it;
	 * back from the level list and leaving the game through the exit dialog clear it.
	 */
	public static boolean levelChallenge = false;

	/**
	 * Levels are numbered 0..levelCount-1, that is 0..27, and drawn through GameView.drawCell.
	 */
	public static int levelCount = 28;

	// 规则设置光标
	public static int settingsCursor = 0;

	/**
	 * Kept within 0..3 by drawRuleSettings.
	 */
	public static int roundRuleIndex = 0;// 赛制（局数）选项
	/**
	 * Flipped by either left or right while settingsCursor is 0. It picks the column of
	 * openCloseImage: 0 when on, 30 when off.
	 */
	public static boolean forbiddenMovesOn = true;// 是否开启禁手
	public static boolean pieceStyleOn = true;

	// 轮数选择的坐标信息
	public static int[][] settingsPositions = { { 67, 102 }, { 55, 144 },
			{ 57, 104, 105 }, { 44, 121, 150 } };

	/**
	 * drawPagedText ignores up and down while this is 5 or 6. drawModeMenu sets it to 0 on every
	 * frame.
	 */
	public static int pageCursorA = 0;// 全局变量，辅助标识

	/**
	 * Current page of the paged text. Every line is drawn shifted up by pageScroll * pageHeight,
	 * and the clip shows only one page.
	 */
	public static int pageScroll;// 帮助信息当前页

	// 游戏简介
	public static String introText = "游戏简介^本游戏为您提供了国际标准规则的五子棋游戏：人机对弈模式可以让你与电脑一决胜负；双人对决模式可以让你与朋友使用一台手机进行游戏，双人模式中不能进行求和；棋局挑战让你充分开动脑筋，体会连续冲四活三取胜的激烈，棋局模式不能求和；规则讲解则为你详细讲解国际规则。悔棋只能进行到第一步，不能全盘悔棋。在五手两打中若黑方未提供落子或白方未打子则不能呼出游戏菜单。比分表中前后数字分别表示先手和后手的比分。^";

	// 操作说明
	public static String operationText = "操作说明^^方向键及2468键：在棋盘上移动光标^5键：落下棋子^^确定键：选定选项落下棋子^左软键：进入下级菜单、呼出系统菜单^右软键：回到上级菜单。^";

	// 基础知识
	public static String ruleText = "基础知识：五子棋盘纵横各有十五条线，执黑者先行，双方轮流行棋，下在纵横线的交汇处。任意一方棋子首先组成一个不间断的五子相连形状，就可以取得胜利。^国际规则：在形成五连之前，黑棋只要走出禁手点就算输棋，禁手包括双三、双四、长连。白棋没有任何禁手，故可以任意走双三双四棋形，走出长连也算取胜。无法分出胜负时按和棋处理。^双三禁手：^黑棋落下一子时，若同时形成两个或两个以上的活三，即形成双三禁手；注意依次形成的活三不算作禁手。^双四禁手：^黑棋落下一子时，若同时形成两个或两个以上的冲四，即形成双四禁手；注意依次形成的四不算作禁手。^长连禁手：^黑棋将六颗及六颗以上棋子横竖斜方向连成一线时，即形成长连禁手。^三手交换：^黑方落下第三颗子时，白方可根据自己的判断决定是否需要换棋：若要求换棋，此后由原黑方选手执白，原白方选手改为执黑。^五手两打：^黑方在第五手的时候应连续落下两枚黑子，此时白方需要判断形势去除其中的一枚，保留下一枚更利于己方的棋子，而后继续行棋。^";

	// 局数规则
	public static String modeText = "棋局模式中黑棋需要连续冲四方可取得最终胜利.^";

	// 关于我们
	public static String aboutText = "游戏名称：五子棋（中国风版）^发行商：示例发行^提供商：示例科技^客服电话：^000-00000000^客服信箱：^service@studio.example^公司网站：^www.studio.example。^";

	/**
	 * splitLines runs only while this is true. Only the back key in drawPagedText sets it true
	 * again, so a page that opens new text while it is false shows the lines already stored.
	 */
	public static boolean firstPage = true;// 是否是分行后的第一页

	/**
	 * Counts the frames since the sound screen opened. It goes 0..15, then holds at 16, and is set
	 * back to 0 when the screen returns to the home page.
	 */
	public static int soundTimer = 0;// 声音设置画面计时

	/**
	 * Selection in the exit dialog. When confirmed, 1 goes back to play or to the round reset, and
	 * 0 leaves to the home page.
	 */
	public static int yesNoIndex = 0;

	/**
	 * Selection in the sound prompt. When confirmed it is copied to GameView.soundMode, and 0
	 * turns sound on.
	 */
	public static int soundIndex = 0;

	// 特效图两行的坐标,宽高
	public static int[][] effectRects = { { 0, 0, 11, 11 }, { 0, 11, 11, 11 } };

	/**
	 * Pause menu item, clamped to 0..6. It picks a 19-pixel column of pauseWords.
	 */
	public static int menuIndex = 0;// 暂停菜单光标

	/**
	 * When true, the settings and help screens return to play (GameView.state 2) and drop their
	 * own images instead of loading the home page, and drawLoading keeps the home images when
	 * loading 50, 51 or 52.
	 */
	public static boolean enteredFromGame;// 是否由游戏中进入菜单

	/**
	 * Top-left point of the pause menu text, which the selected column is also offset from.
	 */
	public static int[][] bannerPositions = { { 16, 70 } };// 暂停菜单文字位置

	/**
	 * Selection in the swap dialog. When confirmed in state 12, 0 accepts the swap and 1 declines
	 * it.
	 */
	public static int turnIndex;// 是否转换先后后手

	/**
	 * Drop step of the result row. drawResultRow draws the row at y = -35 + 10 * rowShift and adds
	 * one per frame until its stop test fails.
	 */
	public static int rowShift;// 游戏结束动画中移动编号的行数

	/**
	 * Runs 0..10 and then goes back to 0. drawEffectFrame reads it modulo 5 to pick a cell.
	 */
	public static int effectFrame;// 特效图帧数

	/**
	 * Number of filled entries in pageLines. Every clearing loop nulls exactly this many entries
	 * and then sets it to 0.
	 */
	public static int lineCount;// 帮助信息页字符串按行数目

	/**
	 * Holds at most 200 lines. splitLines writes at lineCount without a bound check, so text that
	 * wraps to more lines throws ArrayIndexOutOfBoundsException.
	 */
	public static String[] pageLines = new String[200];

	/**
	 * Cycles through 0..7 once per frame on the help and about screens.
	 */
	public static int helpFrame = 0;// 帮助游戏标题动画帧

	/**
	 * Help topic, wrapped over 0..3. It places the selection frame and picks the target screen, 80
	 * to 83.
	 */
	public static int helpCursor = 0;// 帮助游戏图标光标

	/**
	 * Setup option, wrapped over 0..2. It picks which optionImage cell is drawn from the lower
	 * row, at source y 18.
	 */
	public static int setupCursor = 0;// 赛制选项光标

	/**
	 * Frames shown on the loading screen. The switch happens only after it passes 80.
	 */
	public static int loadTimer = 0;// 游戏加载计时器

	/**
	 * Set by the load branch of drawLoading once the target's images are in place. The finish
	 * branch clears it.
	 */
	public static boolean assetsLoaded = false;// 资源是否加载完毕

	/**
	 * 渲染菜单
	 * @param g
	 */
	public static void render(Graphics g) {
		// Each case draws one frame of its screen. The routine also moves to the next screen by
		// changing currentScreen, which takes effect on the next call.
		switch (currentScreen) {
		case 0: // 模式选择菜单
			drawModeMenu(g);
			return;
		case 50: // 声音开关设定
			drawSoundMenu(g);
			return;
		case 51: // 游戏帮助菜单
			drawHelpMenu(g);
			return;
		case 52: // 关于菜单
			drawAboutPage(g);
			return;
		case 53: // 制作组
			// The credits screen is handled by MIDlet1 and draws nothing here.
			MIDlet1.showCredits();
			return;
		case 66: // 基础知识
			drawRulesHelp(g);
			return;
		case 68: // 暂停菜单
			drawPauseMenu(g);
			return;
		case 80: // 游戏简介
			drawIntroPage(g);
			return;
		case 81: // 操作说明
			drawOperationPage(g);
			return;
		case 82: // 基础知识
			drawRulePage(g);
			return;
		case 83: // 局数说明
			drawRoundRulePage(g);
			return;
		case 84: // 双人对决
			// Draws nothing. It only sets up a load, so the loading screen appears on the next
			// frame.
			startTwoPlayerGame();
			return;
		case 85: // 游戏设定
			drawGameSettings(g);
			return;
		case 86: // 棋局选择
			drawLevelList(g);
			return;
		case 99: // 加载提示画面
			drawLoading(g);
			break;
		case 101: // 主页
			drawMainMenu(g);
			return;
		case 200: // 询问是否开启声音
			drawSoundPrompt(g);
			return;
		case 201: // 确定是否退出游戏
			drawConfirmExit(g);
			return;
		default:
			return;
		}
	}

	/**
	 * 主页
	 * @param g
	 */
	private static void drawMainMenu(Graphics g) {
		// Only the length of this array, 5, is used, as the wrap limit for menuCursor. The strings
		// are never drawn.
		String[] items = { "开始游戏", "游戏设置", "帮助信息", "关      于", " 制 作 组" };
		g.setColor(0);
		// Fills the whole screen with black before the background so that areas the background
		// does not cover are cleared.
		g.fillRect(0, 0, GameView.screenWidth, GameView.screenHeight);

		g.drawImage(mainBackground, 0,0, Graphics.LEFT | Graphics.TOP);// 绘制主页背景

		drawIntroAnimation(g);// 绘制开场动画

		// Nulls the lines left over from a help page, so returning home frees that text.
		for (int i = 0; i < lineCount; i++) {// 全部置空
			pageLines[i] = null;
		}
		lineCount = 0;

		// 如果开场动画播放完毕，才能按键
		if (introHoldTicks >= 7) {
			// The keys grouped with '4' and '2' move up and those grouped with '6' and '8' move
			// down. Both directions wrap, so going up from item 0 lands on item 4.
			if (GameView.keyAction == -3 || GameView.keyAction == '4'
					|| GameView.keyAction == -1 || GameView.keyAction == '2') {
				// 向上按
				if (menuCursor > 0) {
					menuCursor--;
				} else {
					menuCursor = items.length - 1;
				}
			} else if (GameView.keyAction == -4 || GameView.keyAction == '6'
					|| GameView.keyAction == -2 || GameView.keyAction == '8') {
				// 向下按
				if (menuCursor < items.length - 1) {
					menuCursor++;
				} else {
					menuCursor = 0;
				}
			} else if (GameView.keyAction == -6 || GameView.keyAction == -5
					|| GameView.keyAction == '5') {
				// 确认按
				if (menuCursor == 0) {// 开始游戏
					// Each choice except the credits passes through the loading screen with
					// previousScreen 101, so drawLoading releases the home images. Item 1 goes to
					// screen 51 and item 2 to screen 50.
					previousScreen = 101;
					transitionTarget = 0;
					currentScreen = 99;
				} else if (menuCursor == 1) {// 帮助
					previousScreen = 101;
					transitionTarget = 51;
					currentScreen = 99;
				} else if (menuCursor == 2) {// 设置
					previousScreen = 101;
					transitionTarget = 50;
					currentScreen = 99;
				} else if (menuCursor == 3) {// 关于
					previousScreen = 101;
					transitionTarget = 52;
					currentScreen = 99;
				} else if (menuCursor == 4) {// 制作组
					// Switches at once, without loading, so the home images stay loaded.
					currentScreen = 53;
				}
			}
			// Reset only once input is open; while the intro runs this method leaves keyAction as
			// it is.
			GameView.keyAction = -99;
		}
	}

	/**
	 * 游戏模式选择
	 * @param g
	 */
	private static void drawModeMenu(Graphics g) {
		// The box is half the image width because the sheet holds the normal and selected boxes
		// side by side.
		int itemWidth = chooseImage.getWidth() / 2;// 选择框宽度和高度的1/2
		int itemHeight = chooseImage.getHeight();
		int wordWidth = chooseWords.getWidth() / 3;// 文字宽度和高度的1/3
		int wordHeight = chooseWords.getHeight();
		// Zeroed on every frame, so the home page, pause menu, paged help and swap dialog each
		// start from their first item when next entered from here.
		menuCursor = 0;
		menuIndex = 0;
		pageCursorA = 0;
		turnIndex = 0;
		g.drawImage(modeBackground, 0, 0, Graphics.LEFT | Graphics.TOP);// 绘制背景

		// Three boxes 60 pixels apart, starting at menuPositions[0]. The selected half is then
		// drawn over the box at modeCursor.
		for (int i = 0; i < 3; i++) {
			// 绘制选择框
			GameView.drawRegion(g, chooseImage, menuPositions[0][0] + i * 60,
					menuPositions[0][1], 0, 0, itemWidth, itemHeight);
		}
		// 显示光标
		GameView.drawRegion(g, chooseImage,
				menuPositions[0][0] + modeCursor * 60, menuPositions[0][1],
				itemWidth, 0, itemWidth, itemHeight);

		for (int i = 0; i < 3; i++) {
			// 绘制选择文字
			GameView.drawRegion(g, chooseWords, menuPositions[1][0] + i * 60,
					menuPositions[1][1], i * 24, 0, wordWidth, wordHeight);
			// 绘制秘籍图片
			g.drawImage(secretImage, menuPositions[2][0] + i * 50,
					menuPositions[2][1], Graphics.LEFT | Graphics.TOP);
		}

		// 清除上次字符串缓存，避免内存浪费
		g.setColor(0);
		// Frees any lines split for a help page before this screen's text images are drawn.
		for (int i = 0; i < lineCount; i++) {// 全部置空
			pageLines[i] = null;
		}
		lineCount = 0;
		// Only the description of the highlighted mode is drawn, each at its own menuPositions
		// entry, 3 to 5.
		if (modeCursor == 0) {
			g.drawImage(menuWordOne, menuPositions[3][0], menuPositions[3][1],
					Graphics.LEFT | Graphics.TOP);
		} else if (modeCursor == 1) {
			g.drawImage(menuWordTwo, menuPositions[4][0], menuPositions[4][1],
					Graphics.LEFT | Graphics.TOP);
		} else if (modeCursor == 2) {
			g.drawImage(menuWordThree, menuPositions[5][0],
					menuPositions[5][1], Graphics.LEFT | Graphics.TOP);

		}

		// Unlike the home page, the cursor stops at 0 and 2 instead of wrapping.
		if (GameView.keyAction == -1) {
			if (modeCursor > 0) {
				modeCursor--;
			} else
				modeCursor = 0;
		} else if (GameView.keyAction == -2 || GameView.keyAction == '8') {
			if (modeCursor < 2) {
				modeCursor++;
			} else
				modeCursor = 2;
		} else if (GameView.keyAction == -3 || GameView.keyAction == '4') {
			if (modeCursor > 0) {
				modeCursor--;
			} else
				modeCursor = 0;
		} else if (GameView.keyAction == -4 || GameView.keyAction == '6') {
			if (modeCursor < 2) {
				modeCursor++;
			} else
				modeCursor = 2;
		} else if (GameView.keyAction == -6 || GameView.keyAction == -5
				|| GameView.keyAction == '5') {
			// Mode 0 opens the setup screen (85), mode 1 starts the two-player game (84) and mode
			// 2 opens the level list (86).
			if (modeCursor == 0) {
				currentScreen = 85;
			} else if (modeCursor == 1) {
				currentScreen = 84;
			} else if (modeCursor == 2) {
				currentScreen = 86;
				// Only the level-challenge mode turns levelChallenge on.
				levelChallenge = true;
			}
		} else if (GameView.keyAction == -7) {
			// Goes home through loading with previousScreen 0, so drawLoading nulls the
			// mode-select images.
			previousScreen = 0;
			currentScreen = 99;
			transitionTarget = 101;
		}
		GameView.keyAction = -99;
	}

	/**
	 * 开场动画
	 * @param g
	 */
	private static void drawIntroAnimation(Graphics g) {
		// introFrame stops at 57, and the frames after that are counted in introHoldTicks.
		if (introFrame < 57) {
			introFrame++;
		} else {
			introHoldTicks++;
		}
		// Four phases. In frames 0-6 the first pie animates while the pointer moves right 5 pixels
		// a frame. In frames 7-13 the second pie animates while the pointer moves left. In frames
		// 14-27 the third pie animates. After that all three are still and the pointer drifts left
		// 3 pixels and up 1 pixel every two frames: at frame 31 it is at (89 - 12, 165 - 2) = (77,
		// 163).
		if (introFrame <= 6) {
			GameView.drawFrame(g, pieOne, introPositions[0][0], introPositions[0][1], introFrame, 7, 0);

			g.drawImage(pointerImage, introPositions[1][0] + introFrame * 5, introPositions[1][1],
					Graphics.LEFT | Graphics.TOP);
		} else if (introFrame <= 13) {
			GameView.drawFrame(g, pieTwo, introPositions[2][0], introPositions[2][1], introFrame - 6, 6, 1);

			g.drawImage(pieOne, introPositions[0][0], introPositions[0][1], Graphics.LEFT | Graphics.TOP);
			g.drawImage(pointerImage, introPositions[3][0] - (introFrame - 6) * 5, introPositions[3][1],
					Graphics.LEFT | Graphics.TOP);
		} else if (introFrame <= 27) {
			GameView.drawFrame(g, pieThree, introPositions[4][0], introPositions[4][1], introFrame - 13, 7,
					0);
			g.drawImage(pieOne, introPositions[0][0], introPositions[0][1], Graphics.LEFT | Graphics.TOP);
			g.drawImage(pieTwo, introPositions[2][0], introPositions[2][1], Graphics.LEFT | Graphics.TOP);
			g.drawImage(pointerImage, introPositions[5][0] + (introFrame - 13) * 5, introPositions[5][1],
					Graphics.LEFT | Graphics.TOP);
		} else {
			g.drawImage(pieOne, introPositions[0][0], introPositions[0][1], Graphics.LEFT | Graphics.TOP);
			g.drawImage(pieTwo, introPositions[2][0], introPositions[2][1], Graphics.LEFT | Graphics.TOP);
			g.drawImage(pieThree, introPositions[4][0], introPositions[4][1], Graphics.LEFT | Graphics.TOP);
			g.drawImage(pointerImage, introPositions[6][0] - (introFrame - 27) * 3, introPositions[6][1]
					- (introFrame - 27) / 2, Graphics.LEFT | Graphics.TOP);
		}

		// The title is revealed from source row 50, then 25, then 0 in five-frame steps. The menu
		// item is read from the 62-pixel column until frame 50 and from column 0 after that. From
		// frame 55 only the menu item is drawn.
		if (introFrame >= 40 && introFrame < 45) {
			// “五-”
			GameView.drawRegion(g, homeTitleImage, introPositions[7][0], introPositions[7][1], 0,
					50, 70, 25);
			// 主页菜单
			GameView.drawRegion(g, menuImage, introPositions[8][0], introPositions[8][1], 62,
					menuCursor * 17, 62, 17);
		} else if (introFrame >= 45 && introFrame < 50) {
			// “五-”
			GameView.drawRegion(g, homeTitleImage, introPositions[7][0], introPositions[7][1], 0,
					25, 70, 25);
			// 主页菜单
			GameView.drawRegion(g, menuImage, introPositions[8][0], introPositions[8][1], 62,
					menuCursor * 17, 62, 17);
		} else if (introFrame >= 50 && introFrame < 55) {
			// “五-”
			GameView.drawRegion(g, homeTitleImage, introPositions[7][0], introPositions[7][1], 0,
					0, 70, 25);
			// 主页菜单
			GameView.drawRegion(g, menuImage, introPositions[8][0], introPositions[8][1], 0, menuCursor * 17,
					62, 17);
		} else if (introFrame >= 55) {
			// 主页菜单
			GameView.drawRegion(g, menuImage, introPositions[8][0], introPositions[8][1], 0, menuCursor * 17,
					62, 17);
		}
	}

	/**
	 * 棋局选择
	 * @param g
	 */
	private static void drawLevelList(Graphics g) {
		// Draws the same three mode boxes as the mode menu, with the third one fixed as selected.
		int itemWidth = chooseImage.getWidth() / 2;// 选择框宽度和高度的1/2
		int itemHeight = chooseImage.getHeight();
		int wordWidth = chooseWords.getWidth() / 3;// 文字宽度和高度的1/3
		int wordHeight = chooseWords.getHeight();
		g.drawImage(modeBackground, 0, 0, Graphics.LEFT | Graphics.TOP);

		for (int i = 0; i < 3; i++) {
			GameView.drawRegion(g, chooseImage, menuPositions[0][0] + i * 60,
					menuPositions[0][1], 0, 0, itemWidth, itemHeight);
		}
		// 124 equals menuPositions[0][0] + 2 * 60 = 4 + 120, the x of the third box.
		GameView.drawRegion(g, chooseImage, 124,
				menuPositions[0][1], itemWidth, 0, itemWidth, itemHeight);// 绘制模式选择框

		for (int i = 0; i < 3; i++) {
			GameView.drawRegion(g, chooseWords, menuPositions[1][0] + i * 60,
					menuPositions[1][1], i * 24, 0, wordWidth, wordHeight);// 绘制选择文字

			g.drawImage(secretImage, menuPositions[2][0] + i * 50,
					menuPositions[2][1], Graphics.LEFT | Graphics.TOP);
		}

		// The window is [max(0, cursor-2), min(levelCount, lower+3)): cursor 5 shows 3, 4, 5.
		int lower = 0, upper = 0;

		// 光标所在项显示在可见三项的最后
		if (levelCursor - 3 + 1 > 0)
			lower = levelCursor - 3 + 1;
		else
			lower = 0;
		// With only 28 levels the upper bound limits the window at the end of the list: cursor 27
		// gives lower 25 and upper 28.
		if (lower + 3 > levelCount)
			upper = levelCount;
		else
			upper = lower + 3;
		// Cells are 55 pixels apart from menuPositions[7]. The last drawCell argument is 1 only
		// for the cursor's cell.
		for (int i = lower; i < upper; i++) {
			if (i == levelCursor)
				GameView.drawCell(g, menuPositions[7][0] + 55 * (i - lower),
						menuPositions[7][1], i, 1);// 绘制棋局编号
			else
				GameView.drawCell(g, menuPositions[7][0] + 55 * (i - lower),
						menuPositions[7][1], i, 0);
		}

		// 绘制箭头
		GameView.drawRegion(g, arrowLeft, menuPositions[8][0], menuPositions[8][2], 0, 0,
				19, 11);
		// The two halves of arrowLeft are drawn at menuPositions[8] x 4 and x 155, both at y 145.
		GameView.drawRegion(g, arrowLeft, menuPositions[8][1], menuPositions[8][2], 19, 0,
				19, 11);

		// 显示返回文字
		g.drawImage(menuWordThree, menuPositions[5][0], menuPositions[5][1],
				Graphics.LEFT | Graphics.TOP);

		// Moves back four levels only when the result is at least 0, so cursors 0 to 3 do not
		// move.
		if (GameView.keyAction == -1 || GameView.keyAction == '2') {
			if (levelCursor - 4 >= 0) {
				levelCursor = levelCursor - 4;
				levelPage--;
			}
		} else if (GameView.keyAction == -2 || GameView.keyAction == '8') {
			// Jumps of 4 are allowed only with levelChallenge and while the result stays below
			// levelCount - 1 (27).
			if (levelChallenge && levelCursor + 4 < levelCount - 1) {
				levelCursor = levelCursor + 4;
				levelPage++;
			}
		} else if (GameView.keyAction == -3 || GameView.keyAction == '4') {
			// Single steps clamp to 0 and to 27 and set levelPage from the new cursor.
			if (levelCursor > 0)
				levelCursor--;
			levelPage = levelCursor / 4;
		} else if (GameView.keyAction == -4 || GameView.keyAction == '6') {
			if (levelCursor < levelCount - 1)
				levelCursor++;
			levelPage = levelCursor / 4;
		} else if (GameView.keyAction == -7) {
			// Back goes to the mode menu directly and clears the challenge state and the cursor.
			currentScreen = 0;
			levelChallenge = false;
			levelCursor = 0;
		} else if (GameView.keyAction == -6 || GameView.keyAction == -5
				|| GameView.keyAction == '5') {
			// Loads through target 97, which sets up the game state when the load finishes.
			levelChallenge = true;
			currentScreen = 99;
			transitionTarget = 97;
		}
		GameView.keyAction = -99;
	}

	/**
	 * 国际规则设定
	 * @param g
	 */
	public static void drawRuleSettings(Graphics g) {
		// Drawn over the game background, so it needs the images loaded for targets 97 or 98.
		g.drawImage(GameView.backgroundImage, 0, 0, Graphics.LEFT | Graphics.TOP);
		g.drawImage(askFrame, GameView.screenWidth >> 1, GameView.screenHeight >> 1,
				Graphics.HCENTER | Graphics.VCENTER);
		// 绘制标题
		g.drawImage(rulesSettingsImage, GameView.screenWidth >> 1,
				(GameView.screenHeight >> 1) - 12, Graphics.HCENTER | Graphics.VCENTER);
		// 绘制开关
		if (forbiddenMovesOn) {
			// The focused item is drawn from source row 17. With settingsCursor 0 the switch uses
			// row 17 * (1 - 0) = 17 and the round rule uses row 0; with cursor 1 the two rows
			// swap.
			GameView.drawRegion(g, openCloseImage, settingsPositions[0][0],
					settingsPositions[0][1], 0, 17 * (1 - settingsCursor), 30,
					17);
		} else {
			GameView.drawRegion(g, openCloseImage, settingsPositions[0][0],
					settingsPositions[0][1], 30, 17 * (1 - settingsCursor), 30,
					17);
		}
		// 绘制轮次模式
		GameView.drawRegion(g, roundRulesImage, settingsPositions[1][0],
				settingsPositions[1][1], 65 * roundRuleIndex, 17 * settingsCursor,
				65, 17);

		// Left and right arrows beside each item: x 57 and 104 at y 105 for the switch, x 44 and
		// 121 at y 150 for the round rule.
		GameView.drawRegion(g, arrowImage, settingsPositions[2][0], settingsPositions[2][2],
				0, 0, 6, 9);
		GameView.drawRegion(g, arrowImage, settingsPositions[2][1], settingsPositions[2][2],
				6, 0, 6, 9);
		GameView.drawRegion(g, arrowImage, settingsPositions[3][0], settingsPositions[3][2],
				0, 0, 6, 9);
		GameView.drawRegion(g, arrowImage, settingsPositions[3][1], settingsPositions[3][2],
				6, 0, 6, 9);

		drawBottomBarLeft(g);
		// Only two rows, so the cursor is clamped to 0..1.
		if (GameView.keyAction == -1 || GameView.keyAction == '2') {
			if (settingsCursor > 0) {
				settingsCursor--;
			} else
				settingsCursor = 0;
		} else if (GameView.keyAction == -2 || GameView.keyAction == '8') {
			if (settingsCursor < 1) {
				settingsCursor++;
			} else
				settingsCursor = 1;
		} else if (GameView.keyAction == -3 || GameView.keyAction == '4') {
			// Left or right on row 1 cycles roundRuleIndex, and on row 0 either direction flips
			// forbiddenMovesOn.
			if (settingsCursor == 1) {
				// roundRuleIndex wraps over 0..3; roundRulesImage is read in 65 px cells.
				if (roundRuleIndex > 0) {
					roundRuleIndex--;
				} else
					roundRuleIndex = 3;
			}
			if (settingsCursor == 0) {
				forbiddenMovesOn = !forbiddenMovesOn;
			}
		} else if (GameView.keyAction == -4 || GameView.keyAction == '6') {
			if (settingsCursor == 1) {
				if (roundRuleIndex < 3) {
					roundRuleIndex++;
				} else
					roundRuleIndex = 0;
			}

			if (settingsCursor == 0) {
				forbiddenMovesOn = !forbiddenMovesOn;
			}
		} else if (GameView.keyAction == -6 || GameView.keyAction == -5
				|| GameView.keyAction == '5') {
			// Confirm sets the same GameView.state and GameState flags as the end of a target-97
			// load.
			GameView.state = 2;
			GameState.transitionTarget = 101;
			GameState.resetFlag = true;
			enteredFromGame = true;
		}
		GameView.keyAction = -99;
	}

	/**
	 * 基础知识（国际规则）
	 * @param g
	 */
	private static void drawRulesHelp(Graphics g) {
		// Screen 66 shows the rules text without the help header.
		drawPagedText(g, ruleText, false);
	}

	/**
	 * 设置声音开关
	 * @param g
	 */
	private static void drawSoundMenu(Graphics g) {
		// Counts 0..15, then holds at 16.
		if (soundTimer < 15) {
			soundTimer = soundTimer + 1;
		} else
			soundTimer = 16;
		int itemWidth = soundPosition.getWidth() / 2;// 选择框宽度和高度的1/2
		int itemHeight = soundPosition.getHeight();

		g.drawImage(soundBackground, 0, 0, Graphics.LEFT | Graphics.TOP);// 绘制背景
		// soundMode 0 draws the marker over the "on" spot and 1 draws it over the "off" spot. Any
		// other value draws no marker.
		if (GameView.soundMode == 0) {
			g.drawImage(modifyImage, 65, 59, Graphics.LEFT | Graphics.TOP);// 设定图片
			GameView.drawRegion(g, soundPosition, 74, 70, 0, 0, itemWidth, itemHeight);// 绘制开关
		} else if (GameView.soundMode == 1) {
			g.drawImage(modifyImage, 90, 104, Graphics.LEFT | Graphics.TOP);
			GameView.drawRegion(g, soundPosition, 99, 115, 19, 0, itemWidth,
					itemHeight);// 绘制关闭按钮
		}

		drawBottomBarRight(g);// 底部按钮
		drawBottomBar(g);

		// 两者等同
		if (GameView.keyAction == -3 || GameView.keyAction == '4'
				|| GameView.keyAction == -1 || GameView.keyAction == '2') {
			// 左移或上移
			if (GameView.soundMode == 0) {
				// Every direction key flips between the two modes, because both directions do the
				// same thing.
				GameView.soundMode = 1;
			} else
				GameView.soundMode = 0;
		} else if (GameView.keyAction == -4 || GameView.keyAction == '6'
				|| GameView.keyAction == -2 || GameView.keyAction == '8') {
			// 右移或下移动
			if (GameView.soundMode == 0) {
				GameView.soundMode = 1;
			} else
				GameView.soundMode = 0;
		} else if (GameView.keyAction == -7) {
			// 返回
			if (GameView.soundEnabled) {
				// Back sets soundMode from soundEnabled again, so a selection that was not
				// confirmed is dropped.
				GameView.soundMode = 0;
			} else {
				GameView.soundMode = 1;
			}
			// From the home page it goes back through loading with previousScreen 50, which frees
			// these images. From the game it nulls them here and returns to play.
			if (!enteredFromGame) {
				soundTimer = 0;
				previousScreen = 50;
				transitionTarget = 101;
				currentScreen = 99;
			} else {
				modifyImage = null;
				soundBackground = null;
				soundPosition = null;
				GameView.state = 2;
			}
		} else if (GameView.keyAction == -6) {
			// 确认
			if (GameView.soundMode == 0) {
				// Only key -6 confirms on this screen; -5 and '5' have no effect here.
				GameView.soundEnabled = true;
				GameView.soundPlayer.play(1);
			} else if (GameView.soundMode == 1) {
				GameView.soundEnabled = false;
				if (GameView.soundPlayer != null) {
					GameView.soundPlayer.stop();
				}
			}
		}
		GameView.keyAction = -99;
	}

	/**
	 * 确定是否退出
	 * @param g
	 */
	private static void drawConfirmExit(Graphics g) {
		// Drawn over the game background, so the game images must be loaded.
		g.drawImage(GameView.backgroundImage, 0, 0, Graphics.LEFT | Graphics.TOP);

		g.drawImage(askFrame, GameView.screenWidth >> 1, GameView.screenHeight >> 1,
				Graphics.HCENTER | Graphics.VCENTER);
		g.drawImage(askExitImage, GameView.screenWidth >> 1,
				(GameView.screenHeight >> 1) - 20, Graphics.HCENTER | Graphics.VCENTER);

		GameView.drawRegion(g, yesNoImage, 65, 110, 0, 16 * (1 - yesNoIndex), 17, 16);// 绘制“否”
		GameView.drawRegion(g, yesNoImage, 115, 110, 17, 16 * yesNoIndex, 17, 16);// 绘制“是”

		if (GameView.keyAction == -3 || GameView.keyAction == '4') {
			if (yesNoIndex == 0) {
				yesNoIndex = 1;
			} else
				yesNoIndex = 0;
		} else if (GameView.keyAction == -4 || GameView.keyAction == '6') {
			if (yesNoIndex == 0)
				yesNoIndex = 1;
			else
				yesNoIndex = 0;
		} else if (GameView.keyAction == -6 || GameView.keyAction == '5'
				|| GameView.keyAction == -5) {
			// Choice 1 returns to play while neither GameState.firstHandWins nor
			// GameState.secondHandWins has reached winsNeeded. Otherwise it resets the round the
			// same way the rule-settings confirm does.
			if (yesNoIndex == 1) {
				if (GameState.firstHandWins < GameState.winsNeeded && GameState.secondHandWins < GameState.winsNeeded) {
					GameView.state = 2;
				} else {
					GameView.selectedOption = 0;
					GameView.state = 2;
					GameState.transitionTarget = 101;
					GameState.resetFlag = true;
				}
			} else {
				// Choice 0 leaves to the home page through loading with previousScreen 98, so
				// drawLoading releases the game images, and the draw, challenge and from-game
				// flags are cleared.
				GameView.selectedOption = 0;
				drawOfferEnabled = false;
				levelChallenge = false;
				previousScreen = 98;
				transitionTarget = 101;
				currentScreen = 99;
				enteredFromGame = false;
			}
		}
		GameView.keyAction = -99;
	}

	/**
	 * 关于五子棋
	 * @param g
	 */
	private static void drawAboutPage(Graphics g) {
		// helpFrame goes 0..7 and then wraps.
		if (helpFrame > 6) {
			helpFrame = 0;
		} else
			helpFrame++;
		g.drawImage(uiBackground, 0, 0, Graphics.LEFT | Graphics.TOP);
		g.setFont(font);// 标题
		g.setColor(0xffffff);
		g.drawString("关于我们", 51, 3, Graphics.LEFT | Graphics.TOP);
		g.setColor(0);
		// The centered layout wraps to 160 pixels, and its back key goes home through loading with
		// previousScreen 51, which drawLoading handles the same way as 52.
		drawPagedText(g, aboutText, true);
	}

	/**
	 * 询问是开启声音？
	 * @param g
	 */
	private static void drawSoundPrompt(Graphics g) {
		// Drawn with whatever font and colour g already holds, because it sets neither before the
		// question.
		String prompt = "您确定开启声音吗？";
		// 问句的起点坐标
		int promptX = (GameView.screenWidth / 2) - (dialogRects[0][2] / 2);
		int promptY = (GameView.screenHeight / 2) - (dialogRects[0][3] / 2)
				+ 15;
		g.drawImage(uiBackground, 0, 0, Graphics.LEFT | Graphics.TOP);//绘制背景
		drawBottomBar(g);
		// 绘制问句
		g.drawString(prompt, promptX + 4, promptY + 25, Graphics.LEFT
				| Graphics.TOP);
		// The selected answer is drawn in red, and the colour is set back to black after each
		// answer.
		if (soundIndex == 0) {
			g.setColor(0xff0000);// 被选中的变为红色字体
		}
		g.drawString("是", promptX + 25, promptY + 60, Graphics.LEFT | Graphics.TOP);
		g.setColor(0);
		if (soundIndex == 1) {
			g.setColor(0xff0000);
		}
		g.drawString("否", promptX + 75, promptY + 60, Graphics.LEFT | Graphics.TOP);
		g.setColor(0);

		if (GameView.keyAction == -3 || GameView.keyAction == '4') {
			// 左移
			if (soundIndex == 0) {
				soundIndex = 1;
			} else
				soundIndex = 0;
		} else if (GameView.keyAction == -4 || GameView.keyAction == '6') {
			// 右移右选中
			if (soundIndex == 0) {
				soundIndex = 1;
			} else
				soundIndex = 0;
		} else if (GameView.keyAction == -6 || GameView.keyAction == '5'
				|| GameView.keyAction == -5) {
			// 确认按
			currentScreen = 101;
			// Switches straight to screen 101 without loading, so the home images must already be
			// loaded. Choice 0 turns sound on and starts sound 1.
			GameView.soundMode = soundIndex;
			GameView.soundEnabled = soundIndex == 0;
			if (GameView.soundEnabled) {
				GameView.soundPlayer.play(1);
			}
		}
		GameView.keyAction = -99;
	}

	/**
	 * 基础知识
	 * @param g
	 */
	private static void drawRulePage(Graphics g) {
		// The narrow layout puts text in a 75-pixel column at x 96, beside the help bars that
		// drawHelpHeader draws.
		drawHelpHeader(g);
		drawPagedText(g, ruleText, false);
	}

	/**
	 * 游戏简介
	 * @param g
	 */
	private static void drawIntroPage(Graphics g) {
		drawHelpHeader(g);
		drawPagedText(g, introText, false);
	}

	/**
	 * 局数规则
	 * @param g
	 */
	private static void drawRoundRulePage(Graphics g) {
		drawHelpHeader(g);
		drawPagedText(g, modeText, false);
	}

	/**
	 * 操作说明
	 * @param g
	 */
	private static void drawOperationPage(Graphics g) {
		drawHelpHeader(g);
		drawPagedText(g, operationText, false);
	}

	/**
	 * 左确定提示按钮颜色
	 * @param g
	 */
	private static void drawBottomBarLeft(Graphics g) {
		// The bar sits 8 pixels lower than its own height would place it, so its lower 8 pixels
		// fall below the screen. helpMarkImage labels are 29 x 18 cells at source rows 0, 18 and
		// 36.
		int barWidth = bottomBar.getWidth();
		int barHeight = bottomBar.getHeight();
		int barY = GameView.screenHeight - barHeight + 8;
		GameView.drawRegion(g, bottomBar, -2, barY, 0, 0, barWidth, barHeight);// 绘制底部图片
		GameView.drawRegion(g, helpMarkImage, 1, barY + 6, 0, 36, 29, 18);// 绘制确认文字
	}

	/**
	 * 左下角提示按钮
	 * @param g
	 */
	public static void drawBottomBar(Graphics g) {
		// Same bar as drawBottomBarLeft, with the label read from row 0 of helpMarkImage.
		int barWidth = bottomBar.getWidth();
		int barHeight = bottomBar.getHeight();
		int barY = GameView.screenHeight - barHeight + 8;
		GameView.drawRegion(g, bottomBar, -2, barY, 0, 0, barWidth, barHeight);// 绘制底部图片
		GameView.drawRegion(g, helpMarkImage, 1, barY + 6, 0, 0, 29, 18);
	}

	/**
	 * 右返回提示按钮颜色
	 * @param g
	 */
	private static void drawBottomBarRight(Graphics g) {
		int barWidth = bottomBar.getWidth();
		int barHeight = bottomBar.getHeight();
		// Aligned to the right edge and shifted 2 pixels past it; its label comes from row 18.
		int barX = GameView.screenWidth - barWidth + 2;
		int barY = GameView.screenHeight - barHeight + 8;
		GameView.drawRegion(g, bottomBar, barX, barY, 0, 0, barWidth, barHeight);// 绘制底部图片
		GameView.drawRegion(g, helpMarkImage, barX + 3, barY + 6, 0, 18, 29, 18);// 绘制返回指示
	}

	/**
	 * 暂停菜单
	 * @param g
	 */
	private static void drawPauseMenu(Graphics g) {
		g.drawImage(GameView.backgroundImage, 0, 0, Graphics.LEFT | Graphics.TOP);
		// Only the length of this array, 7, is used, as the upper limit for menuIndex.
		String[] items = { "继续游戏", "悔      棋", "认      输", "求      和",
				"游戏设置", "帮助信息 ", "回主菜单" };
		g.drawImage(pauseBackground, GameView.screenWidth >> 1, GameView.screenHeight >> 1,
				Graphics.HCENTER | Graphics.VCENTER);
		// The whole 133 x 72 menu is drawn first. The selected 19-pixel column is then copied from
		// the row below, at source y 72: with menuIndex 4 it is drawn at x 16 + 76 = 92 from
		// source (76, 72).
		GameView.drawRegion(g, pauseWords, bannerPositions[0][0], bannerPositions[0][1],
				0, 0, 133, 72);
		// 绘制选中项
		GameView.drawRegion(g, pauseWords, bannerPositions[0][0] + 19 * menuIndex,
				bannerPositions[0][1], 19 * menuIndex, 72, 19, 72);
		drawBottomBar(g);

		// menuIndex is clamped to 0..6. Item 3 (draw offer) is skipped both ways unless
		// drawOfferEnabled is true.
		if (GameView.keyAction == -1 || GameView.keyAction == '2'
				|| GameView.keyAction == -3 || GameView.keyAction == '4') {
			// 上移
			if (menuIndex > 0) {
				// With draw offers off, item 3 is skipped: going up from 4 gives 3 and then 2, and
				// going down from 2 gives 3 and then 4.
				menuIndex--;
			}
			// 不能求和时跳过求和选项
			if (!drawOfferEnabled && menuIndex == 3) {
				menuIndex = 2;
			}
		} else if (GameView.keyAction == -2 || GameView.keyAction == '8'
				|| GameView.keyAction == -4 || GameView.keyAction == '6') {
			// 下移
			if (menuIndex < items.length - 1) {
				menuIndex++;
			}
			if (!drawOfferEnabled && menuIndex == 3) {
				menuIndex = 4;
			}
		} else if (GameView.keyAction == -7) {
			// Back resumes play, just as item 0 does.
			GameView.state = 2;
		} else if (GameView.keyAction == -6 || GameView.keyAction == '5'
				|| GameView.keyAction == -5) {
			if (menuIndex == 0) {// 继续游戏
				GameView.state = 2;
			} else if (menuIndex == 1) {// 悔棋
				// Undo, resign and draw only set GameOptions flags. The resign item also sets
				// promptType from GameState.ruleSet.playerColor (5 for colour 1, otherwise 4) and
				// leaves the menu through screen 63.
				GameOptions.undoRequested = true;
				GameView.state = 2;
			} else if (menuIndex == 2) {// 认输
				GameOptions.resignRequested = true;
				if (GameState.ruleSet.playerColor == 1) {
					GameView.promptType = 5;
				} else {
					GameView.promptType = 4;
				}
				currentScreen = 63;
			} else if (menuIndex == 3) {// 求和
				GameOptions.drawRequested = true;
				GameView.promptType = 6;
			} else if (menuIndex == 4) {// 游戏设置
				// enteredFromGame true makes the settings and help screens return straight to the
				// game and keep the game images.
				enteredFromGame = true;
				// Settings and help load their own images through the loading screen; with
				// enteredFromGame true the game images stay loaded.
				transitionTarget = 50;
				currentScreen = 99;
			} else if (menuIndex == 5) {// 帮助信息
				enteredFromGame = true;
				transitionTarget = 51;
				currentScreen = 99;
			} else if (menuIndex == 6) {// 回主菜单
				// Opens the exit dialog without loading, since it draws with the game images that
				// are already loaded.
				currentScreen = 201;
				enteredFromGame = false;
			}
		}
		GameView.keyAction = -99;
	}

	/**
	 * 游戏帮助
	 * @param g
	 */
	private static void drawHelpHeader(Graphics g) {
		// Shared by the help menu and every help page, so the topic bars and the selection stay
		// visible while a page is read.
		if (helpFrame > 6) {
			helpFrame = 0;
		} else
			helpFrame++;
		g.drawImage(uiBackground, 0, 0, Graphics.LEFT | Graphics.TOP);
		g.setFont(font);// 标题
		g.setColor(0xffffff);
		g.drawString("游戏帮助", 51, 3, Graphics.LEFT | Graphics.TOP);
		g.setColor(0);
		// Four topic bars 38 pixels apart, drawn from source row 21 of helpBar. The labels are
		// 18-pixel rows of helpWords, drawn 17 pixels above their bar.
		for (int i = 0; i < 4; i++) {
			GameView.drawRegion(g, helpBar, 14, 55 + 38 * i, 0, 21, 72, 21);
			GameView.drawRegion(g, helpWords, 20, 38 + 38 * i, 0, i * 18, 63, 18);
		}
		// The selection frame comes from row 0 of helpBar and is drawn 1 pixel higher than the bar
		// it marks.
		GameView.drawRegion(g, helpBar, 14, 54 + 38 * helpCursor, 0, 0, 72, 20);// 绘制选择框
	}

	/**
	 * 游戏帮助菜单
	 * @param g
	 */
	private static void drawHelpMenu(Graphics g) {
		drawHelpHeader(g);

		drawBottomBar(g);// 绘制确定字样
		drawBottomBarRight(g);// 绘制返回字样

		// The cursor wraps over 0..3 in both directions.
		if (GameView.keyAction == -1 || GameView.keyAction == '2'
				|| GameView.keyAction == -3 || GameView.keyAction == '4') {
			// 上移
			if (helpCursor > 0) {
				helpCursor--;
			} else
				helpCursor = 3;
		} else if (GameView.keyAction == -2 || GameView.keyAction == '8'
				|| GameView.keyAction == -4 || GameView.keyAction == '6') {
			// 下移
			if (helpCursor < 3) {
				helpCursor++;
			} else
				helpCursor = 0;
		} else if (GameView.keyAction == -6 || GameView.keyAction == -5
				|| GameView.keyAction == '5') {
			// 确定
			switch (helpCursor) {
			// Topics go to screens 80 to 83 without loading, because they reuse the help images
			// already loaded.
			case 0: // 简介
				currentScreen = 80;
				break;
			case 1: // 操作
				currentScreen = 81;
				break;
			case 2: // 规则
				currentScreen = 82;
				break;
			case 3: // 轮数
				currentScreen = 83;
				break;
			}
		} else if (GameView.keyAction == -7) {
			// 返回
			if (enteredFromGame) {
				// From the game, the help images and menuImage are dropped here and play resumes.
				// From the home page the release happens in drawLoading.
				uiBackground = null;
				helpBar = null;
				helpWords = null;
				menuImage = null;
				GameView.state = 2;
			} else {
				previousScreen = 51;
				transitionTarget = 101;
				currentScreen = 99;
			}
		}
		GameView.keyAction = -99;
	}

	/**
	 * 设定游戏规则
	 * @param g
	 */
	private static void drawGameSettings(Graphics g) {
		// The same mode boxes as the mode menu. The highlighted box follows modeCursor, which is
		// still 0 when this screen is reached from mode 0.
		int itemWidth = chooseImage.getWidth() / 2;// 选择框宽度和高度的1/2
		int itemHeight = chooseImage.getHeight();
		int wordWidth = chooseWords.getWidth() / 3;// 文字宽度和高度的1/3
		int wordHeight = chooseWords.getHeight();
		g.drawImage(modeBackground, 0, 0, Graphics.LEFT | Graphics.TOP);

		for (int i = 0; i < 3; i++) {
			GameView.drawRegion(g, chooseImage, menuPositions[0][0] + i * 60,
					menuPositions[0][1], 0, 0, itemWidth, itemHeight);
		}
		GameView.drawRegion(g, chooseImage, menuPositions[0][0] + modeCursor * 60,
				menuPositions[0][1], itemWidth, 0, itemWidth, itemHeight);// 绘制模式选择框

		for (int i = 0; i < 3; i++) {
			GameView.drawRegion(g, chooseWords, menuPositions[1][0] + i * 60,
					menuPositions[1][1], i * 24, 0, wordWidth, wordHeight);// 绘制选择文字
		}
		// Three option cells 55 pixels apart, each 28 x 18 in optionImage. The selected one is
		// drawn again from the lower row.
		for (int i = 0; i < 3; i++) {
			GameView.drawRegion(g, optionImage, menuPositions[6][0] + i * 55,
					menuPositions[6][1], i * 28, 0, 28, 18);// 绘制轮数选项
			g.drawImage(secretImage, menuPositions[2][0] + i * 50,
					menuPositions[2][1], Graphics.LEFT | Graphics.TOP);
		}
		// setupCursor picks both the cell and its on-screen slot: option 2 is drawn at
		// menuPositions[6][0] + 110 from source (56, 18).
		GameView.drawRegion(g, optionImage, menuPositions[6][0] + setupCursor * 55,
				menuPositions[6][1], setupCursor * 28, 18, 28, 18);
		g.drawImage(menuWordOne, menuPositions[3][0], menuPositions[3][1],
				Graphics.LEFT | Graphics.TOP);

		// 菜单动作
		if (GameView.keyAction == -1 || GameView.keyAction == '2'
				|| GameView.keyAction == -3 || GameView.keyAction == '4') {
			// 上移
			if (setupCursor > 0) {
				setupCursor--;
			} else
				setupCursor = 2;
		} else if (GameView.keyAction == -2 || GameView.keyAction == '8'
				|| GameView.keyAction == -4 || GameView.keyAction == '6') {
			// 下移
			if (setupCursor < 2) {
				setupCursor++;
			} else
				setupCursor = 0;
		} else if (GameView.keyAction == -6 || GameView.keyAction == -5
				|| GameView.keyAction == '5') {
			// 确认
			drawOfferEnabled = true;
			// Every option unlocks the draw item and loads a game against the computer.
			previousScreen = 0;
			// Loads the game through target 98 with previousScreen 0, so drawLoading also frees
			// the mode-select images.
			currentScreen = 99;
			transitionTarget = 98;
			GameView.vsComputer = true;// 人机对弈
		} else if (GameView.keyAction == -7) {
			// 返回
			currentScreen = 0;
		}
		GameView.keyAction = -99;
	}

	/**
	 * 开始
	 */
	private static void startTwoPlayerGame() {
		// Used for the two-player mode. It loads the game like the settings path but with
		// vsComputer false, and leaves drawOfferEnabled as it is.
		previousScreen = 0;
		// Same load as the setup confirm, with previousScreen 0 and target 98.
		currentScreen = 99;
		transitionTarget = 98;
		GameView.vsComputer = false;
		GameView.keyAction = -99;
	}

	/**
	 * 分阶段释放内存，加载资源
	 * @param g
	 */
	private static void drawLoading(Graphics g) {
		// Finishes only after more than 80 frames and a completed load. A pass that starts with
		// loadTimer 0 shows the loading screen on 81 calls and switches on the 82nd.
		if (loadTimer > 80 && assetsLoaded) {
			if (transitionTarget == 98) {
				// Target 98 sets GameView.state to 3. Target 97 sets state 2 and the GameState
				// reset flags, as the rule-settings confirm does.
				GameView.state = 3;
			} else if (transitionTarget == 97) {
				GameView.state = 2;
				GameState.transitionTarget = 101;
				GameState.resetFlag = true;
			}
			loadTimer = 0;
			assetsLoaded = false;
			currentScreen = transitionTarget;
		} else {
			g.drawImage(GameView.overImage, 0, 0, Graphics.LEFT | Graphics.TOP);
			g.setColor(255, 0, 0);
			// Draws loadTimer % 4 red dots, 0 to 3, stacked 15 pixels apart at x 26.
			for (int i = 0; i < loadTimer % 4; i++) {
				g.fillArc(26, 112 + 15 * i, 4, 4, 0, 360);
			}
			loadTimer++;
		}

		// Runs in the same call as the finish branch, which has just cleared assetsLoaded, so the
		// call that switches currentScreen also loads the target's images.
		if (!assetsLoaded) {
			switch (transitionTarget) {

			// assetsLoaded is set only when coming from the home page. With any other
			// previousScreen it stays false, so this case loads the images again on later calls.
			case 0:// 加载游戏模式选择资源

				chooseImage = GameView.loadImage("chose.png");
				chooseWords = GameView.loadImage("chosewords.png");
				menuWordOne = GameView.loadImage("wenzi1.png");
				menuWordTwo = GameView.loadImage("wenzi2.png");
				menuWordThree = GameView.loadImage("wenzi3.png");
				arrowLeft = GameView.loadImage("jiantou2.png");
				secretImage = GameView.loadImage("miji2.png");
				modeBackground = GameView.loadImage("modebg.png");
				digitImage = GameView.loadImage("shuzi.png");
				optionImage = GameView.loadImage("option.png");

				// 释放主页资源
				if (previousScreen == 101) {
					// 主页资源
					menuImage = null;
					mainBackground = null;
					pointerImage = null;
					pieOne = null;
					pieTwo = null;
					pieThree = null;
					homeTitleImage = null;
					assetsLoaded = true;
					return;
				}
				break;

			case 50:
				modifyImage = GameView.loadImage("modi.png");
				GameView.loadImage("hua.png");
				GameView.loadImage("butterfly.png");
				soundBackground = GameView.loadImage("soundbg.png");
				soundPosition = GameView.loadImage("soundpos.png");

				// 释放主页资源
				if (!enteredFromGame) {
					pieOne = null;
					pieTwo = null;
					pieThree = null;
					pointerImage = null;
					menuImage = null;
					// 主页标题
					homeTitleImage = null;
					// 背景
					mainBackground = null;
				}
				assetsLoaded = true;
				break;

			// The help menu and the about page share one set of images, so case 101 releases them
			// for either previousScreen.
			case 51:// 加载帮助页资源
			case 52:
				// 背景
				uiBackground = GameView.loadImage("uibg.png");
				GameView.loadImage("cao.png");
				GameView.loadImage("dragonfly.png");
				// 帮助条
				helpBar = GameView.loadImage("helpbar.png");
				// 帮助标题
				helpWords = GameView.loadImage("helpwords.png");
				// 菜单
				menuImage = GameView.loadImage("menu.png");

				// 释放主页资源
				if (!enteredFromGame) {
					mainBackground = null;
					pointerImage = null;
					pieOne = null;
					pieTwo = null;
					pieThree = null;
					homeTitleImage = null;
				}
				assetsLoaded = true;
				return;

			case 97:// 加载棋局资源
				// Same game images as target 98. This case always nulls the mode-select images and
				// sets enteredFromGame, so later settings or help exits return to play.
				GameView.backgroundImage = GameView.loadImage("bg.png");
				GameView.pieceImage = GameView.loadImage("qizi.png");
				effectImage = GameView.loadImage("effect.png");
				// 云图片
				cloudImage = GameView.loadImage("yun.png");
				rulesSettingsImage = GameView.loadImage("guizeshezhi.png");
				roundRulesImage = GameView.loadImage("jushuguize.png");
				arrowImage = GameView.loadImage("jiantou.png");
				openCloseImage = GameView.loadImage("openclose.png");
				pauseWords = GameView.loadImage("zantingwenzi.png");
				pauseBackground = GameView.loadImage("zantingbg.png");
				askSwapImage = GameView.loadImage("xunwenhuanqi.png");
				yesNoImage = GameView.loadImage("yesno.png");
				// 游戏结束文字
				resultOne = GameView.loadImage("duanluo1.png");
				resultTwo = GameView.loadImage("duanluo2.png");
				resultThree = GameView.loadImage("duanluo3.png");
				askExitImage = GameView.loadImage("xunwentuichu.png");
				titleFour = GameView.loadImage("ziti4.png");
				optionImage = GameView.loadImage("option.png");
				askFrame = GameView.loadImage("xunwenkuang.png");
				// 游戏结束图片
				gameOverImage = GameView.loadImage("over.png");

				// 释放游戏模式资源
				{
					// Mode-select images are always released here, and enteredFromGame is set so
					// later menu exits return to the game.
					chooseImage = null;
					chooseWords = null;
					menuWordOne = null;
					menuWordTwo = null;
					menuWordThree = null;
					arrowLeft = null;
					secretImage = null;
					modeBackground = null;
					digitImage = null;
					optionImage = null;
				}
				enteredFromGame = true;
				assetsLoaded = true;
				return;

			case 98:// 加载游戏资源
				GameView.backgroundImage = GameView.loadImage("bg.png");
				GameView.pieceImage = GameView.loadImage("qizi.png");
				effectImage = GameView.loadImage("effect.png");
				// 云图片
				cloudImage = GameView.loadImage("yun.png");
				rulesSettingsImage = GameView.loadImage("guizeshezhi.png");
				roundRulesImage = GameView.loadImage("jushuguize.png");
				arrowImage = GameView.loadImage("jiantou.png");
				openCloseImage = GameView.loadImage("openclose.png");
				pauseWords = GameView.loadImage("zantingwenzi.png");
				pauseBackground = GameView.loadImage("zantingbg.png");
				askSwapImage = GameView.loadImage("xunwenhuanqi.png");
				yesNoImage = GameView.loadImage("yesno.png");
				// 游戏结束提示文字
				resultOne = GameView.loadImage("duanluo1.png");
				resultTwo = GameView.loadImage("duanluo2.png");
				resultThree = GameView.loadImage("duanluo3.png");
				askExitImage = GameView.loadImage("xunwentuichu.png");
				titleFour = GameView.loadImage("ziti4.png");
				askFrame = GameView.loadImage("xunwenkuang.png");
				// 游戏结束提示图片
				gameOverImage = GameView.loadImage("over.png");

				// 释放游戏模式选择
				if (previousScreen == 0) {
					chooseImage = null;
					chooseWords = null;
					menuWordOne = null;
					menuWordTwo = null;
					menuWordThree = null;
					arrowLeft = null;
					secretImage = null;
					modeBackground = null;
					digitImage = null;
					optionImage = null;
				}
				assetsLoaded = true;
				return;

			case 101:// 加载主页资源
				pieOne = GameView.loadImage("1pie.png");
				pieTwo = GameView.loadImage("2pie.png");
				pieThree = GameView.loadImage("3pie.png");
				// 笔图片
				pointerImage = GameView.loadImage("bi.png");
				menuImage = GameView.loadImage("menu.png");
				// 主页标题
				homeTitleImage = GameView.loadImage("mo.png");
				// 主页背景
				mainBackground = GameView.loadImage("ui0.png");
				// 释放游戏资源
				if (previousScreen == 0) {
					// 选择模式资源资源
					chooseImage = null;
					chooseWords = null;
					menuWordOne = null;
					menuWordTwo = null;
					menuWordThree = null;
					arrowLeft = null;
					secretImage = null;
					modeBackground = null;
					digitImage = null;
					optionImage = null;
				} else if (previousScreen == 98) {
					// 游戏资源
					GameView.backgroundImage = null;
					GameView.pieceImage = null;
					effectImage = null;
					cloudImage = null;
					rulesSettingsImage = null;
					roundRulesImage = null;
					arrowImage = null;
					openCloseImage = null;
					pauseWords = null;
					pauseBackground = null;
					askSwapImage = null;
					yesNoImage = null;
					resultOne = null;
					resultTwo = null;
					resultThree = null;
					askExitImage = null;
					titleFour = null;
					askFrame = null;
					gameOverImage = null;
				} else if (previousScreen == 51 || previousScreen == 52) {
					// 帮助资源
					uiBackground = null;
					helpBar = null;
					helpWords = null;
				} else if (previousScreen == 50) {
					// 设置界面
					modifyImage = null;
					soundBackground = null;
					soundPosition = null;
				}
				assetsLoaded = true;
				return;
			default:
				return;
			}
		}
	}

	/**
	 * 分行显示帮助信息
	 * @param g
	 * @param text
	 * @param centered
	 */
	private static void drawPagedText(Graphics g, String text, boolean centered) {
		// One page is seven lines: with a 12-pixel font, pageHeight is 84.
		int pageHeight = 7 * fontHeight;

		drawBottomBarRight(g);
		g.setColor(0);

		// 设置信息显示窗口
		if (centered)// 宽点
			g.setClip(4, 45, 165, pageHeight);
		else
			g.setClip(96, 45, 75, pageHeight);

		// 首次读入，分行
		if (firstPage) {
			// 参数为 显示宽度
			if (centered)// 宽点
				splitLines(text, 160);
			else
				splitLines(text, 75);

			// Splitting runs once per visit. Later frames reuse pageLines until the back key sets
			// firstPage again.
			firstPage = false;
		}

		// Every line is drawn on every frame, and the clip keeps only the current page visible.
		for (int i = 0; i < lineCount; i++) {
			// 按行打印
			if (centered)
				g.drawString(pageLines[i], GameView.screenWidth >>1,
						45 + i * fontHeight - pageHeight * pageScroll,
						Graphics.HCENTER | Graphics.TOP);
			else
				g.drawString(pageLines[i], 96, 45 + i * fontHeight - pageHeight
						* pageScroll, Graphics.LEFT | Graphics.TOP);
		}

		// 每页显示7行
		int lastPage = 0;
		// Gives the highest page index. Text shorter than one page gives -1, which blocks
		// scrolling down. For 15 lines of 12 pixels, 180 / 84 = 2, so pages 0 to 2 can be reached.
		if (lineCount * fontHeight / pageHeight == 0)
			lastPage = lineCount * fontHeight / pageHeight - 1;
		else
			lastPage = lineCount * fontHeight / pageHeight;

		// Resets the clip to the full screen so the hint and the bottom bars are not cut off.
		g.setClip(0, 0, GameView.screenWidth, GameView.screenHeight);
		g.drawString("按上下键翻页", GameView.screenWidth >> 1, GameView.screenHeight - 20,
				Graphics.HCENTER | Graphics.TOP);
		if (GameView.keyAction == -1 || GameView.keyAction == '2') {
			if (pageCursorA != 5 && pageCursorA != 6) {
				if (pageScroll > 0)
					pageScroll--;
			}
		} else if (GameView.keyAction == -2 || GameView.keyAction == '8') {
			if (pageCursorA != 5 && pageCursorA != 6) {
				if (pageScroll < lastPage)
					pageScroll++;
			}
		} else if (GameView.keyAction == -7) {
			// 返回
			firstPage = true;
			// Back resets the paging and frees the lines so the next page splits its own text.
			pageScroll = 0;// 翻页初始化

			for (int i = 0; i < lineCount; i++) {// for Release
				pageLines[i] = null;
			}
			lineCount = 0;

			// The about page returns home through loading, and help pages go straight back to the
			// help menu (51).
			if (centered) {
				previousScreen = 51;
				transitionTarget = 101;
				currentScreen = 99;
			} else
				currentScreen = 51;
		}
		GameView.keyAction = -99;
	}

	/**
	 * 按长度分割字符串
	 * @param text
	 * @param boundWidth
	 */
	private static void splitLines(String text, int boundWidth) {
		// Text must end with '^'. Characters after the last '^' stay in buf when the loop ends and
		// are never stored.
		int lineStart = 0;// 当前行的起点

		int lineLength = 0;// 当前行的字数

		StringBuffer buf = new StringBuffer();// 临时存储截取到的字符

		// boundWidth must be wider than any single character. Otherwise lineLength stays 0 at the
		// break and lineStart never moves.
		while (lineStart + lineLength < text.length()) {// 循环分行，无字时退出循环
			// Measures the current line plus the next character. A line ends either when that
			// character would not fit or when it is '^'.
			if (font.substringWidth(text, lineStart, lineLength + 1) > boundWidth
					|| text.charAt(lineStart + lineLength) == '^') {// 不是'^',才向后追加
				if (text.charAt(lineStart + lineLength) == '^') {// 该字是'^',跳过，
					pageLines[lineCount++] = buf.toString();

					buf.delete(0, buf.length());// 滤掉这些集合，视为空字串
					// Steps past the '^' so it is not carried over. For "ab^c", "ab" is stored at
					// lineLength 2, and the next line starts at index 3 ('c').
					lineLength++;
					lineStart += lineLength;
					lineLength = 0;// 空页了，从下行开始
					continue;
				}
				// On a width break the character that did not fit is not consumed, so it becomes
				// the first character of the next line.
				pageLines[lineCount++] = buf.toString();

				buf.delete(0, buf.length());// 滤掉这些集合，视为空字串
				lineStart += lineLength;// 当前目标为该字
				lineLength = 0;// 空页了，从下行开始
				continue;
			}

			// buf always holds the same characters as text from lineStart to lineStart +
			// lineLength.
			buf.append(text.charAt(lineStart + lineLength));// 追加字元
			lineLength++;// offset
		}
	}

	/**
	 * 询问是否换棋
	 * @param g
	 */
	public static void drawTurnChoice(Graphics g) {
		// Drawn over the game background, so the game images must be loaded.
		g.drawImage(GameView.backgroundImage, 0, 0, Graphics.LEFT | Graphics.TOP);

		g.drawImage(askFrame, GameView.screenWidth >> 1, GameView.screenHeight >> 1,
				Graphics.HCENTER | Graphics.VCENTER);// 画框子
		g.drawImage(askSwapImage, GameView.screenWidth >> 1,
				(GameView.screenHeight >> 1) - 20, Graphics.HCENTER
						| Graphics.VCENTER);// “换手吗”

		GameView.drawRegion(g, yesNoImage, 65, 110, 0, 16 * (1 - turnIndex), 17, 16);// “否”
		GameView.drawRegion(g, yesNoImage, 115, 110, 17, 16 * turnIndex, 17, 16);// “是”

		if (GameView.keyAction == -3 || GameView.keyAction == '4') {
			// 左移
			if (turnIndex == 0) {
				turnIndex = 1;
			} else
				turnIndex = 0;
		} else if (GameView.keyAction == -4 || GameView.keyAction == '6') {
			// 右移右选中
			if (turnIndex == 0) {
				turnIndex = 1;
			} else
				turnIndex = 0;
		} else if (GameView.keyAction == -6 || GameView.keyAction == '5'
				|| GameView.keyAction == -5) {
			// 确认按,执行按纽动作，跳转
			if (turnIndex == 0) {

				// Choice 0 acts only in state 12, where it records the swap as accepted and
				// decided. In any other state it changes nothing.
				if (GameView.state == 12) {
					GameView.state = 2;
					GameOptions.swapAccepted = true;
					GameOptions.swapDecided = true;
				}
			} else {

				if (GameView.state == 12) {
					GameOptions.swapAccepted = false;
					GameOptions.swapDecided = true;
					GameView.state = 2;
				}
				// Choice 1 returns to play in any state, and records a declined swap only in state
				// 12.
				GameView.state = 2;
			}
		}
		GameView.keyAction = -99;
	}

	/**
	 * 清理按键
	 */
	public static void clearKey() {
		GameView.keyAction = -99;// 清理按键值,避免第一步就判输
	}

	/**
	 * 绘制游戏结果提示画面
	 * @param g
	 * @param index
	 */
	public static void drawResultBanner(Graphics g, int index) {
		// index 0 to 2 picks the result text. Any other value draws only the frame and the bottom
		// bar.
		g.drawImage(GameView.backgroundImage, 0, 0, Graphics.LEFT | Graphics.TOP);

		g.drawImage(askFrame, GameView.screenWidth >> 1, GameView.screenHeight >> 1,
				Graphics.HCENTER | Graphics.VCENTER);

		if (index == 0) {
			g.drawImage(resultOne, GameView.screenWidth >> 1, GameView.screenHeight >> 1,
					Graphics.HCENTER | Graphics.VCENTER);
		} else if (index == 1) {
			g.drawImage(resultTwo, GameView.screenWidth >> 1, GameView.screenHeight >> 1,
					Graphics.HCENTER | Graphics.VCENTER);
		} else if (index == 2) {
			g.drawImage(resultThree, GameView.screenWidth >> 1, GameView.screenHeight >> 1,
					Graphics.HCENTER | Graphics.VCENTER);
		}
		drawBottomBar(g);

		if (GameView.keyAction == -6 || GameView.keyAction == '5'
				|| GameView.keyAction == -5 ) {
			// Confirm moves on by state: 14 sets pieceMode 2 and resumes play, 15 clears the move
			// fields and goes to state 16 with removalPending set, and 17 goes to 18.
			if (GameView.state == 14) {

				GameState.ruleSet.pieceMode = 2;
				GameView.state = 2;
			} else if (GameView.state == 15) {
				GameView.moveY = 0;
				GameView.moveX = 0;
				GameView.moveCount = 0;
				GameView.state = 16;
				GameView.removalPending = true;
			} else if (GameView.state == 17) {
				GameView.state = 18;
			}
			// Frees any split text lines on confirm, whatever the state.
			for (int i = 0; i < lineCount; i++) {// 全部置空
				pageLines[i] = null;
			}
			lineCount = 0;
		}
		GameView.keyAction = -99;
	}

	/**
	 * 游戏结束的结果文字
	 * @param g
	 * @param line
	 */
	public static void drawResultRow(Graphics g, int line) {
		int offset = 0;
		// The row starts above the top of the screen and moves down 10 pixels each frame.
		int startY = -35 + rowShift * 10;
		// Centres four cells of resultRects[5]'s width (30 px): sx = screenWidth/2 - 60. On a 240
		// px screen that is 60.
		int sx = (GameView.screenWidth / 2) - resultRects[5][2] * 4 / 2;
		// Each row of resultRows lists three resultRects cells, drawn side by side.
		for (int i = 0; i < resultRows[line].length; i++) {
			if (i > 0) {
				// Cells after the first are placed at sx plus the widths of the cells before them.
				offset += resultRects[resultRows[line][i - 1]][2];
				GameView.drawRegion(g, gameOverImage, sx + offset, startY,
						resultRects[resultRows[line][i]][0],
						resultRects[resultRows[line][i]][1],
						resultRects[resultRows[line][i]][2],
						resultRects[resultRows[line][i]][3]);
				continue;
			}

			GameView.drawRegion(g, gameOverImage, sx, startY,
					resultRects[resultRows[line][i]][0], resultRects[resultRows[line][i]][1],
					resultRects[resultRows[line][i]][2], resultRects[resultRows[line][i]][3]);
		}

		// Stops moving once the row reaches the vertical centre less half of its first cell's
		// height.
		if (-35 + rowShift * 15 < (GameView.screenHeight / 2) - (resultRects[resultRows[line][0]][3] / 2))
			rowShift = rowShift + 1;
	}

	/**
	 * 绘制特效画面
	 * @param g
	 * @param x
	 * @param y
	 * @param index
	 */
	public static void drawEffectFrame(Graphics g, int x, int y, int index) {
		// index 0 reads the top row of 11 x 11 cells and any other index reads the row at y 11.
		// The cell x is (effectFrame % 5) * 11, so effectFrame 7 uses source x 22.
		if (index == 0)
			GameView.drawRegion(g, effectImage, x, y, effectRects[0][0]
					+ (effectFrame % 5) * effectRects[0][2], effectRects[0][1],
					effectRects[0][2], effectRects[0][3]);
		else
			GameView.drawRegion(g, effectImage, x, y, effectRects[1][0]
					+ (effectFrame % 5) * effectRects[1][2], effectRects[1][1],
					effectRects[1][2], effectRects[1][3]);
		// effectFrame runs 0..10 and goes back to 0, so cell 0 shows at frame 10 and again at the
		// next 0. The counter is shared, so each call in the same frame moves it on.
		if (effectFrame < 10) {
			effectFrame++;
			return;
		} else
			effectFrame = 0;
	}
}
