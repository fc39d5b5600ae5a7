/*
 * Feeds a list of PollutedCity entries to a grid, one cell per entry. getView reuses a recycled
 * cell or inflates r_top_travel, hides the cell's arrow, loads the image with Glide and fills
 * three text views. The adapter keeps the caller's list itself, since its constructor only stores
 * the reference.
 */
package dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.AppContent.Polluted_Cities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.R;

import java.util.ArrayList;
import com.bumptech.glide.Glide;

public class PollutedCityAdapter extends BaseAdapter {
    ArrayList<PollutedCity> cities;
    Context context;
    /**
     * These view fields are overwritten on every getView call, so they only ever refer to the
     * views of the most recently bound cell.
     */
    TextView countryNameView;
    TextView descriptionView;
    ImageView imageView;
    TextView rankView;

    public PollutedCityAdapter(Context context, ArrayList<PollutedCity> cities) {
        this.context = context;
        this.cities = cities;
    }

    public int getCount() {
        return this.cities.size();
    }

    public Object getItem(int position) {
        return this.cities.get(position);
    }

    /**
     * The id is just the position, so it gives no stable identity if the list changes.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // The cell is inflated against the parent without attaching it, so the grid supplies
            // layout params and adds the view itself.
            view = LayoutInflater.from(this.context).inflate(R.layout.r_top_travel, parent, false);
        }
        this.imageView = view.findViewById(R.id.mainIv);
        this.countryNameView = view.findViewById(R.id.tv_country_name);
        this.descriptionView = view.findViewById(R.id.tv_description);
        this.rankView = view.findViewById(R.id.tv_rank);
        // The arrow in the shared cell layout is hidden, and this adapter sets no click listener
        // on the cell.
        view.findViewById(R.id.right_arrow).setVisibility(View.GONE);
        Glide.with(this.context).asBitmap().load(this.cities.get(position).getImageUrl()).into(this.imageView);
        // The city name goes into the view with id tv_country_name and the country into
        // tv_description, reusing the travel cell's ids.
        this.countryNameView.setText(this.cities.get(position).getCityName());
        this.descriptionView.setText(this.cities.get(position).getCountryName());
        this.rankView.setText(this.cities.get(position).getRanking());
        return view;
    }
}
