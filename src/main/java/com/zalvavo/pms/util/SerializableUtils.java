/*
 * Makes a deep copy by writing an object with Java serialization into a byte array and reading it
 * back, so the copy shares no object reachable through its serialized fields. Transient fields
 * come back at their default values. Null input, and any exception while writing or reading such
 * as a field that is not serializable, give null.
 */
package com.zalvavo.pms.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 序列化深拷贝
 */
public class SerializableUtils {

    /**
     * 通过序列化得到对象的深拷贝，原对象为 null 或无法序列化时返回 null
     */
    @SuppressWarnings("unchecked")
    public static <T extends Serializable> T copy(T source) {
        if (source == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(source);
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                // The cast is unchecked; the object read back has the same class as source.
                return (T) in.readObject();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
