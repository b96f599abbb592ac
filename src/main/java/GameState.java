/*
 * Holds the match as static state shared with GameView and MenuRenderer: the board, the ordered
 * move list, the score and the per-round rules. newRound clears a round. place writes a stone and
 * asks judge for a result, then switches the turn or enters the swap or five-hand phase by setting
 * GameView.state. The pattern checks write trial stones into board and empty those points again
 * before returning. The computer scores empty points with value and plays the best one.
 */
import java.io.InputStream;
import java.util.Random;

/**
 * 棋盘、落子记录、规则与比赛，以及电脑的走法。
 */
public final class GameState {

	public static RuleSet ruleSet = new RuleSet();// 落子数与玩家颜色

	public static boolean resetFlag = false;// 开始新的一局

	public static int transitionTarget = 0;// 与 resetFlag 同为 101 时开始新的比赛

	public static int firstHandWins, secondHandWins;// 黑方（先手）、白方（后手）胜局数

	public static int winsNeeded = 1;// 赢得比赛所需的胜局数

	public static int[][] board = new int[15][15];// 棋盘：0 空 1 黑 2 白

	/**
	 * Only the first moveTotal entries count; for example (3, 11) is stored as 56 and read back
	 * with / 15 and % 15.
	 */
	public static int[] moves = new int[225];// 落子记录：x * 15 + y

	public static int moveTotal;// 棋盘上的子数

	public static int givenStones;// 棋局挑战预置的子数

	public static int turn;// 行棋方：0 黑 1 白

	public static int resultRow = -1;// 本局结果（MenuRenderer.resultRows 的行），-1 为未结束

	// 横、竖、两条斜线
	private static final int[][] DIRS = { { 1, 0 }, { 0, 1 }, { 1, 1 }, { 1, -1 } };

	private static Random random = new Random();

	/**
	 * 电脑是否参与：人机对弈与棋局挑战
	 */
	public static boolean computer() {
		return GameView.vsComputer || MenuRenderer.levelChallenge;
	}

	/**
	 * 国际规则：禁手、三手交换、五手两打（棋局挑战不用）
	 */
	public static boolean international() {
		return MenuRenderer.forbiddenMovesOn && !MenuRenderer.levelChallenge;
	}

	/**
	 * 开始新的一局；transitionTarget 为 101 时同时开始新的比赛
	 */
	public static void newRound() {
		if (transitionTarget == 101) {
			firstHandWins = 0;
			secondHandWins = 0;
			// roundRuleIndex is zero-based, so index 2 means 3 wins are needed. A level challenge
			// is a single round.
			winsNeeded = MenuRenderer.levelChallenge ? 1 : MenuRenderer.roundRuleIndex + 1;
			transitionTarget = 0;
		}
		resetFlag = false;
		board = new int[15][15];
		moveTotal = 0;
		turn = 0;
		resultRow = -1;
		ruleSet.pieceMode = 1;
		ruleSet.playerColor = 0;
		if (GameView.vsComputer && !MenuRenderer.levelChallenge) {
			ruleSet.playerColor = MenuRenderer.setupCursor == 2 ? random.nextInt(2) : MenuRenderer.setupCursor;
		}
		GameView.moveX = 7;
		GameView.moveY = 7;
		GameView.moveCount = 0;
		GameView.removalPending = false;
		GameOptions.swapDecided = false;
		GameOptions.undoRequested = false;
		GameOptions.resignRequested = false;
		GameOptions.drawRequested = false;
		if (MenuRenderer.levelChallenge) {
			loadLevel(MenuRenderer.levelCursor);
		}
		// Level stones advance moveTotal, so this records how many stones undo must leave on the
		// board.
		givenStones = moveTotal;
	}

	/**
	 * 摆出棋局：/levels.txt 每行一局，每子三个字符：b 或 w、列 a-o、行 a-o
	 */
	private static void loadLevel(int level) {
		StringBuffer text = new StringBuffer();
		try {
			InputStream in = GameState.class.getResourceAsStream("/levels.txt");
			for (int c = in.read(); c >= 0; c = in.read()) {
				text.append((char) c);
			}
			in.close();
		} catch (Exception e) {
			return;
		}
		String lines = text.toString();
		int start = 0;
		for (int i = 0; i < level; i++) {
			start = lines.indexOf('\n', start) + 1;
		}
		// Each stone takes three characters plus a separator, hence the step of 4: "bhh" puts
		// black at (7, 7). The line needs a closing newline; without one, indexOf returns -1 and
		// nothing loads.
		for (int i = start; i < lines.indexOf('\n', start); i += 4) {
			int x = lines.charAt(i + 1) - 'a', y = lines.charAt(i + 2) - 'a';
			board[x][y] = lines.charAt(i) == 'b' ? 1 : 2;
			moves[moveTotal++] = x * 15 + y;
		}
	}

	/**
	 * 行棋方在 (x, y) 落子，判定胜负并进入后续阶段
	 */
	public static void place(int x, int y) {
		if (board[x][y] != 0) {
			return;
		}
		board[x][y] = turn + 1;
		moves[moveTotal++] = x * 15 + y;
		int row = judge(x, y);
		if (row >= 0) {
			endRound(row);
		} else if (ruleSet.pieceMode == 2) {// 五手两打：黑方落第二子后由白方打子
			if (++GameView.moveCount == 2) {
				turn = 1;
				GameView.state = 15;
			}
		} else {
			turn = 1 - turn;
			if (moveTotal == 3 && international()) {// 三手交换
				if (computer() && ruleSet.playerColor == 0) {// 电脑执白，由局面决定
					// Swaps when black's best point is worth more to black than white's best point
					// is to white; play() applies the decision on the next frame.
					GameOptions.swapAccepted = best(1) > best(2);
					GameOptions.swapDecided = true;
				} else {
					GameView.state = 12;
				}
			}
		}
	}

	/**
	 * 五手两打：白方打去黑方两子中的一子
	 */
	public static void takeOff(int x, int y) {
		int p = x * 15 + y;
		// Only one of black's last two stones can be removed. Taking the earlier one moves the
		// last into its slot, so moves stays contiguous. The turn stays with white, as place left
		// it.
		if (p == moves[moveTotal - 2]) {
			moves[moveTotal - 2] = moves[moveTotal - 1];
		} else if (p != moves[moveTotal - 1]) {
			return;
		}
		moveTotal--;
		board[x][y] = 0;
		ruleSet.pieceMode = 1;
		GameView.removalPending = false;
		GameView.state = 2;
	}

	/**
	 * 悔棋：退回最后一步，人机对弈中连同电脑的应着；第一子与棋局预置的子不退
	 */
	public static void undo() {
		// Keeps the first stone and every level stone. Against the computer, 4 stones give 4 - 2 =
		// 2 ≥ 1, so two are undone; 2 stones give 0 < 1, so undo is refused. With 6 given stones,
		// two players need at least 7 on the board.
		int n = computer() ? 2 : 1;
		if (moveTotal - n < Math.max(1, givenStones)) {
			return;
		}
		while (n-- > 0) {
			int m = moves[--moveTotal];
			turn = board[m / 15][m % 15] - 1;
			board[m / 15][m % 15] = 0;
		}
	}

	/**
	 * 本局结束：记分并显示结果
	 */
	public static void endRound(int row) {
		resultRow = row;
		// Row 6 (a draw) scores nobody; otherwise a row whose first entry is 5 credits black, and
		// any other row credits white.
		if (row != 6) {
			if (MenuRenderer.resultRows[row][0] == 5) {
				firstHandWins++;
			} else {
				secondHandWins++;
			}
		}
		MenuRenderer.rowShift = 0;
		GameView.state = 17;
	}

	/**
	 * 判定 (x, y) 上刚落的子：返回结果行，-1 为继续
	 */
	static int judge(int x, int y) {
		int c = board[x][y];
		for (int d = 0; d < 4; d++) {
			int n = run(x, y, d);
			// Exactly five always wins, and more than five also wins except for black under
			// international rules. The returned row c - 1 is 0 for black and 1 for white.
			if (n == 5 || n > 5 && !exactFive(c)) {
				return c - 1;// 五连
			}
		}
		if (exactFive(c)) {
			int row = forbidden(x, y);
			if (row >= 0) {
				return row;
			}
		}
		if (MenuRenderer.levelChallenge && c == 1 && fours(x, y) == 0) {
			return 3;// 棋局挑战：黑方未冲四
		}
		return moveTotal == 225 ? 6 : -1;
	}

	/**
	 * 国际规则下黑方只有正好五连才算胜
	 */
	private static boolean exactFive(int c) {
		return c == 1 && international();
	}

	/**
	 * 黑子 (x, y) 的禁手：长连 10，双四 8，双三 5，无禁手 -1
	 */
	static int forbidden(int x, int y) {
		int fours = 0, threes = 0;
		// An overline returns at once. Each direction counts as a four or a three, not both, so
		// two fours give 8 and only two threes give 5.
		for (int d = 0; d < 4; d++) {
			if (run(x, y, d) > 5) {
				return 10;
			}
			if (fivePoints(x, y, d) > 0) {
				fours++;
			} else if (openThree(x, y, d)) {
				threes++;
			}
		}
		return fours > 1 ? 8 : threes > 1 ? 5 : -1;
	}

	private static boolean on(int x, int y) {
		return x >= 0 && x < 15 && y >= 0 && y < 15;
	}

	/**
	 * 过 (x, y) 沿方向 d 的同色连子数
	 */
	private static int run(int x, int y, int d) {
		int n = 1;
		for (int s = -1; s <= 1; s += 2) {
			int i = x + DIRS[d][0] * s, j = y + DIRS[d][1] * s;
			while (on(i, j) && board[i][j] == board[x][y]) {
				n++;
				i += DIRS[d][0] * s;
				j += DIRS[d][1] * s;
			}
		}
		return n;
	}

	/**
	 * 方向 d 上能与 (x, y) 连成五的空点数：1 为冲四，2 为活四
	 */
	private static int fivePoints(int x, int y, int d) {
		int c = board[x][y], count = 0;
		// Fills each empty point within four steps with c, tests for five through (x, y), then
		// empties it again. For example, black on columns 3–6 of a row with 2 and 7 empty gives 2.
		for (int k = -4; k <= 4; k++) {
			int i = x + DIRS[d][0] * k, j = y + DIRS[d][1] * k;
			if (on(i, j) && board[i][j] == 0) {
				board[i][j] = c;
				int n = run(x, y, d);
				if (n == 5 || n > 5 && !exactFive(c)) {
					count++;
				}
				board[i][j] = 0;
			}
		}
		return count;
	}

	/**
	 * 方向 d 上 (x, y) 是否成活三：再落一子可成活四
	 */
	private static boolean openThree(int x, int y, int d) {
		boolean three = false;
		for (int k = -4; k <= 4 && !three; k++) {
			int i = x + DIRS[d][0] * k, j = y + DIRS[d][1] * k;
			if (on(i, j) && board[i][j] == 0) {
				board[i][j] = board[x][y];
				three = fivePoints(x, y, d) > 1;
				board[i][j] = 0;
			}
		}
		return three;
	}

	/**
	 * (x, y) 上的子成四的方向数
	 */
	static int fours(int x, int y) {
		int n = 0;
		for (int d = 0; d < 4; d++) {
			if (fivePoints(x, y, d) > 0) {
				n++;
			}
		}
		return n;
	}

	/**
	 * 颜色 c 落在空点 (x, y) 的价值：按各方向连子数与活口数计
	 */
	static int value(int x, int y, int c) {
		int v = 0;
		for (int d = 0; d < 4; d++) {
			int n = 1, open = 0;
			for (int s = -1; s <= 1; s += 2) {
				int i = x + DIRS[d][0] * s, j = y + DIRS[d][1] * s;
				while (on(i, j) && board[i][j] == c) {
					n++;
					i += DIRS[d][0] * s;
					j += DIRS[d][1] * s;
				}
				if (on(i, j) && board[i][j] == 0) {
					open++;
				}
			}
			// Five or more scores 1,000,000. Otherwise a run scores 10^n, times 4 with both ends
			// open, and nothing with both ends blocked. Two neighbours on one side with both ends
			// open give n = 3 and 4 × 1000 = 4000.
			if (n >= 5) {
				v += 1000000;
			} else if (open > 0) {
				int p = 1;
				for (int i = 0; i < n; i++) {
					p *= 10;
				}
				v += open == 2 ? 4 * p : p;
			}
		}
		return v;
	}

	/**
	 * 颜色 c 的最佳落点 x * 15 + y：攻守兼顾，执黑时避开禁手
	 */
	static int bestMove(int c) {
		int best = 7 * 15 + 7, bestScore = -1;
		if (moveTotal == 0) {// 开局下在天元
			return best;
		}
		for (int x = 0; x < 15; x++) {
			for (int y = 0; y < 15; y++) {
				if (board[x][y] != 0) {
					continue;
				}
				// Own value counts double, so attacking beats blocking an equal threat. Only
				// points that would beat the current best are tested for forbidden moves; a judge
				// result above 1 here means a forbidden row.
				int score = value(x, y, c) * 2 + value(x, y, 3 - c);
				if (score > bestScore && exactFive(c)) {
					board[x][y] = c;
					if (judge(x, y) > 1) {
						score = -1;
					}
					board[x][y] = 0;
				}
				if (score > bestScore) {
					best = x * 15 + y;
					bestScore = score;
				}
			}
		}
		return best;
	}

	/**
	 * 颜色 c 在最佳空点上的价值
	 */
	private static int best(int c) {
		int m = bestMove(c);
		return value(m / 15, m % 15, c);
	}

	/**
	 * 电脑（键盘所代表颜色的另一方）走棋：落子，或五手两打中打去对黑方更有利的一子
	 */
	public static void computerMove() {
		if (GameView.state == 16) {
			// In the removal phase the computer, as white, takes whichever of black's last two
			// stones is worth more to black; a tie takes the last stone.
			int a = moves[moveTotal - 1], b = moves[moveTotal - 2];
			int take = worth(a) >= worth(b) ? a : b;
			takeOff(take / 15, take % 15);
		} else {
			int m = bestMove(turn + 1);
			place(m / 15, m % 15);
		}
	}

	/**
	 * 棋盘上的黑子 p 对黑方的价值
	 */
	private static int worth(int p) {
		board[p / 15][p % 15] = 0;
		int v = value(p / 15, p % 15, 1);
		board[p / 15][p % 15] = 1;
		return v;
	}

	/**
	 * 电脑是否同意求和：不占优时同意
	 */
	public static boolean acceptsDraw() {
		// The computer holds colour 2 when the person plays black (0) and colour 1 otherwise. It
		// accepts when its best point is worth no more than the person's.
		int own = 2 - ruleSet.playerColor;
		return best(own) <= best(3 - own);
	}
}
