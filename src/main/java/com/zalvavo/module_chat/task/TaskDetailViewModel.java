/*
 * View model for the task detail screen that adds only an empty no-argument constructor to
 * CommViewModel.
 */
package com.zalvavo.module_chat.task;

import com.zalvavo.module_comm.base.CommViewModel;

public class TaskDetailViewModel extends CommViewModel {

    public TaskDetailViewModel() {
    }

}
