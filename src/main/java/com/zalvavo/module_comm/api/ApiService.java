/*
 * Empty interface that declares no endpoints, so it defines no requests.
 */
package com.zalvavo.module_comm.api;

public interface ApiService {
}
