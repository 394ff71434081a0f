// Stand-in for Eclipse: a plug-in that the workbench starts early.
package org.eclipse.ui;

public interface IStartup {

	public void earlyStartup();
}
