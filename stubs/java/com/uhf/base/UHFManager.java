/*
 * Stand-in for the UHF RFID reader SDK (com.uhf.base.UHFManager), a device SDK that is not served.
 * There is no reader here: the tags "in the field" come from the system property uhf.tags, a comma
 * list of tid:epc pairs. Each inventory (startInventoryTag) reads every tag once into the buffer,
 * from which readTagFromBuffer takes one {tid, epc} at a time while the module is powered.
 */
package com.uhf.base;

import java.util.ArrayDeque;
import java.util.Deque;

public class UHFManager {
    private static UHFManager sInstance;

    private final Deque<String[]> mBuffer = new ArrayDeque<>();
    private boolean mPowered;
    private boolean mInventory;

    public static synchronized UHFManager getUHFImplSigleInstance(int moduleType) {
        if (sInstance == null) {
            sInstance = new UHFManager();
        }
        return sInstance;
    }

    public static synchronized void clearConfigInfo() {
        sInstance = null;
    }

    public synchronized void powerOn() {
        mPowered = true;
    }

    public synchronized void powerOff() {
        mPowered = false;
        mInventory = false;
        mBuffer.clear();
    }

    public void slrInventoryModeSet(int mode) {
    }

    public void frequencyModeSet(int mode) {
    }

    public void readTagModeSet(int memBank, int start, int length, int password) {
    }

    public void changeConfig(boolean keep) {
    }

    public void closeFan() {
    }

    public synchronized void startInventoryTag() {
        if (!mPowered) {
            return;
        }
        mInventory = true;
        String tags = System.getProperty("uhf.tags", "");
        for (String tag : tags.split(",")) {
            String[] pair = tag.trim().split(":");
            if (pair.length == 2) {
                mBuffer.add(new String[]{pair[0], pair[1]});
            }
        }
    }

    public synchronized void stopInventory() {
        mInventory = false;
        mBuffer.clear();
    }

    /** The next tag read, or null when none is waiting. */
    public synchronized String[] readTagFromBuffer() {
        return mInventory ? mBuffer.poll() : null;
    }
}
