package com.privavik.eclipse.easie.core;

import com.privavik.eclipse.core.JavaVMUtility;

import java.util.ResourceBundle;

import org.eclipse.core.runtime.IPluginDescriptor;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * Base of the application server plug-ins: the resource bundle, the log and the JRE check.
 */
public class EASIEPlugin extends AbstractUIPlugin {
	private static EASIEPlugin plugin;

	private ResourceBundle resourceBundle;

	public EASIEPlugin(IPluginDescriptor descriptor) {
		super(descriptor);
		plugin = this;
	}

	public static EASIEPlugin getDefault() {
		return plugin;
	}

	public ResourceBundle getResourceBundle() {
		return this.resourceBundle;
	}

	protected void setResourceBundle(ResourceBundle resourceBundle) {
		this.resourceBundle = resourceBundle;
	}

	/**
	 * Copies into the second preferences every value of the first that it lacks.
	 */
	protected void migratePreferencesToSubclassStoreIfNeeded(Preferences from, Preferences to) {
		if (from == to) {
			return;
		}
		String[] names = from.propertyNames();
		for (int i = 0; i < names.length; i++) {
			if (!to.contains(names[i])) {
				to.setValue(names[i], from.getString(names[i]));
			}
		}
	}

	/**
	 * Returns null when JDK_INSTALLATION_NAME names an installed JRE, else the message to show.
	 */
	public String isConfigured() {
		String jreName = getPreferenceStore().getString("JDK_INSTALLATION_NAME");
		if (JavaVMUtility.getVMInstall(jreName) == null) {
			return "Choose an installed JRE for the server: '" + jreName + "' is not one.";
		}
		return null;
	}

	public void log(String message) {
		System.err.println("log: " + message);
	}
}
