/*
 * Path and JRE helpers; getJavaVMLocation turns an unknown JRE name, which JavaVMUtility reports
 * as null, into a PrivavikCoreException whose message names it.
 */
package com.privavik.eclipse.core.util;

import com.privavik.eclipse.core.JavaVMUtility;
import com.privavik.eclipse.core.PrivavikCoreException;

import java.io.File;

public class Util {

	public static String flipPathSeparatorsForward(String path) {
		return path.replace('\\', '/');
	}

	public static String getJavaVMLocation(String jreName) throws PrivavikCoreException {
		File location = JavaVMUtility.getVMInstallLocation(jreName);
		if (location == null) {
			throw new PrivavikCoreException("No installed JRE is named '" + jreName + "'.");
		}
		return location.getAbsolutePath();
	}
}
