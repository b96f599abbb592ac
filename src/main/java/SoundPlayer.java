/*
 * Plays one looping MIDI resource at a time. play closes any previous player first, and a failed
 * start leaves no player, so stop then does nothing.
 */
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * 背景音乐：循环播放资源中的 MIDI 乐曲。
 */
public final class SoundPlayer {

	private Player player;

	/**
	 * 播放第 index 首乐曲（资源 /music{index}.mid）
	 */
	public void play(int index) {
		stop();
		try {
			player = Manager.createPlayer(getClass().getResourceAsStream("/music" + index + ".mid"), "audio/midi");
			player.setLoopCount(-1);
			player.start();
		} catch (Exception e) {
			player = null;
		}
	}

	public void stop() {
		if (player != null) {
			player.close();
			player = null;
		}
	}
}
