/*
 * Wraps any caught exception in a checked exception, keeping it as the cause.
 */
package com.lorlevex.error;

public class NotifierException extends Exception {

	public NotifierException(Exception ex) {
		super(ex);
	}
}
