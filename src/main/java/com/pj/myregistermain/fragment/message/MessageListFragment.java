/*
 * Shows a paged list of push messages for one group, fetched ten at a time from "notify/list", and
 * opens a detail screen when a message is tapped, chosen by the message's numeric type.
 * onCreateView builds the list, adapter and click handler, then loads page 1. Pull-to-refresh
 * resets pageNo to 1 and load-more raises it; the fragment itself receives every list response,
 * replacing the list on page 1 and appending on later pages. Taps on many message types first POST
 * "notify/{id}/read" through an inner request class, which marks the row read and then opens the
 * screen. EventBus posts can clear all messages or reload page 1.
 */
package com.pj.myregistermain.fragment.message;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.main.NewLatestOrderActivity;
import com.pj.myregistermain.activity.personal.accept.NormalAcceptOrderDetailActivity;
import com.pj.myregistermain.activity.personal.accept.SpecialAcceptOrderDetailActivity;
import com.pj.myregistermain.activity.personal.coupon.MyCouponActivity;
import com.pj.myregistermain.activity.personal.myorder.AppointmentDetialsActivity;
import com.pj.myregistermain.activity.personal.myorder.GetDrugsOrderDetailActivity;
import com.pj.myregistermain.activity.personal.myorder.GetReportOrderDetailActivity;
import com.pj.myregistermain.activity.personal.myorder.NormalOrderDetialsActivity;
import com.pj.myregistermain.activity.personal.myorder.PzOrderDetailActivity;
import com.pj.myregistermain.activity.personal.myorder.SpecialOrderDetialsActivity;
import com.pj.myregistermain.activity.personal.wallet.MyMoneyBagActivity;
import com.pj.myregistermain.adapter.BaseRecyclerAdapter;
import com.pj.myregistermain.adapter.PushListAdapter;
import com.pj.myregistermain.application.MyApplication;
import com.pj.myregistermain.bean.MessageType;
import com.pj.myregistermain.bean.NewOrderWarnBean;
import com.pj.myregistermain.bean.PushMessage;
import com.pj.myregistermain.bean.User;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.bean.reporse.PushMessageReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.FragmentNewsBinding;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.recyclerview.XRecyclerView;
import com.pj.myregistermain.recyclerview.header.CustomRefreshHeader;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.LogUtil;
import com.pj.myregistermain.tool.ToastUtils;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MessageListFragment extends Fragment implements StringAsyncTask, XRecyclerView.LoadingListener{

    /**
     * Set from the tapped message's alert text just before several read requests are sent.
     */
    private String alert;
    private FragmentNewsBinding binding;
    private Dialog progressDialog;
    private HttpUtils httpUtils;
    private MyApplication myApplication;
    /**
     * Backs the list on page 1, where it is replaced by the response list. The read callbacks
     * index into it with the position taken from the adapter's list.
     */
    private List<PushMessage> pushMessages = new ArrayList<>();
    private PushListAdapter myAdapter;
    /**
     * One-based page of ten. It is reset to 1 on refresh and on a push Bundle, raised by load
     * more, and stepped back by onError on a later page. onPostExecut reads it to choose between
     * replacing and appending.
     */
    private int pageNo = 1;

    /**
     * Read from the "group_id" argument in onCreate and sent as the groupId query parameter of
     * every list request. Bundle.getLong gives 0 when the key is absent.
     */
    private long groupId = -1;

    /**
     * Only initList reads this copy; refresh, load more and push reloads fetch the current user
     * again each time.
     */
    private User user;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so both onEvent methods receive posts for the
        // fragment's whole lifetime.
        EventBus.getDefault().register(this);
        // getArguments() must be non-null here, or onCreate throws.
        this.groupId = getArguments().getLong("group_id");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news,container,false);
        // Order matters: serLister calls myAdapter, so setAdapter must run first. initList creates
        // httpUtils, myApplication and progressDialog, which the click, refresh and event paths
        // all use.
        initRecyclerView();
        setAdapter();
        serLister();
        initList();
        return binding.getRoot();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        binding.include.recyclerview.setLayoutManager(manager);
        binding.include.recyclerview.setItemAnimator(new DefaultItemAnimator());


        CustomRefreshHeader refreshHeader = new CustomRefreshHeader(getActivity());
        binding.include.recyclerview.setRefreshHeader(refreshHeader);
        binding.include.recyclerview.setLoadingMoreProgressStyle(3);
        binding.include.recyclerview.setLoadingMoreEnabled(true);
        binding.include.recyclerview.setPullRefreshEnabled(true);
        // The fragment is the listener, so pulling down calls onRefresh and reaching the end calls
        // onLoadMore.
        binding.include.recyclerview.setLoadingListener(this);


    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }




    /**
     * EventBus routes a post here by its String type; any value other than "clear" is ignored.
     * This needs progressDialog and httpUtils, which are set in initList.
     */
    public void onEvent(String work) {
        if ("clear".equals(work)) {
            // An empty list only shows a toast and sends no request. Otherwise an empty POST goes
            // out, and ClearMsgRequest handles the reply.
            if (pushMessages.size() > 0) {
                progressDialog.show();
                Map<String,String> map = new HashMap<>();
                String path = "notify/clearAll";
                httpUtils.loadPostByHeader(path,map,new ClearMsgRequest());

            } else {
                ToastUtils.showShort("您当前没有可以清空的消息！");
            }
        }
    }



    /**
     * Handles a JPush Bundle posted on EventBus. Its extra must be a JSON object with type, title,
     * obj and msgId. A missing key, a wrong value type or a null extra throws, which the catch
     * only prints, so no reload happens.
     */
    public void onEvent(Bundle event){
        event.getString(JPushInterface.EXTRA_MESSAGE);
        String extra = event.getString(JPushInterface.EXTRA_EXTRA);
        try {
            JSONObject jsonObject = new JSONObject(extra);
            int type = jsonObject.getInt("type");
            String title = jsonObject.getString("title");
            jsonObject.getString("obj");
            jsonObject.getLong("msgId");

            MessageType messageType = new MessageType();
            messageType.setName(title);
            messageType.setValue(type);
            // The reload runs only after the adapter exists and while a user is signed in. It
            // shows no progress dialog. Because pageNo is forced to 1, onPostExecut replaces the
            // whole list.
            if (myAdapter != null){
                User user = myApplication.getUser_2();
                if (user != null){
                    this.pageNo = 1;
                    String path = "notify/list?pageSize=10&pageNo="+pageNo+"&userId="+user.getId() +"&groupId=" + groupId;
                    httpUtils.loadGetByHeader(path,this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the shared helpers that every later request uses. If no user is signed in, no
     * request is sent and no dialog appears.
     */
    private void initList() {
        httpUtils = HttpUtils.getInstance(getActivity());
        myApplication = MyApplication.getInstance();
        user = myApplication.getUser_2();
        progressDialog = DialogUtil.getLoadingDialog(getActivity());
        if (user != null){
            progressDialog.show();
            String path = "notify/list?pageSize=10&pageNo="+pageNo+"&userId="+user.getId() +"&groupId=" + groupId;
            httpUtils.loadGetByHeader(path,this);
        }
    }

    private void setAdapter(){
        myAdapter = new PushListAdapter(getActivity());
        binding.include.recyclerview.setAdapter(myAdapter);
    }

    private void serLister(){
        // Each branch below depends on the message type. Types that no case covers do nothing when
        // tapped.
        myAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // adapter positions are shifted by one for the refresh header
                int i = pos -1;
                // i is a zero-based index into the adapter's list. The same i is passed to the
                // read callbacks, which add 1 back when refreshing the row.
                PushMessage pushMessage = myAdapter.getList().get(i);
                Map<String,String> map = new HashMap<>();
                switch (pushMessage.getType()){
                    case 0: {//新订单预警
                        // A message already read opens the screen at once. An unread one is marked
                        // read on the server first, and NewOrderReadRequest opens the screen after
                        // a success code.
                        if(pushMessage.getReaded()){
                            Intent intent = new Intent(getActivity(), NewLatestOrderActivity.class);
                            intent.putExtra("id",pushMessage.getId());
                            getActivity().startActivity(intent);
                        }else {
                            String path = "notify/" + pushMessage.getId() + "/read";
                            progressDialog.show();
                            httpUtils.loadPostByHeader(path,map,new NewOrderReadRequest(i),"4");
                        }
                        break;
                    }
                    case 2:
                    case 3:
                    case 4:
                    case 7:
                    case 12:
                    case 13:{//普通挂号
                        String data = pushMessage.getData();
                        // Takes the text between the first ':' and the first ';' as the order
                        // serial. For example, data "no:A100;x" gives "A100". If data has no ';',
                        // or its first ';' comes before its first ':', substring throws.
                        String orderStr = data.substring(data.indexOf(":")+1,data.indexOf(";"));
                        alert = pushMessage.getAlert();
                        String path = "notify/" + pushMessage.getId() + "/read";
                        progressDialog.show();
                        // These types always send the read request, even when the message is
                        // already read. NormalOrderRequest then picks the normal or appointment
                        // screen from the returned visitType and passes ordertype 1.
                        httpUtils.loadPostByHeader(path,map,new NormalOrderRequest(i,1,orderStr),"4");
                        break;
                    }
                    case 5: {//余额变化
                        // Same read-then-open pattern as type 0, with BalanceChangedReadRequest
                        // opening the wallet screen.
                        if(pushMessage.getReaded()){
                            Intent intent = new Intent(getActivity(), MyMoneyBagActivity.class);
                            startActivity(intent);
                        }else {
                            String path = "notify/" + pushMessage.getId() + "/read";
                            alert = pushMessage.getAlert();
                            progressDialog.show();
                            httpUtils.loadPostByHeader(path,map,new BalanceChangedReadRequest(i),"4");
                        }
                        break;
                    }
                    case 8: {// 优惠卷到账
                        // Opens the coupon list directly; no read request is sent, so the row
                        // keeps its unread state.
                        Intent intent = new Intent(getActivity(), MyCouponActivity.class);
                        startActivity(intent);
                        break;
                    }
                    case 15: {//有人接单了
                        // Parses the serial in the same ':' to ';' way and opens the accept detail
                        // without marking the message read.
                        String serialNo = pushMessage.getData().substring(pushMessage.getData().indexOf(":")+1,
                                pushMessage.getData().indexOf(";"));
                        Intent intent = new Intent(getActivity(), NormalAcceptOrderDetailActivity.class);
                        intent.putExtra("serialNo",serialNo);
                        startActivity(intent);
                        break;
                    }
                    case 16:
                    case 28: {
                        String serialNo = pushMessage.getData().substring(pushMessage.getData().indexOf(":")+1,
                                pushMessage.getData().indexOf(";"));

                        // Types 16 and 28 open the special accept detail by serial, with no read
                        // request.
                        Intent intent = new Intent(getActivity(), SpecialAcceptOrderDetailActivity.class);
                        intent.putExtra("serialNo",serialNo);
                        startActivity(intent);
                        break;
                    }
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                    case 25:
                    case 26: {
                        String data = pushMessage.getData();
                        String order = data.substring(data.indexOf(":")+1,data.indexOf(";"));
                        String path = "notify/" + pushMessage.getId() + "/read";
                        alert = pushMessage.getAlert();
                        // Types 21 to 26 open the special order detail with ordertype 2 when the
                        // message is already read. Otherwise LatestOrderRequest marks it read and
                        // opens the same screen with the same extras.
                        if(pushMessage.getReaded()){
                            Intent intent = new Intent(getActivity(), SpecialOrderDetialsActivity.class);
                            intent.putExtra("ordertype",2);
                            intent.putExtra("serialNo",order);
                            startActivity(intent);
                        }else {
                            progressDialog.show();
                            httpUtils.loadPostByHeader(path,map,new LatestOrderRequest(i,2,order),"4");
                        }
                        break;
                    }
                    case 161:
                    case 27: {
                        String serialNo = pushMessage.getData().substring(pushMessage.getData().indexOf(":")+1,
                                pushMessage.getData().indexOf(";"));

                        // Unlike cases 21 to 26, this opens the special detail without an
                        // ordertype extra and without marking the message read.
                        Intent intent = new Intent(getActivity(), SpecialOrderDetialsActivity.class);
                        intent.putExtra("serialNo",serialNo);
                        startActivity(intent);
                        break;
                    }
                    case 151: {
                        String serialNo = pushMessage.getData().substring(pushMessage.getData().indexOf(":")+1,
                                pushMessage.getData().indexOf(";"));

                        // Type 151 opens the normal order detail by serial only, with no ordertype
                        // extra and no read request.
                        Intent intent = new Intent(getActivity(), NormalOrderDetialsActivity.class);
                        intent.putExtra("serialNo",serialNo);
                        startActivity(intent);
                        break;
                    }
                    case 31: { //陪诊、取药、取检查报告
                        String data = pushMessage.getData();
                        String order = data.substring(data.indexOf(":")+1,data.indexOf(";"));
                        // The sub-type is the single character just before the last ';'. For data
                        // "x:P1;2;", the order is "P1" and lastIndexOf(";") is 6, so
                        // substring(5,6) is "2" and pzType is 2. A non-digit character there makes
                        // parseInt throw.
                        int pzType = Integer.parseInt(data.substring(data.lastIndexOf(";")-1,data.lastIndexOf(";")));
                        String path = "notify/" + pushMessage.getId() + "/read";
                        alert = pushMessage.getAlert();
                        // Only sub-types 0, 1 and 2 send a request; any other value makes the tap
                        // do nothing. PzRequest maps the sub-type to its detail screen.
                        if(pzType == 0 || pzType == 1 || pzType == 2){
                            progressDialog.show();
                            httpUtils.loadPostByHeader(path,map,new PzRequest(i,order,pzType),"4");
                        }
                        break;
                    }
                }

            }
        });
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes onPostExecut replace the list instead of appending to it.
        pageNo = 1;
        doRequest();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request. onError lowers it again if this page fails, so
        // the same page is asked for next time.
        pageNo = pageNo+1;
        doUpRequest();
    }

    private void doRequest() {
        User user = myApplication.getUser_2();
        // With no signed-in user, both loading indicators are ended here so the header and footer
        // don't keep spinning.
        if (user != null){
            String path = "notify/list?pageSize=10&pageNo="+pageNo+"&userId="+user.getId()+"&groupId=" + groupId;
            httpUtils.loadGetByHeader(path,this);
        }else {
            binding.include.recyclerview.refreshComplete();
            binding.include.recyclerview.loadMoreComplete();
        }
    }

    private void doUpRequest() {
        User user = myApplication.getUser_2();
        // Builds the same query as doRequest, using the already raised pageNo.
        if (user != null){
            String path = "notify/list?pageSize=10&pageNo="+pageNo+"&userId="+user.getId()+"&groupId=" + groupId;
            httpUtils.loadGetByHeader(path,this);
        }else {
            binding.include.recyclerview.refreshComplete();
            binding.include.recyclerview.loadMoreComplete();
        }
    }

    @Override
    public Object onPostExecut(String response) {
        LogUtil.e("ddd",response);
        // The dialog is only shown for the first load, clears and taps, so it is dismissed only
        // when actually visible.
        if(progressDialog != null&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }

        // The response is parsed twice: first into the generic type to check the code, then into
        // the typed list with the server's date format.
        ObjectReporse objectReporse = new Gson().fromJson(response, ObjectReporse.class);

        if(Constants.CODE_OK == objectReporse.getCode()){
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            PushMessageReporse pushMessageReporse = gson.fromJson(response, PushMessageReporse.class);
            if(pageNo == 1){
                // An empty or missing page 1 clears the list, shows a toast and attaches the empty
                // view. A non-empty page 1 replaces the list.
                if(pushMessageReporse.getObject() != null&&pushMessageReporse.getObject().size() > 0){
                    pushMessages =pushMessageReporse.getObject();
                }else {
                    pushMessages.clear();
                    ToastUtils.showShort(getActivity(),"您还没有任何消息");
                    binding.include.recyclerview.setEmptyView(binding.include.empty);
                }
                myAdapter.setList(pushMessages);
            }else {
                // On later pages, items are appended through the adapter. An empty page only shows
                // a toast, and pageNo keeps its raised value.
                if(pushMessageReporse.getObject() != null&&pushMessageReporse.getObject().size() > 0){
                    myAdapter.appendList(pushMessageReporse.getObject());
                }else {
                    ToastUtils.showShort(getActivity(),"您没有更多消息了");
                }
            }
        }else {
            if (TextUtils.isEmpty(objectReporse.getMsg())){
                ToastUtils.showLong(getActivity(),"获取订单失败，请稍后再试");
            }else {
                ToastUtils.showLong(getActivity(),objectReporse.getMsg());
            }
        }
        // Both indicators are ended on every path, whichever of refresh or load more started the
        // request.
        binding.include.recyclerview.refreshComplete();
        binding.include.recyclerview.loadMoreComplete();
        return null;
    }

    @Override
    public void onError(VolleyError volleyError) {
        if(progressDialog != null&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        binding.include.recyclerview.refreshComplete();
        binding.include.recyclerview.loadMoreComplete();
        // A failed first page shows the empty view. A failed later page keeps the loaded items,
        // steps the page back so the next load more asks for it again, and shows a toast.
        if(pageNo ==1){
            binding.include.recyclerview.setEmptyView(binding.include.empty);
        }else {
            pageNo = pageNo-1;
            ToastUtils.showLong(getActivity(),"获取信息失败，请稍后再试");
        }
    }

    /**
     * Handles the read reply for a new-order alert tapped while unread. position is the zero-based
     * list index taken at tap time.
     */
    private class NewOrderReadRequest implements StringAsyncTask{
        private int position;

        public NewOrderReadRequest(int position) {
            this.position = position;
        }

        @Override
        public Object onPostExecut(String json) {
            progressDialog.dismiss();

            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

            NewOrderWarnBean orderReporse = gson.fromJson(json, NewOrderWarnBean.class);
            // The row is marked read locally whatever code the reply carries. notifyItemChanged
            // adds 1 because row 0 of the adapter is the refresh header.
            if (pushMessages!= null && position<pushMessages.size()){
                pushMessages.get(position).setReaded(true);
                myAdapter.notifyItemChanged(position+1);
            }

            if (Constants.CODE_OK == orderReporse.getCode()){
                Intent intent = new Intent(getActivity(), NewLatestOrderActivity.class);
                // The id is read again from pushMessages at the same position, so it must still be
                // the tapped message.
                intent.putExtra("id",pushMessages.get(position).getId());
                getActivity().startActivity(intent);
            }else {
                if (TextUtils.isEmpty(orderReporse.getMsg())){
                    ToastUtils.showLong(getActivity(),"查看订单详情失败，请稍后再试");
                }else {
                    ToastUtils.showLong(getActivity(),orderReporse.getMsg());
                }
            }
            return null;
        }

        @Override
        public void onError(VolleyError volleyError) {
            progressDialog.dismiss();
            ToastUtils.showShort("查看订单详情失败，请稍后再试");
        }
    }

    /**
     * Holds the serial and the pzType (0, 1 or 2) parsed at tap time, and opens the matching
     * detail screen after a success code.
     */
    private class PzRequest implements StringAsyncTask{
        private int position;
        private int pzType;
        private String strNo;

        public PzRequest(int position,String strNo,int pzType) {
            this.position = position;
            this.pzType = pzType;
            this.strNo = strNo;
        }

        @Override
        public Object onPostExecut(String json) {
            progressDialog.dismiss();
            if (pushMessages!= null && position<pushMessages.size()){
                pushMessages.get(position).setReaded(true);
                myAdapter.notifyItemChanged(position+1);
            }

            ObjectReporse objectReporse = new Gson().fromJson(json, ObjectReporse.class);

            if (objectReporse.getCode() == Constants.CODE_OK){
                Intent intent = null;
                // Only pzType 0, 1 or 2 reaches here, because the tap handler filters out other
                // values. 0 opens the companion order, 1 the report pickup, and 2 the drug pickup.
                if (pzType == 0){
                    intent= new Intent(getActivity(),PzOrderDetailActivity.class);
                }else if(pzType == 1){
                    intent= new Intent(getActivity(),GetReportOrderDetailActivity.class);
                }else if (pzType == 2){
                    intent= new Intent(getActivity(),GetDrugsOrderDetailActivity.class);
                }
                intent.putExtra("serialNo",strNo);
                startActivity(intent);
            }else {
                if (TextUtils.isEmpty(objectReporse.getMsg())){
                    ToastUtils.showLong(getActivity(),"查看订单详情失败，请稍后再试");
                }else {
                    ToastUtils.showLong(getActivity(),objectReporse.getMsg());
                }
            }
            return null;
        }
        @Override
        public void onError(VolleyError volleyError) {
            progressDialog.dismiss();
            ToastUtils.showLong(getActivity(),"获取订单数据失败");
        }
    }

    /**
     * Handles the reply for general order types. type is the ordertype extra, which the tap
     * handler always passes as 1.
     */
    private class NormalOrderRequest implements StringAsyncTask{
        private int position;
        private int type =1;
        private String strNo;

        public NormalOrderRequest(int position,int type,String strNo) {
            this.position = position;
            this.type = type;
            this.strNo = strNo;
        }

        @Override
        public Object onPostExecut(String json) {
            progressDialog.dismiss();
            if (pushMessages!= null&& position < pushMessages.size()){
                pushMessages.get(position).setReaded(true);
                myAdapter.notifyItemChanged(position+1);
            }
            NewOrderWarnBean objectReporse = new Gson().fromJson(json, NewOrderWarnBean.class);

            // If the reply has no object, only the row update happens, with no screen and no
            // toast. visitType 0 opens the normal detail and 1 the appointment detail.
            if (objectReporse.getObject() != null){
                if (objectReporse.getCode() == Constants.CODE_OK){
                    Intent intent = null;
                    if (objectReporse.getObject().getVisitType() == 0){
                        intent = new Intent(getActivity(), NormalOrderDetialsActivity.class);
                    }else if(objectReporse.getObject().getVisitType() == 1){
                        intent = new Intent(getActivity(), AppointmentDetialsActivity.class);
                    }
                    intent.putExtra("ordertype",type);
                    intent.putExtra("serialNo",strNo);
                    startActivity(intent);
                }else {
                    if (TextUtils.isEmpty(objectReporse.getMsg())){
                        ToastUtils.showLong(getActivity(),"查看订单详情失败，请稍后再试");
                    }else {
                        ToastUtils.showLong(getActivity(),objectReporse.getMsg());
                    }
                }
            }
            return null;
        }

        @Override
        public void onError(VolleyError volleyError) {
            progressDialog.dismiss();
            ToastUtils.showLong(getActivity(),"获取订单数据失败");
        }
    }

    /**
     * Handles the reply for types 21 to 26 tapped while unread. A success code opens the special
     * detail with the given ordertype, 2 from the tap handler, and the serial.
     */
    private class LatestOrderRequest implements StringAsyncTask{
        private int position;
        private int type =1;
        private String strNo;

        public LatestOrderRequest(int position,int type,String strNo) {
            this.position = position;
            this.type = type;
            this.strNo = strNo;
        }

        @Override
        public Object onPostExecut(String json) {
            progressDialog.dismiss();
            if (pushMessages!= null && position<pushMessages.size()){
                pushMessages.get(position).setReaded(true);
                myAdapter.notifyItemChanged(position+1);
            }
            ObjectReporse objectReporse = new Gson().fromJson(json, ObjectReporse.class);
            if (objectReporse.getCode() == Constants.CODE_OK){
                Intent intent = new Intent(getActivity(),SpecialOrderDetialsActivity.class);
                intent.putExtra("ordertype",type);
                intent.putExtra("serialNo",strNo);
                startActivity(intent);
            }else {
                if (TextUtils.isEmpty(objectReporse.getMsg())){
                    ToastUtils.showLong(getActivity(),"查看订单详情失败，请稍后再试");
                }else {
                    ToastUtils.showLong(getActivity(),objectReporse.getMsg());
                }
            }
            return null;
        }

        @Override
        public void onError(VolleyError volleyError) {
            progressDialog.dismiss();
            ToastUtils.showLong(getActivity(),"获取订单数据失败");
        }
    }

    /**
     * Handles the reply for a balance message tapped while unread. A success code opens the
     * wallet.
     */
    private class BalanceChangedReadRequest implements StringAsyncTask{
        private int position;

        public BalanceChangedReadRequest(int position){
            this.position = position;
        }

        @Override
        public Object onPostExecut(String json) {
            progressDialog.dismiss();
            if (pushMessages!= null && position<pushMessages.size()){
                pushMessages.get(position).setReaded(true);
                myAdapter.notifyItemChanged(position+1);
            }
            ObjectReporse objectReporse = new Gson().fromJson(json, ObjectReporse.class);
            if (objectReporse.getCode() == Constants.CODE_OK){
                Intent intent = new Intent(getActivity(),MyMoneyBagActivity.class);
                startActivity(intent);
            }else if (!TextUtils.isEmpty(objectReporse.getMsg())){
                ToastUtils.showLong(getActivity(),objectReporse.getMsg());
            }
            return null;
        }

        @Override
        public void onError(VolleyError volleyError) {
            progressDialog.dismiss();
        }
    }

    /**
     * Handles the reply to the "clear all" request sent from onEvent.
     */
    private class ClearMsgRequest implements StringAsyncTask{
        @Override
        public Object onPostExecut(String json) {
            LogUtil.e("ss",json);
            progressDialog.dismiss();
            ObjectReporse objectReporse = new Gson().fromJson(json, ObjectReporse.class);
            if (objectReporse.getCode() == Constants.CODE_OK){
                // A success code empties the fragment's list and asks the adapter to redraw. A
                // failure leaves the list unchanged and shows the server message or a default one.
                pushMessages.clear();
                myAdapter.notifyDataSetChanged();
                ToastUtils.showLong(getActivity(),"清空数据成功");
            }else {
                if (TextUtils.isEmpty(objectReporse.getMsg())){
                    ToastUtils.showLong(getActivity(),"清空数据失败，请稍后再试");
                }else {
                    ToastUtils.showLong(getActivity(),objectReporse.getMsg());
                }
            }
            return null;
        }

        @Override
        public void onError(VolleyError volleyError) {
            progressDialog.dismiss();
            ToastUtils.showLong(getActivity(),"清空数据失败，请稍后再试");
        }
    }

}
