/*
 * Supplies the cells of an image grid from two parallel lists, returning the label at a position
 * as its item and showing the resource id at the same position. New cells are inflated from
 * crowimage and their views cached in a ViewHolder kept in the view's tag, so a recycled cell
 * skips the lookups. A scale animation starts on every cell each time it is bound, recycled ones
 * included.
 */
package krish.pugazh.goodmorningimages;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class GridViewAdapter_Img extends BaseAdapter {
    private ArrayList<String> imageNames;
    private ArrayList<Integer> imageIds;
    private Activity activity;

    /**
     * Keeps the given lists without copying them. imageIds is read at the same positions as
     * imageNames, so it must be at least as long.
     */
    public GridViewAdapter_Img(Activity activity, ArrayList<String> imageNames, ArrayList<Integer> imageIds) {
        this.imageNames = imageNames;
        this.imageIds = imageIds;
        this.activity = activity;
    }


    @Override
    public int getCount() {
        return imageNames.size();
    }

    @Override
    public String getItem(int position) {
        return imageNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        LayoutInflater inflater = activity.getLayoutInflater();
        // A null convertView means a fresh cell must be inflated; otherwise the holder saved in
        // its tag is reused.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = inflater.inflate(R.layout.crowimage, null);

            vh.txtViewTitle = convertView.findViewById(R.id.tb2);
            vh.imageView = convertView.findViewById(R.id.iv2);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        vh.imageView.setImageResource(imageIds.get(position));
        // Loaded and started on each call, so a cell plays the scale animation again every time it
        // scrolls back into view.
        Animation scale = AnimationUtils.loadAnimation(activity,
                R.anim.scale1);
        convertView.startAnimation(scale);
        return convertView;
    }


    public static class ViewHolder {
        public TextView txtViewTitle;
        public ImageView imageView;
    }
}
