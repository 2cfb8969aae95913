// Stand-in for Umeng feedback (no server): a dialog whose Send logs the text.
package com.umeng.fb;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.EditText;

public class FeedbackAgent {
	private final Context context;

	public FeedbackAgent(Context context) {
		this.context = context;
	}

	// Called from the game's thread: the dialog is shown on the main thread.
	public void startFeedbackActivity() {
		new Handler(Looper.getMainLooper()).post(() -> {
			final EditText text = new EditText(context);
			new AlertDialog.Builder(context).setTitle("Feedback").setView(text)
					.setPositiveButton("Send", (dialog, which) -> Log.i("UmengFeedback", text.getText().toString())).show();
		});
	}
}
