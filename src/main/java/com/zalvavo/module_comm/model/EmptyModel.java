/*
 * Serializable class with no fields, so its instances carry no data.
 */
package com.zalvavo.module_comm.model;

import java.io.Serializable;

public class EmptyModel implements Serializable {
}
