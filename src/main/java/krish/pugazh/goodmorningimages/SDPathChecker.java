/*
 * Returns the folder for saved images: the folder named by R.string.sdcard under the public
 * Pictures directory if it already exists, otherwise the same name under the external storage
 * root.
 */
package krish.pugazh.goodmorningimages;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class SDPathChecker {
    static String dpath;

    public static String DirectoryPath(Context context) {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                + "/" + context.getString(R.string.sdcard);

        File directory = new File(path);
        try {
            if (directory.exists()) {
                dpath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                        + "/" + context.getString(R.string.sdcard);
            } else {
                dpath = Environment.getExternalStorageDirectory().getPath() + "/" + context.getString(R.string.sdcard);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dpath;

    }
}
