// Stand-in for Eclipse: what the host knows of a plug-in; the host makes it.
package org.eclipse.core.runtime;

import java.net.URL;

public interface IPluginDescriptor {

	public URL getInstallURL();
}
