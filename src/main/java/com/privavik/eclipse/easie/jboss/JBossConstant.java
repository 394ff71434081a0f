/*
 * Constants shared by the JBoss launcher: the bundle name, the start and stop main classes,
 * preference keys, message keys, and the ParameterizedArgument tables. JBossManager turns these
 * tables into classpath, VM and program arguments. Each table entry pairs an optional literal,
 * null for none, with a preference key whose value fills in the string. The position of an entry
 * in its table is the order of the resulting arguments.
 */
package com.privavik.eclipse.easie.jboss;

import com.privavik.eclipse.core.ParameterizedArgument;
import com.privavik.eclipse.easie.core.EASIEConstant;

public interface JBossConstant extends EASIEConstant {
	
	/**
	 * Base name given to PropertyResourceBundle.getBundle in the plugin constructor.
	 */
	public static final String PROPERTY_FILENAME_ROOT = "com.privavik.eclipse.easie.jboss.configuration";	
	
	public static final String STARTUP_CLASS = "org.jboss.Main";
	public static final String SHUTDOWN_CLASS = "org.jboss.Shutdown";

	public static final String PATH_SEPARATOR = ";";
	
	public static final String JBOSS_HOME_KEY = "JBOSS_HOME";
	public static final String DOC_BUILDER_FACTORY_KEY = "DOC_BUILDER_FACTORY";
	public static final String SAX_PARSER_FACTORY_KEY = "SAX_PARSER_FACTORY";
	/**
	 * JBossLauncherPlugin.isConfigured writes this key from the selected JDK install.
	 */
	public static final String JDK_HOME_KEY = "JDK_HOME";
	public static final String SERVER_NAME_KEY = "SERVER_NAME";
	public static final String SERVER_STARTUP_ARG_KEY = "SERVER_STARTUP_ARG";
	/**
	 * The constant's name differs from its value. It reads the CONFIGURATION preference, the same
	 * key STARTUP_PROGRAM_ARGS uses.
	 */
	public static final String OPTIONAL_PROGRAM_ARGS_KEY = "CONFIGURATION";
	
	/**
	 * The text for JBOSS_HOME_PROMPT_KEY becomes the validation message when the JBoss home is not
	 * a directory.
	 */
	public static final String JBOSS_HOME_PROMPT_KEY = "prompt.jbosshome";
	public static final String DOC_BUILDER_FACTORY_PROMPT_KEY = "prompt.docbuilderfactory";
	public static final String SAX_PARSER_FACTORY_PROMPT_KEY = "prompt.saxparserfactory";
	public static final String SERVER_NAME_PROMPT_KEY = "prompt.servername";
	
	public static final String JBOSS_FAMILY_PAGE_LABEL = "family.page.label";
	public static final String JBOSS_FAMILY_PAGE_TEXT = "family.page.text";
	public static final String JBOSS_FAMILY_LINK_JBOSS2 = "family.link.jboss2";
	public static final String JBOSS_FAMILY_LINK_JBOSS3 = "family.link.jboss3";
	public static final String JBOSS_FAMILY_LINK_JBOSS4 = "family.link.jboss4";
	public static final String JBOSS_FAMILY_LINK_JBOSS5 = "family.link.jboss5";
	
	/**
	 * Order: optional prepended entries, tools.jar under JDK_HOME, run.jar and crimson.jar under
	 * JBOSS_HOME, then optional extra entries.
	 */
	public static final ParameterizedArgument[] STARTUP_CLASSPATH = {
		new ParameterizedArgument(null, "PREPEND_CLASSPATH1", 1, true),
		new ParameterizedArgument("/lib/tools.jar", "JDK_HOME", 1, true),
		new ParameterizedArgument("/bin/run.jar", "JBOSS_HOME", 1, true),
		new ParameterizedArgument("/lib/crimson.jar", "JBOSS_HOME", 1, true),
		new ParameterizedArgument(null, "OPT_CLASSPATH1", 1, true)
	};
	
	/**
	 * Jars for the shutdown client, all under JBOSS_HOME.
	 */
	public static final ParameterizedArgument[] SHUTDOWN_CLASSPATH = {
		new ParameterizedArgument("/lib/ext/jboss.jar", "JBOSS_HOME", 1, true),
		new ParameterizedArgument("/bin/shutdown.jar", "JBOSS_HOME", 1, true),
		new ParameterizedArgument("/client/jnet.jar", "JBOSS_HOME", 1, true),
		new ParameterizedArgument("/lib/jboss-system.jar", "JBOSS_HOME", 1, true),
		new ParameterizedArgument("/client/jbossall-client.jar", "JBOSS_HOME", 1, true),	
	};
	
	public static final ParameterizedArgument[] SHUTDOWN_PROGRAM_ARGS = {
		new ParameterizedArgument(null, "SHUTDOWN_ARGS", 1),
	};
	
	/**
	 * LIBRARY_PATH is the quoted list built by the plugin's isConfigured, so that check must run
	 * before conversion for the value to match the current JDK.
	 */
	public static final ParameterizedArgument[] STARTUP_VM_ARGS = {
		new ParameterizedArgument("-Djboss.home=", "JBOSS_HOME", 0, true),
		new ParameterizedArgument("-Djavax.xml.parsers.DocumentBuilderFactory=", "DOC_BUILDER_FACTORY", 0),
		new ParameterizedArgument("-Djavax.xml.parsers.SAXParserFactory=", "SAX_PARSER_FACTORY", 0),
		new ParameterizedArgument("-Djava.library.path=", "LIBRARY_PATH", 0),
		new ParameterizedArgument(null, "OPT_VM_ARGS", 0)
	};
	
	public static final ParameterizedArgument[] STARTUP_PROGRAM_ARGS = {
		new ParameterizedArgument(null, "SERVER_STARTUP_ARG", 1),
		new ParameterizedArgument(null, "CONFIGURATION", 1)
	};
	
	/**
	 * Working directory for both start and stop: the bin folder under JBOSS_HOME.
	 */
	public static final ParameterizedArgument STARTUP_DIRECTORY_ARG = new ParameterizedArgument("/bin", "JBOSS_HOME", 1, true);	
}
