/*
 * Runs a background loop that, while posting is on, polls a UHFManager's tag buffer every 300 ms,
 * forwards each read to a BackResult and reports reads per elapsed second. Other threads steer it
 * through volatile flags: setIfPostMsg starts or stops polling, setSearchTag enables reporting of
 * prolonged silence, and destoryThread ends the loop. setBackResult and setUHFManager must be
 * called before setIfPostMsg(true), because run uses both only while posting is on.
 */
package com.zalvavo.module_web.UHF;

import android.os.SystemClock;

import com.zalvavo.module_lib.utils.LogUtil;
import com.uhf.base.UHFManager;

public class GetRFIDThread extends Thread {

    private BackResult backResult;
    private UHFManager uhfMangerImpl;

    /**
     * Each of these flags is volatile because callers on other threads write them while run()
     * reads them every iteration.
     */
    private volatile boolean ifPostMsg = false;
    private volatile boolean flag = true;
    private volatile boolean searchTag;
    private volatile long sTime;
    private volatile boolean lockPostTag = false;


    public void setBackResult(BackResult backResult) {
        this.backResult = backResult;
    }

    public void setUHFManager(UHFManager uhf) {
        this.uhfMangerImpl = uhf;
    }

    public UHFManager getUHFManager() {
        return this.uhfMangerImpl;
    }

    public boolean isIfPostMsg() {
        return ifPostMsg;
    }


    /**
     * This only clears the loop flag, so the loop exits after its current sleep. Calling
     * interrupt() as well wakes the sleep early, and the exception is caught.
     */
    public void destoryThread() {
        flag = false;
    }

    public void setIfPostMsg(boolean ifPostMsg) {
        if (ifPostMsg) {
            // Marks the start of the first one-second rate window, which run() copies into its
            // local lTime on its next pass.
            sTime = SystemClock.elapsedRealtime();
        }
        this.ifPostMsg = ifPostMsg;
    }

    public void setSearchTag(boolean ifSearchTag) {
        this.searchTag = ifSearchTag;

    }


    public void setLockPostTag(boolean ifLockPostTag) {
        this.lockPostTag = ifLockPostTag;
    }

    public boolean getLockPostTag() {
        return this.lockPostTag;
    }

    @Override
    public void run() {
        long lTime = 0L;
        long previewTimeMillisecond = 0;
        long rate = 0L;

        while (flag) {

            if (ifPostMsg) {
                LogUtil.D("UHFService", "启动扫描-----0000");
                if (lTime == 0L && sTime != 0L) {
                    lTime = sTime;
                }

                long currentTimeMillisecond = SystemClock.elapsedRealtime();
                // Window example: sTime is 10000, reads land at 10300 and 10600, and at 11000 the
                // loop posts rate 2, resets it and opens a new window at 11000. With 300 ms
                // sleeps, windows run at least 1000 ms, not exactly 1000 ms.
                if ((currentTimeMillisecond - lTime) >= 1000
                        && lTime != 0L) {
                    backResult.postInventoryRate(rate);
                    rate = 0L;
                    lTime = currentTimeMillisecond;
                }

                // Each iteration takes at most one tag array, so throughput is bounded by the 300
                // ms sleep.
                String[] result = uhfMangerImpl.readTagFromBuffer();
                if (result != null) {
                    LogUtil.D("UHFService", "启动扫描-----111111111");
                    rate++;

                    backResult.postResult(result);
                    // Any read resets the silence timer used by the searchTag branch.
                    previewTimeMillisecond = 0;
                } else if (searchTag) {
                    LogUtil.D("UHFService", "启动扫描-----2222222");
                    long currentTimeMillis = System.currentTimeMillis();
                    // The first empty poll starts the timer. Once more than 2000 ms of empty polls
                    // have passed, every further empty poll posts null until a read resets the
                    // timer. For example, if the timer starts at 5000, empty polls from 7001
                    // onward each post null.
                    if ((currentTimeMillis - previewTimeMillisecond) > 2000
                            && previewTimeMillisecond != 0) {
                        backResult.postResult(null);
                    }
                    if (previewTimeMillisecond == 0) {
                        previewTimeMillisecond = currentTimeMillis;
                    }

                } else {
                    LogUtil.D("UHFService", "启动扫描-----33333333333");
                }

            } else if (!lockPostTag) {
                // With posting off and no lock, the rate window is cleared so the next start
                // begins fresh, but only when reads are still counted in rate.
                if (rate != 0L) {
                    sTime = 0L;
                    lTime = 0L;
                    rate = 0L;

                }


            }

            try {
                // This fixed pause sets the polling pace for every branch, including when posting
                // is off.
                Thread.sleep(300L);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

    }

}
