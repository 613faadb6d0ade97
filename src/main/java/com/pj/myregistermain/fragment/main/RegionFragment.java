/*
 * Lists the names of the region children passed in the arguments under "MyFragment". Tapping one
 * posts an Event.ChangeRegion carrying that child on the default EventBus and finishes the host
 * activity.
 */
package com.pj.myregistermain.fragment.main;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.bean.RegionListBean;
import com.pj.myregistermain.databinding.FragmentRegionBinding;
import com.pj.myregistermain.event.Event;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择右侧：所选省/地区下的城市("MyFragment")，点击后切换城市并关闭选择页
 */
public class RegionFragment extends Fragment implements AdapterView.OnItemClickListener {
    private FragmentRegionBinding binding;
    private List<RegionListBean.Region.ChildrenBean> children;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_region, container, false);
        // A missing entry becomes an empty list, so the list shows nothing and onItemClick is
        // never reached.
        children = (List<RegionListBean.Region.ChildrenBean>) getArguments().getSerializable("MyFragment");
        if (children == null) {
            children = new ArrayList<>();
        }
        // Names are added in the same order as children, so one list position indexes both.
        List<String> names = new ArrayList<>();
        for (RegionListBean.Region.ChildrenBean child : children) {
            names.add(child.getName());
        }
        binding.listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        binding.listview.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
        binding.listview.setOnItemClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Event.ChangeRegion region = new Event.ChangeRegion();
        region.children = children.get(position);
        // finish follows the post, so closing the whole host activity, not just this fragment, is
        // the other effect of a tap.
        EventBus.getDefault().post(region);
        getActivity().finish();
    }
}
