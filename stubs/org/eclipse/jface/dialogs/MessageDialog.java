// Stand-in for Eclipse: shows an error dialog's title and message on standard error.
package org.eclipse.jface.dialogs;

public class MessageDialog {

	public static void openError(Object parent, String title, String message) {
		System.err.println(title + ": " + message);
	}
}
