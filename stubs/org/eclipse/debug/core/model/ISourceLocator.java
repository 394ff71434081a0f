// Stand-in for Eclipse: finds the source of a debugged program.
package org.eclipse.debug.core.model;

public interface ISourceLocator {
}
