// Stand-in for Eclipse: the preference store that the preference pages and plug-ins read and write.
package org.eclipse.jface.preference;

public interface IPreferenceStore {

	public String getString(String name);

	public boolean getBoolean(String name);

	public void setValue(String name, String value);
}
