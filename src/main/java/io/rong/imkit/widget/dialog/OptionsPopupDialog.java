/*
 * An AlertDialog showing the given strings in a ListView. Tapping a row dismisses the dialog, then
 * passes its position to the listener if one is set. newInstance only calls the constructor, and
 * the setter returns the dialog for chaining.
 */
package io.rong.imkit.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.R;

/**
 * 长按会话等处弹出的选项列表
 */
public class OptionsPopupDialog extends AlertDialog {

    public interface OnOptionsItemClickedListener {
        void onOptionsItemClicked(int which);
    }

    /**
     * The array that backs the list adapter.
     */
    private final String[] mItems;
    private OnOptionsItemClickedListener mListener;

    public static OptionsPopupDialog newInstance(Context context, String[] items) {
        return new OptionsPopupDialog(context, items);
    }

    public OptionsPopupDialog(final Context context, String[] items) {
        super(context);
        mItems = items;
        // With a null root, the layout params on the layout's top element are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.rc_dialog_popup_options, null);
        ListView listView = view.findViewById(R.id.rc_list_dialog_popup_options);
        // Each string is put into the view with id rc_dialog_popup_item_name inside one copy of
        // the row layout.
        listView.setAdapter(new ArrayAdapter<String>(context, R.layout.rc_dialog_popup_options_item, R.id.rc_dialog_popup_item_name, mItems));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                dismiss();
                // The listener is optional; setting it any time before a tap is enough.
                if (mListener != null) {
                    mListener.onOptionsItemClicked(position);
                }
            }
        });
        setView(view);
    }

    public OptionsPopupDialog setOptionsPopupDialogListener(OnOptionsItemClickedListener listener) {
        mListener = listener;
        return this;
    }
}
