/*
 * Shows an array of dialog actions as a RecyclerView list of action buttons and reports which one
 * was tapped. The adapter holds the action array and an optional listener, and onBindViewHolder
 * hands both to the holder, whose click handler forwards the action and its position. Set the
 * listener before rows are bound, because each click handler keeps the listener that was present
 * when its row was bound.
 */
package it.bravetro.app.view.common.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.internal.button.DialogActionButton;

import it.bravetro.app.R;
import it.bravetro.app.view.common.dialog.MultipleActionDialogFragment;

public class DialogActionListAdapter extends RecyclerView.Adapter<DialogActionListAdapter.DialogActionListViewHolder> {

    private final LayoutInflater mInflater;
    private final MultipleActionDialogFragment.DialogAction[] mActions;
    private DialogActionListListener mListener;

    public DialogActionListAdapter(Context context, MultipleActionDialogFragment.DialogAction[] actions) {
        this.mInflater = LayoutInflater.from(context);
        this.mActions = actions;
    }

    public void setDialogActionListListener(DialogActionListListener listener) {
        mListener = listener;
    }

    @Override
    public DialogActionListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout_ attributes on the item's root view are not
        // turned into layout params here.
        return new DialogActionListViewHolder(mInflater.inflate(R.layout.item_view_action_dialog, null));
    }

    @Override
    public void onBindViewHolder(DialogActionListViewHolder holder, final int position) {
        holder.bind(getItem(position), mListener, position);
    }

    @Override
    public int getItemCount() {
        // Treats a null action array as an empty list.
        return mActions == null ? 0 : mActions.length;
    }

    public MultipleActionDialogFragment.DialogAction getItem(int position) {
        // Indexes the array directly; positions from the RecyclerView stay below getItemCount().
        return mActions[position];
    }

    public interface DialogActionListListener {
        void onDialogActionListClick(MultipleActionDialogFragment.DialogAction action, int position);
    }

    public static class DialogActionListViewHolder extends RecyclerView.ViewHolder {

        DialogActionButton label;

        private DialogActionListViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.item_view_action_dialog_label);
            // Labels show in upper case whatever text bind passes in.
            label.setAllCaps(true);
        }

        private void bind(final MultipleActionDialogFragment.DialogAction action, final DialogActionListListener listener, int position) {
            label.setText(action.getLabel());
            label.setOnClickListener(view -> {
                // Clicks do nothing when no listener was set at bind time.
                if (listener != null) {
                    listener.onDialogActionListClick(action, position);
                }
            });
        }
    }
}
