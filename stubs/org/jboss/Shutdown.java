// Stand-in for a JBoss server's shutdown: asks the server started in this folder to stop, and waits till it has.
package org.jboss;

import java.io.File;
import java.util.Arrays;

public class Shutdown {

	public static final String REQUEST = "shutdown.request";

	public static void main(String[] args) throws Exception {
		System.out.println("JBoss shutdown: " + Arrays.asList(args));
		File request = new File(REQUEST);
		request.createNewFile();
		for (int i = 0; i < 100 && request.exists(); i++) {
			Thread.sleep(100);
		}
		if (request.delete()) {
			System.out.println("JBoss shutdown: no server is running");
			System.exit(1);
		}
	}
}
