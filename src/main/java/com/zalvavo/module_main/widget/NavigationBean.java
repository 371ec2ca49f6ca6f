/*
 * A serializable holder with one private name field and no accessors.
 */
package com.zalvavo.module_main.widget;

import java.io.Serializable;

public class NavigationBean implements Serializable {
    private String name;
}
