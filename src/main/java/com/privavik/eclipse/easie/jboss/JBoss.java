/*
 * Abstract base for a JBoss server entry. It reads settings from the plugin's preference store and
 * checks them through the plugin's isConfigured. Start, stop and launch-configuration work goes to
 * a new JBossManager on each call. Subclasses supply only the server directory, and the deploy
 * location is derived from it. javaClassnameNameForJspPath fills a private map that
 * jspPathForJavaClassname reads, so the reverse lookup only knows JSP paths this instance first
 * mapped forward.
 */
package com.privavik.eclipse.easie.jboss;

import org.apache.jasper.compiler.JspUtil;
import com.privavik.eclipse.core.PrivavikCoreException;
import com.privavik.eclipse.core.util.Util;
import com.privavik.eclipse.easie.core.IAppServer;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

public abstract class JBoss implements IAppServer {
	
	/**
	 * isProducedBy tests only this prefix, so it accepts any class under it, mapped or not.
	 */
	private static String JSP_PACKAGE_PREFIX = "org.apache.jsp";
	
	private JBossLauncherPlugin plugin;
	/**
	 * Maps each generated class name to its JSP path. Entries are never removed, and a later path
	 * that yields the same class name replaces the earlier one.
	 */
	private HashMap javaToJspName;
	private IPreferenceStore prefs;
	private Image smallImage;
	
	protected abstract String getServerDirectoryPathString();
	
	/**
	 * The manager holds only the plugin reference, so no state carries over between calls.
	 */
	protected JBossManager getManager() {
		return new JBossManager(this.plugin);
	}
	
	public JBoss(JBossLauncherPlugin plugin) {
		this.plugin = plugin;
		this.prefs = plugin.getPreferenceStore();
		this.javaToJspName = new HashMap();
	}
	
	public void start() throws PrivavikCoreException {
		start(this.prefs.getBoolean("START_IS_DEBUG"));
	}
	
	/**
	 * Validation runs first, and its plugin check also stores JDK_HOME and LIBRARY_PATH, which the
	 * startup arguments then read. Any exception, checked or not, is wrapped.
	 */
	public void start(boolean debug) throws PrivavikCoreException {
		try {
			this.validateConfiguration();
			this.getManager().start(this.getId(), debug);
		} catch (Exception e) {
			throw new PrivavikCoreException(e);
		}
	}
	
	/**
	 * Failures are not thrown. They are logged and shown in an error dialog with a null parent
	 * shell.
	 */
	public void shutdown() {
		
		try {
			this.validateConfiguration();
			this.getManager().stop(this.getId());
		} catch (Exception e) {
			this.plugin.log("Error stopping JBoss: " + e.getMessage());
			MessageDialog.openError(null, "Error stopping JBoss", e.getMessage());
		}
	}
	
	/**
	 * Also refreshes the preferences written by the plugin's check, as far as that check gets.
	 */
	public boolean isConfigured() {		
		try {
			this.validateConfiguration();
			return true;
		} catch (PrivavikCoreException e) {
			return false;
		}
	}
	
	public boolean isEnabled() {
		return (this.plugin.getPreferenceStore().getBoolean("SERVER_ENABLEMENT"));
	}
	
	/**
	 * The plugin returns null when ready, or a message such as the JBoss home prompt text, which
	 * becomes the exception message.
	 */
	public void validateConfiguration() throws PrivavikCoreException {
		String configured = this.plugin.isConfigured();
		if (configured != null) {
			throw new PrivavikCoreException(configured);
		}
	}

	protected String getInstallDirectoryPathString() {
		return Util.flipPathSeparatorsForward(this.prefs.getString(JBossConstant.JBOSS_HOME_KEY));
	}
	
	public String getServerName() {
		// Surrounding whitespace is trimmed, and a null value passes through as null.
		String serverName = prefs.getString(JBossConstant.SERVER_NAME_KEY);
		if (serverName != null) {
			serverName = serverName.trim();
		}
		return serverName;
	}
	
	protected String getJBossProjectDirectoryPathString() {
		// For example, a server directory of /opt/jboss/server/default gives
		// /opt/jboss/server/default/deploy.
		return this.getServerDirectoryPathString() + "/deploy";
	}
	
	protected String getJDKPathString() throws Exception {
		return Util.flipPathSeparatorsForward(Util.getJavaVMLocation(this.prefs.getString("JDK_INSTALLATION_NAME")));
	}
	
	public String javaClassnameNameForJspPath(String jspPath) {
		// For a package result of a.b, the class is org.apache.jsp.a.b. The pair is kept for the
		// reverse lookup.
		String javaClassName = JBoss.JSP_PACKAGE_PREFIX + "." + JspUtil.makeJavaPackage(jspPath);
		this.javaToJspName.put(javaClassName, jspPath);
		return javaClassName;
	}

	public boolean isProducedBy(String className) {
		return className.startsWith(JBoss.JSP_PACKAGE_PREFIX);
	}
	
	public String jspPathForJavaClassname(String className) {
		String jspPath = (String) javaToJspName.get(className);
		// Falls back to the class name itself when this instance never mapped it.
		return ((jspPath == null) ? className : jspPath);	
	}

	/**
	 * Exploded and packaged deployments both go to the deploy directory, whatever the model.
	 */
	public String getExplodedDeploymentLocation(int model) {
		return getPackagedDeploymentLocation(model);
	}

	public String getPackagedDeploymentLocation(int model) {
		return getJBossProjectDirectoryPathString();
	}

	public boolean isSupportedModel(int model) {
		return true;
	}

	public boolean useSuffixOnExplodedDirs() {
		return true;
	}
	
	/**
	 * The image is created once and cached. On a malformed URL it logs and returns null, leaving
	 * the cache empty, so the next call tries again.
	 */
	public Image getSmallImage() {
		if (this.smallImage != null) {
			return this.smallImage;
		}

		try {
			URL installURL = JBossLauncherPlugin.getInstance().getDescriptor().getInstallURL();
			URL url = new URL(installURL, "icons/jboss_logo.gif");
			this.smallImage = ImageDescriptor.createFromURL(url).createImage();
		} catch (MalformedURLException e) {
			JBossLauncherPlugin.getDefault().log("Error initializing default image descriptor." + e);
			return null;
		}
		return this.smallImage;
	}
	
	public String getExplodedRootContextDirName() {
		return null;
	}
	
	protected JBossLauncherPlugin getPlugin() {
		return this.plugin;
	}
	
	protected IPreferenceStore getPrefs() {
		return this.prefs;
	}
	
	public String getValidationMessage() {
		try {
			this.validateConfiguration();
			return null;
		} catch (PrivavikCoreException e) {
			return e.getMessage();
		}
	}
	
	public ILaunchConfigurationWorkingCopy createLaunchConfiguration() throws PrivavikCoreException {
		// Any exception from the check or the manager is wrapped in PrivavikCoreException.
		try {
			// The plugin's check stores JDK_HOME and LIBRARY_PATH, which the arguments read.
			this.plugin.isConfigured();
			return this.getManager().createLaunchConfiguration(this.getId(), this.getName(), this.prefs.getBoolean("START_IS_DEBUG"));
		} catch (Exception e) {
			throw new PrivavikCoreException(e);
		}
	}

}
