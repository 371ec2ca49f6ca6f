/*
 * Loads the native bsdiffpatch library when the class initializes and exposes its patch function
 * to Java callers.
 */
package com.galdelix.bsdiffpatch;

public class DiffPatchUtil {

    static {
        System.loadLibrary("bsdiffpatch");
    }

    public static native int patch(String oldApk, String newApk, String patch);
}
