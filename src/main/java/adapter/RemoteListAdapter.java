/*
 * Turns a list of RemoteItem into tappable rows. onCreateViewHolder inflates a row, and its Holder
 * looks up the icon and name views once. onBindViewHolder fills those views from the item at that
 * position and sets a click listener, while getItemCount gives the list's size. A tap starts
 * DisplayRemoteActivity with the item's type and name as extras, using the screen passed in both
 * as the inflater context and to launch.
 */
package adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import model.RemoteItem;

import saga.ledlighting.stripremote.gameslab.R;
import saga.ledlighting.stripremote.gameslab.activity.DisplayRemoteActivity;
import saga.ledlighting.stripremote.gameslab.activity.RemoteMainActivity;

/**
 * The remote list's rows. A tap opens DisplayRemoteActivity for the row's remote.
 */
public final class RemoteListAdapter extends RecyclerView.Adapter<RemoteListAdapter.Holder> {
    private final RemoteMainActivity activity;
    /**
     * The caller's own list, read on each bind and count; changes the caller makes appear only
     * once the RecyclerView is notified.
     */
    private final ArrayList<RemoteItem> items;

    public RemoteListAdapter(RemoteMainActivity activity, ArrayList<RemoteItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving the attaching to the RecyclerView.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_remote, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        RemoteItem item = items.get(position);
        holder.icon.setImageResource(item.icon);
        holder.name.setText(item.name);
        // The lambda captures this bind's item, and a recycled holder gets a new listener when it
        // is rebound, so a tap always opens the row currently shown.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(activity, DisplayRemoteActivity.class);
            // These extra keys are the same ones the tests use when they start
            // DisplayRemoteActivity by hand.
            intent.putExtra("LedTypeRemote", item.type);
            intent.putExtra("LedRemoteName", item.name);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.img_icon);
            name = view.findViewById(R.id.txt_remote_name);
        }
    }
}
