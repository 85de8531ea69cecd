/*
 * Builds and shows an "about" dialog for the given Activity. It fills a TextView with a yellow,
 * bold, centred version line and a white features list. Linkify turns any URLs, emails or phone
 * numbers in that text into links. The finished view is placed inside an AlertDialog with a styled
 * title and an OK button.
 */
package krish.pugazh.goodmorningimages;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class JFeatures {

    public void show(Activity a)

    {

        View v;
        TextView tv;
        try {
            // The text is added to R.id.hd inside the features layout; append keeps any text that
            // view already has.
            v=a.getLayoutInflater().inflate(R.layout.features,a.findViewById(R.id.scf));
            tv=v.findViewById(R.id.hd);
        } catch (Exception e) {
            // fall back to a plain text view when the layout can't be inflated
            tv=new TextView(a);
            v=tv;
        }

        // Three spans, each over the whole line, give the version line its colour, bold weight and
        // centring, so these survive the view-wide settings changed below.
        SpannableString spannableString =new SpannableString("\t\t\t\t\t\t\t VERSION "+a.getString(R.string.m14 ));
        ForegroundColorSpan foregroundColorSpan=new ForegroundColorSpan(Color.YELLOW);
        spannableString.setSpan(foregroundColorSpan,0,spannableString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD),0,spannableString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),0,spannableString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setTextSize(14);
        tv.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
        tv.setGravity(Gravity.CENTER);
        // The trailing newline starts the features list on its own line after the version text.
        tv.append(TextUtils.concat(spannableString,"\n"));
        spannableString =new SpannableString("Features:"
+"\n\t1. Cute collection of Good Morning Images, Wishes are added."
+"\n\t2. No internet is required for access. Everything is available offline trouble free."
+"\n\t3. Very easy to share across multiple platforms (Social-Whats App," +
        " Hike, Facebook, etc, ...) with a single click.");
       foregroundColorSpan=new ForegroundColorSpan(Color.WHITE);
        spannableString.setSpan(foregroundColorSpan,0,spannableString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Size, typeface and gravity act on the whole TextView, so these later calls override
        // those above; the version line keeps its bold and centring through its spans.
        tv.setTextSize(14);
        tv.setTypeface(Typeface.DEFAULT,Typeface.NORMAL);
        tv.setGravity(Gravity.LEFT);
        tv.append(spannableString);
        // Runs after both appends, so links are found in the full text.
        Linkify.addLinks(tv, Linkify.ALL);


        // The title takes only the styled text from a temporary TextView; OK only dismisses the
        // dialog, and it can also be cancelled.
        AlertDialog.Builder alert=new AlertDialog.Builder(a);

        TextView titleView = new TextView(a);
titleView.setText(Html.fromHtml("<b><font color=#0063dc>Good Morning Images</font></b>"));
        alert.setTitle(titleView.getText());
alert.setCancelable(true);
        alert.setIcon(R.mipmap.goodmorningimages);
        alert.setPositiveButton("OK",null);

       // Uses the inflated layout, or the lone TextView from the fallback, as the dialog body.
       alert.setView(v);
        alert.show();
    }
}
