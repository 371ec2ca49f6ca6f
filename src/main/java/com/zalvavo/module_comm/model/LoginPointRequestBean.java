/*
 * Wraps a list of BurialPointLoginEntity in the single field vos. The field is package-private, so
 * code in the same package can skip the setter.
 */
package com.zalvavo.module_comm.model;

import com.zalvavo.module_comm.point.BurialPointLoginEntity;

import java.util.List;

public class LoginPointRequestBean {

    List<BurialPointLoginEntity> vos;

    public List<BurialPointLoginEntity> getVos() {
        return vos;
    }

    public void setVos(List<BurialPointLoginEntity> vos) {
        this.vos = vos;
    }
}
