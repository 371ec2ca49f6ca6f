/*
 * One filter group for tasks: a type, a title and a list of options. Each option has a label, a
 * code and a selected flag.
 */
package com.zalvavo.module_comm.model;

import java.util.List;

/**
 * 任务筛选项
 */
public class TaskFilterModel {

    private String type;
    private String title;
    private List<TaskOptionModel> options;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<TaskOptionModel> getOptions() {
        return options;
    }

    public void setOptions(List<TaskOptionModel> options) {
        this.options = options;
    }

    /**
     * title and code are fixed by the constructor and have no setters; only the select state can
     * change afterwards.
     */
    public static class TaskOptionModel {
        private String title;
        private String code;
        /**
         * False until setSelect. Nothing clears the other options, so one group can hold several
         * selected at once.
         */
        private boolean select;

        public TaskOptionModel(String title, String code) {
            this.title = title;
            this.code = code;
        }

        public String getTitle() {
            return title;
        }

        public String getCode() {
            return code;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
