/*
 * Supplies option strings to drawer option views and records the view last bound at each position.
 * setViewSelected uses those recorded views to mark one position and set all the others to the
 * opposite state.
 */
package krish.pugazh.goodmorningimages;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import nl.psdcompany.duonavigationdrawer.views.DuoOptionView;

class MenuAdapter extends BaseAdapter {

    private ArrayList<String> mOptions = new ArrayList<> ();
    private ArrayList<DuoOptionView> mOptionViews = new ArrayList<> ();

    MenuAdapter(ArrayList<String> options){
        // Keeps the caller's list itself rather than a copy, so later changes to it show through
        // getCount and getView.
        mOptions = options;
    }

    @Override
    public int getCount() {
        return mOptions.size ();
    }

    @Override
    public Object getItem(int position) {
        return mOptions.get (position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Only views already recorded by getView are affected; for example position 2 with true
     * selects view 2 and deselects the rest, while false does the reverse.
     */
    void setViewSelected(int position, boolean selected){
        for(int i = 0; i < mOptionViews.size (); i++){
            if(i == position){
                mOptionViews.get (i).setSelected (selected);
            }else{
                mOptionViews.get (i).setSelected (!selected);
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String option = mOptions.get (position);
        DuoOptionView view;
        if(convertView == null) {
            // A recycled convertView is reused and rebound rather than creating a new view.
            view = new DuoOptionView (parent.getContext ());
        }else{
            view = (DuoOptionView)convertView;
        }
        view.bind (option, null, null);
        // Keeps the view bound to each position at that index, however often the list rebinds.
        while (mOptionViews.size () <= position) {
            mOptionViews.add (view);
        }
        // The padding above makes set legal at any position; the first call for position 3 on an
        // empty list fills indexes 0 to 3 with this view.
        mOptionViews.set (position, view);
        return view;
    }
}
