// Stand-in for Eclipse: the launches shown in the Debug view.
package org.eclipse.debug.core;

public interface ILaunchManager {

	public void addLaunch(Launch launch);

	public Launch[] getLaunches();
}
