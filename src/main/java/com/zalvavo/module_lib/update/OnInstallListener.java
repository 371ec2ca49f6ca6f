/*
 * Install lifecycle callbacks: start, validate, complete, cancel and error.
 */
package com.zalvavo.module_lib.update;

public interface OnInstallListener {
    void onStart ();

    void onValidate ();

    void onComplete ();

    void onCancel ();

    void onError (UpgradeException exception);
}
