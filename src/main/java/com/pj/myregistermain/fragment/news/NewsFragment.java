/*
 * Shows the signed-in user's notification list, keeps it in step with the server, and opens a
 * detail screen when a row is tapped. Lists are requested from notify/list five at a time. The
 * fragment itself is the callback that replaces the whole list, while RefreshListCallback merges a
 * page into the top of it. A push Bundle arriving through EventBus triggers a reload, and a
 * "clear" String event empties the list on the server and then locally. Tapping a row either marks
 * it read on the server or fetches a bid, and the matching callback passes the parsed object to an
 * activity; the list, page counter and progress dialog are fields shared among these callbacks.
 */
package com.pj.myregistermain.fragment.news;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.news.AcceptOrderActivity;
import com.pj.myregistermain.activity.news.OverBidActivity;
import com.pj.myregistermain.activity.personal.PatientOrderDetialsActivity;
import com.pj.myregistermain.application.MyApplication;
import com.pj.myregistermain.bean.MessageType;
import com.pj.myregistermain.bean.PushMessage;
import com.pj.myregistermain.bean.User;
import com.pj.myregistermain.bean.reporse.BidReporse;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.bean.reporse.OrderReporse;
import com.pj.myregistermain.bean.reporse.PushMessageReporse;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.DateTools;
import com.pj.myregistermain.tool.LogUtil;
import com.pj.myregistermain.tool.ToastUtils;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NewsFragment extends Fragment implements StringAsyncTask {
    /**
     * The ListView wrapped by the pull-to-refresh widget below, taken from it in findview.
     */
    ListView listView;
    private PullToRefreshListView listview;
    private MyAdapter myAdapter;
    /**
     * Backing data for MyAdapter, which reads this field on every call; onPostExecut swaps in a
     * new list object, so nothing should keep a reference to an older one.
     */
    private List<PushMessage> pushMessages = new ArrayList<>();
    private User user;
    private HttpUtils httpUtils;
    private MyApplication myApplication;
    /**
     * Next page to request. It is set to 1 before each full reload and increased by one after each
     * successful load, in either callback.
     */
    private int pageNo = 1;
    /**
     * Holds only the most recent dialog: the first load, each tap and each clear replace it, and
     * the callbacks dismiss whichever dialog this field points to at that moment.
     */
    private ProgressDialog progressDialog;
    int location;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        findview(view);
        // Must run before the request below, because it creates httpUtils and reads user. The user
        // is read only once here, so a user who signs in later is not seen until the view is built
        // again.
        initList();
        setAdapter();
        serlister();

        pageNo = 1;
        if (user != null) {
            // Non-cancelable spinner; onPostExecut or onError dismisses it.
            progressDialog = ProgressDialog.show(getActivity(), "", "", true, false);
            // For example, user id 7 on the first load gives
            // notify/list?pageSize=5&pageNo=1&userId=7.
            String path = "notify/list?pageSize=5&pageNo=" + pageNo + "&userId=" + user.getId();
            // Passing this routes the reply to onPostExecut, which replaces the whole list instead
            // of merging it.
            httpUtils.loadGetByHeader(path, this);
        }
        // Registered here and unregistered in onDestroyView, so events stop coming in when the
        // view is destroyed and start again when it is built again.
        EventBus.getDefault().register(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    //清空消息
    public void onEvent(String action) {
        // Only the exact string "clear" acts; any other String posted on the bus is ignored. The
        // request is sent with an empty body map.
        if ("clear".equals(action)) {
            progressDialog = ProgressDialog.show(getActivity(), "", "", true, false);
            Map map = new HashMap<String, String>();
            String path = "notify/clearAll";
            httpUtils.loadPostByHeader(path, map, new ClearAllCallback());
            return;
        }
    }

    //接收新消息
    public void onEvent(Bundle bundle) {
        // Reads the JPush custom message text and its extras JSON from the Bundle delivered
        // through EventBus.
        String alert = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        System.out.println("" + alert + ":" + extras);
        try {
            // The extras must be JSON holding type, title, obj and msgId. If any of them is
            // missing or of the wrong type, the getter throws, the catch below prints the error,
            // and no reload happens.
            JSONObject jsonObject = new JSONObject(extras);
            int type = jsonObject.getInt("type");
            String name = jsonObject.getString("title");
            String objstr = jsonObject.getString("obj");
            Long id = jsonObject.getLong("msgId");
            MessageType messageType = new MessageType();
            messageType.setName(name);
            messageType.setValue(type);
            // Reloads only once the view exists (myAdapter is set) and a user is known. The reply
            // goes through onPostExecut, so the list is rebuilt from page 1 instead of having the
            // pushed message inserted.
            if (myAdapter != null) {
                if (user != null) {
                    pageNo = 1;
                    String path = "notify/list?pageSize=5&pageNo=" + pageNo + "&userId=" + user.getId();
                    httpUtils.loadGetByHeader(path, this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //初始化布局文件
    private void findview(View view) {
        listview = ((PullToRefreshListView) view.findViewById(R.id.listview));
        // Listeners, mode and adapter go on the wrapper; this inner ListView is kept separately.
        listView = listview.getRefreshableView();
    }

    //初始化
    private void initList() {
        httpUtils = new HttpUtils(getActivity());
        myApplication = (MyApplication) getActivity().getApplication();
        user = myApplication.getUser_2();
        // BOTH enables pulling down from the top and pulling up from the bottom, and serlister
        // handles the two gestures differently.
        listview.setMode(PullToRefreshBase.Mode.BOTH);
        // The (true, false) proxy addresses only the top indicator and (false, true) only the
        // bottom one, so each end gets its own pull label while sharing the refreshing and release
        // labels.
        ILoadingLayout startLabels = listview
                .getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel(getString(R.string.startLabelspullLabel1));
        startLabels.setRefreshingLabel(getString(R.string.refreshingLabel1));
        startLabels.setReleaseLabel(getString(R.string.releaseLabel1));
        ILoadingLayout endLabels = listview.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel(getString(R.string.endLabelspullLabel1));
        endLabels.setRefreshingLabel(getString(R.string.refreshingLabel1));
        endLabels.setReleaseLabel(getString(R.string.releaseLabel1));
    }

    //适配器
    private void setAdapter() {
        myAdapter = new MyAdapter();
        listview.setAdapter(myAdapter);
    }

    /**
     * Wires both pull gestures and row taps. It must run after initList and setAdapter, since the
     * listeners use httpUtils, user and myAdapter.
     */
    private void serlister() {
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down asks for the current pageNo and merges the reply at the top through
                // RefreshListCallback, skipping ids already shown. With no user there is nothing
                // to fetch, so the indicator is closed at once instead of staying open.
                if (user != null) {
                    String path = "notify/list?pageSize=5&pageNo=" + pageNo
                            + "&userId=" + user.getId();
                    httpUtils.loadGetByHeader(path, new RefreshListCallback());
                } else {
                    listview.onRefreshComplete();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (user != null) {
                    // Pull-up restarts from page 1 and hands the reply to onPostExecut, which
                    // replaces the list.
                    pageNo = 1;
                    String path = "notify/list?pageSize=5&pageNo=" + pageNo
                            + "&userId=" + user.getId();
                    httpUtils.loadGetByHeader(path, NewsFragment.this);
                } else {
                    listview.onRefreshComplete();
                }
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The code maps row positions one ahead of list indexes, so position 1 is
                // pushMessages index 0.
                final PushMessage pushMessage = pushMessages.get(position - 1);
                // Types 0, 2, 3 and 4 mark the message read on the server, whose reply carries the
                // order; type 1 fetches the bid instead. Other types send nothing, show no dialog,
                // and only get the local read state below.
                switch (pushMessage.getMsgType().getValue()) {
                    case 0:
                        progressDialog = ProgressDialog.show(getActivity(), "", "", true, false);
                        String str = pushMessage.getData();
                        // The data must hold a ':' followed later by a ';', and the text between
                        // them is taken. For example, "no:123;x" gives "123". If ';' is absent,
                        // indexOf returns -1 and substring throws StringIndexOutOfBoundsException.
                        String orderNo = str.substring(str.indexOf(":") + 1, str.indexOf(";"));
                        String path1 = "notify/" + pushMessage.getId() + "/read";
                        Map map1 = new HashMap<String, String>();
                        // The reply to the read request is an order, which OrderDetailCallback
                        // opens in AcceptOrderActivity.
                        httpUtils.loadPostByHeader(path1, map1, new OrderDetailCallback());
                        break;
                    case 1:
                        progressDialog = ProgressDialog.show(getActivity(), "", "", true, false);
                        String str3 = pushMessage.getData();
                        // Same slicing as above: data "bid:42;" gives the bid id "42" and the path
                        // orderBid/42.
                        String bidid = str3.substring(str3.indexOf(":") + 1, str3.indexOf(";"));
                        String path3 = "orderBid/" + bidid;
                        httpUtils.loadGetByHeader(path3, new BidCallback());
                        break;
                    case 2:
                        progressDialog = ProgressDialog.show(getActivity(), "", "", true, false);
                        String str1 = pushMessage.getData();
                        String orderNo1 = str1.substring(str1.indexOf(":") + 1, str1.indexOf(";"));
                        String path2 = "notify/" + pushMessage.getId() + "/read";
                        Map map2 = new HashMap<String, String>();
                        // Types 2, 3 and 4 share PatientOrderCallback, which opens
                        // PatientOrderDetialsActivity.
                        httpUtils.loadPostByHeader(path2, map2, new PatientOrderCallback());
                        break;
                    case 3:
                        progressDialog = ProgressDialog.show(getActivity(), "", "", true, false);
                        String str2 = pushMessage.getData();
                        String orderNo2 = str2.substring(str2.indexOf(":") + 1, str2.indexOf(";"));
                        String path4 = "notify/" + pushMessage.getId() + "/read";
                        Map map4 = new HashMap<String, String>();
                        httpUtils.loadPostByHeader(path4, map4, new PatientOrderCallback());
                        break;
                    case 4:
                        progressDialog = ProgressDialog.show(getActivity(), "", "", true, false);
                        String str4 = pushMessage.getData();
                        String orderNo4 = str4.substring(str4.indexOf(":") + 1, str4.indexOf(";"));
                        String path5 = "notify/" + pushMessage.getId() + "/read";
                        Map map5 = new HashMap<String, String>();
                        httpUtils.loadPostByHeader(path5, map5, new PatientOrderCallback());
                        break;
                    default:
                        break;
                }
                // The message is marked read locally at once, for every type and whatever the
                // server replies, so the row turns grey on the next redraw.
                pushMessage.setIsReaded(true);
                pushMessages.set(position - 1, pushMessage);
                final int index = position - 1;
                // Posted 100 ms later so the selection applies after notifyDataSetChanged below
                // has let the list rebuild its rows, keeping the tapped row in view.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listview.setSelection(index);
                    }
                }, 100L);
                myAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Reply for full reloads from onCreateView, the push event and pull-up. On success it replaces
     * the list with the server's page in reversed order and scrolls to the bottom.
     */
    @Override
    public Object onPostExecut(String result) {
        LogUtil.e("ddd", result);
        // Checked because pull-up and push reloads show no dialog of their own, so the field may
        // be null or point to a dialog already dismissed.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        // This first, loose parse reads only code and msg, and "0" means success. Only then is the
        // full body parsed, using the date format of the server's timestamps.
        ObjectReporse str = new Gson().fromJson(result, ObjectReporse.class);
        if ("0".equals(str.getCode())) {
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            PushMessageReporse pushMessageReporse = gson.fromJson(result, PushMessageReporse.class);
            pushMessages.clear();
            // The reply's list replaces the field instead of being copied into the cleared list.
            // MyAdapter reads the field, so it follows the new list.
            pushMessages = pushMessageReporse.getObject();
            // Flips the server's order: a reply [A, B, C] is shown as C, B, A, and the scroll
            // below then lands on A.
            Collections.reverse(pushMessages);
            pageNo++;
            myAdapter.notifyDataSetChanged();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Selects the last index, count minus one; with 5 messages that is index 4.
                    listview.setSelection(myAdapter.getCount() - 1);
                }
            }, 100L);
            listview.onRefreshComplete();
        } else {
            // The pull indicator is closed on failure too, or it would stay open. The server's msg
            // is shown when present, otherwise a fixed text.
            listview.onRefreshComplete();
            if (TextUtils.isEmpty(str.getMsg())) {
                ToastUtils.showLong(getActivity(), "获取订单失败，请稍后再试");
            } else {
                ToastUtils.showLong(getActivity(), str.getMsg());
            }
        }
        return null;
    }

    /**
     * Network or HTTP failure: dismisses the dialog if one is showing, closes the pull indicator
     * and shows a fixed message.
     */
    @Override
    public void onError(VolleyError volleyError) {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        listview.onRefreshComplete();
        ToastUtils.showLong(getActivity(), "获取订单失败，请稍后再试");
    }

    /**
     * Builds one row per PushMessage. getItem and getItemId return placeholders, so rows are
     * reached only through pushMessages.
     */
    private class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return pushMessages.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is ignored, so each row starts
            // from layout defaults. That is why unread rows need no colour reset and why only
            // types 1, 5 and 6 change a visibility.
            View v = View.inflate(getActivity(), R.layout.item_listview_news, null);
            TextView alert = ((TextView) v.findViewById(R.id.alert));
            TextView data = ((TextView) v.findViewById(R.id.data));
            TextView sendDate = ((TextView) v.findViewById(R.id.sendDate));
            TextView tv1 = (TextView) v.findViewById(R.id.tv1);
            ImageView pc1 = (ImageView) v.findViewById(R.id.pc1);
            RelativeLayout relativelayout_my_data = (RelativeLayout) v.findViewById(R.id.relativelayout_my_data);
            PushMessage pushMessage = pushMessages.get(position);
            if (pushMessage != null) {
                // Read messages have the title and tv1 greyed to RGB 174, 174, 174.
                if (pushMessage.getIsReaded()) {
                    alert.setTextColor(Color.rgb(174, 174, 174));
                    tv1.setTextColor(Color.rgb(174, 174, 174));
                }
                if (!TextUtils.isEmpty(pushMessage.getAlert())) {
                    data.setText(pushMessage.getAlert());
                }
                // getMsgType must return non-null here and in the switch below.
                if (!TextUtils.isEmpty(pushMessage.getMsgType().getName())) {
                    alert.setText(pushMessage.getMsgType().getName());
                }
                // Type 1 shows the bid icon, and types 5 and 6 hide the relativelayout_my_data
                // block. All other types keep the layout defaults.
                switch (pushMessage.getMsgType().getValue()) {
                    case 1:
                        pc1.setVisibility(View.VISIBLE);
                        pc1.setImageResource(R.mipmap.order_bid_news);
                        break;
                    case 5:
                        relativelayout_my_data.setVisibility(View.GONE);
                        break;
                    case 6:
                        relativelayout_my_data.setVisibility(View.GONE);
                        break;
                }
                // Dates parsed from yyyy-MM-dd HH:mm:ss are shown to the minute; a null date
                // leaves the layout's own text.
                if (pushMessage.getCreateDate() != null) {
                    sendDate.setText(DateTools.getFormatDateTime(pushMessage.getCreateDate(), "yyyy-MM-dd HH:mm"));
                }
            }
            return v;
        }
    }

    //刷新的回调
    private class RefreshListCallback implements StringAsyncTask {

        /**
         * Pull-down reply: puts new messages before the existing ones and keeps the view on the
         * rows the user was reading.
         */
        @Override
        public Object onPostExecut(String str) {
            LogUtil.e("ddd", str);
            ObjectReporse result = new Gson().fromJson(str, ObjectReporse.class);
            if ("0".equals(result.getCode())) {
                Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
                PushMessageReporse pushMessageReporse = gson.fromJson(str, PushMessageReporse.class);
                final List<PushMessage> pushMessages1 = pushMessageReporse.getObject();
                // Reversed so the new page matches the order onPostExecut uses for full lists.
                Collections.reverse(pushMessages1);
                //去掉已在列表中的消息
                Iterator<PushMessage> sListIterator = pushMessages1.iterator();
                // Each incoming message is compared with every current one (n times m checks) and
                // dropped at the first equal id. Removal goes through the iterator, which is the
                // only way to delete during this loop without a ConcurrentModificationException.
                while (sListIterator.hasNext()) {
                    PushMessage message = sListIterator.next();
                    for (int i = 0; i < pushMessages.size(); i++) {
                        if (message.getId() == pushMessages.get(i).getId()) {
                            sListIterator.remove();
                            break;
                        }
                    }
                }
                // Inserted at index 0, so the new messages sit above the old ones.
                pushMessages.addAll(0, pushMessages1);
                pageNo++;
                myAdapter.notifyDataSetChanged();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Selects the first old row: 3 new messages at indexes 0 to 2 put the
                        // former top row at 3. The list is read after duplicates were removed, so
                        // its size matches what was inserted.
                        listview.setSelection(pushMessages1.size());
                    }
                }, 100L);
                // Pull-down shows no progress dialog, so only the pull indicator is closed.
                listview.onRefreshComplete();
            } else {
                listview.onRefreshComplete();
                if (TextUtils.isEmpty(result.getMsg())) {
                    ToastUtils.showLong(getActivity(), "获取订单失败，请稍后再试");
                } else {
                    ToastUtils.showLong(getActivity(), result.getMsg());
                }
            }
            return null;
        }

        @Override
        public void onError(VolleyError volleyError) {
            listview.onRefreshComplete();
            ToastUtils.showLong(getActivity(), "获取订单失败，请稍后再试");
        }
    }

    //未接订单的回调
    private class OrderDetailCallback implements StringAsyncTask {

        /**
         * Reply to the notify/{id}/read request for type 0. It dismisses the dialog from the tap,
         * then on code "0" passes the order under key "order" to AcceptOrderActivity.
         */
        @Override
        public Object onPostExecut(String str) {
            LogUtil.e("ddd", str);
            progressDialog.dismiss();
            ObjectReporse result = new Gson().fromJson(str, ObjectReporse.class);
            if ("0".equals(result.getCode())) {
                Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
                OrderReporse orderReporse = gson.fromJson(str, OrderReporse.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("order", orderReporse.getObject());
                Intent intent = new Intent(getActivity(), AcceptOrderActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                if (TextUtils.isEmpty(result.getMsg())) {
                    ToastUtils.showLong(getActivity(), "查看订单详情失败，请稍后再试");
                } else {
                    ToastUtils.showLong(getActivity(), result.getMsg());
                }
            }
            return null;
        }

        @Override
        public void onError(VolleyError volleyError) {
            progressDialog.dismiss();
            ToastUtils.showLong(getActivity(), "查看订单详情失败，请稍后再试");
        }
    }

    //竞价详情的回调
    private class BidCallback implements StringAsyncTask {

        /**
         * Reply to orderBid/{id}: the bid object goes under key "bid" to OverBidActivity. The
         * dialog is dismissed on both branches.
         */
        @Override
        public Object onPostExecut(String str) {
            LogUtil.e("ss", str);
            ObjectReporse status = new Gson().fromJson(str, ObjectReporse.class);
            if ("0".equals(status.getCode())) {
                progressDialog.dismiss();
                Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
                BidReporse bidReporse = gson.fromJson(str, BidReporse.class);
                Intent intent = new Intent(getActivity(), OverBidActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bid", bidReporse.getObject());
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                progressDialog.dismiss();
                if(TextUtils.isEmpty(status.getMsg())) {
                    ToastUtils.showLong(getActivity(), "获取订单数据失败，请稍后再试");
                } else {
                    ToastUtils.showLong(getActivity(), status.getMsg());
                }
            }
            return null;
        }

        @Override
        public void onError(VolleyError volleyError) {
            progressDialog.dismiss();
            ToastUtils.showLong(getActivity(), "获取订单数据失败！");
        }
    }

    //患者订单详情的回调
    private class PatientOrderCallback implements StringAsyncTask {

        /**
         * Reply for types 2 to 4. It parses the same way as OrderDetailCallback but opens
         * PatientOrderDetialsActivity.
         */
        @Override
        public Object onPostExecut(String str) {
            LogUtil.e("ddd", str);
            progressDialog.dismiss();
            ObjectReporse result = new Gson().fromJson(str, ObjectReporse.class);
            if ("0".equals(result.getCode())) {
                Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
                OrderReporse orderReporse = gson.fromJson(str, OrderReporse.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("order", orderReporse.getObject());
                Intent intent = new Intent(getActivity(), PatientOrderDetialsActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                if (TextUtils.isEmpty(result.getMsg())) {
                    ToastUtils.showLong(getActivity(), "查看订单详情失败，请稍后再试");
                } else {
                    ToastUtils.showLong(getActivity(), result.getMsg());
                }
            }
            return null;
        }

        @Override
        public void onError(VolleyError volleyError) {
            progressDialog.dismiss();
            ToastUtils.showLong(getActivity(), "获取订单数据失败！");
        }
    }

    //清空消息的回调
    private class ClearAllCallback implements StringAsyncTask {

        /**
         * Only a success reply clears the local list. On failure the rows stay as they were, and
         * the server's msg or a fixed text is shown.
         */
        @Override
        public Object onPostExecut(String str) {
            LogUtil.e("ss", str);
            ObjectReporse status = new Gson().fromJson(str, ObjectReporse.class);
            if ("0".equals(status.getCode())) {
                progressDialog.dismiss();
                pushMessages.clear();
                myAdapter.notifyDataSetChanged();
                ToastUtils.showLong(getActivity(), "清空数据成功");
            } else {
                progressDialog.dismiss();
                if(TextUtils.isEmpty(status.getMsg())) {
                    ToastUtils.showLong(getActivity(), "清空数据失败，请稍后再试");
                }else {
                    ToastUtils.showLong(getActivity(), status.getMsg());
                }
            }
            return null;
        }

        @Override
        public void onError(VolleyError volleyError) {
            // Dismisses the dialog shown by onEvent(String) and leaves the list untouched.
            progressDialog.dismiss();
            ToastUtils.showLong(getActivity(), "清空数据失败，请稍后再试");
        }
    }
}
