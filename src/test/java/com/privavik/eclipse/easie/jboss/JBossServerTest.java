/*
 * Drives JBossServer through Workbench.createServer, starting a real java process running
 * org.jboss.Main and stopping it with shutdown. startAndStop takes the newest launch from the
 * shared DebugPlugin manager and reads the process's actual arguments and, through /proc, its
 * working folder, so those checks need Linux. The other tests check the launch attributes, the
 * refusal to start without JBOSS_HOME, JSP name mapping, deploy folders and icon caching.
 */
package com.privavik.eclipse.easie.jboss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.privavik.eclipse.core.PrivavikCoreException;
import com.privavik.eclipse.easie.core.IAppServer;
import com.privavik.eclipse.easie.jboss.example.Workbench;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.Launch;
import org.eclipse.swt.graphics.Image;
import org.junit.Test;

public class JBossServerTest {

	/**
	 * Matches the JBOSS_HOME default that Workbench.createServer sets.
	 */
	private static final String HOME = new File("target/jboss").getAbsolutePath();

	private Launch[] launches() {
		return DebugPlugin.getDefault().getLaunchManager().getLaunches();
	}

	/**
	 * Starts the server, checks its command line, and stops it again.
	 */
	private List startAndStop(IAppServer server, boolean debug, String[] expected) throws Exception {
		server.start(debug);
		// Assumes start has just added its launch last to the shared list.
		Launch launch = launches()[launches().length - 1];
		Process process = launch.getProcess();
		try {
			// arguments() omits the executable, so index 0 is -cp; get() throws if the OS does not
			// report them.
			List arguments = Arrays.asList(process.info().arguments().get());
			assertTrue(arguments.containsAll(Arrays.asList(expected)));
			assertEquals(HOME + "/bin", new File("/proc/" + process.pid() + "/cwd").getCanonicalPath());
			// Rebuilding the configuration must give the same attributes that the running launch
			// holds.
			assertEquals(launch.getLaunchConfiguration().getAttributes(), server.createLaunchConfiguration().getAttributes());
			return arguments;
		} finally {
			server.shutdown();
			// waitFor gives false if the process is still running after 10 seconds.
			assertTrue(process.waitFor(10, TimeUnit.SECONDS));
		}
	}

	@Test
	public void startsAndStopsTheServer() throws Exception {
		IAppServer server = Workbench.createServer(new String[] { "SERVER_STARTUP_ARG=-c", "CONFIGURATION=default", "OPT_LIBRARYPATH1=" });
		// The library path arrives unquoted because split drops the quotes kept in VM_ARGUMENTS;
		// the empty OPT_LIBRARYPATH1 adds no entry.
		List arguments = startAndStop(server, false, new String[] { "-Djboss.home=" + HOME, "-Djava.library.path=" + System.getProperty("java.home") + "/bin" });
		assertTrue(((String) arguments.get(1)).contains(HOME + "/bin/run.jar"));
		// The main class and then the two program arguments close the command line.
		assertEquals(Arrays.asList("org.jboss.Main", "-c", "default"), arguments.subList(arguments.size() - 3, arguments.size()));
	}

	@Test
	public void startsTheServerInDebugMode() throws Exception {
		IAppServer server = Workbench.createServer(new String[] { "START_IS_DEBUG=true" });
		startAndStop(server, true, new String[] { "-agentlib:jdwp=transport=dt_socket,server=y,suspend=n,address=localhost:0" });
	}

	@Test
	public void configuresTheLaunchWithTheCurrentPaths() throws Exception {
		IAppServer server = Workbench.createServer(new String[] { "OPT_LIBRARYPATH1=/usr/local/lib" });
		String javaHome = System.getProperty("java.home");
		Map attributes = server.createLaunchConfiguration().getAttributes();
		assertTrue(((String) attributes.get("CLASSPATH")).contains(javaHome + "/lib/tools.jar"));
		// In the attribute the library path keeps its quotes, unlike in the process arguments.
		assertTrue(((String) attributes.get("VM_ARGUMENTS")).contains("-Djava.library.path=\"" + javaHome + "/bin:/usr/local/lib\""));
	}

	@Test
	public void startsNothingWithoutJBossHome() throws Exception {
		int count = launches().length;
		IAppServer server = Workbench.createServer(new String[] { "JBOSS_HOME=/no/such/folder" });
		try {
			// Validation fails before any process starts, so no launch is added.
			server.start(false);
			fail();
		} catch (PrivavikCoreException e) {
			assertEquals("Enter the folder where JBoss is installed (JBOSS_HOME).", e.getMessage());
		}
		// Shutdown with no server running must not throw.
		server.shutdown();
		assertEquals(count, launches().length);
	}

	@Test
	public void mapsJspPathsToClassNamesAndBack() throws Exception {
		IAppServer server = Workbench.createServer(new String[0]);
		String className = server.javaClassnameNameForJspPath("/admin/index.jsp");
		assertEquals("org.apache.jsp.admin.index_jsp", className);
		assertTrue(server.isProducedBy(className));
		assertEquals("/admin/index.jsp", server.jspPathForJavaClassname(className));
		// A class name that is not a JSP's comes back unchanged.
		assertEquals("org.example.Other", server.jspPathForJavaClassname("org.example.Other"));
	}

	@Test
	public void deploysToTheServersDeployFolder() throws Exception {
		// The spaces around all are dropped before the folder is built.
		IAppServer server = Workbench.createServer(new String[] { "SERVER_NAME= all " });
		assertEquals(HOME + "/server/all/deploy", server.getPackagedDeploymentLocation(0));
		assertEquals(HOME + "/server/all/deploy", server.getExplodedDeploymentLocation(0));
	}

	@Test
	public void loadsTheIconOnce() throws Exception {
		IAppServer server = Workbench.createServer(new String[0]);
		Image image = server.getSmallImage();
		assertNotNull(image);
		// The same Image object comes back, so it is loaded only once.
		assertSame(image, server.getSmallImage());
	}
}
