/*
 * Declares an empty class with no fields, methods or supertype beyond Object.
 */
package com.zalvavo.module_camera_water.data;

public class WaterValue {
}
