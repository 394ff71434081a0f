/*
 * Tests the JBoss plug-in built by Workbench.createServer: its configuration check, the
 * preferences derived from the settings, string lookup and preference migration.
 */
package com.privavik.eclipse.easie.jboss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.privavik.eclipse.easie.jboss.example.Workbench;

import org.eclipse.jface.preference.IPreferenceStore;
import org.junit.Test;

public class JBossLauncherPluginTest {

	private JBossLauncherPlugin createPlugin(String[] settings) throws Exception {
		return ((JBoss) Workbench.createServer(settings)).getPlugin();
	}

	@Test
	public void checksTheConfigurationAndStoresWhatTheArgumentsRead() throws Exception {
		JBossLauncherPlugin plugin = createPlugin(new String[] { "JBOSS_HOME=" });
		assertEquals("Enter the folder where JBoss is installed (JBOSS_HOME).", plugin.isConfigured());
		// With both the JRE and JBOSS_HOME wrong, the JRE message is returned, so the JRE is
		// checked first.
		plugin.getPreferenceStore().setValue("JDK_INSTALLATION_NAME", "none");
		assertEquals("Choose an installed JRE for the server: 'none' is not one.", plugin.isConfigured());
		plugin = createPlugin(new String[] { "OPT_LIBRARYPATH1=/usr/lib;/opt/x" });
		assertNull(plugin.isConfigured());
		IPreferenceStore prefs = plugin.getPreferenceStore();
		String jdk = System.getProperty("java.home");
		assertEquals(jdk, prefs.getString("JDK_HOME"));
		// The library path starts with the JRE's bin folder, then the ';'-separated extras, all
		// joined with ':' inside one pair of quotes.
		assertEquals("\"" + jdk + "/bin:/usr/lib:/opt/x\"", prefs.getString("LIBRARY_PATH"));
	}

	@Test
	public void looksUpStringsFallingBackToTheKey() throws Exception {
		assertEquals("no.such.key", createPlugin(new String[0]).getResourceString("no.such.key"));
	}

	@Test
	public void migratesTheSharedPreferencesIntoANewInstance() throws Exception {
		createPlugin(new String[0]);
		// The value written through getInstance's store must appear in the plug-in created next.
		JBossLauncherPlugin.getInstance().getPreferenceStore().setValue("MIGRATED", "yes");
		assertEquals("yes", createPlugin(new String[0]).getPreferenceStore().getString("MIGRATED"));
	}
}
