// Stand-in for the more-games/exit SDK: plain dialogs.
package cn.play.dserv;

import android.app.Activity;
import android.app.AlertDialog;

public class CheckTool {
	public static void more(Activity activity) {
		new AlertDialog.Builder(activity).setTitle("More games").setPositiveButton("OK", null).show();
	}

	public static void exit(Activity activity, final ExitCallBack callBack) {
		new AlertDialog.Builder(activity).setTitle("Exit the game?").setCancelable(false)
				.setPositiveButton("Exit", (dialog, which) -> callBack.exit())
				.setNegativeButton("Cancel", (dialog, which) -> callBack.cancel()).show();
	}
}
