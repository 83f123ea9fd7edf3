/*
 * ViewPager2 adapter with exactly three guide pages. Each page is a new GuideFragment given its
 * position 0, 1 or 2, created on demand by the fragment state adapter.
 */
package com.cytaza.globalspeed.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.cytaza.globalspeed.fragment.GuideFragment;

public class GuidePagerAdapter extends FragmentStateAdapter {
    public GuidePagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return new GuideFragment(position);
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
