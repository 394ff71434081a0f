// Stand-in for Eclipse: one launch, its mode, configuration, source locator and process.
package org.eclipse.debug.core;

import org.eclipse.debug.core.model.ISourceLocator;

public class Launch {

	private ILaunchConfigurationWorkingCopy configuration;
	private String mode;
	private ISourceLocator locator;
	/**
	 * Holds a single process; Eclipse's Launch keeps a list of processes.
	 */
	private Process process;

	public Launch(ILaunchConfigurationWorkingCopy configuration, String mode, ISourceLocator locator) {
		this.configuration = configuration;
		this.mode = mode;
		this.locator = locator;
	}

	public ILaunchConfigurationWorkingCopy getLaunchConfiguration() {
		return this.configuration;
	}

	public String getLaunchMode() {
		return this.mode;
	}

	public Process getProcess() {
		return this.process;
	}

	public void setProcess(Process process) {
		this.process = process;
	}
}
