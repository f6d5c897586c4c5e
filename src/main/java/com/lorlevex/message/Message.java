/*
 * Contract for outgoing messages: each reports a numeric type id and renders itself as JSON.
 */
package com.lorlevex.message;

public interface Message {

	public int getTypeId();
	public String toJson();
}
