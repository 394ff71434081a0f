/*
 * Turns the preference-driven argument tables in JBossConstant into JVM launches. start runs the
 * JBoss main class and stop runs the shutdown class, and each shows its launch in the debugger.
 * createLaunchConfiguration builds the same startup command as a launch configuration instead of
 * running it. Each argument list is converted from the plugin's preference store at call time. So
 * it reflects the preferences as they stand then, including JDK_HOME and LIBRARY_PATH written by
 * the plugin's check.
 */
package com.privavik.eclipse.easie.jboss;

import com.privavik.eclipse.core.JavaVMUtility;
import com.privavik.eclipse.core.ParameterizedArgument;
import com.privavik.eclipse.wdt.jsp.debug.JSPSourceLocator;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.Launch;

public class JBossManager {
	
	private JBossLauncherPlugin plugin;
	
	public JBossManager(JBossLauncherPlugin plugin) {
		this.plugin = plugin;
	}
	
	public void start(String id, boolean debug) throws CoreException {
		JavaVMUtility.showInDebugger(this.startJBoss(id, debug));
	}
	
	public void stop(String id) throws CoreException {
		JavaVMUtility.showInDebugger(this.stopJBoss(id));
	}
	
	/**
	 * Runs in JBOSS_HOME/bin on the JDK named by JDK_INSTALLATION_NAME, with debug mode as the
	 * caller asks.
	 */
	protected Launch startJBoss(String id, boolean debug) throws CoreException {
		return JavaVMUtility.execute(JBossConstant.STARTUP_CLASS, 
				this.getStartupClasspathArgs(), 
				this.getStartupVMArgs(), 
				this.getStartupProgramArgs(), 
				JBossConstant.STARTUP_DIRECTORY_ARG.getParameterString(this.plugin.getPreferenceStore()),
				JavaVMUtility.getVMInstall(this.plugin.getPreferenceStore().getString("JDK_INSTALLATION_NAME")),
				debug, id, new JSPSourceLocator(), false);
	}
	
	/**
	 * Passes null VM arguments and never uses debug mode. The working directory and JVM are the
	 * same as for startup.
	 */
	protected Launch stopJBoss(String id) throws CoreException {
		return JavaVMUtility.execute(JBossConstant.SHUTDOWN_CLASS, 
				this.getShutdownClasspathArgs(), 
				null, 
				this.getShutdownProgramArgs(), 
				JBossConstant.STARTUP_DIRECTORY_ARG.getParameterString(this.plugin.getPreferenceStore()),
				JavaVMUtility.getVMInstall(this.plugin.getPreferenceStore().getString("JDK_INSTALLATION_NAME")),
				false, id, new JSPSourceLocator(), true);
	}
	
	/**
	 * Each converter reads the preferences afresh on each call, so changes take effect at the next
	 * launch.
	 */
	protected String[] getStartupVMArgs() {
		return ParameterizedArgument.convertToStringArray(JBossConstant.STARTUP_VM_ARGS, this.plugin.getPreferenceStore());
	}
	
	protected String[] getStartupClasspathArgs() {
		return ParameterizedArgument.convertToStringArray(JBossConstant.STARTUP_CLASSPATH, this.plugin.getPreferenceStore());
	}
	
	protected String[] getStartupProgramArgs() {
		return ParameterizedArgument.convertToStringArray(JBossConstant.STARTUP_PROGRAM_ARGS, this.plugin.getPreferenceStore());
	}
	
	protected String[] getShutdownProgramArgs() {
		return ParameterizedArgument.convertToStringArray(JBossConstant.SHUTDOWN_PROGRAM_ARGS, this.plugin.getPreferenceStore());
	}
	
	protected String[] getShutdownClasspathArgs() {
		return ParameterizedArgument.convertToStringArray(JBossConstant.SHUTDOWN_CLASSPATH, this.plugin.getPreferenceStore());
	}
	
	protected JBossLauncherPlugin getPlugin() {
		return this.plugin;
	}

	/**
	 * Uses the same classpath, VM and program arguments and working directory as startJBoss, plus
	 * a display name, so a saved configuration matches a direct start.
	 */
	public ILaunchConfigurationWorkingCopy createLaunchConfiguration(String id, String name, boolean debug) throws CoreException {
		return JavaVMUtility.createLaunchConfiguration(JBossConstant.STARTUP_CLASS, 
				this.getStartupClasspathArgs(), 
				this.getStartupVMArgs(), 
				this.getStartupProgramArgs(), 
				JBossConstant.STARTUP_DIRECTORY_ARG.getParameterString(this.plugin.getPreferenceStore()),
				JavaVMUtility.getVMInstall(this.plugin.getPreferenceStore().getString("JDK_INSTALLATION_NAME")),
				debug, id, name, new JSPSourceLocator());
	}
}
