/*
 * Builds the customization screen: it inflates the layout, reads the asset folder "fonts" into a
 * sorted name list, and binds four horizontal RecyclerViews. Each RecyclerView gets its own
 * WallpaperOptionsAdapter, built with this fragment and a distinct integer argument. The adapters
 * receive the fragment itself, and its public fields, including fontNames, are filled before any
 * adapter is created.
 */
package com.prinevex.christmascountdown.fragment;

import app.ui.customize.WallpaperOptionsAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinevex.christmascountdown.R;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CustomizationFragment extends Fragment {


    /**
     * Assigned in onCreateView from the inflated layout and null before it runs.
     */
    public RecyclerView countdownRecycler, wallpaperRecycler, countBoxRecycler, fontRecycler;
    /**
     * Holds the asset file names under fonts, sorted by natural String order; it stays null if
     * listing the folder throws.
     */
    public List fontNames;

    /**
     * Kept public and argument-free because the framework recreates fragments through this
     * constructor.
     */
    public CustomizationFragment() {

    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_customization, container, false);
        try {
            // Arrays.asList gives a fixed-size list backed by the array, which still allows the
            // in-place sort below; an empty folder yields an empty list.
            fontNames = Arrays.asList(requireContext().getAssets().list("fonts"));
            Collections.sort(fontNames);
        } catch (IOException e) {
            // A failure is only logged, so the recyclers are still set up and fontNames keeps its
            // previous value.
            e.printStackTrace();
        }

        wallpaperRecycler = rootView.findViewById(R.id.wall_1_recycler);
        countdownRecycler = rootView.findViewById(R.id.text_color_recycler);
        countBoxRecycler = rootView.findViewById(R.id.wall_2_recycler);
        fontRecycler = rootView.findViewById(R.id.countdown_color_recycler);

        // Each recycler needs its own layout manager because one LinearLayoutManager cannot be
        // attached to two RecyclerViews at once.
        LinearLayoutManager linearLayoutManager0 = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        wallpaperRecycler.setLayoutManager(linearLayoutManager0);
        WallpaperOptionsAdapter wallpaperOptionAdapter = new WallpaperOptionsAdapter(this, 3);
        wallpaperRecycler.setAdapter(wallpaperOptionAdapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        countBoxRecycler.setLayoutManager(linearLayoutManager2);
        WallpaperOptionsAdapter countBoxOptionAdapter = new WallpaperOptionsAdapter(this, 1);
        countBoxRecycler.setAdapter(countBoxOptionAdapter);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        countdownRecycler.setLayoutManager(linearLayoutManager1);
        WallpaperOptionsAdapter countdownOptionAdapter = new WallpaperOptionsAdapter(this, 0);
        countdownRecycler.setAdapter(countdownOptionAdapter);

        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        fontRecycler.setLayoutManager(linearLayoutManager3);
        WallpaperOptionsAdapter fontOptionAdapter = new WallpaperOptionsAdapter(this, 2);
        fontRecycler.setAdapter(fontOptionAdapter);


        return rootView;
    }


}
