/* Stand-in for SFOnlineHelper, a sign-in and billing SDK that cannot be had here: called members only. */
package com.snowfish.cn.ganga.helper;

public interface SFOnlineExitListener {
	/** The SDK showed its own exit dialog and the player chose to exit. */
	void onExit();

	/** The SDK has no exit dialog: the game asks the player itself. */
	void onNoExitDialog();
}
