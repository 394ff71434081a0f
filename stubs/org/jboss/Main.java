// Stand-in for a JBoss server: says it started, then runs until Shutdown, in the same folder, asks it to stop.
package org.jboss;

import java.io.File;
import java.util.Arrays;

public class Main {

	public static void main(String[] args) throws Exception {
		System.out.println("JBoss started: " + Arrays.asList(args) + " jboss.home=" + System.getProperty("jboss.home")
				+ " java.library.path=" + System.getProperty("java.library.path"));
		File request = new File(Shutdown.REQUEST);
		while (!request.delete()) {
			Thread.sleep(100);
		}
		System.out.println("JBoss stopped");
	}
}
