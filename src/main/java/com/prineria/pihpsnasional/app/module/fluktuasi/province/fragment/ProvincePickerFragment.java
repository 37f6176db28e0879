/*
 * Shows one page of provinces as a vertical list and opens FluktuasiActivity for the one tapped.
 * newInstance stores the list in the fragment arguments, and onCreate reads it back. onCreateView
 * binds the view, then builds the adapter over that same list so a click position indexes straight
 * into it. Keeping the list in the arguments, not only in a field, lets it come back when the
 * system recreates the fragment.
 */
package com.prineria.pihpsnasional.app.module.fluktuasi.province.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prineria.pihpsnasional.R;
import com.prineria.pihpsnasional.app.module.fluktuasi.fluktuasi.FluktuasiActivity;
import com.prineria.pihpsnasional.app.module.fluktuasi.province.adapter.ProvincePickerAdapter;
import com.prineria.pihpsnasional.data.module.common.Province;
import com.prineria.pihpsnasional.shared.Constant;

import java.util.ArrayList;

public class ProvincePickerFragment extends Fragment {

    private ArrayList<Province> provinceArrayList;
    Unbinder unbinder;

    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;

    public static ProvincePickerFragment newInstance(ArrayList<Province> model) {
        ProvincePickerFragment fragment = new ProvincePickerFragment();
        Bundle args = new Bundle();
        // The key is the Province class simple name, and onCreate must read the list back with the
        // same key.
        args.putParcelableArrayList(Province.class.getSimpleName(), model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the list stays null.
        if (getArguments() != null) {
            provinceArrayList = getArguments().getParcelableArrayList(Province.class.getSimpleName());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_province_picker,container,false);
        // Binding must come before initView, which uses mRecyclerView.
        unbinder= ButterKnife.bind(this,view);

        initView();

        return view;
    }

    private void initView() {
        ProvincePickerAdapter adapter = new ProvincePickerAdapter(getContext(), provinceArrayList);

        adapter.setOnClickListener((view, position) -> {
            Intent i = new Intent(getActivity(), FluktuasiActivity.class);
            // The activity receives the province name and id, plus "province" as the dashboard
            // type under the DashboardType simple name key.
            i.putExtra("name", provinceArrayList.get(position).getName());
            i.putExtra("id", provinceArrayList.get(position).getId());
            i.putExtra(Constant.DashboardType.class.getSimpleName(), "province");
            startActivity(i);
        });
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view reference once the view is gone; unbinding a second time throws.
        unbinder.unbind();
    }
}
