/*
 * Builds and shows an about dialog: a coloured version line from the package manager, then the
 * about text and contact lines, with links made tappable, inside the aboutbox layout under an
 * HTML-coloured app name title.
 */
package krish.pugazh.goodmorningimages;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

public class JPugazH {
    TextView titleView;

    /**
     * Returns the installed versionName, or "Unknown" if the package lookup throws.
     */
    static String VersionName(Context context) {
	 try {
		 return context.getPackageManager().getPackageInfo(context.getPackageName(),0).versionName;
	 }
	 catch (Exception e) {
		 return "Unknown";
	 }
     }

    public static void show(Activity context) {
	 SpannableString content = new SpannableString(
	"\n"
	 + context.getString(R.string.about)
	 + "\nDeveloped by" 
	 + "\n\t  Sample Apps"
	 + "\n\nEmail support at" 
	 + "\n\t  support@apps.example"
				 );
	 View view;
	 TextView tv ;
	 try {
	   // If inflating the layout or finding the text view fails, a bare TextView serves as both
	   // the dialog content and the text target.
	   view = context.getLayoutInflater().inflate(R.layout.aboutbox, context.findViewById(R.id.sc));
	   tv = view.findViewById(R.id.abt);
	 }
	 catch (Exception e) {
	   view = tv = new TextView(context);
	 }
	 // setText puts the version line first, and append then adds the about text after it.
	 tv.setText(Html.fromHtml("<b><font color=#BFFF00>"
			 		+"\t\t\t\t\t\t  Version "+ VersionName(context) 
			 		+ "</font></b>"));
	 tv.append(content);
	 // Linkify.ALL turns the email address and any web or phone text into tappable links.
	 Linkify.addLinks(tv, Linkify.ALL);

	 AlertDialog.Builder builder = new AlertDialog.Builder(context);
	 String string= "<b><font color=#136ad5>"+ context.getString(R.string.app_name)+"</font></b>";
	 TextView titleView = new TextView(context);
	 titleView.setText(Html.fromHtml(string));
	 builder.setTitle(titleView.getText());
	 builder.setCancelable(true);
	 builder.setIcon(R.mipmap.goodmorningimages);
	 builder.setPositiveButton("OK", null);
	 builder.setView(view);
	 builder.show();

    }
}
