// Stand-in for Eclipse: the workbench's one installed JRE, the JVM it runs on, named after its folder.
package org.eclipse.jdt.launching;

import java.io.File;

public class JavaRuntime {

	public static IVMInstall getDefaultVMInstall() {
		final File location = new File(System.getProperty("java.home"));
		return new IVMInstall() {
			public String getName() {
				return location.getName();
			}

			public File getInstallLocation() {
				return location;
			}
		};
	}
}
