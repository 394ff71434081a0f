// Stand-in for Eclipse: a launch configuration being edited, a name and string attributes.
package org.eclipse.debug.core;

import java.util.Map;
import java.util.TreeMap;

/**
 * A concrete class here, built directly; in Eclipse it is an interface.
 */
public class ILaunchConfigurationWorkingCopy {

	private String name;
	private Map attributes = new TreeMap();

	public ILaunchConfigurationWorkingCopy(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public String getAttribute(String key, String defaultValue) {
		String value = (String) this.attributes.get(key);
		return (value != null) ? value : defaultValue;
	}

	public void setAttribute(String key, String value) {
		this.attributes.put(key, value);
	}

	public Map getAttributes() {
		return this.attributes;
	}
}
