// Stand-in for Boxing's picker screen (com.bilibili:boxing-impl, not served by any registry here): a grid of
// the device's images (MediaStore, newest first) drawn by the registered BoxingMediaLoader; tapping one
// returns it as the result (Boxing.getResult reads it). It asks for the storage permission when it lacks it.
package com.bilibili.boxing_impl.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.BoxingMediaLoader;

import java.util.ArrayList;

/**
 * Only a tap on one image returns, and the picker reads nothing from its intent. Boxing's own
 * picker follows its BoxingConfig instead, which offers multi-select, camera and preview.
 */
public class BoxingActivity extends Activity {
    private static final int COLUMNS = 3;
    private static final int PERMISSION_REQUEST = 1;

    private final ArrayList<String> paths = new ArrayList<>();
    private final ImageAdapter adapter = new ImageAdapter();
    private int cellSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cellSize = getResources().getDisplayMetrics().widthPixels / COLUMNS;

        FrameLayout root = new FrameLayout(this);
        GridView grid = new GridView(this);
        grid.setNumColumns(COLUMNS);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> returnImage(paths.get(position)));
        TextView empty = new TextView(this);
        empty.setText("没有图片");
        empty.setGravity(Gravity.CENTER);
        grid.setEmptyView(empty);
        root.addView(grid);
        root.addView(empty);
        setContentView(root);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
        } else {
            loadImages();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        }
    }

    private void loadImages() {
        paths.clear();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            try {
                int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                while (cursor.moveToNext()) {
                    paths.add(cursor.getString(column));
                }
            } finally {
                cursor.close();
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void returnImage(String path) {
        ArrayList<String> picked = new ArrayList<>();
        picked.add(path);
        // The result here is a list of path strings. Boxing's picker puts BaseMedia parcelables
        // under this key, which is what Boxing.getResult returns.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(Boxing.EXTRA_RESULT, picked));
        finish();
    }

    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public String getItem(int position) {
            return paths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView image = (ImageView) convertView;
            if (image == null) {
                image = new ImageView(BoxingActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
            }
            BoxingMediaLoader.getInstance().displayThumbnail(image, getItem(position), cellSize, cellSize);
            return image;
        }
    }
}
