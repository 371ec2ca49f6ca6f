/*
 * Three states, success, error and loading, with no data attached.
 */
package io.rong.imkit.model;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
