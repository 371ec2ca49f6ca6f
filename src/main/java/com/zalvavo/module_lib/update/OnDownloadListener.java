/*
 * Download callback whose start, pause and cancel hooks are optional; subclasses must handle
 * progress, completion and UpgradeException errors.
 */
package com.zalvavo.module_lib.update;

public abstract class OnDownloadListener {
    public void onStart () {
    }

    public void onPause () {
    }

    public void onCancel () {
    }

    public abstract void onProgress (long progress, long max);

    public abstract void onComplete ();

    public abstract void onError (UpgradeException exception);
}
