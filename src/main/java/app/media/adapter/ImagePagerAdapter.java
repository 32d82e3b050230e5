/*
 * Supplies one ViewPager page per Image: each page is an inflated layout whose ImageView Picasso
 * fills from a fixed base address plus the image's path. instantiateItem adds the page view to the
 * container and returns that same view as the page key, which isViewFromObject matches and
 * destroyItem removes.
 */
package app.media.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.pelvovan.movieapplication.R;
import app.model.Image;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {

    public ArrayList<Image> images;
    public LayoutInflater inflater;

    public ImagePagerAdapter(Activity activity, ArrayList<Image> images) {
        this.images = images;
        inflater = activity.getLayoutInflater();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.images.size();

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view itself, so view equality is the
        // whole test.
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View imageLayout = inflater.inflate(R.layout.view_pager_pop_image, container, false);

        ImageView imageView = imageLayout.findViewById(R.id.image);

        Image image = images.get(position);

        RequestCreator request = Picasso.get().load(
                "https://image.tmdb.org/t/p/original" + image.path);
        // The error and placeholder drawables are set on the request before into() starts the
        // load.
        request.error(R.drawable.error_image);
        request.placeholder(R.drawable.placeholder);
        request.into(imageView, null);

        // The pager expects the page to be attached here, because inflate was called with
        // attachToRoot false.
        container.addView(imageLayout);
        return imageLayout;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged rebuild every page, so a changed images list is
        // redrawn rather than kept from earlier pages.
        return POSITION_NONE;
    }

}
