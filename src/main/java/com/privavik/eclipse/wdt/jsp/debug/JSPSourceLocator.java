package com.privavik.eclipse.wdt.jsp.debug;

import org.eclipse.debug.core.model.ISourceLocator;

/**
 * The source locator that launches carry for JSP debugging.
 */
public class JSPSourceLocator implements ISourceLocator {
}
