/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served: the coordinate systems.
 */
package com.baidu.mapapi;

public enum CoordType {
    BD09LL,
    GCJ02
}
