/*
 * Checks how ParameterizedArgument turns preference values into command-line arguments.
 */
package com.privavik.eclipse.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.eclipse.core.runtime.Preferences;
import org.junit.Test;

public class ParameterizedArgumentTest {

	@Test
	public void composesArgumentsInOrderAndLeavesBlankOnesOut() {
		Preferences prefs = new Preferences();
		prefs.setValue("HOME", "/jboss");
		prefs.setValue("BLANK", " ");
		prefs.setValue("PATHS", "/a; /b c;");
		String[] arguments = ParameterizedArgument.convertToStringArray(new ParameterizedArgument[] {
			new ParameterizedArgument("-Dhome=", "HOME", 0),
			new ParameterizedArgument("-Dfactory=", "BLANK", 0),
			new ParameterizedArgument("-Dunset=", "UNSET", 0),
			new ParameterizedArgument("/bin/run.jar", "HOME", 1),
			new ParameterizedArgument(null, "PATHS", 1, true)
		}, prefs);
		// BLANK trims to nothing and UNSET reads as an empty string, so both drop out; "/a; /b c;"
		// splits into /a and /b c, each trimmed and quoted.
		assertArrayEquals(new String[] { "-Dhome=/jboss", "/jboss/bin/run.jar", "\"/a\"", "\"/b c\"" }, arguments);
		// The suffix is added before the quotes.
		assertEquals("\"/jboss/bin\"", new ParameterizedArgument("/bin", "HOME", 1, true).getParameterString(prefs));
	}
}
