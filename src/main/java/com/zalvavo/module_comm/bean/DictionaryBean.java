/*
 * Plain data holder of twenty-one string lists, each reached through a getter and setter pair.
 * Nothing here validates, copies or derives values, so the bean only carries whatever is assigned
 * to it, and with no equals or hashCode two beans compare by identity.
 */
package com.zalvavo.module_comm.bean;

import java.util.List;

public class DictionaryBean {

    /**
     * Field names use snake_case with shortened words such as locat_trait, manage_quo and
     * mainten_recovery; any mapping that goes by field name must match these exact spellings.
     * Every list starts as null rather than empty, so readers must null-check before iterating.
     */
    private List<String> add_reason;
    private List<String> aspect;
    private List<String> detail_place;
    private List<String> extant_state;
    private List<String> famous_tree_type;
    private List<String> growth_area;
    private List<String> growth_environ;
    private List<String> growth_place;
    private List<String> growth_potential;
    private List<String> locat_trait;
    private List<String> mainten_recovery;
    private List<String> manage_quo;
    private List<String> old_tree;
    private List<String> ownership;
    private List<String> patrol_level;
    private List<String> protect_quo;
    private List<String> slope_grade;
    private List<String> slope_position;
    private List<String> soil_type;
    private List<String> tree_age;
    private List<String> tree_grade;

    /**
     * Getters return the field's own list reference, so changes made through a returned list are
     * visible in this bean.
     */
    public List<String> getFamous_tree_type() {
        return famous_tree_type;
    }

    /**
     * Setters store the passed reference as is; passing null puts the field back in its unset
     * state.
     */
    public void setFamous_tree_type(List<String> famous_tree_type) {
        this.famous_tree_type = famous_tree_type;
    }

    public List<String> getManage_quo() {
        return manage_quo;
    }

    public void setManage_quo(List<String> manage_quo) {
        this.manage_quo = manage_quo;
    }

    public List<String> getLocat_trait() {
        return locat_trait;
    }

    public void setLocat_trait(List<String> locat_trait) {
        this.locat_trait = locat_trait;
    }

    public List<String> getGrowth_potential() {
        return growth_potential;
    }

    public void setGrowth_potential(List<String> growth_potential) {
        this.growth_potential = growth_potential;
    }

    public List<String> getExtant_state() {
        return extant_state;
    }

    public void setExtant_state(List<String> extant_state) {
        this.extant_state = extant_state;
    }

    public List<String> getGrowth_area() {
        return growth_area;
    }

    public void setGrowth_area(List<String> growth_area) {
        this.growth_area = growth_area;
    }

    public List<String> getGrowth_place() {
        return growth_place;
    }

    public void setGrowth_place(List<String> growth_place) {
        this.growth_place = growth_place;
    }

    /**
     * Accessors are not in field order, so find a field's pair by name rather than by position.
     */
    public List<String> getOld_tree() {
        return old_tree;
    }

    public void setOld_tree(List<String> old_tree) {
        this.old_tree = old_tree;
    }

    public List<String> getProtect_quo() {
        return protect_quo;
    }

    public void setProtect_quo(List<String> protect_quo) {
        this.protect_quo = protect_quo;
    }

    public List<String> getSoil_type() {
        return soil_type;
    }

    public void setSoil_type(List<String> soil_type) {
        this.soil_type = soil_type;
    }

    public List<String> getSlope_position() {
        return slope_position;
    }

    public void setSlope_position(List<String> slope_position) {
        this.slope_position = slope_position;
    }

    public List<String> getDetail_place() {
        return detail_place;
    }

    public void setDetail_place(List<String> detail_place) {
        this.detail_place = detail_place;
    }

    public List<String> getOwnership() {
        return ownership;
    }

    public void setOwnership(List<String> ownership) {
        this.ownership = ownership;
    }

    public List<String> getGrowth_environ() {
        return growth_environ;
    }

    public void setGrowth_environ(List<String> growth_environ) {
        this.growth_environ = growth_environ;
    }

    public List<String> getAspect() {
        return aspect;
    }

    public void setAspect(List<String> aspect) {
        this.aspect = aspect;
    }

    /**
     * add_reason, like every other list, has no default and no emptiness check; an unset field
     * reads back as null.
     */
    public List<String> getAdd_reason() {
        return add_reason;
    }

    public void setAdd_reason(List<String> add_reason) {
        this.add_reason = add_reason;
    }

    /**
     * tree_age is a list of strings like the rest; no ordering or numeric meaning is imposed here.
     */
    public List<String> getTree_age() {
        return tree_age;
    }

    public void setTree_age(List<String> tree_age) {
        this.tree_age = tree_age;
    }

    public List<String> getMainten_recovery() {
        return mainten_recovery;
    }

    public void setMainten_recovery(List<String> mainten_recovery) {
        this.mainten_recovery = mainten_recovery;
    }

    public List<String> getTree_grade() {
        return tree_grade;
    }

    public void setTree_grade(List<String> tree_grade) {
        this.tree_grade = tree_grade;
    }

    public List<String> getSlope_grade() {
        return slope_grade;
    }

    public void setSlope_grade(List<String> slope_grade) {
        this.slope_grade = slope_grade;
    }

    /**
     * patrol_level follows the same rule as the others: the returned list is the stored one, not a
     * copy.
     */
    public List<String> getPatrol_level() {
        return patrol_level;
    }

    public void setPatrol_level(List<String> patrol_level) {
        this.patrol_level = patrol_level;
    }
}
