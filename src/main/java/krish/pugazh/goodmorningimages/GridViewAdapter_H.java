/*
 * Supplies the cells of a grid of images from two parallel lists, returning the label at a
 * position as the item and showing the resource id at the same position. Each new cell is inflated
 * from crowimag_home, and its views are cached in a ViewHolder stored as the view's tag, so a
 * recycled cell skips the lookups.
 */
package krish.pugazh.goodmorningimages;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class GridViewAdapter_H extends BaseAdapter {
    private ArrayList<String> imageNames;
    private ArrayList<Integer> imageIds;
    private Activity activity;

    /**
     * Keeps the given lists without copying them, so any later change to them appears in the grid.
     * imageIds must be at least as long as imageNames.
     */
    public GridViewAdapter_H(Activity activity, ArrayList<String> imageNames, ArrayList<Integer> imageIds) {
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
        // Every position reports id 0, so item ids cannot tell cells apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        LayoutInflater inflater = activity.getLayoutInflater();
        // A null convertView means nothing is being recycled; otherwise the holder saved in its
        // tag is reused.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = inflater.inflate(R.layout.crowimag_home, null);

            vh.txtViewTitle = convertView.findViewById(R.id.tb3);
            vh.imageView = convertView.findViewById(R.id.iv3);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // Reads imageIds at the same position as the label, so a shorter id list throws here.
        vh.imageView.setImageResource(imageIds.get(position));


        return convertView;
    }


    public static class ViewHolder {
        public TextView txtViewTitle;
        public ImageView imageView;
    }
}
