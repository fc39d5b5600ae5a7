/*
 * Turns a list of AppItem into grid cells. onCreateViewHolder inflates one cell and forces its
 * size, onBindViewHolder fills the title and icon for a position and sets its tap handler, and
 * getItemCount bounds the positions. The list passed in is held by reference rather than copied,
 * so later changes to it reach the grid only through a rebind. ViewHolder finds the icon and title
 * views once per inflated cell so that each later bind reuses them.
 */
package adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.R;
import model.AppItem;

/**
 * Grid of listed apps: icon and title in a cell of the given size; a tap opens the app's link.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<AppItem> items;
    private final int itemWidth;
    private final int itemHeight;

    /**
     * itemWidth and itemHeight are set on each cell's LayoutParams, so they may be pixels or
     * ViewGroup.LayoutParams.WRAP_CONTENT / MATCH_PARENT.
     */
    public AppListAdapter(Context context, ArrayList<AppItem> items, int itemWidth, int itemHeight) {
        this.context = context;
        this.items = items;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the cell LayoutParams taken from
        // the parent, which the next lines overwrite; inflating with no parent could leave
        // getLayoutParams null.
        View view = LayoutInflater.from(context).inflate(R.layout.s_item_app, parent, false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = itemWidth;
        params.height = itemHeight;
        view.setLayoutParams(params);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final AppItem item = items.get(position);
        holder.titleView.setText(item.getTitle());
        // The launcher icon is shown in the cell while the icon URL is still loading.
        Glide.with(context).load(item.getIconUrl()).apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher)).into(holder.iconView);
        // The listener is set again on every bind because a recycled cell still holds the previous
        // item's listener; item is captured final, so a tap opens the link of the item bound last.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no installed app can handle the link's VIEW intent, startActivity throws
                // ActivityNotFoundException and a long toast is shown in place of a crash.
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLink()));
                    context.startActivity(i);
                } catch (ActivityNotFoundException exception) {
                    Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView iconView;
        final TextView titleView;

        ViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            titleView = itemView.findViewById(R.id.tv_title);
        }
    }
}
