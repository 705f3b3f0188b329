/*
 * Empty logging init hook; calling it currently does nothing.
 */
package com.telvonor.b.im;

public class LogHelper {

    public static void init() {
    }

}
