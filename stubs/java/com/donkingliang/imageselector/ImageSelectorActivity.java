// Stand-in for ImageSelector's screen: opens the camera or the system image picker, copies picked
// images into app files and returns their paths (ImageSelector.SELECT_RESULT).
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageSelectorActivity extends Activity {

    public static final String ONLY_TAKE_PHOTO = "only_take_photo";
    public static final String USE_CAMERA = "use_camera";
    public static final String SINGLE = "single";
    public static final String MAX_SELECT_COUNT = "max_select_count";
    public static final String SELECTED = "selected";
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_PICK = 2;

    private File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString("photo");
            photo = path == null ? null : new File(path);
            return;
        }
        Intent args = getIntent();
        if (args.getBooleanExtra(ONLY_TAKE_PHOTO, false)) {
            startActivityForResult(cameraIntent(), REQUEST_CAMERA);
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !args.getBooleanExtra(SINGLE, false)
                        && args.getIntExtra(MAX_SELECT_COUNT, 0) != 1);
        if (args.getBooleanExtra(USE_CAMERA, true)) {
            pick = Intent.createChooser(pick, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] {cameraIntent()});
        }
        startActivityForResult(pick, REQUEST_PICK);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photo != null) {
            outState.putString("photo", photo.getAbsolutePath());
        }
    }

    private File dir() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return dir != null ? dir : getCacheDir();
    }

    private Intent cameraIntent() {
        photo = new File(dir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", photo);
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        boolean camera = requestCode == REQUEST_CAMERA || data == null
                || (data.getData() == null && data.getClipData() == null);
        ArrayList<String> paths = new ArrayList<>();
        try {
            if (camera) {
                paths.add(photo.getAbsolutePath());
            } else {
                collect(data, paths);
            }
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, paths)
                .putExtra(ImageSelector.IS_CAMERA_IMAGE, camera));
        finish();
    }

    /** Earlier picks first (not in single mode), then copies of the new ones, up to the limit. */
    private void collect(Intent data, ArrayList<String> paths) throws IOException {
        boolean single = getIntent().getBooleanExtra(SINGLE, false);
        int max = single ? 1 : getIntent().getIntExtra(MAX_SELECT_COUNT, 0);
        List<String> selected = getIntent().getStringArrayListExtra(SELECTED);
        if (!single && selected != null) {
            paths.addAll(selected);
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            if (max > 0 && paths.size() >= max) {
                break;
            }
            File copy = File.createTempFile("select_", ".jpg", dir());
            try (InputStream in = getContentResolver().openInputStream(uri);
                    OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            paths.add(copy.getAbsolutePath());
        }
    }
}
