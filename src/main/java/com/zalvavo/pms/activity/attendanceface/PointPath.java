/*
 * Data holder for a path, stored as lists of doubles, plus an int index.
 */
package com.zalvavo.pms.activity.attendanceface;

import java.util.List;

public class PointPath {
    public List<List<Double>> path;
    public int index;
}
