// Stand-in for Eclipse: a plug-in's settings in memory, also serving as its preference store.
package org.eclipse.core.runtime;

import java.util.Properties;

import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Unlike Eclipse's Preferences, this stub is also an IPreferenceStore.
 */
public class Preferences implements IPreferenceStore {

	private Properties values = new Properties();

	public String getString(String name) {
		return this.values.getProperty(name, "");
	}

	public boolean getBoolean(String name) {
		return Boolean.valueOf(getString(name)).booleanValue();
	}

	public void setValue(String name, String value) {
		this.values.setProperty(name, value);
	}

	public boolean contains(String name) {
		return this.values.containsKey(name);
	}

	public String[] propertyNames() {
		return (String[]) this.values.stringPropertyNames().toArray(new String[0]);
	}
}
