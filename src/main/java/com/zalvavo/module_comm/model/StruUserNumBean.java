/*
 * Five counts held as plain ints: otherUsers, owner, struDirUsers, struTotal and subs. Each one
 * defaults to 0 and is set separately.
 */
package com.zalvavo.module_comm.model;

public class StruUserNumBean {

    /**
     * otherUsers : 0
     * owner : 0
     * struDirUsers : 3
     * struTotal : 4
     * subs : 6
     */

    private int otherUsers;
    private int owner;
    private int struDirUsers;//单位直属人数
    /**
     * struTotal is stored as given, not summed from the other counts. In the sample above,
     * struDirUsers is 3, otherUsers and owner are both 0, and struTotal is 4.
     */
    private int struTotal;
    private int subs;//下级单位个数

    public int getOtherUsers() {
        return otherUsers;
    }

    public void setOtherUsers(int otherUsers) {
        this.otherUsers = otherUsers;
    }

    public int getOwner() {
        return owner;
    }

    public void setOwner(int owner) {
        this.owner = owner;
    }

    public int getStruDirUsers() {
        return struDirUsers;
    }

    public void setStruDirUsers(int struDirUsers) {
        this.struDirUsers = struDirUsers;
    }

    public int getStruTotal() {
        return struTotal;
    }

    public void setStruTotal(int struTotal) {
        this.struTotal = struTotal;
    }

    public int getSubs() {
        return subs;
    }

    public void setSubs(int subs) {
        this.subs = subs;
    }
}
