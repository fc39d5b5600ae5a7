package dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.AppContent.Polluted_Cities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dream.appmania.mobile.number.location.tracker.mobilenumbertracker.com.R;

import java.util.ArrayList;

public class PollutedCityAdapter extends BaseAdapter {
    ArrayList<PollutedCity> cities;
    Context context;
    TextView countryNameView;
    TextView descriptionView;
    ImageView imageView;
    TextView rankView;

    public PollutedCityAdapter(Context context, ArrayList<PollutedCity> arrayList) {
        this.context = context;
        this.cities = arrayList;
    }

    public int getCount() {
        return this.cities.size();
    }

    public Object getItem(int i) {
        return this.cities.get(i);
    }

    public long getItemId(int i) {
        return (long) i;
    }

    /**
     * Views are recycled but child lookups repeat every call; the fields hold only the most recent
     * row's views.
     */
    public View getView(final int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.r_top_travel, viewGroup, false);
        }
        RelativeLayout relativeLayout = view.findViewById(R.id.body_relative);
        this.imageView = view.findViewById(R.id.mainIv);
        this.countryNameView = view.findViewById(R.id.tv_country_name);
        this.descriptionView = view.findViewById(R.id.tv_description);
        this.rankView = view.findViewById(R.id.tv_rank);
        // The row layout is shared with the travel list, so the arrow is hidden here because
        // tapping does nothing.
        view.findViewById(R.id.right_arrow).setVisibility(View.GONE);
        com.bumptech.glide.Glide.with(this.context).asBitmap().load(this.cities.get(i).getImageUrl()).into(this.imageView);
        // The city name goes into the view called tv_country_name and the country into
        // tv_description.
        this.countryNameView.setText(this.cities.get(i).getCityName());
        this.descriptionView.setText(this.cities.get(i).getCountryName());
        this.rankView.setText(this.cities.get(i).getRanking());
        return view;
    }
}
