// Stand-in for Eclipse: the debug plug-in, holding the workbench's launches.
package org.eclipse.debug.core;

import java.util.ArrayList;

public class DebugPlugin implements ILaunchManager {

	private static DebugPlugin plugin = new DebugPlugin();

	private ArrayList launches = new ArrayList();

	public static DebugPlugin getDefault() {
		return plugin;
	}

	public ILaunchManager getLaunchManager() {
		return this;
	}

	/**
	 * Adds duplicates too; Eclipse ignores a launch already registered.
	 */
	public void addLaunch(Launch launch) {
		this.launches.add(launch);
	}

	public Launch[] getLaunches() {
		return (Launch[]) this.launches.toArray(new Launch[this.launches.size()]);
	}
}
