/*
 * Starts a Java program from a launch configuration: createLaunchConfiguration flattens the
 * arguments into string attributes, and execute reads them back, splitting each list again, to
 * build a java command line run by ProcessBuilder. A JRE is looked up by name, and only the
 * default JRE can match. execute returns the Launch without registering it; showInDebugger adds it
 * to the launch manager.
 */
package com.privavik.eclipse.core;

import com.privavik.eclipse.core.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.Launch;
import org.eclipse.debug.core.model.ISourceLocator;
import org.eclipse.jdt.launching.IVMInstall;
import org.eclipse.jdt.launching.JavaRuntime;

/**
 * Finds the installed JREs and launches Java programs in them. A launch goes through a launch
 * configuration, whose argument strings are split again as the workbench splits them.
 */
public class JavaVMUtility {

	/**
	 * Any name other than the default JRE's, including null, gives null.
	 */
	public static IVMInstall getVMInstall(String name) {
		IVMInstall vm = JavaRuntime.getDefaultVMInstall();
		return vm.getName().equals(name) ? vm : null;
	}

	public static File getVMInstallLocation(String name) {
		IVMInstall vm = getVMInstall(name);
		return (vm != null) ? vm.getInstallLocation() : null;
	}

	public static ILaunchConfigurationWorkingCopy createLaunchConfiguration(String mainClass, String[] classpath, String[] vmArgs, String[] programArgs, String workingDir, IVMInstall vm, boolean debug, String id, String name, ISourceLocator locator) {
		ILaunchConfigurationWorkingCopy config = new ILaunchConfigurationWorkingCopy(name);
		config.setAttribute("ID", id);
		config.setAttribute("MAIN_TYPE", mainClass);
		config.setAttribute("CLASSPATH", join(classpath));
		config.setAttribute("VM_ARGUMENTS", join(vmArgs));
		config.setAttribute("PROGRAM_ARGUMENTS", join(programArgs));
		config.setAttribute("WORKING_DIRECTORY", workingDir);
		config.setAttribute("VM_INSTALL_NAME", (vm != null) ? vm.getName() : "");
		config.setAttribute("MODE", debug ? "debug" : "run");
		// Only the locator's class name is stored; a null locator throws NullPointerException
		// here.
		config.setAttribute("SOURCE_LOCATOR", locator.getClass().getName());
		return config;
	}

	public static Launch execute(String mainClass, String[] classpath, String[] vmArgs, String[] programArgs, String workingDir, IVMInstall vm, boolean debug, String id, ISourceLocator locator, boolean wait) throws CoreException {
		ILaunchConfigurationWorkingCopy config = createLaunchConfiguration(mainClass, classpath, vmArgs, programArgs, workingDir, vm, debug, id, id, locator);
		ArrayList command = new ArrayList();
		// An unknown JRE name throws PrivavikCoreException here, before any process starts.
		command.add(Util.getJavaVMLocation(config.getAttribute("VM_INSTALL_NAME", "")) + "/bin/java");
		command.add("-cp");
		String[] entries = split(config.getAttribute("CLASSPATH", ""));
		for (int i = 0; i < entries.length; i++) {
			// Made absolute because the process runs in workingDir, where relative entries would
			// resolve differently.
			entries[i] = new File(entries[i]).getAbsolutePath();
		}
		// Entries were joined with spaces and split again, so one containing a space splits in two
		// unless the caller quoted it.
		command.add(String.join(File.pathSeparator, entries));
		if (debug) {
			// Port 0 lets the JVM choose a free port.
			command.add("-agentlib:jdwp=transport=dt_socket,server=y,suspend=n,address=localhost:0");
		}
		// Order on the command line: classpath, debug agent, VM arguments, main class, program
		// arguments.
		Collections.addAll(command, split(config.getAttribute("VM_ARGUMENTS", "")));
		command.add(mainClass);
		Collections.addAll(command, split(config.getAttribute("PROGRAM_ARGUMENTS", "")));

		Launch launch = new Launch(config, config.getAttribute("MODE", "run"), locator);
		try {
			ProcessBuilder builder = new ProcessBuilder(command).inheritIO();
			// Double quotes are stripped so that a quoted path still names the folder.
			builder.directory(new File(workingDir.replace("\"", "")));
			launch.setProcess(builder.start());
			if (wait) {
				launch.getProcess().waitFor();
			}
		} catch (Exception e) {
			// Failures such as a missing java binary, a missing folder or an interrupted wait come
			// out as PrivavikCoreException with the cause's message.
			throw new PrivavikCoreException(e);
		}
		return launch;
	}

	public static void showInDebugger(Launch launch) {
		DebugPlugin.getDefault().getLaunchManager().addLaunch(launch);
	}

	private static String join(String[] arguments) {
		return (arguments != null) ? String.join(" ", arguments) : "";
	}

	/**
	 * Splits on spaces outside double quotes and drops the quotes.
	 */
	private static String[] split(String arguments) {
		ArrayList list = new ArrayList();
		StringBuffer argument = new StringBuffer();
		boolean quoted = false;
		for (int i = 0; i < arguments.length(); i++) {
			char c = arguments.charAt(i);
			if (c == '"') {
				// Quotes toggle quoting and are dropped: a "b c" d gives the three arguments a, b
				// c and d; runs of spaces give no empty argument, and an unclosed quote runs to
				// the end.
				quoted = !quoted;
			} else if (c != ' ' || quoted) {
				argument.append(c);
			} else if (argument.length() > 0) {
				list.add(argument.toString());
				argument.setLength(0);
			}
		}
		if (argument.length() > 0) {
			list.add(argument.toString());
		}
		return (String[]) list.toArray(new String[list.size()]);
	}
}
