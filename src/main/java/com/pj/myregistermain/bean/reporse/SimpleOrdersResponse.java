package com.pj.myregistermain.bean.reporse;

import java.util.ArrayList;

/**
 * 简单订单列表
 */
public class SimpleOrdersResponse extends Reporse {
    /**
     * Flat list row for one order, using the public field style.
     */
    public static class Order {
        public long id;
        public String serialNo;
        public int orderType;//	int	0：普通预约挂号，1：特需预约挂号
        public int orderStatus;//	int	0：待就诊，1：已就诊
        public int visitType;//	int	0上午，1下午
        /**
         * Kept apart from orderStatus and paymentStatus; statusCn and statusDesc give its text.
         */
        public int status;
        public String statusCn;//	string	状态中文描述
        public String statusDesc;//	string	状态描述
        public int paymentStatus;//	int	0：待支付；1：已支付；2：支付处理中；3：待退款；4：已退款
        /**
         * Primitive long, so a missing countdown reads as 0.
         */
        public long regRemainingTime;//	long	挂号剩余时间
        public long payRemainingTime;//	long	支付剩余时间
        public String patientName;//	string	就诊人姓名
        public String patientSex;//	string	就诊人性别
        public String hospitalName;//	string	医院名称
        public String hospitalDistance;//	string	医院距离
        public String visitDate;//	string	就诊日期
        public boolean hasBeenAccepted;//	boolean	是否已接受
    }

    /**
     * Public list of rows, which may be null.
     */
    public ArrayList<Order> object;
}
