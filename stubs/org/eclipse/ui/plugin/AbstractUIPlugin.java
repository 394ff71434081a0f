// Stand-in for Eclipse: a UI plug-in with its descriptor and one set of preferences.
package org.eclipse.ui.plugin;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPluginDescriptor;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.jface.preference.IPreferenceStore;

public abstract class AbstractUIPlugin {

	private IPluginDescriptor descriptor;
	private Preferences preferences = new Preferences();

	public AbstractUIPlugin(IPluginDescriptor descriptor) {
		this.descriptor = descriptor;
	}

	public IPluginDescriptor getDescriptor() {
		return this.descriptor;
	}

	public Preferences getPluginPreferences() {
		return this.preferences;
	}

	/**
	 * Same object as getPluginPreferences here; Eclipse's store is a separate object.
	 */
	public IPreferenceStore getPreferenceStore() {
		return this.preferences;
	}

	public void startup() throws CoreException {
	}
}
