package com.privavik.eclipse.core;

import org.eclipse.core.runtime.CoreException;

/**
 * A CoreException made from a validation message, or from another exception whose message it takes.
 */
public class PrivavikCoreException extends CoreException {

	private String validationMessage;

	public PrivavikCoreException(String message) {
		super(message);
		this.validationMessage = message;
	}

	public PrivavikCoreException(Exception cause) {
		super(cause.getMessage(), cause);
	}

	public String getValidationMessage() {
		return this.validationMessage;
	}
}
