/*
 * Declares what Workbench's actions and the tests call on a server; JBossServer implements it, and
 * start and createLaunchConfiguration report failure as PrivavikCoreException.
 */
package com.privavik.eclipse.easie.core;

import com.privavik.eclipse.core.PrivavikCoreException;

import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.graphics.Image;

/**
 * An application server that the workbench starts, stops and deploys to.
 */
public interface IAppServer {

	public String getId();

	public String getName();

	public void start(boolean debug) throws PrivavikCoreException;

	public void shutdown();

	public boolean isEnabled();

	public String getServerName();

	/**
	 * Workbench treats null as a fully configured server.
	 */
	public String getValidationMessage();

	public Image getSmallImage();

	public ILaunchConfigurationWorkingCopy createLaunchConfiguration() throws PrivavikCoreException;

	public String javaClassnameNameForJspPath(String jspPath);

	public boolean isProducedBy(String className);

	public String jspPathForJavaClassname(String className);

	public String getExplodedDeploymentLocation(int model);

	public String getPackagedDeploymentLocation(int model);
}
