package com.privavik.eclipse.core;

import java.util.ArrayList;

import org.eclipse.jface.preference.IPreferenceStore;

/**
 * An argument whose value is a preference: type 0 puts the text before the value, type 1 after it.
 * A path value may list several paths separated by ';', each given as its own quoted argument. A
 * blank value gives no argument.
 */
public class ParameterizedArgument {

	private String text;
	private String key;
	private int type;
	private boolean path;

	public ParameterizedArgument(String text, String key, int type) {
		this(text, key, type, false);
	}

	public ParameterizedArgument(String text, String key, int type, boolean path) {
		this.text = text;
		this.key = key;
		this.type = type;
		this.path = path;
	}

	public static String[] convertToStringArray(ParameterizedArgument[] arguments, IPreferenceStore prefs) {
		ArrayList list = new ArrayList();
		for (int i = 0; i < arguments.length; i++) {
			arguments[i].addArguments(list, prefs);
		}
		return (String[]) list.toArray(new String[list.size()]);
	}

	public String getParameterString(IPreferenceStore prefs) {
		return String.join(" ", convertToStringArray(new ParameterizedArgument[] { this }, prefs));
	}

	private void addArguments(ArrayList list, IPreferenceStore prefs) {
		String value = prefs.getString(this.key);
		String[] values = this.path ? value.split(";") : new String[] { value };
		for (int i = 0; i < values.length; i++) {
			String argument = values[i].trim();
			if (argument.length() == 0) {
				continue;
			}
			if (this.text != null) {
				argument = (this.type == 0) ? this.text + argument : argument + this.text;
			}
			list.add(this.path ? '"' + argument + '"' : argument);
		}
	}
}
