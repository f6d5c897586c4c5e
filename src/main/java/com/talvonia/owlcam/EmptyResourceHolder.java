/*
 * Declares a final class with no fields, methods or constructors of its own.
 */
package com.talvonia.owlcam;

public final class EmptyResourceHolder {}
