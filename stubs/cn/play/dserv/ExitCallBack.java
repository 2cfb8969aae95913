// Stand-in for the more-games/exit SDK's exit answer.
package cn.play.dserv;

public interface ExitCallBack {
	void exit();

	void cancel();
}
