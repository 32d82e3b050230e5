/*
 * Shares a loaded image through Picasso's Target callbacks. When the bitmap arrives, it is written
 * as JPEG into the external cache directory, named after the last path segment of
 * presenter.backdropUrl, unless that file already exists. It is then sent through a FileProvider
 * URI in an ACTION_SEND chooser. shareTarget is either a package name to send to directly or
 * share_more, which leaves the choice open. A failed load only shows the exception message.
 */
package app.ui.detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.pelvovan.movieapplication.R;
import com.pelvovan.movieapplication.ui.detail.DetailPresenter;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareImageCallback implements Target {
    public final DetailPresenter presenter;
    /**
     * Holds the package name of the app to share into, or the literal share_more for an
     * unrestricted chooser.
     */
    public final String shareTarget;

    public ShareImageCallback(DetailPresenter presenter, String shareTarget) {
        this.presenter = presenter;
        this.shareTarget = shareTarget;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

        // Cache the bitmap under the image's file name, then share it even if caching failed
        String savePath = presenter.activity.getExternalCacheDir().getAbsolutePath();
        // backdropUrl must contain a slash, since substring(-1) would throw. The slash is kept, so
        // "…/img/a.jpg" becomes "/a.jpg" under the cache dir.
        File file = new File(savePath, presenter.backdropUrl.substring(presenter.backdropUrl.lastIndexOf("/")));
        try {
            // An existing file with the same name is reused as is, so a different image whose URL
            // ends in the same name is not rewritten.
            if (!file.exists()) {
                FileOutputStream ostream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, ostream);
                ostream.flush();
                ostream.close();
            }
        } catch (IOException e) {
            Toast.makeText(presenter.activity, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }finally {

            // The authority is the package name plus .fileprovider. It must match a FileProvider
            // declared in the manifest, or getUriForFile throws.
            Uri bmpUri = FileProvider.getUriForFile(presenter.activity, presenter.activity.getPackageName() + ".fileprovider", file);
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("image/*");
            if(!shareTarget.equals("share_more"))
                sharingIntent.setPackage(shareTarget);
            // Grants the receiving app read access to the content URI, which it could not open
            // otherwise.
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sharingIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, presenter.activity.getString(R.string.share_text));
            presenter.activity.startActivity(Intent.createChooser(sharingIntent, "Share to"));
        }
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        Toast.makeText(presenter.activity, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }
}
