/*
 * Displays one page of provinces in a RecyclerView and opens FluktuasiActivity for the tapped
 * province. newInstance stores the list in the fragment arguments and onCreate reads it back.
 * onCreateView binds the views and then calls initView, which builds the adapter over that same
 * list and sets up the click handler. The view binding made in onCreateView is released in
 * onDestroyView.
 */
package com.normevan.hargapangan.app.module.fluktuasi.province.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normevan.hargapangan.R;
import com.normevan.hargapangan.app.module.fluktuasi.fluktuasi.FluktuasiActivity;
import com.normevan.hargapangan.app.module.fluktuasi.province.adapter.ProvincePickerAdapter;
import com.normevan.hargapangan.data.module.common.Province;
import com.normevan.hargapangan.shared.Constant;

import java.util.ArrayList;

public class ProvincePickerFragment extends Fragment {

    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    Unbinder unbinder;

    public static ProvincePickerFragment newInstance(ArrayList<Province> model) {
        ProvincePickerFragment fragment = new ProvincePickerFragment();
        Bundle args = new Bundle();
        // The key is Province's simple class name, and onCreate reads the list back under the same
        // key, so the two must change together. Arguments are restored when the fragment is
        // recreated, which a plain field would not be.
        args.putParcelableArrayList(Province.class.getSimpleName(), model);
        fragment.setArguments(args);
        return fragment;
    }

    private ArrayList<Province> provinceArrayList;

    public ProvincePickerFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            provinceArrayList = getArguments().getParcelableArrayList(Province.class.getSimpleName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_province_picker, container, false);

        // Binding has to happen before initView, because initView uses mRecyclerView.
        unbinder = ButterKnife.bind(this, view);

        initView();


        return view;
    }

    private void initView() {
        ProvincePickerAdapter adapter = new ProvincePickerAdapter(getContext(), provinceArrayList);
        // The clicked position indexes provinceArrayList directly, which holds because the adapter
        // was built over this same list. The extras give FluktuasiActivity the province's name and
        // id, plus the dashboard type "province".
        adapter.setOnClickListener((view, position) -> {
            Intent i = new Intent(getActivity(), FluktuasiActivity.class);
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
        // Clears mRecyclerView through the binding made in onCreateView, so the fragment does not
        // keep the destroyed view.
        unbinder.unbind();
    }
}
