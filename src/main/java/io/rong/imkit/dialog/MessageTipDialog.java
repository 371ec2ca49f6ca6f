package io.rong.imkit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import io.rong.imkit.R;
import io.rong.imkit.databinding.DialogMessageTipBinding;

/**
 * 卡片操作只有电脑端地址时的提示
 */
public class MessageTipDialog extends Dialog {

    public MessageTipDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogMessageTipBinding binding = DialogMessageTipBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        binding.desc.setText(R.string.rc_message_tip_pc_only);
        binding.btn.setText(R.string.i_have_know);
        binding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
