/*
 * Picasso target that writes the loaded backdrop bitmap to the external cache and sends it, with
 * the share text, through a chooser. The file is named after the last path segment of the
 * presenter's backdropUrl and is written only once, so later shares of the same backdrop reuse the
 * cached file. packageName either names an app to target or is share_more, which leaves the intent
 * open to any app.
 */
package app.ixvania.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.pelvovan.movieapplication.R;
import com.pelvovan.movieapplication.ui.ixvania.IxvaNiaPresenter;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareImageTarget implements Target {
    public final IxvaNiaPresenter presenter;
    public final String packageName;

    public ShareImageTarget(IxvaNiaPresenter presenter, String packageName) {
        this.presenter = presenter;
        this.packageName = packageName;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // substring keeps the leading slash, so a URL ending in /posters/abc.jpg yields abc.jpg
        // inside the cache directory.
        File imageFile = new File(presenter.activity.getExternalCacheDir().getAbsolutePath(), presenter.backdropUrl.substring(presenter.backdropUrl.lastIndexOf("/")));
        Uri bmpUri;
        Intent intent;
        FileOutputStream out = null;
        try {
            // An existing file is kept as it is, so a different bitmap under the same name is not
            // rewritten.
            if (!imageFile.exists()){
                out = new FileOutputStream(imageFile);
                // The image is always written as JPEG at quality 90, whatever the source format.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            try { if (out != null) out.close(); } catch (IOException ignored) { }
        }finally {
            // Share the cached file even when writing it failed
            bmpUri = FileProvider.getUriForFile(presenter.activity, presenter.activity.getPackageName() + ".fileprovider", imageFile);
            // The URI comes from the app's fileprovider authority, and the read-permission flag
            // added below lets the receiving app open it.
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");

            // share_more sends to any app through the chooser; any other value limits the intent
            // to that package.
            if (!packageName.equals("share_more")) {
                intent.setPackage(packageName);
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            intent.putExtra(Intent.EXTRA_TEXT, presenter.activity.getString(R.string.share_text));
            // The chooser titled "Share to" is shown even when a package is set.
            presenter.activity.startActivity(Intent.createChooser(intent, "Share to"));
        }
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }
}
