/*
 * A bottom dialog offering save, delete and cancel for a picture. All three buttons route to
 * onClick, which forwards save or delete to the registered listener and then dismisses the dialog.
 * Cancel only dismisses. With no listener set, no button does anything and the dialog stays open.
 */
package io.rong.imkit.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.Nullable;

import io.rong.imkit.R;

public class OperatePictureBottomDialog extends BaseBottomDialog implements View.OnClickListener{

    private OnDialogButtonClickListener mListener;

    public OperatePictureBottomDialog() {
    }

    public interface OnDialogButtonClickListener{
        void onClickSave();
        void onClickDelete();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, and its three button ids must exist in it,
        // because the click handlers are attached to them directly.
        View view = inflater.inflate(R.layout.dialog_select_operation_picture,null);
        Button btnSave = view.findViewById(R.id.btn_save);
        Button btnDelete = view.findViewById(R.id.btn_delete);
        Button btnCancel = view.findViewById(R.id.btn_cancel);

        btnDelete.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        // The dialog window's title bar is removed only when the dialog already exists at this
        // point.
        Dialog dialog = getDialog();
        if (dialog != null){
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        // The whole branch, including dismiss, runs only when a listener is set.
        if (mListener != null){
            int id = v.getId();
            if (id == R.id.btn_save) {
                mListener.onClickSave();
            } else if (id == R.id.btn_delete) {
                mListener.onClickDelete();
            } else if (id == R.id.btn_cancel) {
            }
            dismiss();
        }
    }

    /**
     * Set this before the dialog is shown; taps that arrive earlier are ignored.
     */
    public void setOnDialogButtonClickListener(OnDialogButtonClickListener listener){
        mListener = listener;
    }
}
