/*
 * Empty class with a no-argument constructor and no fields or behavior.
 */
package com.talvonia.cameravision.features;

public class Features {

    public Features() {
    }
}
