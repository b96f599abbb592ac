/**
 * 本回合的落子规则。
 */
public final class RuleSet {

	public int pieceMode = 1;// 行棋方本回合落子数：1，五手两打时为 2

	public int playerColor = 0;// 键盘代表的颜色：0 黑 1 白
}
