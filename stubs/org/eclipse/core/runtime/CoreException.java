// Stand-in for Eclipse: the exception its runtime throws, with a message and an optional cause.
package org.eclipse.core.runtime;

public class CoreException extends Exception {

	public CoreException(String message) {
		super(message);
	}

	public CoreException(String message, Throwable cause) {
		super(message, cause);
	}
}
