/*
 * Shows fluctuation items as a two-column grid. newInstance stores the list in the arguments
 * Bundle under the Fluktuasi class's simple name, and onCreate reads it back under that key.
 * onCreateView binds the GridRecyclerView with ButterKnife and gives the list to
 * OverviewFluktuasiAdapter. The binding made there is released in onDestroyView.
 */
package com.prineria.pihpsnasional.app.module.fluktuasi.fluktuasi.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.module.fluktuasi.fluktuasi.adapter.OverviewFluktuasiAdapter;
import com.prineria.pihpsnasional.data.module.dashboard.Fluktuasi;
import com.prineria.pihpsnasional.app.ui.widget.GridRecyclerView;

import java.util.ArrayList;

/**
 * Shows each fluctuation item's gauge and percent change in a grid.
 */
public class OverviewDashboardFragment extends Fragment {

    private ArrayList<Fluktuasi> fluktuasiArrayList;
    Unbinder unbinder;

    @BindView(R.id.m_recycler_view)
    GridRecyclerView mRecyclerView;

    /**
     * Arguments survive Android recreating the fragment, which a constructor parameter would not.
     */
    public static OverviewDashboardFragment newInstance(ArrayList<Fluktuasi> model) {
        OverviewDashboardFragment fragment = new OverviewDashboardFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(Fluktuasi.class.getSimpleName(), model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without newInstance has no arguments, so this line would throw.
        fluktuasiArrayList = getArguments().getParcelableArrayList(Fluktuasi.class.getSimpleName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_overview_dashboard, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Two spans lay the items out in two columns. Five items, for example, fill two full rows
        // and leave the fifth alone in a third row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerView.setAdapter(new OverviewFluktuasiAdapter(getContext(), fluktuasiArrayList));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops ButterKnife's references to the destroyed view.
        unbinder.unbind();
    }
}
