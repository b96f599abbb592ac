/**
 * 菜单向游戏发出的请求，游戏读取后清除。
 */
public final class GameOptions {

	public static boolean swapAccepted = false;// 同意换棋

	public static boolean swapDecided = false;// 已决定是否换棋

	public static boolean undoRequested = false;// 悔棋

	public static boolean resignRequested = false;// 认输

	public static boolean drawRequested = false;// 求和
}
