// Stand-in for Eclipse: an installed JRE.
package org.eclipse.jdt.launching;

import java.io.File;

public interface IVMInstall {

	public String getName();

	public File getInstallLocation();
}
