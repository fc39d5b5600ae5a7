/*
 * Binds TopTravelDestination entries to grid cells and opens a full-screen detail dialog when a
 * cell's body is tapped. getView reuses a recycled cell or inflates r_top_travel, fills the image,
 * name, description and rank, then attaches a click listener for that position. The listener
 * builds a new dialog from the same list entry each time it runs. Both the cell and the dialog
 * load the entry's image source through Glide.
 */
package dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.AppContent.TOP_TRAVEL;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.R;

import java.util.ArrayList;
import com.bumptech.glide.Glide;

public class TopTravelAdapter extends BaseAdapter {
    Context context;
    ArrayList<TopTravelDestination> destinations;
    /**
     * These view fields are overwritten on every bind and point at the most recently bound cell;
     * the click listener reads the list, not these fields.
     */
    ImageView imageView;
    RelativeLayout layout;
    TextView placeNameView;
    TextView descriptionView;
    TextView rankView;


    public TopTravelAdapter(Context context, ArrayList<TopTravelDestination> destinations) {
        this.context = context;
        this.destinations = destinations;
    }

    public int getCount() {
        return this.destinations.size();
    }

    public Object getItem(int position) {
        return this.destinations.get(position);
    }

    public long getItemId(int position) {
        // The id is the position itself, so it carries no identity across list changes.
        return position;
    }

    /**
     * The click listener is replaced on every bind, and it captures the position, so a recycled
     * view opens the entry it currently shows.
     */
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            // The cell is inflated against the parent without being attached, so the grid supplies
            // layout params and adds the view itself.
            view = LayoutInflater.from(this.context).inflate(R.layout.r_top_travel, parent, false);
        }
        // body_relative is the view that receives the tap opening the dialog.
        this.layout = view.findViewById(R.id.body_relative);
        this.imageView = view.findViewById(R.id.mainIv);
        this.placeNameView = view.findViewById(R.id.tv_country_name);
        this.descriptionView = view.findViewById(R.id.tv_description);
        this.rankView = view.findViewById(R.id.tv_rank);
        // The "ttd" value is passed to Glide as the image source.
        Glide.with(this.context).asBitmap().load(this.destinations.get(position).getImageUrl()).into(this.imageView);
        this.placeNameView.setText(this.destinations.get(position).getPlaceName());
        this.descriptionView.setText(this.destinations.get(position).getDescription());
        this.rankView.setText(this.destinations.get(position).getRanking());
        this.layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // A new dialog is built on every tap, using a translucent theme so the window
                // background set next shows behind the content.
                final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#DF000000")));
                // Assigns the animation style the dialog window uses when it shows and hides.
                dialog.getWindow().getAttributes().windowAnimations = R.style.s_DialogAnimation;
                // The title feature must be dropped before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.cancel();
                // FLAG_FULLSCREEN hides the status bar while the dialog is open.
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // The content is set after the window feature and flags; the views below are
                // looked up inside this dialog layout.
                dialog.setContentView(R.layout.r_top_travel_desription);
                ImageView zoomImage = dialog.findViewById(R.id.iv_creationzoom);
                ImageView backButton = dialog.findViewById(R.id.iv_back);
                TextView placeNameText = dialog.findViewById(R.id.tv_country_name);
                TextView descriptionText = dialog.findViewById(R.id.tv_description);
                // The back button only dismisses the dialog; the grid underneath is unchanged.
                backButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                // position is captured as final, so the dialog shows the entry that was bound when
                // this listener was set.
                Glide.with(context).asBitmap().load(destinations.get(position).getImageUrl()).into(zoomImage);
                placeNameText.setText(destinations.get(position).getPlaceName());
                descriptionText.setText(destinations.get(position).getDescription());
                // The dialog is shown only after its image request, texts and back button are set
                // up.
                dialog.show();
            }
        });
        return view;
    }
}
