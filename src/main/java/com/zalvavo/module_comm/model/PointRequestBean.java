/*
 * Same shape as LoginPointRequestBean but for BurialPointCommonEntity: one package-private list
 * field named vos, with a getter and a setter.
 */
package com.zalvavo.module_comm.model;

import com.zalvavo.module_comm.point.BurialPointCommonEntity;

import java.util.List;

public class PointRequestBean {

    List<BurialPointCommonEntity> vos;

    public List<BurialPointCommonEntity> getVos() {
        return vos;
    }

    public void setVos(List<BurialPointCommonEntity> vos) {
        this.vos = vos;
    }
}
