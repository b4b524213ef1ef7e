/*
 * Provides an AlertDialog with helpers that bind a label and a click listener to its positive or
 * negative button.
 */
package com.beldelin.platform.widget;

import android.app.AlertDialog;
import android.content.Context;

/** A confirm dialog with a title and two buttons. */
public class BeldelinDialog extends AlertDialog {
	public BeldelinDialog(Context context) {
		super(context);
	}

	public void setPositiveButton(String text, OnClickListener listener) {
		// Both helpers go through setButton, so they must be called before the dialog is shown.
		setButton(BUTTON_POSITIVE, text, listener);
	}

	public void setNegativeButton(String text, OnClickListener listener) {
		setButton(BUTTON_NEGATIVE, text, listener);
	}
}
