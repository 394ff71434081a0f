package com.privavik.eclipse.easie.core;

/**
 * Constants shared by the application server plug-ins.
 */
public interface EASIEConstant {
}
