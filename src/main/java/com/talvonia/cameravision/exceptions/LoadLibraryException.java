/*
 * Checked exception that wraps a native-library loading failure, keeping the original exception as
 * its cause.
 */
package com.talvonia.cameravision.exceptions;

public class LoadLibraryException extends Exception {
    
	 private static final long serialVersionUID = -965530076928999494L;

    public LoadLibraryException(Exception e) {
        super("Failed loading native libraries", e);
    }
}
