/*
 * Builds a JBoss server from a plug-in whose install URL is the current working directory, then
 * runs one command-line action on it. createServer runs earlyStartup first, then sets the JRE name
 * to the default JRE and JBOSS_HOME to target/jboss, then applies the settings, so a setting
 * replaces either default. main hands createServer only the arguments after the action, and after
 * the path for jsp. A CoreException from any action is shown in an error dialog titled with the
 * server name; the tests also build their servers through createServer.
 */
package com.privavik.eclipse.easie.jboss.example;

import com.privavik.eclipse.easie.core.IAppServer;
import com.privavik.eclipse.easie.jboss.JBossConstant;
import com.privavik.eclipse.easie.jboss.JBossLauncherPlugin;
import com.privavik.eclipse.easie.jboss.JBossServer;

import java.io.File;
import java.net.URL;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPluginDescriptor;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.Launch;
import org.eclipse.jdt.launching.JavaRuntime;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Does the workbench's part: makes the plug-in, sets its preferences as the preference pages would,
 * and runs one action through IAppServer. Arguments: the action, then KEY=VALUE preferences.
 */
public class Workbench {

	public static IAppServer createServer(String[] settings) throws Exception {
		final URL installURL = new File("").toURI().toURL();
		JBossLauncherPlugin plugin = new JBossLauncherPlugin(new IPluginDescriptor() {
			public URL getInstallURL() {
				return installURL;
			}
		});
		plugin.earlyStartup();
		IPreferenceStore prefs = plugin.getPreferenceStore();
		prefs.setValue("JDK_INSTALLATION_NAME", JavaRuntime.getDefaultVMInstall().getName());
		prefs.setValue(JBossConstant.JBOSS_HOME_KEY, new File("target/jboss").getAbsolutePath());
		for (int i = 0; i < settings.length; i++) {
			// Without an '=', indexOf gives -1 and substring throws; the value is not trimmed, so
			// "SERVER_NAME= all " stores " all ".
			int equals = settings[i].indexOf('=');
			prefs.setValue(settings[i].substring(0, equals), settings[i].substring(equals + 1));
		}
		return new JBossServer(plugin);
	}

	public static void main(String[] args) throws Exception {
		String action = (args.length > 0) ? args[0] : "check";
		// For jsp, args[1] is the JSP path, so settings start at index 2; e.g. {jsp, /a.jsp, X=1}
		// gives one setting, X=1, copied from index 3 - 1 = 2.
		int first = action.equals("jsp") ? 2 : 1;
		String[] settings = new String[Math.max(args.length - first, 0)];
		System.arraycopy(args, args.length - settings.length, settings, 0, settings.length);
		IAppServer server = createServer(settings);
		try {
			if (action.equals("check")) {
				String message = server.getValidationMessage();
				System.out.println((message != null) ? message : "configured");
				System.out.println("server name: " + server.getServerName());
				System.out.println("enabled: " + server.isEnabled());
				System.out.println("icon loaded: " + (server.getSmallImage() != null));
			} else if (action.equals("start") || action.equals("debug")) {
				server.start(action.equals("debug"));
				// Prints every launch the launch manager holds, not only the one just started.
				Launch[] launches = DebugPlugin.getDefault().getLaunchManager().getLaunches();
				for (int i = 0; i < launches.length; i++) {
					System.out.println("launch: " + launches[i].getLaunchConfiguration().getName() + ", " + launches[i].getLaunchMode());
				}
			} else if (action.equals("stop")) {
				server.shutdown();
			} else if (action.equals("config")) {
				System.out.println(server.createLaunchConfiguration().getAttributes());
			} else if (action.equals("jsp")) {
				String className = server.javaClassnameNameForJspPath(args[1]);
				System.out.println(className + ", produced by the server: " + server.isProducedBy(className));
				System.out.println("JSP path: " + server.jspPathForJavaClassname(className));
			} else if (action.equals("deploy")) {
				System.out.println("packaged: " + server.getPackagedDeploymentLocation(0));
				System.out.println("exploded: " + server.getExplodedDeploymentLocation(0));
			} else {
				System.out.println("actions: check, start, debug, stop, config, jsp PATH, deploy");
			}
		} catch (CoreException e) {
			// Exceptions other than CoreException are not caught and leave main.
			MessageDialog.openError(null, server.getName(), e.getMessage());
		}
	}
}
