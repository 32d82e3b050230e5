// Stand-in for ImagePicker's (com.nguyenhoanglam.imagepicker) picker screen: it lets the user choose
// images with the system's document picker, copies each one to a file of this app and answers
// RESULT_OK with the list of Image under Config.EXTRA_IMAGES (RESULT_CANCELED when nothing is chosen).
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.nguyenhoanglam.imagepicker.model.Config;
import com.nguyenhoanglam.imagepicker.model.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ImagePickerActivity extends Activity {

    private static final int PICK = 1;
    private Config config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (Config) getIntent().getSerializableExtra(Config.EXTRA_CONFIG);
        if (config == null) config = new Config();
        if (config.imageTitle != null) setTitle(config.imageTitle);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.multipleMode);
            // The system chooser stands in for the library's own gallery grid; folderTitle serves
            // only as the chooser's title.
            startActivityForResult(Intent.createChooser(pick, config.folderTitle), PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Image> images = new ArrayList<>();
        if (requestCode == PICK && resultCode == RESULT_OK && data != null) {
            ArrayList<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null && config.multipleMode) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            for (Uri uri : uris) {
                // Picks past maxSize are dropped without notice, whereas the library stops the
                // user from choosing more than that.
                if (images.size() >= config.maxSize) break;
                File copy = copyToFile(uri, images.size());
                if (copy != null) images.add(new Image(copy.getAbsolutePath()));
            }
        }
        if (images.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(Config.EXTRA_IMAGES, images));
        }
        finish();
    }

    private File copyToFile(Uri uri, int index) {
        // Each pick is copied into the cache directory under a new name, unlike the library, which
        // returns the paths of images already in the gallery.
        File file = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return file;
        } catch (Exception e) {
            return null;
        }
    }
}
