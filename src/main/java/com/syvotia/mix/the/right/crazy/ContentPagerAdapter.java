/*
 * Supplies a ViewPager with one PhotoViewerFragment per entry of the gallery's photo file array.
 * Each page is built from the file, title and caption arrays at the same index. The content
 * activity supplies the resources, its visible flag and its viewer options. Pages that the pager
 * instantiates are remembered by position through weak references, so getExistingFragment can
 * reach a live page without keeping it from being collected. destroyItem clears that reference.
 */
package com.syvotia.mix.the.right.crazy;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class ContentPagerAdapter extends FragmentStatePagerAdapter {
    final Gallery54784_Content content;
    /**
     * Maps each position to a weak reference of its fragment; an entry stays in the map after its
     * reference is cleared.
     */
    private Map<Integer, WeakReference<Fragment>> fragmentRefs = new HashMap<>();

    public ContentPagerAdapter(Gallery54784_Content content, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.content = content;
    }

    /**
     * Returns null if no page was ever instantiated at the position, and also once its fragment
     * has been destroyed or collected.
     */
    public final Fragment getExistingFragment(int position) {
        Fragment result = null;
        WeakReference<Fragment> weakRef = fragmentRefs.get(Integer.valueOf(position));

        if (weakRef != null) {
            result = weakRef.get();
        }

        return result;
    }

    /**
     * Removes the page for the given position and clears the weak reference
     * kept to its fragment.
     *
     * @param container The containing View from which the page will be removed.
     * @param position The page position to be removed.
     * @param object The same object that was returned by instantiateItem.
     */
    @Override
    public final void destroyItem(ViewGroup container, int position,
                                  Object object) {
        // Clears the reference after the superclass removes the page, so getExistingFragment stops
        // returning the destroyed fragment.
        super.destroyItem(container, position, object);
        WeakReference<Fragment> wr = fragmentRefs.get(Integer.valueOf(position));
        if (wr != null) {
            wr.clear();
        }
    }

    @Override
    public final int getCount() {
        // The count follows the files array; getItem indexes captions and titles by the same
        // position, so they need at least as many entries.
        String[] files = content.getResources().getStringArray(R.array.Gallery54784_photo_files);
        return files.length;
    }

    @Override
    public final Fragment getItem(int position) {
        PhotoViewerFragment result = null;
        Resources r = content.getResources();

        if (r != null) {
            String[] files = r.getStringArray(R.array.Gallery54784_photo_files);
            String[] captions = r.getStringArray(R.array.Gallery54784_photo_captions);
            String[] titles = r.getStringArray(R.array.Gallery54784_photo_titles);

            if (files != null && captions != null && titles != null) {
                // For position 2, the fragment gets the folder prefix plus files[2], titles[2] and
                // captions[2]; visible and viewerOptions are read at this moment.
                result = PhotoViewerFragment.newInstance(
                        "Gallery54784/gallery_297373_10265_54784/" + files[position],
                        titles[position],
                        captions[position],
                        content.visible,
                        content.viewerOptions);
            }
        }

        return result;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // The superclass may return a fragment restored from saved state instead of calling
        // getItem.
        Object result = super.instantiateItem(container, position);

        if (result != null) {
            PhotoViewerFragment fragment = (PhotoViewerFragment) result;

            // Clears any earlier reference at this position before replacing it with one to the
            // current fragment.
            WeakReference<Fragment> wr = fragmentRefs.get(Integer.valueOf(position));
            if (wr != null) {
                wr.clear();
            }

            fragmentRefs.put(Integer.valueOf(position), new WeakReference<>(fragment));
        }

        return result;
    }
}
