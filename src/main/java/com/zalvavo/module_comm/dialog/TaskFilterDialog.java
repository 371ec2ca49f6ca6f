/*
 * Shows a bottom sheet of filter options in two groups, task type and task status, each drawn as a
 * two-column grid of toggles inside an outer list. Tapping an option flips its select flag in data
 * and adds or removes its code in mTypeList or mStatusList. The confirm button hands sFilterMap,
 * keyed "type" and "status", to the listener. The cancel button first clears the selections and
 * rebuilds data, then notifies the listener. Both buttons dismiss the fragment.
 */
package com.zalvavo.module_comm.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_comm.R;
import com.zalvavo.module_comm.model.TaskFilterModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskFilterDialog extends DialogFragment {

    /**
     * Holds the same list instances as mTypeList and mStatusList, not copies, so the map passed to
     * onPositiveAction changes if those lists are later edited or cleared by refreshData.
     */
    private final Map<String, List<String>> sFilterMap = new HashMap<>();
    /**
     * Codes of the selected type options in tap order, with no duplicates; mStatusList does the
     * same for status.
     */
    private List<String> mTypeList = new ArrayList<>();
    private List<String> mStatusList = new ArrayList<>();
    /**
     * Rows for the outer list; the option objects inside also carry each option's select flag,
     * which survives a confirm and is replaced only by refreshData.
     */
    private List<TaskFilterModel> data;
    private OnTaskFilterOptionSelectListener onTaskFilterOptionSelectListener;

    public TaskFilterDialog() {
        // Built in the constructor so the adapters have rows before onCreateView runs.
        data = initLocalData();
    }

    public void setOnTaskFilterOptionSelectListener(OnTaskFilterOptionSelectListener onTaskFilterOptionSelectListener) {
        this.onTaskFilterOptionSelectListener = onTaskFilterOptionSelectListener;
    }

    /**
     * Returns new model objects on each call: a type group with codes 4, 2, 3 and 1, and a status
     * group with codes 0 and 1.
     */
    private List<TaskFilterModel> initLocalData() {

        List<TaskFilterModel> taskFilterModels = new ArrayList<>();

        //任务类型
        TaskFilterModel.TaskOptionModel safeRecordOption = new TaskFilterModel.TaskOptionModel("安全备忘录", "4");
        TaskFilterModel.TaskOptionModel qualityRecordOption = new TaskFilterModel.TaskOptionModel("技术质量备忘录", "2");
        TaskFilterModel.TaskOptionModel safeDangerOption = new TaskFilterModel.TaskOptionModel("安全隐患", "3");
        TaskFilterModel.TaskOptionModel qualityDangerOption = new TaskFilterModel.TaskOptionModel("技术质量问题", "1");
        List<TaskFilterModel.TaskOptionModel> typeList = new ArrayList<>();
        typeList.add(safeRecordOption);
        typeList.add(qualityRecordOption);
        typeList.add(safeDangerOption);
        typeList.add(qualityDangerOption);
        TaskFilterModel typeParentModel = new TaskFilterModel();
        // ChildAdapter matches this type string: "type" routes taps to mTypeList and any other
        // value to mStatusList.
        typeParentModel.setType("type");
        typeParentModel.setTitle("任务类型");
        typeParentModel.setOptions(typeList);

        //任务状态
        TaskFilterModel.TaskOptionModel pendingOption = new TaskFilterModel.TaskOptionModel("进行中", "0");
        // Status code 1 equals a type code, but the two codes go into separate lists, so they
        // never clash.
        TaskFilterModel.TaskOptionModel finishOption = new TaskFilterModel.TaskOptionModel("已完成", "1");
        List<TaskFilterModel.TaskOptionModel> statusList = new ArrayList<>();
        statusList.add(pendingOption);
        statusList.add(finishOption);
        TaskFilterModel statusParentModel = new TaskFilterModel();
        statusParentModel.setType("status");
        statusParentModel.setTitle("任务状态");
        statusParentModel.setOptions(statusList);

        // The groups appear in the outer list in the order they are added here.
        taskFilterModels.add(typeParentModel);
        taskFilterModels.add(statusParentModel);

        return taskFilterModels;
    }

    @Override
    public void onStart() {
        super.onStart();
        //背景透明，为了遮罩
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Half-strength dim behind the sheet, which is pinned to the bottom edge, spans the
            // full width and is only as tall as its content.
            layoutParams.dimAmount = 0.5f;
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setWindowAnimations(R.style.BottomToTopWindowAnimation);
            window.setAttributes(layoutParams);
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
        // Unlike the Dialog classes here, back presses and outside taps close this one; that path
        // calls neither listener method and leaves the selections as they are.
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_task_filter_dialog, container);
        RecyclerView recyclerView = view.findViewById(R.id.rv_filter_option);
        TextView positive = view.findViewById(R.id.tv_action_positive);
        TextView negative = view.findViewById(R.id.tv_action_negative);
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both keys are put each time, so the map always has "type" and "status", with
                // empty lists when nothing was chosen.
                sFilterMap.put("type", mTypeList);
                sFilterMap.put("status", mStatusList);
                if (onTaskFilterOptionSelectListener != null) {
                    onTaskFilterOptionSelectListener.onPositiveAction(sFilterMap);
                }
                // data keeps its select flags, so reopening this same fragment shows the confirmed
                // choices again.
                dismiss();
            }
        });
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears all selections and replaces data with fresh models; the grids on screen
                // are not refreshed because the dialog is dismissed next, and a later onCreateView
                // builds its adapters from the new data.
                refreshData();
                if (onTaskFilterOptionSelectListener != null) {
                    onTaskFilterOptionSelectListener.onNegativeAction();
                }
                dismiss();
            }
        });

        // A vertical list of groups; each group row sets up its own grid in ParentAdapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new ParentAdapter());
        return view;
    }

    private void refreshData() {
        // The map is cleared and refilled with the now-empty lists, so it still has both keys
        // afterwards.
        sFilterMap.clear();
        mTypeList.clear();
        mStatusList.clear();
        sFilterMap.put("type", mTypeList);
        sFilterMap.put("status", mStatusList);
        // New models with fresh select flags; ChildAdapters that already exist still hold the old
        // group objects.
        data = initLocalData();
    }

    class ParentViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        RecyclerView options;

        public ParentViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            options = itemView.findViewById(R.id.rv);
        }
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {

        ImageView select;
        TextView option;

        public ChildViewHolder(@NonNull View itemView) {
            super(itemView);
            select = itemView.findViewById(R.id.iv_select);
            option = itemView.findViewById(R.id.tv_option);
        }
    }

    /**
     * Binds one group's options and holds the group itself, so it reads and changes that group's
     * option objects directly.
     */
    class ChildAdapter extends RecyclerView.Adapter<ChildViewHolder> {

        private final TaskFilterModel parentModel;

        public ChildAdapter(TaskFilterModel parentModel) {
            this.parentModel = parentModel;
        }

        @NonNull
        @Override
        public ChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_task_filter_option_item, parent, false);
            return new ChildViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ChildViewHolder holder, int position) {
            TaskFilterModel.TaskOptionModel model = parentModel.getOptions().get(position);
            // The group's type string decides which selection list this option's taps update.
            final String key = parentModel.getType();
            holder.select.setImageResource(model.isSelect() ? R.drawable.ic_task_option_select : R.drawable.ic_task_option_unselect);
            holder.option.setText(model.getTitle());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips the flag and swaps the icon in place instead of notifying the adapter,
                    // so only this row redraws.
                    model.setSelect(!model.isSelect());
                    holder.select.setImageResource(model.isSelect() ? R.drawable.ic_task_option_select : R.drawable.ic_task_option_unselect);
                    // For example, in the type group, tapping the option with code 3 adds "3" to
                    // mTypeList, and tapping it again removes it; the contains check stops a code
                    // from being added twice.
                    if (model.isSelect()) {
                        if ("type".equals(key)) {
                            if (!mTypeList.contains(model.getCode())) {
                                mTypeList.add(model.getCode());
                            }
                        } else {
                            if (!mStatusList.contains(model.getCode())) {
                                mStatusList.add(model.getCode());
                            }
                        }

                    } else {
                        if ("type".equals(key)) {
                            // remove gets the code as an Object, so it deletes the matching string
                            // rather than an index; removing a code that is absent does nothing.
                            mTypeList.remove(model.getCode());
                        } else {
                            mStatusList.remove(model.getCode());
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return parentModel.getOptions().size();
        }
    }

    /**
     * One row per group in data, with data read each time a row binds.
     */
    class ParentAdapter extends RecyclerView.Adapter<ParentViewHolder> {

        @NonNull
        @Override
        public ParentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_task_filter_item, parent, false);
            return new ParentViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ParentViewHolder holder, int position) {
            holder.title.setText(data.get(position).getTitle());
            //可以定制选项范围和方向
            final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false);
            // A fresh two-column grid and ChildAdapter are created on every bind, pointing at the
            // group object in data at that moment.
            holder.options.setLayoutManager(layoutManager);
            ChildAdapter adapter = new ChildAdapter(data.get(position));
            holder.options.setAdapter(adapter);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    /**
     * onPositiveAction receives the live selection map; onNegativeAction carries no data because
     * the selections have already been cleared.
     */
    public interface OnTaskFilterOptionSelectListener {
        void onPositiveAction(Map<String, List<String>> filterMap);

        void onNegativeAction();
    }
}
