/*
 * Supplies the JBoss id and name and puts the server directory at install/server/SERVER_NAME;
 * everything else comes from JBoss.
 */
package com.privavik.eclipse.easie.jboss;

/**
 * A JBoss install laid out as JBOSS_HOME/server/SERVER_NAME.
 */
public class JBossServer extends JBoss {

	public JBossServer(JBossLauncherPlugin plugin) {
		super(plugin);
	}

	protected String getServerDirectoryPathString() {
		return this.getInstallDirectoryPathString() + "/server/" + this.getServerName();
	}

	public String getId() {
		return "com.privavik.eclipse.easie.jboss";
	}

	public String getName() {
		return "JBoss";
	}
}
