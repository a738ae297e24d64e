/*
 * Builds the image preview's pages: for each entry of mediaList, getItem makes an ImageFragment
 * whose arguments carry that media's b value under "path", and the fragment shows the file at that
 * path scaled to fit.
 */
package app.listener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bilibili.boxing.model.entity.BaseMedia;

import java.util.ArrayList;

/**
 * Pages of the image preview, one full-screen image per media of mediaList; kind only tells the
 * call sites apart.
 */
public final class ImagePagerAdapter extends FragmentStatePagerAdapter {
    public final int kind;
    /**
     * Raw list that callers set directly; getItem casts each entry to BaseMedia.
     */
    public ArrayList mediaList;

    public ImagePagerAdapter(FragmentManager fragmentManager, int behavior, int kind) {
        super(fragmentManager, behavior);
        this.kind = kind;
    }

    @Override
    public final int getCount() {
        // A null list counts as zero pages, so the pager can be attached before mediaList is set.
        return mediaList == null ? 0 : mediaList.size();
    }

    @Override
    public final Fragment getItem(int position) {
        ImageFragment fragment = new ImageFragment();
        Bundle arguments = new Bundle();
        // The path goes in the arguments Bundle, so a fragment the pager recreates from saved
        // state still finds it.
        arguments.putString("path", ((BaseMedia) mediaList.get(position)).b);
        fragment.setArguments(arguments);
        return fragment;
    }

    /** One image, read from its file path. */
    public static final class ImageFragment extends Fragment {
        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ImageView imageView = new ImageView(inflater.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // requireArguments throws when no arguments were set; a null path leaves the image
            // empty.
            String path = requireArguments().getString("path");
            if (path != null) {
                imageView.setImageURI(android.net.Uri.fromFile(new java.io.File(path)));
            }
            return imageView;
        }
    }
}
