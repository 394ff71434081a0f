/*
 * Eclipse plugin for the JBoss launcher. It keeps the first instance as a static singleton, loads
 * messages from a property bundle and checks the configuration. Messages come from a local bundle
 * first, then the constructor's bundle, then a default. isConfigured is not a pure check: after
 * the base check passes it writes JDK_HOME, and once the JBoss home is a directory it writes
 * LIBRARY_PATH, which the startup VM arguments read.
 */
package com.privavik.eclipse.easie.jboss;

import com.privavik.eclipse.core.JavaVMUtility;
import com.privavik.eclipse.core.ParameterizedArgument;
import com.privavik.eclipse.easie.core.EASIEPlugin;

import java.io.File;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPluginDescriptor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.IStartup;

public class JBossLauncherPlugin extends EASIEPlugin implements IStartup {
	/**
	 * Set only by the first constructed instance; later instances leave it unchanged.
	 */
	private static JBossLauncherPlugin plugin;

	private ResourceBundle localResourceBundle;

	public JBossLauncherPlugin(IPluginDescriptor descriptor) {
		super(descriptor);
		if (plugin == null) {
            plugin = this;
		}
		// If the bundle is missing, the exception skips the preference migration too, and is only
		// logged. For the first instance the static plugin is this one, so source and target come
		// from the same plugin.
		try {
			setResourceBundle(PropertyResourceBundle.getBundle(JBossConstant.PROPERTY_FILENAME_ROOT));
			migratePreferencesToSubclassStoreIfNeeded(plugin.getPluginPreferences(), getPluginPreferences());
		} catch (MissingResourceException x) {
			log("Can't find resource bundle '" + JBossConstant.PROPERTY_FILENAME_ROOT + "'. Exception: " + x);
		}
	}

	public String getResourceString(String key) {
		return getResourceString(key, key);
	}

	/**
	 * A missing key in either bundle is swallowed. A key absent from both returns defaultValue, so
	 * the one-argument form returns the key itself.
	 */
	public String getResourceString(String key, String defaultValue) {
		String value = null;

		try {
			value = getLocalResourceBundle() != null ? getLocalResourceBundle().getString(key) : null;
		} catch (MissingResourceException e) {
		}

		if (value == null) {
			value = getSuperResourceString(key, defaultValue);
		}
		
		return ((value != null) ? value : defaultValue);
	}

	/**
	 * Returns defaultValue when no bundle is set or the key is missing.
	 */
	public String getSuperResourceString(String key, String defaultValue) {
		String value = defaultValue;

		try {
			value = getResourceBundle() != null ? getResourceBundle().getString(key) : defaultValue;
		} catch (MissingResourceException e) {
		}

		return value;
	}

	protected ResourceBundle getLocalResourceBundle() {
		return this.localResourceBundle;
	}

	protected void setLocalResourceBundle(ResourceBundle localResourceBundle) {
		this.localResourceBundle = localResourceBundle;
	}

	/**
	 * A CoreException from startup is only printed, not rethrown.
	 */
	public void earlyStartup() {
		try {
			this.startup();
		} catch (CoreException e) {
			e.printStackTrace();
		}
	}

	public String isConfigured() {
		getPreferenceStore();

		// The base check runs first, and its message wins.
		String configured = super.isConfigured();
		if (configured != null) {
			return configured;
		}
		
		String jdkName = getPreferenceStore().getString("JDK_INSTALLATION_NAME");
		// Stored before the JBoss home check, so JDK_HOME is refreshed even when that check then
		// fails.
		getPreferenceStore().setValue(JBossConstant.JDK_HOME_KEY, JavaVMUtility.getVMInstallLocation(jdkName).getAbsolutePath());
		
		String jbossHome = getPreferenceStore().getString(JBossConstant.JBOSS_HOME_KEY);
		// A null, empty or non-directory path all give the JBoss home prompt text.
		if (jbossHome == null || jbossHome.length() == 0 || !new File(jbossHome).isDirectory()) {
			return this.getResourceString(JBossConstant.JBOSS_HOME_PROMPT_KEY);
		}

		buildJavaLibraryPath();

		return null;
	}

	/**
	 * Builds one quoted list: the JDK bin folder, then each optional library entry, joined with
	 * the platform path separator. On Windows, a JDK at C:\jdk with one extra entry C:\native
	 * gives "C:\jdk\bin;C:\native", quotes included.
	 */
	private void buildJavaLibraryPath() {
		IPreferenceStore preferenceStore = getPreferenceStore();
		StringBuffer buffer = new StringBuffer(128);
		buffer.append('"');
		buffer.append(JavaVMUtility.getVMInstallLocation(preferenceStore.getString("JDK_INSTALLATION_NAME")).getAbsolutePath());
		buffer.append(File.separator);
		buffer.append("bin");
		String libraryPath = preferenceStore.getString("OPT_LIBRARYPATH1");
		if (libraryPath != null && libraryPath.trim().length() > 0) {
			String[] paths = ParameterizedArgument.convertToStringArray(new ParameterizedArgument[] {
				new ParameterizedArgument(null, "OPT_LIBRARYPATH1", 1, true)
			}, preferenceStore);
			for (int i = 0; i < paths.length; i++) {
				buffer.append(File.pathSeparator);
				// Inner quotes are stripped so the one outer pair wraps the whole list.
				buffer.append(paths[i].replaceAll("\"", ""));
			}
		}
		
		
		buffer.append('"');
		preferenceStore.setValue("LIBRARY_PATH", buffer.toString());
	}

	/**
	 * Null until the first instance is constructed.
	 */
	public static JBossLauncherPlugin getInstance() {
		return plugin;
	}
}
