/*
 * Base repository contract; release is the one teardown hook every repository must implement.
 */
package com.zalvavo.module_comm.repository;

public interface IRepository {
    void release();
}
